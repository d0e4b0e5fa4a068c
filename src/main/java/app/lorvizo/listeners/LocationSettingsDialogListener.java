/*
 * Dialog button handler that opens the system location settings screen from PermissionActivity and
 * then clears its isChecking flag.
 */
package app.lorvizo.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.lorvizo.activities.PermissionActivity;

public final class LocationSettingsDialogListener implements DialogInterface.OnClickListener {

    public final PermissionActivity activity;

    public LocationSettingsDialogListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        PermissionActivity permissionActivity = this.activity;

        int requestLocation = PermissionActivity.REQUEST_LOCATION;

        permissionActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));

        // Cleared as soon as the settings screen is requested, not when the user comes back.
        permissionActivity.isChecking = false;
    }
}
