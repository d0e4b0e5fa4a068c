/*
 * Runs the app's home screen: a navigation drawer, home cards and a tab bar, each wired to a
 * listener object built around this activity. Every resume shows the ad and card layouts and
 * starts a native ad load into them, clears the shared counters on Controller, warns when a
 * location provider is off, and then launches LoadDataCoroutine on the main dispatcher.
 * isNavigating is the shared guard: menu actions set it before opening a dialog or another screen,
 * and it is cleared in onResume, on a caught failure and when the rating dialog is cancelled. The
 * back key closes the drawer first; after that the "isRatedDone" preference picks between a
 * press-twice exit and an exit dialog with star rating.
 */
package com.app.lorvizo.activities

import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.app.smartswitchmobile.transfermydata.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import ui.AdLoaderHolder

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import o7.r80
import com.google.android.gms.ads.nativead.NativeAdOptions

import preferences.SwitchPreference

import callbacks.AllFilesAccessCallback

import updates.UpdateInfoListener
import storage.usage.BackgroundViewModel

import app.lorvizo.listeners.ScreenHost
import app.lorvizo.listeners.RatingThreeClickListener as RateStarThreeListener
import app.lorvizo.listeners.MainClickListener as FirstTabListener
import app.lorvizo.listeners.LoadDataCoroutine
import app.lorvizo.listeners.ClickActionListener as MenuClickListener
import app.lorvizo.listeners.NativeAdListener as HomeNativeAdListener
import app.lorvizo.listeners.MultiActionClickListener as ThirdTabListener
import app.lorvizo.listeners.DontShowAgainClickListener as CancelDialogListener
import app.lorvizo.listeners.ActivityClickListener as SendCardListener
import app.lorvizo.listeners.ShareOrRatingClickListener as RateStarTwoListener
import app.lorvizo.listeners.MultiActionClickListener2 as RateExitListener
import app.lorvizo.listeners.FourStarRatingListener as RateStarFourListener
import app.lorvizo.listeners.ExitDialogRateClickListener as ExitRateListener
import app.lorvizo.listeners.RatingDialogSubmitClickListener as RateSubmitListener
import app.lorvizo.listeners.StartDismissListener as RateCancelListener
import app.lorvizo.listeners.ThemeSwitchListener as DarkModeChangeListener
import app.lorvizo.listeners.InstallStateListener as UpdateStateListener
import app.lorvizo.listeners.HomeNativeAdLoadedListener as HomeAdListener
import common.GpsDialogDismissListener
import app.lorvizo.listeners.ShareOrRateClickListener as RateStarFiveListener
import app.lorvizo.listeners.StartActivityClickListener as StartClickListener
import app.lorvizo.listeners.TransferActionClickListener as SecondTabListener
import app.lorvizo.listeners.RatingOneClickListener as ExitStarOneListener
import app.lorvizo.listeners.RatingTwoClickListener as ExitStarTwoListener
import app.lorvizo.listeners.RatingThreeClickListener as ExitStarThreeListener
import app.lorvizo.listeners.RatingFourClickListener as ExitStarFourListener
import app.lorvizo.listeners.FiveStarRatingListener as ExitStarFiveListener
import app.lorvizo.listeners.OneStarRatingListener as RateStarOneListener
import app.lorvizo.listeners.ActionClickListener as ReceiveCardListener
import app.lorvizo.listeners.PremiumClickListener as CloneCardListener
import app.lorvizo.listeners.SelectionClickListener as HistoryCardListener
import app.lorvizo.listeners.PremiumClickListener as FifthTabListener

/**
 * Acts as its own NavigationView listener, so drawer taps arrive in onNavigationItemSelected
 * below.
 */
class StartActivity : ScreenHost(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * True only during the 2000 ms after a back press on the rated path; a second press inside
     * that window reaches finish().
     */
    var exitPressed = false
    lateinit var drawer: DrawerLayout
    /**
     * Assigned in onCreate before anything reads its prefs, for example the dark-mode switch state
     * and "isRatedDone".
     */
    lateinit var switchPreference: SwitchPreference
    /**
     * Points at the switch inside the nav_dark menu item's action view, not at a view in the main
     * layout.
     */
    var darkModeSwitch: SwitchCompat? = null
    /**
     * Inflated view binding whose root becomes the content view; the ad views, cards and tab bar
     * are reached through its nested appBarStart.contentStart bindings.
     */
    lateinit var binding: AdLoaderHolder
    @JvmField
    var isNavigating = false
    /**
     * Changes only from false to true in this class, just before a menu-driven update check.
     */
    var updateRequested = false
    /**
     * Set to true after every call to onNavigationItemSelected, even when that call caught an
     * exception.
     */
    @JvmField
    var menuItemHandled = false
    /**
     * The request code of the runtime-permission path in requestAllFilesAccess; the settings-screen
     * path goes through permissionLauncher.
     */
    @JvmField
    val permissionRequestCode = 665
    /**
     * Assigned only inside checkForAppUpdate, each time that method runs.
     */
    lateinit var appUpdateManager: AppUpdateManager
    lateinit var installStateListener: UpdateStateListener
    lateinit var backgroundViewModel: BackgroundViewModel

    /**
     * Runs during construction, before onCreate, so installStateListener already exists when
     * checkForAppUpdate registers it.
     */
    init {
        installStateListener = UpdateStateListener(this)
    }

    /**
     * Registered in a property initializer, which runs during construction; AndroidX requires this
     * registration before the activity reaches STARTED. The result of the all-files settings
     * screen is handed to AllFilesAccessCallback.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AllFilesAccessCallback(this)
    )

    /**
     * Uses two different grant paths. On Android 11 (R) and above, all-files access is granted
     * only in system settings, so the method opens that screen through permissionLauncher. Below
     * R, it asks for the runtime WRITE_EXTERNAL_STORAGE permission, whose answer arrives in
     * onRequestPermissionsResult.
     */
    fun requestAllFilesAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // The package URI opens the settings page for this app only, for example
                // "package:com.app.lorvizo".
                intent.data = Uri.parse(
                    java.lang.String.format(
                        "package:%s",
                        applicationContext.packageName
                    )
                )
                permissionLauncher.launch(intent)
            } catch (e: Exception) {
                // Fallback used when opening the per-app page throws: this action opens the
                // general list of apps for all-files access, with no package URI.
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                permissionLauncher.launch(intent)
            }
        } else {
            // The request code lets onRequestPermissionsResult pick this answer out by its code.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                permissionRequestCode
            )
        }
    }

    /**
     * Handles the back key in priority order: an open drawer is closed and nothing else happens;
     * otherwise the rating preference decides between the press-twice exit and the exit dialog.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
        } else {
            // The preference defaults to false, so a missing "isRatedDone" value leads to the exit
            // dialog with stars, not to the press-twice exit.
            if (switchPreference.prefs.getBoolean("isRatedDone", false)) {
                if (exitPressed) {
                    finish()
                }

                exitPressed = true
                Toast.makeText(this, R.string.exit_again, Toast.LENGTH_SHORT).show()

                // Clears exitPressed after 2000 ms on the main looper. For example, presses at 0
                // ms and 1500 ms reach finish(), while presses at 0 ms and 2500 ms each only show
                // the toast.
                Handler(Looper.getMainLooper()).postDelayed({ exitPressed = false }, 2000)
            } else {
                // A single mutable Int box, starting at 0, passed by reference to all five star
                // listeners and to the rate button's listener, so a value any of them stores is
                // seen by the others after this method returns.
                val ratingState = IntRef()
                try {
                    val dialog = Dialog(this)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.exit_dialog_layout)
                    if (dialog.window != null) {
                        // A ColorDrawable with color 0 is fully transparent, so only the shapes
                        // drawn by the dialog layout stay visible around its content.
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    }
                    val btnRate = dialog.findViewById<LinearLayout>(R.id.btnRate)
                    val btnCancel = dialog.findViewById<ImageView>(R.id.btnCancel)

                    val btnExit = dialog.findViewById<LinearLayout>(R.id.btnExit)
                    val start1 = dialog.findViewById<ImageView>(R.id.start1)
                    val start2 = dialog.findViewById<ImageView>(R.id.start2)
                    val start3 = dialog.findViewById<ImageView>(R.id.start3)
                    val start4 = dialog.findViewById<ImageView>(R.id.start4)
                    val start5 = dialog.findViewById<ImageView>(R.id.start5)

                    // Each star gets its own listener class, but all five receive the same five
                    // ImageViews and the same ratingState box.
                    start1.setOnClickListener(
                        ExitStarOneListener(
                            start1,
                            start2,
                            start3,
                            start4,
                            start5,
                            ratingState
                        )
                    )
                    start2.setOnClickListener(
                        ExitStarTwoListener(
                            start1,
                            start2,
                            start3,
                            start4,
                            start5,
                            ratingState
                        )
                    )
                    start3.setOnClickListener(
                        ExitStarThreeListener(
                            start1,
                            start2,
                            start3,
                            start4,
                            start5,
                            ratingState
                        )
                    )
                    start4.setOnClickListener(
                        ExitStarFourListener(
                            start1,
                            start2,
                            start3,
                            start4,
                            start5,
                            ratingState
                        )
                    )
                    start5.setOnClickListener(
                        ExitStarFiveListener(
                            start1,
                            start2,
                            start3,
                            start4,
                            start5,
                            ratingState
                        )
                    )
                    // The exit and cancel buttons get this activity, plus the dialog where the
                    // listener needs it; the integer arguments are passed through unchanged.
                    btnExit.setOnClickListener(StartClickListener(this, 1))
                    btnCancel.setOnClickListener(CancelDialogListener(this, dialog, 1))

                    btnRate.setOnClickListener(ExitRateListener(this, ratingState, dialog))
                    dialog.show()
                } catch (e: RuntimeException) {
                    // Any RuntimeException while building or showing the dialog frees the
                    // isNavigating guard and leaves the activity on screen.
                    isNavigating = false
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds the screen once: binding and content view first, then the preference store, the
     * drawer wiring and the click listeners. A listener receives this activity and an integer it
     * is built with.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdLoaderHolder.inflate(layoutInflater)
        setContentView(binding.root)
        drawer = binding.drawerLayout
        val navigationView = binding.navView
        Log.e("checkStatus", "startActivity")

        // Must be created before the isDarkMode read below, because the switch takes its starting
        // state from these prefs.
        switchPreference = SwitchPreference(this)

        val menuBtn: ImageView = findViewById(R.id.menuBtn)
        menuBtn.setOnClickListener(MenuClickListener(this, 3))

        // A null tint list keeps the drawer icons in their own drawable colors instead of one
        // uniform tint.
        navigationView.itemIconTintList = null
        navigationView.setNavigationItemSelectedListener(this)
        val menu = navigationView.menu
        val menuItem = menu.findItem(R.id.nav_dark)
        // The !! throws NullPointerException if the nav_dark item has no action view, which would
        // stop onCreate here.
        val actionView: View = menuItem.actionView!!

        darkModeSwitch = actionView.findViewById(R.id.switchDark)
        // The switch shows the stored value, or off when "isDarkMode" has never been written.
        darkModeSwitch!!.isChecked = switchPreference.prefs.getBoolean("isDarkMode", false)
        darkModeSwitch!!.setOnCheckedChangeListener(DarkModeChangeListener(this))
        // Each home card and tab gets its own listener instance; several listener types are reused
        // here with different integer arguments.
        binding.appBarStart.contentStart.cardSend.setOnClickListener(SendCardListener(this, 3))
        binding.appBarStart.contentStart.cardReceive.setOnClickListener(ReceiveCardListener(this, 3))
        binding.appBarStart.contentStart.cardClone.setOnClickListener(CloneCardListener(this, 2))
        binding.appBarStart.contentStart.cardHistory.setOnClickListener(HistoryCardListener(this, 1))
        binding.appBarStart.contentStart.tabBar.thirdTab.setOnClickListener(ThirdTabListener(this, 3))
        binding.appBarStart.contentStart.tabBar.fifthTab.setOnClickListener(FifthTabListener(this, 2))
        binding.appBarStart.contentStart.tabBar.fourthTab.setOnClickListener(StartClickListener(this, 0))
        binding.appBarStart.contentStart.tabBar.secondTab.setOnClickListener(SecondTabListener(this, 3))
        binding.appBarStart.contentStart.tabBar.firstTab.setOnClickListener(FirstTabListener(this, 3))

    }

    /**
     * Runs on every return to this screen, not just the first start, so the ad load, the counter
     * reset, the location check and the coroutine launch all repeat each time.
     */
    override fun onResume() {
        super.onResume()
        // Returning here means any screen or chooser opened under the guard is gone, so menu
        // actions are accepted again.
        isNavigating = false
        binding.appBarStart.contentStart.illustration.visibility = View.GONE

        // An empty ObjectRef given to HomeAdListener, which gives that listener a mutable slot
        // that outlives this method.
        val nativeAdHolder = ObjectRef<Any>()

        val layoutProgress = binding.appBarStart.contentStart.loadingLayout
        val adsContainer = binding.appBarStart.contentStart.adsContainerLayout
        val layoutCardView = binding.appBarStart.contentStart.cardShowHide
        val adTemplate = binding.appBarStart.contentStart.adTemplate

        // Starting state before the ad load: progress layout hidden, and the ad template, ad
        // container and card layout visible; the two listeners below receive these same views.
        layoutProgress.visibility = View.GONE
        adTemplate.visibility = View.VISIBLE
        adsContainer.visibility = View.VISIBLE
        layoutCardView.visibility = View.VISIBLE

        // The native ad unit ID comes from the native_id_home string resource. HomeAdListener is
        // called with a loaded native ad, and HomeNativeAdListener receives the ad events for the
        // same views.
        val adLoader =
            AdLoader.Builder(this@StartActivity, getString(R.string.native_id_home))
                .forNativeAd(
                    HomeAdListener(
                        nativeAdHolder,
                        adTemplate,
                        layoutProgress,
                        adsContainer,
                        layoutCardView,
                        this
                    )
                )
                .withAdListener(
                    HomeNativeAdListener(
                        layoutProgress,
                        adsContainer,
                        layoutCardView,
                        this,
                        adTemplate
                    )
                )

        // Only setting the native ad options sits inside this try; on a RemoteException it is
        // logged and the loader is still built and loads with default options.
        try {
            adLoader.withNativeAdOptions(
                NativeAdOptions.Builder().build()
            )
        } catch (e: RemoteException) {
            r80.h("Failed to specify native ad options", e)
        }
        val homeAdLoader = adLoader.build()
        // loadAd returns at once and the result arrives later through the two listeners set above,
        // so the lines below run before any ad is shown.
        homeAdLoader.loadAd(AdRequest.Builder().build())
        // Replaces the map and zeroes the five counts before LoadDataCoroutine is launched at the
        // end of this method, so each resume starts from an empty map and zero counts.
        Controller.fileInfos = HashMap()
        Controller.videoCount = 0
        Controller.musicCount = 0
        Controller.imageCount = 0
        Controller.documentCount = 0
        Controller.appsCount = 0
        // Both flags start false, so a provider check that throws counts as disabled.
        var isGpsEnabled = false
        var isNetworkEnabled = false

        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each provider is checked in its own try, so a failure on GPS still lets the network
        // provider be checked.
        try {
            // Check if GPS is enabled
            isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        try {
            // Check if Network is enabled
            isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // The warning appears when either provider is off. For example, GPS on and network off
        // gives true || false... written as !true || !false, which is true, so the dialog is
        // shown; only both providers on skip it.
        if (!isGpsEnabled || !isNetworkEnabled) {
            try {
                // With setCancelable(false), back and outside taps do not close the dialog, which
                // leaves the button as the only way out. The button opens the system location
                // settings screen.
                AlertDialog.Builder(this)
                    .setMessage("GPS is not enables please enable it!")
                    .setCancelable(false)
                    .setPositiveButton("Open Settings",
                        DialogInterface.OnClickListener { dialog, which ->
                            val intent =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivity(intent)
                        })
                    .setOnDismissListener(
                        GpsDialogDismissListener.INSTANCE
                    )
                    .show()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        // The coroutine is started after the Controller reset above and runs on the main-thread
        // dispatcher.
        CoroutineScope(Dispatchers.Main).launch(block = LoadDataCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Returns whether storage access is held, using the same Android 11 (R) split as
     * requestAllFilesAccess. From R onward, only all-files access counts; below R, both READ and
     * WRITE external storage must be granted, and one alone returns false.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val readCheckPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val writeCheckPermission = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            readCheckPermission == PackageManager.PERMISSION_GRANTED &&
                    writeCheckPermission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Creates a fresh AppUpdateManager on every call. It then attaches UpdateInfoListener to the
     * pending update-info task and registers installStateListener for install progress; the task
     * reports its result later, after this method has returned.
     */
    fun checkForAppUpdate() {
        Toast.makeText(this, "No Update Available!", Toast.LENGTH_SHORT).show()

        try {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            Log.d("forceAppUpdate", "Checking for updates")
            appUpdateInfoTask.addOnSuccessListener(UpdateInfoListener(this))
            // installStateListener is the single instance built in init, so repeated calls
            // register that same object again on each newly created manager.
            appUpdateManager.registerListener(installStateListener)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Toast.makeText(this, "No Update Available!", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Builds and shows the menu's rating dialog from rating_dialog_layout, using the same star
     * wiring as the exit dialog in onBackPressed but with its own listener classes. Two of them
     * take an extra integer argument. Each call creates a new ratingState box starting at 0.
     */
    fun showRatingDialog() {
        val ratingState = IntRef()
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.rating_dialog_layout)
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            }
            val btnRate = dialog.findViewById<LinearLayout>(R.id.btnRate)
            val btnCancel = dialog.findViewById<ImageView>(R.id.btnCancel)

            val btnExit = dialog.findViewById<LinearLayout>(R.id.btnExit)
            val start1 = dialog.findViewById<ImageView>(R.id.start1)
            val start2 = dialog.findViewById<ImageView>(R.id.start2)
            val start3 = dialog.findViewById<ImageView>(R.id.start3)
            val start4 = dialog.findViewById<ImageView>(R.id.start4)
            val start5 = dialog.findViewById<ImageView>(R.id.start5)

            start1.setOnClickListener(
                RateStarOneListener(
                    start1,
                    start2,
                    start3,
                    start4,
                    start5,
                    ratingState
                )
            )
            start2.setOnClickListener(
                RateStarTwoListener(
                    start1,
                    start2,
                    start3,
                    start4,
                    start5,
                    ratingState,
                    2
                )
            )
            start3.setOnClickListener(
                RateStarThreeListener(
                    start1,
                    start2,
                    start3,
                    start4,
                    start5,
                    ratingState
                )
            )
            start4.setOnClickListener(
                RateStarFourListener(
                    start1,
                    start2,
                    start3,
                    start4,
                    start5,
                    ratingState
                )
            )
            start5.setOnClickListener(
                RateStarFiveListener(
                    start1,
                    start2,
                    start3,
                    start4,
                    start5,
                    ratingState,
                    1
                )
            )
            // The cancel listener is given the dialog, and the submit listener gets the dialog and
            // the shared rating box.
            btnExit.setOnClickListener(RateExitListener(this, 3))
            btnCancel.setOnClickListener(RateCancelListener(this, dialog))

            btnRate.setOnClickListener(RateSubmitListener(this, ratingState, dialog))
            // Back or a tap outside closes it without a button, and frees the drawer as Cancel does.
            dialog.setOnCancelListener { isNavigating = false }
            dialog.show()
        } catch (e: RuntimeException) {
            // Failing to build the dialog frees the guard that nav_rate set before calling here.
            isNavigating = false
            e.printStackTrace()
        }
    }

    /**
     * Does nothing while isNavigating is set; otherwise it sets the guard and opens a chooser.
     * Only onResume resets the guard afterwards, because this method has no catch.
     */
    fun openFeedback() {
        if (!isNavigating) {
            isNavigating = true
            // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to apps that handle mail.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")

            // Set the RECIPIENT'S address here (e.g. your address)
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("contact@mail.example")
            )
            // You may also have a subject
            intent.putExtra(Intent.EXTRA_SUBJECT, "Review From : [Your Country]")

            startActivity(Intent.createChooser(intent, "Email via..."))
        }
    }

    /**
     * Runs the action for a drawer item. The nav_rate, nav_share, nav_more, nav_privacy and
     * nav_remove branches are each guarded by isNavigating; nav_update is not, so it runs on every
     * tap. Returning true tells NavigationView the item was handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        try {
            when (item.itemId) {
                R.id.nav_rate -> {
                    // A second tap while a rating dialog or opened screen is still pending is
                    // ignored, until onResume or a failure clears the flag.
                    if (!isNavigating) {
                        isNavigating = true
                        try {
                            showRatingDialog()
                        } catch (e: RuntimeException) {
                            isNavigating = false
                            Toast.makeText(this, "No Link Found", Toast.LENGTH_LONG).show()
                            e.printStackTrace()
                        }
                    }
                }
                R.id.nav_update -> {

                    // Set before the check, because checkForAppUpdate reports its result later
                    // through listeners.
                    updateRequested = true
                    checkForAppUpdate()
                    drawer.closeDrawers()
                }

                R.id.nav_share -> {
                    if (!isNavigating) {
                        isNavigating = true
                        try {
                            val sendIntent = Intent()
                            sendIntent.action = Intent.ACTION_SEND
                            sendIntent.type = "text/plain"
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Switch")
                            sendIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Hey check out my app at: https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata"
                            )
                            // The chooser lets the user pick any app that accepts ACTION_SEND
                            // text/plain, with the subject and text extras set above.
                            startActivity(Intent.createChooser(sendIntent, "Share app via"))
                        } catch (e: RuntimeException) {
                            isNavigating = false
                            Toast.makeText(this, "No Link Found", Toast.LENGTH_LONG).show()
                            e.printStackTrace()
                        }
                    }
                }

                R.id.nav_more -> {
                    if (!isNavigating) {
                        isNavigating = true
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")
                                )
                            )

                        } catch (e: RuntimeException) {
                            isNavigating = false
                            Toast.makeText(this, "No Link Found", Toast.LENGTH_LONG).show()
                            e.printStackTrace()
                        }
                    }
                }
                R.id.nav_privacy -> {
                    if (!isNavigating) {
                        isNavigating = true
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://policy.example/privacy")
                                )
                            )

                        } catch (e: RuntimeException) {
                            isNavigating = false
                            Toast.makeText(this, "No Link Found", Toast.LENGTH_LONG).show()
                            e.printStackTrace()
                        }
                    }
                }

                R.id.nav_remove -> {
                    if (!isNavigating) {
                        isNavigating = true
                        val intent = Intent(this, PremiumActivity::class.java)
                        // FLAG_ACTIVITY_SINGLE_TOP reuses a PremiumActivity that is already at the
                        // top of the task, instead of stacking a second instance.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                    }
                    drawer.closeDrawers()
                }
            }
            // Closes the drawer after any handled item, so it is also closed while the rating
            // dialog is showing.
            drawer.closeDrawers()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // Reached after the try, whether or not an exception was caught and printed.
        menuItemHandled = true
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.start, menu)
        return true
    }

    /**
     * Handles only the answer to the runtime request made in requestAllFilesAccess; answers with
     * other request codes are left to the superclass call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                for (result in grantResults) {
                    // One denied entry is enough to show the toast and return, so the directory
                    // below is created only when every entry is granted. An empty grantResults
                    // array skips the loop and goes on to the directory step.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Please Allow All Permissions!", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }
                // The path comes from the download_path string resource. mkdirs also creates any
                // missing parent folders, and an existing directory is left alone.
                val directory = File(this.resources.getString(R.string.download_path))
                if (!directory.exists()) {
                    directory.mkdirs()
                }
            }
        }
    }

    /**
     * Every constant here is a compile-time const with the value 0, so Kotlin code that reads one
     * gets 0 inlined in place.
     */
    companion object {
        const val defaultValue = 0
        // Read by the listeners into unused locals.
        const val flag = 0
        const val INIT_MARKER = 0
        const val START_CODE = 0
    }
}
