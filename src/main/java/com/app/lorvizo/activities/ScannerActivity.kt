/*
 * Opens the back camera while the screen is resumed, shows its preview on the preview surface and
 * passes every preview frame to onFrame, which tries to decode a QR code with ZXing. The camera
 * field is shared by onResume, onPause and the surface callback. onResume opens and starts the
 * camera. onPause stops and releases it and sets the field back to null. The callback attaches the
 * surface whenever it appears. The first decoded frame ends the activity, with the code's text as
 * its result.
 */
package com.app.lorvizo.activities

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.widget.Toast

import com.app.smartswitchmobile.transfermydata.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import app.lorvizo.listeners.InstructionsClickListener
import app.lorvizo.listeners.ScannerBackClickListener
import app.lorvizo.listeners.ScreenHost

import ui.ActivityScannerBinding

import java.io.IOException

/**
 * The sender's side of the hotspot route: reads the receiver's QR code from the camera preview and
 * returns its text as RESULT_OK with the extra "QR_RECEIVED".
 */
class ScannerActivity : ScreenHost() {

    lateinit var binding: ActivityScannerBinding
    @JvmField val tag = "ScannerActivity"
    var camera: Camera? = null
    /**
     * One reader serves every frame, and onFrame resets it after each attempt.
     */
    private val reader = QRCodeReader()

    companion object {
        const val NONE = 0
        const val flag = 0
    }

    /**
     * Surface creation and onResume can come in either order. If the camera is already open when
     * the surface appears, the surface is attached here; if the surface was already valid,
     * onResume attaches it. Nothing is done on destroy, because onPause has already released the
     * camera.
     */
    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            try {
                camera?.setPreviewDisplay(holder)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScannerBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.backBtn.setOnClickListener(ScannerBackClickListener(this))
        binding.helpBtn.setOnClickListener(InstructionsClickListener(this, 1))
        binding.preview.holder.addCallback(surfaceCallback)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Camera.open() gives null on a phone with no back camera. Throwing here sends that
            // case to the same catch as a camera that cannot be opened, and leaves camera null, so
            // onPause does nothing.
            val cam = Camera.open() ?: throw RuntimeException("No back camera")
            val size = cam.parameters.previewSize
            // This rotates only how the preview is shown; the frame bytes passed to onFrame keep
            // the sensor's orientation.
            cam.setDisplayOrientation(90)
            // The preview size is read once, before the preview starts, and every frame is decoded
            // with it.
            cam.setPreviewCallback { data, _ -> onFrame(data, size.width, size.height) }
            if (binding.preview.holder.surface?.isValid == true) {
                cam.setPreviewDisplay(binding.preview.holder)
            }
            cam.startPreview()
            camera = cam
        } catch (e: Exception) {
            // No camera, or another app holds it.
            e.printStackTrace()
            Toast.makeText(this, R.string.camera_unavailable, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback first stops frames from reaching onFrame while the camera is
        // released. Nulling the field keeps surfaceCreated from touching a released camera.
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    /**
     * Decodes one camera frame (luminance first, as the preview's NV21 bytes are). On a QR code it
     * returns the code's text to the caller and finishes; otherwise it returns false and scanning
     * goes on with the next frame.
     */
    fun onFrame(data: ByteArray, width: Int, height: Int): Boolean {
        // Frames already queued still arrive after a successful decode has called finish(); this
        // check keeps them from setting the result a second time.
        if (isFinishing) return false
        // The crop covers the whole frame (left 0, top 0, full width and height) and is not
        // mirrored.
        val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // This frame held no readable code, so scanning waits for the next one.
            return false
        } finally {
            reader.reset()
        }
        Log.e(tag, "QR: $text")
        setResult(RESULT_OK, Intent().putExtra("QR_RECEIVED", text))
        finish()
        return true
    }

    /** The Wi-Fi network this phone is on, for the connection log. */
    fun getConnectionInfo(): String {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo.toString()
    }
}
