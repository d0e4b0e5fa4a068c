/*
 * Drives StartActivity, the home screen, through a Robolectric ActivityController so tests can
 * pause and resume it between actions. open() sets storage, the location providers and the static
 * SplashScreen.resumed before building the activity, then idles the looper. Tests click cards,
 * tabs and drawer items and check the Intent that follows, identify rating faces by the drawable
 * resource they were created from, and read flags from home.switchPreference.prefs.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.HistoryActivity;
import com.app.lorvizo.activities.PremiumActivity;
import com.app.lorvizo.activities.SelectionActivity;
import com.app.lorvizo.activities.SmartSwitchActivity;
import com.app.lorvizo.activities.SplashScreen;
import com.app.lorvizo.activities.StartActivity;
import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.material.navigation.NavigationView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import ui.ScannerLayout;

/** The home screen, its drawer and its rating and exit dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Kept so tests can call pause().resume() before each launch. Without that call, a second tap
     * starts nothing.
     */
    private ActivityController<StartActivity> controller;

    private StartActivity open() {
        return open(true);
    }

    private StartActivity open(boolean gps) {
        Phone.storage(true);
        LocationManager lm = (LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE);
        // Only GPS depends on the argument, and the network provider is always enabled. Passing
        // false lets a test see the GPS prompt.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A static flag, so once set it stays true for anything else running in the same JVM.
        SplashScreen.resumed = true;
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views are laid out and can be drawn.
        controller = Robolectric.buildActivity(StartActivity.class).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static String next(StartActivity home) {
        // Throws NullPointerException if nothing was started, so this is only used where a launch
        // is expected.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private static Dialog drawerItem(StartActivity home, int id) {
        NavigationView nav = home.findViewById(R.id.navView);
        // Runs the item as if the user chose it. The dialog returned is simply the latest one
        // shown, which can be an older dialog if this item opens none.
        nav.getMenu().performIdentifierAction(id, 0);
        return ShadowDialog.getLatestDialog();
    }

    private static ImageView face(Dialog dialog, int n) {
        // n counts from 1, so face 1 is start1 and face 5 is start5.
        int[] ids = {R.id.start1, R.id.start2, R.id.start3, R.id.start4, R.id.start5};
        return dialog.findViewById(ids[n - 1]);
    }

    private static int drawn(ImageView view) {
        // Identifies which drawable resource a face currently shows, for example a yellow face
        // versus a gray one.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static Intent mailOrStore(StartActivity home) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Some actions wrap their Intent in a chooser. Taking out EXTRA_INTENT lets assertions see
        // the real action and data.
        return Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void cardsTabsDrawerCountsAndAdWork() throws InterruptedException {
        StartActivity home = open();
        ScannerLayout content = home.binding.getAppBarStart().getContentStart();
        assertEquals("Sample ad", ((TextView) content.adTemplate.getChildAt(0)).getText().toString());
        // With the sample native ad shown, the illustration is GONE.
        assertEquals(View.GONE, content.illustration.getVisibility());

        home.findViewById(R.id.menuBtn).performClick();
        View screen = home.getWindow().getDecorView();
        // The drawer's slide advances as the view is drawn, so each of up to 40 rounds idles 50 ms
        // and then draws the decor view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40 && !home.drawer.isDrawerOpen(GravityCompat.START); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
        assertTrue(home.drawer.isDrawerOpen(GravityCompat.START));

        View[] views = {content.cardSend, content.cardReceive, content.cardClone, content.cardHistory,
                content.tabBar.firstTab, content.tabBar.secondTab, content.tabBar.thirdTab,
                content.tabBar.fourthTab, content.tabBar.fifthTab};
        // screens[i] is the activity expected from views[i]. The fifth tab leads to
        // SmartSwitchActivity, and the other four tabs lead to FileChoosingActivity.
        Class<?>[] screens = {FileChoosingActivity.class, SelectionActivity.class, SmartSwitchActivity.class,
                HistoryActivity.class, FileChoosingActivity.class, FileChoosingActivity.class,
                FileChoosingActivity.class, FileChoosingActivity.class, SmartSwitchActivity.class};
        for (int i = 0; i < views.length; i++) {
            controller.pause().resume();
            views[i].performClick();
            assertEquals("view " + i, screens[i].getName(), next(home));
            views[i].performClick();
            assertEquals("second tap " + i, null, shadowOf(home).getNextStartedActivity());
        }

        String calculating = home.getString(R.string.home_calculating);
        // The app count shows home_calculating until a background count finishes, so this polls up
        // to 100 times at 50 ms intervals.
        for (int i = 0; i < 100 && calculating.equals(content.apkInfo.sizeText.getText().toString()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String apps = content.apkInfo.sizeText.getText().toString();
        // The shown count must equal the number of launcher activities, and
        // Controller.appsSizeText must hold the same string.
        assertEquals(String.valueOf(Phone.app().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0).size()), apps);
        assertEquals(apps, Controller.appsSizeText);
    }

    @Test
    public void backShowsTheExitDialogUntilRatedThenTwoPressesExit() {
        StartActivity home = open();
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Choosing face 3 lights it yellow while face 4 stays gray. Choosing face 2 then turns 3
        // back to gray, so only the chosen face is yellow.
        face(exit, 3).performClick();
        assertEquals(R.drawable.ic_okay_yellow, drawn(face(exit, 3)));
        assertEquals(R.drawable.ic_good_gray, drawn(face(exit, 4)));
        face(exit, 2).performClick();
        assertEquals(R.drawable.ic_okay_gray, drawn(face(exit, 3)));
        exit.findViewById(R.id.btnRate).performClick();
        // A rating of 2 leads to a mailto SENDTO, and pressing rate stores isRatedDone.
        Intent mail = mailOrStore(home);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(home.switchPreference.prefs.getBoolean("isRatedDone", false));

        // Once rated, back no longer opens the dialog. The first press toasts exit_again and
        // leaves the activity running, and the second press finishes it.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.exit_again), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerRatingHighOpensTheStoreAndLowOpensTheMail() {
        StartActivity home = open();
        Dialog rating = drawerItem(home, R.id.nav_rate);
        face(rating, 5).performClick();
        assertEquals(R.drawable.ic_great_yellow, drawn(face(rating, 5)));
        rating.findViewById(R.id.btnRate).performClick();
        // Five stars open the Play Store listing, while one star goes to mail. Both paths save
        // isRatedDone.
        assertTrue(mailOrStore(home).getDataString().startsWith("https://play.google.com/store/apps/details"));
        assertTrue(home.switchPreference.prefs.getBoolean("isRatedDone", false));

        rating = drawerItem(home, R.id.nav_rate);
        face(rating, 1).performClick();
        assertEquals(R.drawable.ic_terrible_yellow, drawn(face(rating, 1)));
        assertEquals(R.drawable.ic_bad_gray, drawn(face(rating, 2)));
        rating.findViewById(R.id.btnRate).performClick();
        assertEquals(Intent.ACTION_SENDTO, mailOrStore(home).getAction());
    }

    @Test
    public void closingTheRatingDialogFreesTheDrawer() {
        StartActivity home = open();
        // Cancelling the rating dialog must leave the drawer usable, so share still fires
        // ACTION_SEND right after.
        drawerItem(home, R.id.nav_rate).findViewById(R.id.btnCancel).performClick();
        drawerItem(home, R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, mailOrStore(home).getAction());
        controller.pause().resume();
        // Back closes it too, and the drawer works again as well.
        drawerItem(home, R.id.nav_rate).onBackPressed();
        ShadowLooper.idleMainLooper();
        drawerItem(home, R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, mailOrStore(home).getAction());
    }

    @Test
    public void drawerLinksSendTheirIntentsAndUpdateRunsTheCheck() {
        StartActivity home = open();
        // Each drawer link is followed by pause and resume, so the next item is free to launch.
        drawerItem(home, R.id.nav_more);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString()
                .startsWith("https://play.google.com/store/apps/dev"));
        controller.pause().resume();
        drawerItem(home, R.id.nav_privacy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        controller.pause().resume();
        drawerItem(home, R.id.nav_remove);
        assertEquals(PremiumActivity.class.getName(), next(home));
        drawerItem(home, R.id.nav_update);
        // For nav_update, only the presence of an AppUpdateManager is checked, not the outcome of
        // the update check.
        assertTrue(home.getAppUpdateManager() != null);
    }

    @Test
    public void gpsOffShowsThePromptThatOpensLocationSettings() {
        StartActivity home = open(false);
        // With GPS off, the prompt is the latest dialog after open(), and its positive button
        // opens the location source settings.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void darkSwitchSavesAndAppliesTheMode() {
        StartActivity home = open();
        NavigationView nav = home.findViewById(R.id.navView);
        SwitchCompat dark = nav.getMenu().findItem(R.id.nav_dark).getActionView().findViewById(R.id.switchDark);
        // Flipping the switch both saves isDarkMode and sets AppCompat's default night mode to
        // match the new state.
        dark.setChecked(!dark.isChecked());
        assertEquals(dark.isChecked(), home.switchPreference.prefs.getBoolean("isDarkMode", false));
        assertEquals(dark.isChecked() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO,
                AppCompatDelegate.getDefaultNightMode());
    }
}
