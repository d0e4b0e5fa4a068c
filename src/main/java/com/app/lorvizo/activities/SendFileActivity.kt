/*
 * Lists nearby Wi-Fi Direct peers in a two-column grid under a radar animation, starts peer
 * discovery, and opens DataTransferActivity once connection info arrives for the chosen target
 * device. The same directActionListener is handed to the P2P channel and to WifiDirectReceiver,
 * and each of its callbacks updates the shared wifiP2pDeviceList in place and then notifies
 * deviceAdapter. onCreate must build the list and adapter before discovery starts. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.app.lorvizo.activities

import app.adapters.DeviceListAdapter
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.app.smartswitchmobile.transfermydata.R
import com.app.wifishare.util.RadarLayout
import com.app.wifishare.util.RadarScanView
import helpers.MessageHelper
import app.lorvizo.listeners.ActionClickListener3
import app.lorvizo.listeners.DeviceSelectListener
import app.lorvizo.listeners.MainClickListener
import app.lorvizo.listeners.ScreenHost
import app.lorvizo.listeners.StartActivityClickListener
import app.lorvizo.listeners.TransferActionClickListener
import app.lorvizo.listeners.WifiP2pRefreshListener
import preferences.WifiStateLiveData
import receivers.WifiDirectReceiver
import tasks.WifiStateObserver
import transfer.DirectActionListener
import ui.SendFileBinding
import java.util.Objects

class SendFileActivity : ScreenHost() {

    /**
     * Holds the latest enabled state reported through onWifiP2pStateChanged.
     */
    var wifiP2pEnabled = false
    lateinit var wifiP2pManager: WifiP2pManager
    /**
     * The adapter is given this same instance, so callbacks clear and refill it in place instead
     * of reassigning it. A new list would leave the grid showing the old one.
     */
    lateinit var wifiP2pDeviceList: ArrayList<WifiP2pDevice>
    lateinit var deviceAdapter: DeviceListAdapter
    lateinit var channel: WifiP2pManager.Channel
    lateinit var receiver: WifiDirectReceiver
    /**
     * Set only when a group has formed and this device is a client. Cleared again by
     * onDisconnection.
     */
    var connectionInfo: WifiP2pInfo? = null
    /**
     * Exposed as a plain field so Java code can assign it. While it is null, connection info never
     * opens the transfer screen.
     */
    @JvmField
    var targetDevice: WifiP2pDevice? = null

    /**
     * Dismissed both when connection info arrives and on disconnection.
     */
    lateinit var connectingDialog: Dialog
    lateinit var binding: SendFileBinding


    /**
     * Because the channel is initialized on mainLooper, its callbacks run on the main thread, so
     * they touch the list and adapter directly.
     */
    val directActionListener = object : DirectActionListener {
        override fun onWifiP2pStateChanged(enabled: Boolean) {
            wifiP2pEnabled = enabled
        }

        override fun onSelfDeviceAvailable(wifiP2pDevice: WifiP2pDevice) {
            Log.e("SendFileActivity", "onSelfDeviceAvailable")
            Log.e("SendFileActivity", "DeviceName: ${wifiP2pDevice.deviceName}")
            Log.e("SendFileActivity", "DeviceAddress: ${wifiP2pDevice.deviceAddress}")
            Log.e("SendFileActivity", "Status: ${wifiP2pDevice.status}")
        }

        // Replaces the whole peer set rather than merging it. If a scan reports three peers and a
        // later one reports one peer, the grid then shows only that one.
        override fun onPeersAvailable(wifiP2pDeviceList: Collection<WifiP2pDevice>) {
            Log.e("SendFileActivity", "onPeersAvailable :" + wifiP2pDeviceList.size)
            this@SendFileActivity.wifiP2pDeviceList.clear()
            this@SendFileActivity.wifiP2pDeviceList.addAll(wifiP2pDeviceList)
            deviceAdapter.notifyDataSetChanged()
        }

        override fun onChannelDisconnected() {
            Log.e("SendFileActivity", "onChannelDisconnected")
        }

        override fun onConnectionInfoAvailable(wifiP2pInfo: WifiP2pInfo) {
            connectingDialog.dismiss()
            wifiP2pDeviceList.clear()
            deviceAdapter.notifyDataSetChanged()

            // The transfer screen opens only when a target device was picked and the group
            // owner's address is known; otherwise the connection info is just recorded below.
            if (targetDevice != null && wifiP2pInfo.groupOwnerAddress != null) {
                val intent = Intent(
                    this@SendFileActivity,
                    DataTransferActivity::class.java
                )
                val groupOwnerAddress = wifiP2pInfo.groupOwnerAddress.hostAddress!!
                intent.putExtra("HOST_ADDRESS", groupOwnerAddress)
                intent.putExtra("DEVICE_NAME", targetDevice!!.deviceName)
                intent.putExtra("FROM_WIFI", "wf")
                // SINGLE_TOP reuses an existing DataTransferActivity at the top of the stack
                // instead of stacking a second one.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }

            // A group owner leaves connectionInfo unchanged. Only the client side records it.
            if (wifiP2pInfo.groupFormed && !wifiP2pInfo.isGroupOwner) {
                connectionInfo = wifiP2pInfo
            }
        }

        // Resets the screen to its pre-connection state: empty grid, no dialog, no stored
        // connection info.
        override fun onDisconnection() {
            Log.e("SendFileActivity", "onDisconnection")
            showMessage("in a disconnected state")
            wifiP2pDeviceList.clear()
            deviceAdapter.notifyDataSetChanged()
            connectingDialog.dismiss()
            connectionInfo = null
        }
    }

    @JvmField
    val toaster = MessageHelper(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, because setContentView attaches the root later.
        val view = layoutInflater.inflate(R.layout.activity_send_file, null, false)

        // Reports the first view of the layout that could not be found
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up, and a missing one throws with its resource name, so a
        // layout change that drops a view fails at startup. Some lookups discard the result and
        // only check that the view exists.
        val backBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.backBtn)
            ?: throw missingView(R.id.backBtn)
        ViewBindings.findChildViewById<Button>(view, R.id.btn_Scan)
            ?: throw missingView(R.id.btn_Scan)
        val cardRefresh = ViewBindings.findChildViewById<CardView>(view, R.id.cardRefresh)
            ?: throw missingView(R.id.cardRefresh)
        val cardWifiSwitch = ViewBindings.findChildViewById<CardView>(view, R.id.cardWifiSwitch)
            ?: throw missingView(R.id.cardWifiSwitch)
        val help = ViewBindings.findChildViewById<LinearLayout>(view, R.id.help)
            ?: throw missingView(R.id.help)
        // The root doubles as two constructor arguments of the binding.
        val rootLayout = view as LinearLayout
        val radarLayout = ViewBindings.findChildViewById<RadarLayout>(view, R.id.radarLayout)
            ?: throw missingView(R.id.radarLayout)
        val radarView = ViewBindings.findChildViewById<RadarScanView>(view, R.id.radarView)
            ?: throw missingView(R.id.radarView)
        ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_deviceList)
            ?: throw missingView(R.id.rv_deviceList)
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw missingView(R.id.title)
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.toolBar)
            ?: throw missingView(R.id.toolBar)
        val wifiNameView = ViewBindings.findChildViewById<TextView>(view, R.id.wifiName)
            ?: throw missingView(R.id.wifiName)
        binding = SendFileBinding(
            rootLayout, backBtn, cardRefresh, cardWifiSwitch, help, rootLayout, radarLayout,
            radarView, wifiNameView
        )
        setContentView(rootLayout)

        supportActionBar?.title = "Send File"

        // Fetched again by ID after setContentView because the presence check above did not keep
        // it.
        val recyclerView: RecyclerView = findViewById(R.id.rv_deviceList)!!
        wifiP2pDeviceList = ArrayList()
        deviceAdapter = DeviceListAdapter(wifiP2pDeviceList)
        deviceAdapter.listener = DeviceSelectListener(this)
        recyclerView.adapter = deviceAdapter
        // Two vertical columns of device cards.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


        binding.cardWifiSwitch.setOnClickListener(TransferActionClickListener(this, 2))
        binding.cardRefresh.setOnClickListener(ActionClickListener3(this, 5))

        binding.radarLayout.setUseRing(false)
        binding.radarLayout.setColor(resources.getColor(R.color.purple_500))
        binding.radarLayout.setCount(4)
        val layout = binding.radarLayout
        // The started check and the start run under the layout's lock, so the animator set is
        // started at most once even if other code locks the same layout.
        synchronized(layout) {
            val animatorSet = layout.animatorSet
            if (animatorSet != null && !layout.isStarted) {
                animatorSet.start()
            }
        }
        val uiHandler = binding.radarView.scanHandler
        // The safe-calls make this a no-op when the radar view has no handler yet.
        uiHandler?.obtainMessage(1)?.sendToTarget()

        binding.backBtn.setOnClickListener(MainClickListener(this, 2))
        // The observation is tied to this activity's lifecycle, so it stops delivering when the
        // activity is destroyed.
        WifiStateLiveData(this).observe(this, WifiStateObserver(this))

        // Created once here with no title and a transparent window; the callbacks above only
        // dismiss it.
        connectingDialog = Dialog(this)
        connectingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Objects.requireNonNull<Window?>(connectingDialog.window)
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        connectingDialog.setContentView(R.layout.connecting_dialog)


        wifiP2pManager = getSystemService(WIFI_P2P_SERVICE) as WifiP2pManager
        // The mainLooper argument decides the thread on which channel callbacks arrive.
        channel = wifiP2pManager.initialize(this, mainLooper, directActionListener)

        receiver =
            WifiDirectReceiver(wifiP2pManager, channel, directActionListener)
        // Registered in onCreate rather than onResume, so P2P broadcasts keep arriving while the
        // activity is paused, until onDestroy.
        registerReceiver(receiver, WifiDirectReceiver.getIntentFilter())
        // Discovery needs fine location permission. Without it only a message is shown, and
        // onResume does not retry discovery.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            showMessage("Please grant location permission first")
        } else {
            wifiP2pDeviceList.clear()
            deviceAdapter.notifyDataSetChanged()
            wifiP2pManager.discoverPeers(
                channel,
                WifiP2pRefreshListener(this)
            )
        }
        binding.help.setOnClickListener(StartActivityClickListener(this, 2))

    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // The network name is read only when location permission is granted.
            binding.wifiName.text = wifiName
        }
    }

    /**
     * Returns the SSID only when the supplicant state is COMPLETED, and "Not Connected" otherwise.
     * WifiManager usually returns the SSID wrapped in double quotes, and the text is shown as
     * returned.
     */
    val wifiName: String
        get() {
            val manager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val info = manager.connectionInfo
            return if (info.supplicantState === SupplicantState.COMPLETED) {
                info.ssid
            } else "Not Connected"
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs the returned URI; nothing else is done with the result.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Log.e("SendFileActivity","file path："+ data!!.data)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(receiver)

    }

    companion object {
        const val NONE = 0
    }
}
