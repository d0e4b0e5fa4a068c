/*
 * Shows the screen for choosing between a Wi-Fi route and a hotspot route, for sending or
 * receiving files depending on Controller.isSending. onCreate builds the view binding by hand,
 * creates the shared connecting dialog and attaches listener objects to the cards and the back
 * button. Permission results arrive in onRequestPermissionsResult, which picks the next screen
 * from the request code, from flow and from the instruction flags that onResume reloads from
 * shared preferences. The send-hotspot route starts a screen for result code 1. onActivityResult
 * parses its semicolon-separated QR text and calls connectToHotspot, whose network callbacks
 * dismiss the dialog and hand off to navigateToDataTransfer. On back, the activity may first show
 * a shared interstitial ad when one is cached and flow is "startActivity".
 */
package com.app.lorvizo.activities

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

import com.app.smartswitchmobile.transfermydata.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import app.transfer.ActivityCallbackAdapter
import app.lorvizo.listeners.ActionClickListener2
import app.lorvizo.listeners.ActivityClickListener
import app.lorvizo.listeners.GpsPromptOkListener
import app.lorvizo.listeners.MultiActionClickListener
import app.lorvizo.listeners.NativeAdEventListener
import app.lorvizo.listeners.SelectionNativeAdLoadedListener
import app.lorvizo.listeners.GpsPromptCancelListener
import app.lorvizo.listeners.ScreenHost

import ads.AdManager
import helpers.MessageHelper
import storage.usage.HotspotCredentials
import ui.ActivitySelectionBinding

import java.io.File
import java.net.UnknownHostException

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class SelectionActivity : ScreenHost() {

    lateinit var binding: ActivitySelectionBinding
    /**
     * Cleared on every onResume, and again when the receive-hotspot route is refused on Android
     * versions below 8.0.
     */
    @JvmField
    var busy = false
    /**
     * Assigned in onCreate. The Android 10 and later branch of connectToHotspot, including its
     * callback, goes through this field and not through a local, so it relies on onCreate having
     * run first.
     */
    var connectivityManager: ConnectivityManager? = null
    val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Connecting dialog created in onCreate, shown in onActivityResult before a connection
     * attempt, and dismissed by navigateToDataTransfer and by the onUnavailable callbacks. If the
     * Dialog constructor itself throws in onCreate, the field is never set and any later access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    /**
     * Local copy of AdManager.interstitialAd, refreshed in onCreate and again in handleBackPress.
     */
    var loadedInterstitial: InterstitialAd? = null
    /**
     * The plain flags are used when flow is "0", the 1-suffixed ones otherwise. When a flag is
     * true, the target screen opens directly; when it is false, InstructionsScreenActivity opens
     * instead.
     * Flow is never "0" on the receive routes, so their 1-suffixed flags are read from the key
     * ending in flowIndex, the suffix their extra carries.
     */
    @JvmField
    var showSendWifiInstruction = false
    @JvmField
    var showSendHotspotInstruction = false
    @JvmField
    var showReceiveWifiInstruction = false
    @JvmField
    var showReceiveHotspotInstruction = false
    @JvmField
    var showSendWifiInstruction1 = false
    @JvmField
    var showSendHotspotInstruction1 = false
    @JvmField
    var showReceiveWifiInstruction1 = false
    @JvmField
    var showReceiveHotspotInstruction1 = false

    /**
     * 0 when flow is "startActivity", 1 for any other value. It is appended to the "wifiOrHotspot"
     * extra by launchPermissionIntent and to two of the preference keys read in onResume.
     */
    @JvmField
    var flowIndex = 0
    /**
     * Assigned on every onResume, so it is only usable after the first resume.
     */
    lateinit var sharedPreferences_not_show_agin: SharedPreferences

    val TAG = "Selection"
    /**
     * Read from the "checkFlow" extra through toString(), so a missing extra becomes the text
     * "null", which gives flowIndex 1 and no interstitial handling.
     */
    @JvmField
    var flow = ""

    /**
     * Request codes compared in onRequestPermissionsResult, one for each route: Wi-Fi, send by
     * hotspot, and receive by hotspot.
     */
    @JvmField
    val REQUEST_WIFI_PERMISSIONS = 665
    @JvmField
    val REQUEST_SEND_PERMISSIONS = 666
    @JvmField
    val REQUEST_RECEIVE_PERMISSIONS = 667

    /**
     * Built when the activity object is constructed. It is used for connection error messages here
     * and in HotspotNetworkCallback through the activity reference.
     */
    val messageHelper = MessageHelper(this)

    /**
     * Re-reads AdManager.interstitialAd so that an ad which finished loading after onCreate is
     * still used. With an ad and the "startActivity" flow, the activity is finished later by the
     * ad callbacks. Otherwise the default back behaviour runs at once.
     */
    fun handleBackPress() {
        loadedInterstitial = AdManager.interstitialAd
        if (loadedInterstitial != null && flow == "startActivity") {
            showAdThenFinish()
        } else {
            // Calls the superclass directly, because onBackPressed in this class delegates here
            // and calling it again would loop.
            super.onBackPressed()
        }
    }

    companion object {
        const val NONE = 0

        fun navigateToDataTransfer(activity: SelectionActivity, hostAddress: String, deviceName: String) {
            var ipAddress = hostAddress
            if (ipAddress.contains("/")) {
                ipAddress = ipAddress.replace("/", "")
            }
            val dialog = activity.dialog
            if (dialog.isShowing) dialog.dismiss()
            val intent = Intent(activity, DataTransferActivity::class.java)
            intent.putExtra("HOST_ADDRESS", ipAddress)
            intent.putExtra("DEVICE_NAME", deviceName)
            intent.putExtra("FROM_WIFI", "hs")
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
        }
    }

    /**
     * Registration runs during construction, which meets the Activity Result API rule that
     * launchers are registered before the activity is started. The returned launcher is not
     * stored.
     */
    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityCallbackAdapter(this, 2) as ActivityResultCallback<ActivityResult>
        )
    }

    /**
     * Joins the hotspot from the QR code in one of two ways chosen by API level. Both end in a
     * NetworkCallback that binds the process to the network and calls navigateToDataTransfer, or
     * dismisses the dialog and reports failure.
     */
    fun connectToHotspot(credentials: HotspotCredentials, hostAddress: String, deviceName: String) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Android 10 the legacy WifiConfiguration API expects quoted strings, so an SSID
            // of MyNet is stored as "MyNet" with the quotes included, and the key is stored the
            // same way.
            val wifiConfig = WifiConfiguration()
            wifiConfig.SSID = "\"${credentials.ssid}\""
            wifiConfig.preSharedKey = "\"${credentials.password}\""
            val networkId = wifiManager!!.addNetwork(wifiConfig)
            // Disconnects and enables the new network with attemptConnect true, then reconnects.
            // If reconnect returns false, reassociate is tried as a second attempt.
            wifiManager.disconnect()
            wifiManager.enableNetwork(networkId, true)
            val connected = wifiManager.reconnect()
            if (!connected) {
                wifiManager.reassociate()
            } else {
                Log.e(TAG, "connectionBoth: Connected")
            }
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The request names only the Wi-Fi transport and not the SSID, so the first Wi-Fi
            // network that satisfies it triggers HotspotNetworkCallback.onAvailable.
            val requestBuilder = NetworkRequest.Builder()
            requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            val networkCallback = HotspotNetworkCallback(cm, this, hostAddress, deviceName)
            cm.requestNetwork(requestBuilder.build(), networkCallback)
        } else {
            // From Android 10 the app cannot add networks itself. A WifiNetworkSpecifier request
            // with the WPA2 passphrase lets the system connect, showing its own confirmation
            // prompt.
            val networkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsid(credentials.ssid)
                .setWpa2Passphrase(credentials.password)
                .build()
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(networkSpecifier)
                .build()
            // Unlike HotspotNetworkCallback, this callback does not unregister itself after
            // onAvailable.
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Binding the process sends all of its later sockets over the hotspot network,
                    // even when that network has no internet access.
                    connectivityManager?.bindProcessToNetwork(network)
                    navigateToDataTransfer(this@SelectionActivity, hostAddress, deviceName)
                    Log.i(TAG, "onAvailable: ")
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    Log.i(TAG, "onLosing: ")
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    Log.i(TAG, "onLost: ")
                }

                // Reached when the system cannot satisfy the specifier request, for example when
                // the user declines the system prompt. It reports the failure and dismisses the
                // connecting dialog.
                override fun onUnavailable() {
                    super.onUnavailable()
                    Log.i(TAG, "onUnavailable: ")
                    messageHelper.message(R.string.error_failed_connection).show()
                    val dialog = this@SelectionActivity.dialog
                    if (dialog.isShowing) dialog.dismiss()
                }
            }
            connectivityManager?.requestNetwork(request, networkCallback)
        }
    }

    /**
     * Handles only request code 1 with RESULT_OK. That is the result of the screen started on the
     * send-hotspot route of onRequestPermissionsResult.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val qrContent = data!!.getStringExtra("QR_RECEIVED").toString()
            try {
                val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val parts = qrContent.split(";").toTypedArray()
                if (parts[0] == "hs") {
                    val port = parts[1].toInt()
                    val hotspotSsid = parts[2]
                    // An empty host field becomes null, and the non-null assertion below then
                    // throws. The generic catch reports this like any other parse error.
                    val hostAddress = parts[3].takeIf { it.isNotEmpty() }
                    val hotspotPassword = parts[4]
                    val receiverName = parts[5]
                    val credentials = HotspotCredentials(hotspotSsid, hotspotPassword) // SSID, password
                    var address = hostAddress
                    if (address!!.contains(":")) {
                        address = address.split(":")[0]
                    }
                    // Broadcasts a custom action with a fixed extra before connecting, so any
                    // registered receiver learns a hotspot connection is starting.
                    val intent = Intent("com.share.intent.action.hotspotConnectedAction")
                    intent.putExtra("hotspotConnectedExtra", "Done")
                    sendBroadcast(intent)
                    // The dialog is shown before connectToHotspot so that it is already visible
                    // when a callback dismisses it.
                    dialog.show()
                    connectToHotspot(credentials, address, receiverName)
                    Log.e(TAG, " Device Name:  $receiverName")
                    Log.e(TAG, " SSID:  $hotspotSsid")
                    Log.e(TAG, " IP :  $address")
                    // Puts the hotspot password on the clipboard after the connection request has
                    // been made.
                    val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("password", hotspotPassword)
                    clipboard.setPrimaryClip(clip ?: return)
                } else {
                    // Any first field other than "hs" becomes an exception, so one catch block
                    // handles the message and the logging.
                    throw Exception("Request is unknown")
                }
            } catch (e: UnknownHostException) {
                messageHelper.message(R.string.error_unknown_host).show()
            } catch (e: Exception) {
                e.printStackTrace()
                messageHelper.message(R.string.error_unknown_host).show()
                Log.e(TAG, " Exception!  " + e.message)
            }
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Builds ActivitySelectionBinding by hand: each required view is looked up by id, and the
     * first missing one throws an error naming its resource.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        val rootView = inflater.inflate(R.layout.activity_selection, null, false)

        // Looks up a required view of the layout, failing with its resource name when it is missing
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        val adTemplate = requireView<TemplateView>(R.id.adTemplate)
        // Some lookups discard their result. They only check that the view exists in the layout.
        requireView<LinearLayout>(R.id.adsContainer)
        val adsContainerLayout = requireView<RelativeLayout>(R.id.adsContainerLayout)
        val backBtn = requireView<ImageView>(R.id.backBtn)
        val cardHotspot = requireView<LinearLayout>(R.id.cardHotspot)
        val cardShowHide = requireView<CardView>(R.id.cardShowHide)
        val cardWifi = requireView<LinearLayout>(R.id.cardWifi)
        val hotspotTextView = requireView<TextView>(R.id.hotspot_textView)
        val illustration = requireView<ImageView>(R.id.illustration)
        val loadingLayout = requireView<RelativeLayout>(R.id.loadingLayout)
        // The root LinearLayout is passed to the binding twice, once as the root and once as the
        // rootLayout view.
        val rootLayout = rootView as LinearLayout
        requireView<ProgressBar>(R.id.progress_bar)
        requireView<TextView>(R.id.title)
        requireView<RelativeLayout>(R.id.toolBar)
        val wifiTextView = requireView<TextView>(R.id.wifi_textView)
        binding = ActivitySelectionBinding(
            rootLayout,
            adTemplate,
            adsContainerLayout,
            backBtn,
            cardHotspot,
            cardShowHide,
            cardWifi,
            hotspotTextView,
            illustration,
            loadingLayout,
            rootLayout,
            wifiTextView
        )
        setContentView(rootLayout)

        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        val network = connectivityManager!!.activeNetwork
        connectivityManager!!.getNetworkCapabilities(network)

        // flow must be set before flowIndex and before the interstitial check below, since both
        // read it.
        flow = intent.getStringExtra("checkFlow").toString()
        val adManagerInstance = AdManager.instance
        loadedInterstitial = AdManager.interstitialAd
        Log.e("checkFlow", "flow===  $flow")
        flowIndex = if (flow == "startActivity") 0 else 1

        //Interstitial Ad
        if (loadedInterstitial == null && flow == "startActivity") {
            // Starts an interstitial load only when no ad is cached, so a shared ad is not
            // reloaded on every visit.
            adManagerInstance.load()
        }

        // Only the two card labels change with the direction. The hotspot label names the receiver
        // as the hotspot creator in both cases.
        if (Controller.isSending) {
            binding.wifiTextView.text = "Send files using your Home\nor Public Wifi"
            binding.hotspotTextView.text = "Send files using Hotspot\ncreated by Receiver"
        } else {
            binding.wifiTextView.text = "Receive files using your Home\nor Public Wifi"
            binding.hotspotTextView.text = "Receive files using Hotspot\ncreated by Receiver"
        }

        binding.backBtn.setOnClickListener(
            MultiActionClickListener(this, 2)
        )

        // Any RuntimeException here is only logged. Because dialog is assigned first, a missing
        // window still leaves a usable, unstyled dialog.
        try {
            dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.connecting_dialog)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        binding.cardWifi.setOnClickListener(
            ActionClickListener2(this, 2)
        )

        binding.cardHotspot.setOnClickListener(
            ActivityClickListener(this, 2)
        )
    }

    /**
     * Each of the three request codes first requires every result to be granted. Kotlin's all()
     * returns true for an empty grantResults, so an empty result is treated as fully granted. Each
     * branch then creates the download directory if it does not exist.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_WIFI_PERMISSIONS) {
            // Check if all permissions were granted
            val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (!allPermissionsGranted) {
                Toast.makeText(this, "Please Allow All Permissions!", Toast.LENGTH_SHORT).show()
                return
            }
            val file = File(resources.getString(R.string.download_path))
            if (!file.exists()) {
                file.mkdirs()
            }

            // The Wi-Fi route also needs both location providers enabled. Otherwise the user gets
            // a GPS prompt that cannot be cancelled by tapping outside it, and no screen is
            // opened.
            if (isLocationEnabled()) {
                if (Controller.isSending) {
                    val intent =
                        if (flow == "0") {
                            if (showSendWifiInstruction) {
                                Intent(this@SelectionActivity, SendFileActivity::class.java)
                            } else {
                                Intent(this@SelectionActivity, InstructionsScreenActivity::class.java)
                            }
                        } else {
                            if (showSendWifiInstruction1) {
                                Intent(this@SelectionActivity, SendFileActivity::class.java)
                            } else {
                                Intent(this@SelectionActivity, InstructionsScreenActivity::class.java)
                            }
                        }
                    // The send-Wi-Fi extra appends flow itself, not flowIndex, so flow
                    // "startActivity" gives "send_wifistartActivity". The receive routes append 0
                    // or 1 instead.
                    intent.putExtra("wifiOrHotspot", "send_wifi$flow")
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                } else {
                    val intent =
                        if (flow == "0") {
                            if (showReceiveWifiInstruction) {
                                Intent(this@SelectionActivity, ReceiveFileActivity::class.java)
                            } else {
                                Intent(this@SelectionActivity, InstructionsScreenActivity::class.java)
                            }
                        } else {
                            if (showReceiveWifiInstruction1) {
                                Intent(this@SelectionActivity, ReceiveFileActivity::class.java)
                            } else {
                                Intent(this@SelectionActivity, InstructionsScreenActivity::class.java)
                            }
                        }
                    // Produces "receive_wifi0" or "receive_wifi1" from flowIndex through
                    // launchPermissionIntent.
                    launchPermissionIntent(intent, StringBuilder(),"receive_wifi")
                }
            } else {
                try {
                    val alertDialogBuilder = AlertDialog.Builder(this@SelectionActivity)
                    alertDialogBuilder.setMessage("GPS is not enables please enable it!")
                    alertDialogBuilder.setCancelable(false)
                    alertDialogBuilder.setPositiveButton("Ok",
                        GpsPromptOkListener(this@SelectionActivity, 1))
                    alertDialogBuilder.setNegativeButton("Cancel",
                        GpsPromptCancelListener(this@SelectionActivity, 1))
                    // show() can throw IllegalStateException when the activity's state no longer
                    // allows a dialog. The exception is only logged.
                    alertDialogBuilder.show()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }


        } else if (requestCode == REQUEST_SEND_PERMISSIONS) {
            // Check if all permissions were granted
            val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (!allPermissionsGranted) {
                Toast.makeText(this, "Please Allow All Permissions!", Toast.LENGTH_SHORT).show()
                return
            }
            val file = File(resources.getString(R.string.download_path))
            if (!file.exists()) {
                file.mkdirs()
            }


            // The send-hotspot route opens ScannerActivity directly or the instructions screen
            // first. Either one is started for result code 1, whose returned QR text
            // onActivityResult parses.
            val intent =
                if (flow == "0") {
                    if (showSendHotspotInstruction) {
                        Intent(this@SelectionActivity, ScannerActivity::class.java)
                    } else {
                        Intent(this@SelectionActivity, InstructionsScreenActivity::class.java)
                    }
                } else {
                    if (showSendHotspotInstruction1) {
                        Intent(this@SelectionActivity, ScannerActivity::class.java)
                    } else {
                        Intent(this@SelectionActivity, InstructionsScreenActivity::class.java)
                    }
                }
            // Like the send-Wi-Fi extra, this one appends the flow text, for example
            // "send_hotspotstartActivity".
            intent.putExtra("wifiOrHotspot", "send_hotspot$flow")
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivityForResult(intent, 1)
        } else if (requestCode == REQUEST_RECEIVE_PERMISSIONS) {
            // Check if all permissions were granted
            val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (!allPermissionsGranted) {
                Toast.makeText(this, "Please Allow All Permissions!", Toast.LENGTH_SHORT).show()
                return
            }
            val file = File(resources.getString(R.string.download_path))
            if (!file.exists()) {
                file.mkdirs()
            }

            if (flow == "0") {
                // The receive-hotspot route needs Android 8.0 (API 26) or later. On older versions
                // it clears busy, shows a toast, and opens no screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = if (showReceiveHotspotInstruction) {
                        Intent(this@SelectionActivity, HotSpotActivity::class.java)
                    } else {
                        Intent(this@SelectionActivity, InstructionsScreenActivity::class.java)
                    }
                    launchPermissionIntent(intent, StringBuilder(), "receive_hotspot")
                } else {
                    busy = false
                    Toast.makeText(
                        this@SelectionActivity,
                        "Selected feature is not supported",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = if (showReceiveHotspotInstruction1) {
                        Intent(this@SelectionActivity, HotSpotActivity::class.java)
                    } else {
                        Intent(this@SelectionActivity, InstructionsScreenActivity::class.java)
                    }
                    launchPermissionIntent(intent, StringBuilder(), "receive_hotspot")
                } else {
                    busy = false
                    Toast.makeText(
                        this@SelectionActivity,
                        "Selected feature is not supported",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Appends s and then flowIndex to the builder, so an empty builder with "receive_hotspot" and
     * flowIndex 1 gives "receive_hotspot1". Every caller passes a new, empty StringBuilder, so
     * nothing is left over from an earlier call.
     */
    private fun launchPermissionIntent(intent: Intent, builder: StringBuilder, s: String) {
        intent.putExtra("wifiOrHotspot", builder.append(s).append(flowIndex).toString())
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Runs on every return to the screen: it clears busy, starts a fresh native ad request, and
     * re-reads the instruction flags so that preference changes made while another screen was in
     * front take effect.
     */
    public override fun onResume() {
        super.onResume()
        busy = false
        // Empty holder passed to the loaded-ad listener together with the views it updates.
        val adapterHolder = Ref.ObjectRef<Any?>()
        val loadingLayout = binding.loadingLayout
        val adsLayout = binding.adsContainerLayout
        val adsFrame = binding.cardShowHide
        val templateView = binding.adTemplate
        // The ad unit id comes from a string resource. The loaded listener and the event listener
        // both receive the same loading, container and frame views.
        val adLoader = AdLoader.Builder(this, resources.getString(R.string.adaptive_native_id_receive))
        adLoader.forNativeAd(
            SelectionNativeAdLoadedListener(adapterHolder, templateView, loadingLayout, adsLayout, adsFrame, this)
        )
        adLoader.withAdListener(
            NativeAdEventListener(loadingLayout, adsLayout, adsFrame, this, templateView)
        )
        val config = NativeAdOptions.Builder().apply {
            setRequestCustomMuteThisAd(true)
            setMediaAspectRatio(0)
        }.build()
        adLoader.withNativeAdOptions(config)
        val loader = adLoader.build()
        val request = AdRequest.Builder().build()
        loader.loadAd(request)
        sharedPreferences_not_show_agin = getSharedPreferences(
            "sharedPreferences_not_show_again_instruction",
            MODE_PRIVATE
        )
        // Every key defaults to false, so the instructions screen is opened for a route until its
        // key has been stored as true.
        showSendWifiInstruction = sharedPreferences_not_show_agin.getBoolean("value_not_show_again_instruction_send_wifi0", false)
        showSendHotspotInstruction = sharedPreferences_not_show_agin.getBoolean("value_not_show_again_instruction_send_hotspot0", false)
        showReceiveWifiInstruction = sharedPreferences_not_show_agin.getBoolean("value_not_show_again_instruction_receive_wifi0", false)
        showReceiveHotspotInstruction = sharedPreferences_not_show_agin.getBoolean("value_not_show_again_instruction_receive_hotspot0", false)
        showSendWifiInstruction1 = sharedPreferences_not_show_agin.getBoolean("value_not_show_again_instruction_send_wifi1", false)
        showSendHotspotInstruction1 = sharedPreferences_not_show_agin.getBoolean("value_not_show_again_instruction_send_hotspot1", false)
        // Only the two receive keys use flowIndex. With flow "startActivity", flowIndex is 0, so
        // these read the same keys as showReceiveWifiInstruction and
        // showReceiveHotspotInstruction.
        showReceiveWifiInstruction1 = sharedPreferences_not_show_agin.getBoolean("value_not_show_again_instruction_receive_wifi$flowIndex", false)
        showReceiveHotspotInstruction1 =
            sharedPreferences_not_show_agin.getBoolean("value_not_show_again_instruction_receive_hotspot$flowIndex", false)
    }

    // Both the GPS and the network location providers have to be enabled
    fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A RuntimeException from a provider check counts as that provider being disabled, and
        // with it the whole check fails.
        val gpsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            false
        }
        val networkEnabled = try {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            false
        }
        return gpsEnabled && networkEnabled
    }

    /**
     * Requires loadedInterstitial to be non-null; handleBackPress checks this first. In the callback,
     * dismissal clears the shared interstitial and finishes, a failure to show only finishes, and
     * showing clears without finishing.
     */
    fun showAdThenFinish() {
        Log.e("checkFlow", "flow===")
        // The callback is attached after show(). Dismissal and show failure both finish the
        // activity, so the back press completes either way.
        loadedInterstitial!!.show(this@SelectionActivity)
        loadedInterstitial!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdManager.interstitialAd = null
                finish()
                loadedInterstitial = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                finish()
            }

            // Clearing the shared ad as soon as it is shown means later back presses, here or in
            // other screens reading AdManager, do not reuse an ad that has already been displayed.
            override fun onAdShowedFullScreenContent() {
                AdManager.interstitialAd = null
                loadedInterstitial = null
            }
        })
    }
}

/**
 * Callback for the pre-Android 10 path of connectToHotspot. It holds a strong reference to the
 * activity for as long as it stays registered.
 */
class HotspotNetworkCallback(
    private val manager: ConnectivityManager,
    private val activity: SelectionActivity,
    private val hostAddress: String,
    private val deviceName: String,
) : ConnectivityManager.NetworkCallback() {

    /**
     * Dismisses the connecting dialog before showing the failure message. Unlike onAvailable, it
     * does not unregister the callback.
     */
    override fun onUnavailable() {
        super.onUnavailable()
        Log.e("con_", "onUnavailable: ")
        if (activity.dialog.isShowing) {
            activity.dialog.dismiss()
        }
        activity.messageHelper.message(R.string.error_failed_connection).show()
    }

    /**
     * Binds the process, navigates, then unregisters itself, so a later Wi-Fi change does not open
     * DataTransferActivity a second time.
     */
    override fun onAvailable(network: Network) {
        Log.e("con_", "onAvailable: ")
        // Bind process to this network
        manager.bindProcessToNetwork(network)
        SelectionActivity.navigateToDataTransfer(activity, hostAddress, deviceName)
        // Unregister the network callback
        manager.unregisterNetworkCallback(this)
    }
}
