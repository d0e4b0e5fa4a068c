/*
 * Drives the permission screen that the splash shows when all-files access is refused. Between
 * taps on Allow, the tests toggle the phone's storage grant, location permission and GPS provider.
 * Each test reaches the screen through Phone.launch and changes the grants afterwards, so what
 * Allow does depends on the state at the moment of the tap.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import androidx.appcompat.app.AlertDialog;
import com.app.lorvizo.activities.PermissionActivity;
import com.app.lorvizo.activities.StartActivity;
import com.app.smartswitchmobile.transfermydata.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The permission screen the splash opens without storage access. */
@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {
    private PermissionActivity openFromLauncher() {
        // With all-files access refused, the launch ends on the permission screen, which is the
        // last activity to come to the front.
        Phone.storage(false);
        List<Activity> front = Phone.launch(10, false);
        return (PermissionActivity) front.get(front.size() - 1);
    }

    private static void gps(boolean on) {
        LocationManager lm = (LocationManager) Phone.app().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is switched, because that is the provider these tests turn off to
        // bring up the prompt.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    @Test
    public void grantingAccessAndPressingAllowOpensHome() {
        PermissionActivity screen = openFromLauncher();
        Phone.storage(true);
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(true);
        screen.findViewById(R.id.btnAllow).performClick();
        assertEquals(StartActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // With storage, location and GPS all available, one tap leaves the screen for the home
        // activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withGpsOffThePromptShowsAndCancelKeepsTheButtonUsable() {
        PermissionActivity screen = openFromLauncher();
        Phone.storage(true);
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        gps(false);
        screen.findViewById(R.id.btnAllow).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Cancelling leaves isChecking false and starts no activity. The second tap below then
        // shows the button still leads home once GPS is on.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isChecking);
        assertNull(shadowOf(screen).getNextStartedActivity());

        gps(true);
        screen.findViewById(R.id.btnAllow).performClick();
        assertEquals(StartActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSettingsResultLeadsToTheLocationRequest() {
        PermissionActivity screen = openFromLauncher();
        // Storage is still refused here, so Allow opens the all-files-access settings page for a
        // result.
        screen.findViewById(R.id.btnAllow).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        // The grant is set before the result arrives. The screen answers the result by requesting
        // the location permission with REQUEST_LOCATION.
        Phone.storage(true);
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals(PermissionActivity.REQUEST_LOCATION,
                shadowOf(screen).getLastRequestedPermission().requestCode);
    }
}
