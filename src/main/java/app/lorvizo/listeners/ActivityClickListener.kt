/*
 * Handles taps on four screens and moves the user to the next step of a transfer flow. The
 * constructor's clickType fixes which branch runs and which activity type owner is cast to, so a
 * mismatched pair throws ClassCastException on the first tap. Controller.isSending is state shared
 * across screens: the clone branch and the start branch set it to true, and the selection branch
 * reads it to choose a path. That path is either send (camera permission, then scanner or
 * instructions, opened for a result) or receive (fine location, then hotspot or instructions). The
 * selection screen's busy flag and the start screen's isNavigating flag stop repeated taps.
 */
package app.lorvizo.listeners

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.app.smartswitchmobile.transfermydata.R
import com.app.lorvizo.activities.CloneSelectionActivity
import com.app.lorvizo.activities.Controller
import com.app.lorvizo.activities.FileChoosingActivity
import com.app.lorvizo.activities.HotSpotActivity
import com.app.lorvizo.activities.InstructionsScreenActivity
import com.app.lorvizo.activities.PremiumActivity
import com.app.lorvizo.activities.ScannerActivity
import com.app.lorvizo.activities.SelectionActivity
import com.app.lorvizo.activities.StartActivity
import androidx.appcompat.app.AppCompatActivity

// One listener shared by several screens; clickType tells which screen the owner is.
class ActivityClickListener(private val owner: AppCompatActivity, private val clickType: Int) : View.OnClickListener{
    /**
     * The View argument is never read; every decision comes from clickType and from the state held
     * by owner and Controller.
     */
    override fun onClick(v: View?) {

        // Values 0, 1 and 2 select fixed branches; any other value, negative or large, falls to
        // else and treats owner as a StartActivity.
        when(clickType){
            0 -> {
                val activity = owner as CloneSelectionActivity
                // Next: the chosen categories go out through the route screen, as sender, in the
                // clone flow.
                Controller.isSending = true
                val selection = Intent(activity, SelectionActivity::class.java)
                // checkFlow is stored as the String "1", not an Int, so SelectionActivity has to
                // read it as a string extra to see it.
                selection.putExtra("checkFlow", "1")
                // With FLAG_ACTIVITY_SINGLE_TOP, a SelectionActivity already at the top of the
                // task receives this intent through onNewIntent instead of a second copy being
                // created; every intent in this class sets the same flag.
                selection.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(selection)
            }
            1 -> {
                // Only a toast is shown; no purchase or plan state is changed here.
                val activity = owner as PremiumActivity
                Toast.makeText(
                    activity,
                    "Purchase Monthly or Yearly Package First!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            2 ->{
                val activity = owner as SelectionActivity
                val isConnected: Boolean
                // Connected means an active network whose capabilities include Wi-Fi, cellular or
                // Ethernet; a network with none of these three transports counts as offline and
                // ends at the message at the end of this branch.
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetwork
                val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
                val connected = activeNetwork != null && capabilities != null
                // The !! is only evaluated when connected is true, which already requires
                // capabilities to be non-null, because && skips its right side once the left side
                // is false.
                isConnected = connected && (capabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                if (isConnected) {
                    // busy is set before any permission check or screen start, so further taps do
                    // nothing while it stays true; in this class only the two unsupported-version
                    // branches set it back to false.
                    if (!activity.busy) {
                        activity.busy = true
                        // When Controller.isSending is true this is the send path, which uses the
                        // camera and the scanner. Otherwise it is the receive path, which uses
                        // location and the hotspot.
                        if (Controller.isSending) {
                            // Without the camera permission, the request goes out with
                            // REQUEST_SEND_PERMISSIONS and no screen opens on this tap.
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), activity.REQUEST_SEND_PERMISSIONS)
                            } else {
                                // flow "0" reads showSendHotspotInstruction and every other flow
                                // value reads showSendHotspotInstruction1; apart from that flag
                                // the two branches build the same intents. Example: flow "0" with
                                // its flag true opens ScannerActivity with wifiOrHotspot
                                // "send_hotspot0"; flow "1" with showSendHotspotInstruction1 false
                                // opens InstructionsScreenActivity with "send_hotspot1".
                                if (activity.flow.equals("0")) {
                                    // A true flag skips the instructions and goes straight to the
                                    // scanner.
                                    if (activity.showSendHotspotInstruction) {
                                        val qr: Intent = Intent(activity, ScannerActivity::class.java)
                                        qr.putExtra("wifiOrHotspot", ("send_hotspot" + activity.flow))
                                        qr.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        // Both send screens use request code 1, so the result
                                        // handler cannot tell the scanner from the instructions by
                                        // the code alone.
                                        activity.startActivityForResult(qr, 1)
                                    } else {
                                        val instructionIntent: Intent =
                                            Intent(activity, InstructionsScreenActivity::class.java)
                                        instructionIntent.putExtra(
                                            "wifiOrHotspot",
                                            ("send_hotspot" + activity.flow)
                                        )
                                        instructionIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        activity.startActivityForResult(instructionIntent, 1)
                                    }
                                } else {
                                    if (activity.showSendHotspotInstruction1) {
                                        val qr: Intent = Intent(activity, ScannerActivity::class.java)
                                        qr.putExtra("wifiOrHotspot", ("send_hotspot" + activity.flow))
                                        qr.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        activity.startActivityForResult(qr, 1)
                                    } else {
                                        val instructionIntent: Intent =
                                            Intent(activity, InstructionsScreenActivity::class.java)
                                        instructionIntent.putExtra(
                                            "wifiOrHotspot",
                                            ("send_hotspot" + activity.flow)
                                        )
                                        instructionIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        activity.startActivityForResult(instructionIntent, 1)
                                    }
                                }
                            }
                        } else {
                            // When ACCESS_FINE_LOCATION is missing, the request goes out with
                            // REQUEST_RECEIVE_PERMISSIONS and nothing else happens on this tap.
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), activity.REQUEST_RECEIVE_PERMISSIONS)
                            } else {
                                if (activity.flow.equals("0")) {
                                    // Build.VERSION_CODES.O is API 26; on older versions the
                                    // receive path is turned down with a toast.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // A true flag opens HotSpotActivity directly and a false
                                        // one opens the instructions screen. Example: flowIndex 2
                                        // gives the extra "receive_hotspot2" whichever screen
                                        // opens.
                                        if (activity.showReceiveHotspotInstruction) {
                                            // The branch is chosen by flow, but the extra carries
                                            // flowIndex. Unlike the send path, these screens
                                            // start without a result.
                                            val btn: Intent = Intent(activity, HotSpotActivity::class.java)
                                            btn.putExtra(
                                                "wifiOrHotspot",
                                                ("receive_hotspot" + activity.flowIndex)
                                            )
                                            btn.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            activity.startActivity(btn)
                                        } else {
                                            val wifi: Intent =
                                                Intent(activity, InstructionsScreenActivity::class.java)
                                            wifi.putExtra(
                                                "wifiOrHotspot",
                                                ("receive_hotspot" + activity.flowIndex)
                                            )
                                            wifi.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            activity.startActivity(wifi)
                                        }
                                    } else {
                                        // busy is cleared here because no screen opens, so the
                                        // user can tap again.
                                        activity.busy = false
                                        Toast.makeText(
                                            activity,
                                            "Selected feature is not supported",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // Every flow other than "0" reads
                                        // showReceiveHotspotInstruction1 instead; the intents are
                                        // the same as in the flow "0" branch.
                                        if (activity.showReceiveHotspotInstruction1) {
                                            val btn: Intent = Intent(activity, HotSpotActivity::class.java)
                                            btn.putExtra(
                                                "wifiOrHotspot",
                                                ("receive_hotspot" + activity.flowIndex)
                                            )
                                            btn.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            activity.startActivity(btn)
                                        } else {
                                            val wifi: Intent =
                                                Intent(activity, InstructionsScreenActivity::class.java)
                                            wifi.putExtra(
                                                "wifiOrHotspot",
                                                ("receive_hotspot" + activity.flowIndex)
                                            )
                                            wifi.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            activity.startActivity(wifi)
                                        }
                                    } else {
                                        activity.busy = false
                                        Toast.makeText(
                                            activity,
                                            "Selected feature is not supported",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Offline: only the message is shown and busy is left as it was.
                    activity.messageHelper.message(R.string.connection_not_available).show()
                }
            }
            else -> {
                // Any clickType outside 0 to 2 lands here, so this owner must be a StartActivity.
                val activity = owner as StartActivity
                // isNavigating prevents a second chooser from opening. It is set here and
                // never cleared in this class.
                if (!activity.isNavigating) {
                    activity.isNavigating = true
                    // Marks the following steps as the send side, as the clone branch does, before
                    // the file chooser opens.
                    Controller.isSending=true
                    val moreFiles = Intent(activity, FileChoosingActivity::class.java)
                    moreFiles.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // CurrentItem is passed as the Int 15, so the chooser has to read it as an int
                    // extra.
                    moreFiles.putExtra("CurrentItem", 15)
                    activity.startActivity(moreFiles)
                }
            }
        }
    }

}
