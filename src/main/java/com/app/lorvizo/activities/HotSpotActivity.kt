/*
 * On Android 13 and later, requests the nearby Wi-Fi devices permission when it is missing. It
 * then starts the hotspot, either directly in onCreate or from the permission result, whether or
 * not the permission was granted. When the system reports the hotspot started, hotspotCallback
 * keeps the reservation and passes its name and passphrase to showHotspot. showHotspot builds the
 * QR text with this phone's hotspot address and starts listening for a sender through
 * ReceivingDataActivity. onDestroy undoes both steps by stopping that listener and closing the
 * reservation.
 */
package com.app.lorvizo.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.app.smartswitchmobile.transfermydata.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import app.lorvizo.listeners.ActivityNavClickListener
import app.lorvizo.listeners.ClickActionListener
import app.lorvizo.listeners.CopyPasswordClickListener
import app.lorvizo.listeners.ScreenHost

import transfer.TransferWire
import ui.ActivityHotSpotBinding

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * The receiver's side of the hotspot route: starts a local-only hotspot and shows a QR code with
 * `hs;<port>;<SSID>;<host>;<password>;<device name>`, the text SelectionActivity.onActivityResult
 * reads on the sending phone.
 */
class HotSpotActivity : ScreenHost() {

    lateinit var binding: ActivityHotSpotBinding

    /** The hotspot passphrase; empty until the hotspot has started. */
    var password = ""
    var ssid = ""
    var qrText = ""
    /**
     * Kept so onDestroy can close it. It is null until onStarted runs, and stays null if the
     * hotspot never starts.
     */
    var reservation: WifiManager.LocalOnlyHotspotReservation? = null

    companion object {
        const val TAG = "HotSpot"
        const val QR_SIZE = 512
        const val REQUEST_NEARBY_WIFI = 668

        /** Draws text as a QR code, black modules on white. */
        fun qrBitmap(text: String, size: Int): Bitmap {
            // The matrix dimensions are read back below instead of reusing size, so the pixel
            // array matches whatever encode returns.
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
            val width = matrix.width
            val height = matrix.height
            // Fills the pixels row by row: index `it` maps to column `it % width` and row `it /
            // width`. For example, with width 512, index 1030 is column 6 of row 2.
            val pixels = IntArray(width * height) { if (matrix.get(it % width, it / width)) Color.BLACK else Color.WHITE }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        }
    }

    /** The system reports the hotspot here (reservation holds its name and passphrase). */
    @JvmField
    val hotspotCallback = object : WifiManager.LocalOnlyHotspotCallback() {
        override fun onStarted(reservation: WifiManager.LocalOnlyHotspotReservation) {
            super.onStarted(reservation)
            this@HotSpotActivity.reservation = reservation
            // From Android 11 the reservation exposes a SoftApConfiguration, while earlier
            // releases only give a WifiConfiguration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val config = reservation.softApConfiguration
                showHotspot(config.ssid.toString(), config.passphrase.toString())
            } else {
                // The `!!` throws NullPointerException if the older API returns no configuration.
                val config = reservation.wifiConfiguration!!
                showHotspot(config.SSID, config.preSharedKey)
            }
        }

        override fun onStopped() {
            super.onStopped()
            Log.i(TAG, "onStopped: ")
        }

        override fun onFailed(reason: Int) {
            super.onFailed(reason)
            Log.e(TAG, "onFailed: $reason")
            // The reason code only goes to the log, and the screen shows the same message for
            // every reason.
            binding.statusText.setText(R.string.hotspot_failed)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHotSpotBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.backBtn.setOnClickListener(ActivityNavClickListener(this, 0))
        binding.helpBtn.setOnClickListener(ClickActionListener(this, 1))
        binding.copyBtn.setOnClickListener(CopyPasswordClickListener(this, 0))

        // From Android 13 a hotspot needs the nearby Wi-Fi devices permission besides location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.NEARBY_WIFI_DEVICES) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.NEARBY_WIFI_DEVICES), REQUEST_NEARBY_WIFI)
        } else {
            startHotspot()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_NEARBY_WIFI) {
            // Called without checking grantResults, so the hotspot is attempted even after a
            // denial, and startHotspot catches a thrown refusal.
            startHotspot()
        }
    }

    /** Asks the system for a local-only hotspot; it answers through hotspotCallback. */
    fun startHotspot() {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        try {
            // The main-looper Handler makes the callbacks run on the UI thread, which they need
            // because they update views.
            wifiManager.startLocalOnlyHotspot(hotspotCallback, Handler(Looper.getMainLooper()))
        } catch (e: RuntimeException) {
            // Refused while another hotspot request is active or without location access.
            e.printStackTrace()
            binding.statusText.setText(R.string.hotspot_failed)
        }
    }

    /** Shows the QR code for the started hotspot. */
    fun showHotspot(ssid: String, password: String) {
        this.ssid = ssid
        this.password = password
        qrText = "hs;" + TransferWire.PORT + ";" + ssid + ";" + hotspotAddress() + ";" + password + ";" + Build.MODEL
        binding.qrImage.setImageBitmap(qrBitmap(qrText, QR_SIZE))
        binding.ssidText.text = ssid
        binding.passwordText.text = password
        binding.statusText.setText(R.string.hotspot_ready)
        // A sender that joins and connects opens the receiving screen.
        ReceivingDataActivity.awaitSender(this)
    }

    /** This phone's IPv4 address on its hotspot interface (wlan/ap), else on any other one. */
    fun hotspotAddress(): String {
        // Collects every non-loopback IPv4 address paired with its interface name, in the order
        // the system lists the interfaces.
        val addresses = NetworkInterface.getNetworkInterfaces().toList().flatMap { networkInterface ->
            networkInterface.inetAddresses.toList()
                .filter { it is Inet4Address && !it.isLoopbackAddress }
                .map { networkInterface.name to it.hostAddress }
        }
        // The first interface whose name starts with wlan, ap or swlan wins. For example, if
        // rmnet0 is listed before wlan0, wlan0's address is still chosen.
        val hotspot = addresses.firstOrNull { (name, _) -> name.startsWith("wlan") || name.startsWith("ap") || name.startsWith("swlan") }
        // With no hotspot-named interface it falls back to the first address found, and with none
        // at all to the loopback address, so a string is always returned.
        return (hotspot ?: addresses.firstOrNull())?.second ?: InetAddress.getLoopbackAddress().hostAddress
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the listening socket, so nothing keeps waiting for a sender once this screen is
        // gone.
        ReceivingDataActivity.stopAwaiting()
        // Closing the reservation ends the local-only hotspot this activity asked for. It is null
        // if the hotspot never started, and then nothing is closed.
        reservation?.close()
    }
}
