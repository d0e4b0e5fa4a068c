/*
 * A single View.OnClickListener serves several screens. The integer action picks the behaviour,
 * and target is cast to the type that action expects, so a mismatched pair fails with
 * ClassCastException only when the view is clicked. Actions 0 and 1 delegate to static helpers on
 * their activities. Action 2 asks for permissions or checks GPS before opening StartActivity.
 * Action 3 opens Wi-Fi settings, 4 leaves the receiving screen and wipes the cache, and 5 restarts
 * Wi-Fi P2P peer discovery. Any other value forwards an item click from DeviceListAdapter, using
 * the clicked view's tag as the position.
 */
package app.lorvizo.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.adapters.DeviceListAdapter
import com.app.lorvizo.activities.DataTransferActivity
import com.app.lorvizo.activities.HistoryActivity
import com.app.lorvizo.activities.PermissionActivity
import com.app.lorvizo.activities.ReceiveFileActivity
import com.app.lorvizo.activities.ReceivingDataActivity
import com.app.lorvizo.activities.SendFileActivity
import com.app.lorvizo.activities.SplashScreen
import com.app.lorvizo.activities.StartActivity
import java.io.File

/**
 * target is typed Any so that one class can be built for each screen; each action's branch casts
 * it to the type that action expects.
 */
class ActionClickListener3(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                DataTransferActivity.doneAction(target as DataTransferActivity)
            }
            1 -> {
                HistoryActivity.handleBack(target as HistoryActivity)
            }
            // Missing permissions are requested first. Only once hasPermissions is true does a
            // click move on to the GPS check.
            2 -> {
                val activity = target as PermissionActivity
                if (!activity.hasPermissions()) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // On Android 11 (R) and later, broad storage access is granted on a settings
                    // screen, not in a runtime dialog.
                    if (sdkInt >= Build.VERSION_CODES.R) {
                        if (sdkInt >= Build.VERSION_CODES.R) {
                            // Opens the all-files-access settings page for this app
                            try {
                                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                                intent.addCategory("android.intent.category.DEFAULT")
                                intent.data = Uri.parse(
                                    String.format("package:%s", activity.applicationContext.packageName)
                                )
                                // The system returns request code 666 with the result to the
                                // activity's onActivityResult, where the activity can tell this
                                // screen apart.
                                activity.startActivityForResult(intent, 666)
                            } catch (e: Exception) {
                                // If starting the per-app settings screen throws, for example when
                                // no activity handles it, the general all-files-access screen
                                // opens instead through the activity's storagePermissionLauncher.
                                val intent = Intent()
                                intent.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                                activity.storagePermissionLauncher.launch(intent)
                            }
                        } else {
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                                665
                            )
                        }
                    } else {
                        // Below R, the network, Wi-Fi and legacy storage permissions are all
                        // requested in one runtime prompt under code 665.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(
                                "android.permission.CHANGE_NETWORK_STATE",
                                "android.permission.ACCESS_NETWORK_STATE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.ACCESS_WIFI_STATE",
                                "android.permission.CHANGE_WIFI_STATE"
                            ),
                            665
                        )
                    }
                } else if (!activity.isChecking) {
                    // Guards against handling repeated clicks while a check is in progress
                    activity.isChecking = true
                    if (activity.isGpsEnabled()) {
                        val intent = Intent(activity, StartActivity::class.java)
                        // SINGLE_TOP reuses a StartActivity already on top of the stack instead of
                        // stacking another copy.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        activity.startActivity(intent)
                        activity.isChecking = false
                        activity.finish()
                    } else {
                        try {
                            val builder = AlertDialog.Builder(activity)
                            builder.setMessage("GPS is not enables please enable it!")
                            // Because the dialog cannot be cancelled, it closes only through the
                            // Ok or Cancel listener, and both are given the activity.
                            builder.setCancelable(false)
                            builder.setPositiveButton("Ok", GpsPromptOkListener(activity, 0))
                            builder.setNegativeButton("Cancel", GpsPromptCancelListener(activity, 0))
                            builder.show()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            // show can throw IllegalStateException when the activity can no longer
                            // host a dialog. Clearing isChecking here lets a later click try
                            // again.
                            activity.isChecking = false
                        }
                    }
                }
            }
            3 -> {
                val activity = target as ReceiveFileActivity
                activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
            4 -> {
                val activity = target as ReceivingDataActivity
                SplashScreen.resumed = true
                val intent = Intent(activity, StartActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.flags = 1140850688
                intent.flags = 268468224
                activity.startActivity(intent)
                activity.finish()
                // finish only schedules the screen's destruction, so the cache is still wiped
                // during this click. The Boolean result of deleteRecursively is ignored.
                File(activity.cacheDir.path).deleteRecursively()
            }
            5 -> {
                val activity = target as SendFileActivity
                // Peer discovery needs fine location. Without that permission the branch shows a
                // message and stops before touching the device list.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.ACCESS_FINE_LOCATION"
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    activity.showMessage("Please grant location permission first")
                    return
                }
                if (!activity.wifiP2pEnabled) {
                    activity.showMessage("Wifi needs to be turned on first")
                    return
                }
                // Stale peers are cleared and the adapter is redrawn before discovery starts.
                // WifiP2pRefreshListener then gets the outcome of the discoverPeers request.
                activity.wifiP2pDeviceList.clear()
                activity.deviceAdapter.notifyDataSetChanged()
                activity.wifiP2pManager.discoverPeers(activity.channel, WifiP2pRefreshListener(activity))
            }
            else -> {
                (target as DeviceListAdapter).listener?.onItemClick(v!!.tag as Int)
            }
        }
    }
}
