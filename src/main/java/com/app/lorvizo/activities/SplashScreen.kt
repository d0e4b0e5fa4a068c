/*
 * Splash screen that matches the app theme to the system night mode, preloads a native ad when
 * storage access is missing, and, when online, loads or shows an interstitial. navigateTask is
 * scheduled to leave the screen after a delay. isActive follows the lifecycle so an ad or
 * navigation only happens while the screen is in front. onPause cancels the pending task and
 * onResume reposts it. The screen is left either by that task or by an interstitial's dismiss or
 * failure callback, and it ends on StartActivity or PermissionActivity depending on storage
 * permission.
 */
package com.app.lorvizo.activities

import ads.AdLoadCallback
import ads.AdManager
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import callbacks.NativeAdLoadedCallback
import com.app.smartswitchmobile.transfermydata.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import o7.r80
import com.google.android.gms.ads.nativead.NativeAd
import preferences.SwitchPreference
import tasks.NavigateRunnable

@SuppressLint("CustomSplashScreen")
class SplashScreen : AppCompatActivity() {
    /**
     * True from onStart/onResume until onPause/onStop, and it gates both showing an ad and
     * navigating.
     */
    var isActive = false
    var interstitialAd: InterstitialAd? = null
    var adShowing: Boolean = false
    /**
     * Records that onPause cancelled navigateTask, so onResume knows to post it again.
     */
    var paused = false
    val tag: String = SplashScreen::class.java.simpleName
    lateinit var preference: SwitchPreference
    lateinit var handler: Handler
    lateinit var navigateTask: Runnable

    /**
     * Shows the ad only while active. Dismissal clears AdManager's shared ad so it is not shown
     * twice. Dismissal and show failure both navigate. With no ad, it navigates only while active.
     * A RuntimeException is logged and otherwise leaves navigation to the delayed task.
     */
    fun showInterstitialAd() {
        try {
            if (isActive && interstitialAd != null) {
                interstitialAd!!.show(this)
                interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Reset interstitial ad reference
                        AdManager.interstitialAd = null
                        adShowing = false
                        navigateToNextScreen() // Navigate to the next screen upon dismissal
                        Log.e(tag, "Ad was dismissed.")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        adShowing = false
                        navigateToNextScreen() // Navigate to the next screen on failure
                        Log.e(tag, "Ad was Failed To Show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        adShowing = true
                        Log.e(tag, "Ad showed fullscreen content.")
                    }
                }
            } else {
                Log.e(tag, "No Interstitial Ad Show")
                adShowing = false
                if (isActive) {
                    navigateToNextScreen() // Navigate if no ad is shown
                }
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Log.e(tag, "Exception" + e.message)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preference = SwitchPreference(this)

        // Check the current system theme mode
        val currentNightMode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // Dark mode
                preference.setDarkMode(true)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            else -> {
                // Light mode
                preference.setDarkMode(false)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        // Initialize handler for delayed tasks
        handler = Handler()

        // Check storage permissions
        if (!hasStoragePermission()) {
            // This native ad is requested only when storage permission is still missing, with
            // results going to NativeAdLoadedCallback.
            val builder = AdLoader.Builder(
                this,
                resources.getString(R.string.native_id_permission)
            )
            builder.forNativeAd(NativeAdLoadedCallback.INSTANCE)
            // A RemoteException here is reported and the loader is still built without custom
            // options.
            try {
                builder.withNativeAdOptions(NativeAdOptions.Builder().build())
            } catch (e: RemoteException) {
                r80.h("Failed to specify native ad options", e)
            }
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        }

        // Load ads if the internet connection is available
        navigateTask = NavigateRunnable(this, 3)

        // A null active network counts as offline and gives the shorter 3 second delay.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false
        if (cm.activeNetworkInfo != null) {
            val activeNetwork = cm.activeNetworkInfo!!
            isConnected = activeNetwork.isConnectedOrConnecting
        }
        if (isConnected) {
            val sharedPreferences = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            val rewarded = sharedPreferences.getBoolean("rewarded_ads", false)
            // The interstitial is requested only when AdManager holds no cached one, and
            // AdLoadCallback receives the result.
            if (interstitialAd == null && !adShowing) {
                // Load interstitial ad
                val interstitialAdId = AdManager.instance.context.resources.getString(R.string.interstitial_id)
                if (AdManager.interstitialAd == null) {
                    Log.d("AdsCheck", "Splash Loading")
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        Controller.appContext, interstitialAdId, adRequest, AdLoadCallback()
                    )
                }
            }else if(AdManager.interstitialAd!=null){
                interstitialAd = AdManager.interstitialAd
                showInterstitialAd()
            }

            // Delay before checking for ads or navigating
            handler.postDelayed(navigateTask, 8000) // 8 seconds delay
        } else {
            handler.postDelayed(navigateTask, 3000)
        }

        setContentView(R.layout.activity_splash_screen1)
        val mHandler = Handler(Looper.getMainLooper())
        isActive = true
    }

    /**
     * On API 30 and later this requires all-files access. Below that, both read and write
     * permissions must be granted. For example, on API 29 with read granted but write denied the
     * result is false.
     */
    fun hasStoragePermission(): Boolean {
        val granted: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            granted = Environment.isExternalStorageManager()
        } else {

            val read: Int = ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val write: Int = ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            granted = (read == PackageManager.PERMISSION_GRANTED) && (write == PackageManager.PERMISSION_GRANTED)
        }

        return granted
    }


    /**
     * Storage permission picks the destination. finish() runs in both cases so Back does not
     * return to the splash.
     */
    fun navigateToNextScreen() {
        try {
            val intent: Intent

            if (hasStoragePermission()) {
                intent = Intent(this@SplashScreen, StartActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            } else {
                startActivity(Intent(this@SplashScreen, PermissionActivity::class.java))
            }
            finish() // Finish the current activity
        } catch (e: RuntimeException) {
            e.printStackTrace() // Log the exception
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        // Removing the pending task stops navigation from happening while the screen is in the
        // background.
        handler.removeCallbacks(navigateTask)
        paused = true
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        // Only a resume that follows a pause reposts the task, with 3 seconds. The first resume
        // relies on the task posted in onCreate.
        if (paused) {
            paused = false
            handler.postDelayed(navigateTask, 3000)
        }
        Companion.resumed = true
    }

    override fun onStart() {
        super.onStart()
        isActive = true
    }

    override fun onStop() {
        super.onStop()
        isActive = false
    }

    companion object {
        @JvmField
        var resumed: Boolean = true
        @JvmField
        var sessionAd: NativeAd? = null
    }
}
