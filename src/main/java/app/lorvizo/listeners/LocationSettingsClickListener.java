/*
 * Dialog button handler that opens the system location settings screen from the start activity,
 * whichever button fired it.
 */
package app.lorvizo.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.lorvizo.activities.StartActivity;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public LocationSettingsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        // The action string equals the platform's Settings.ACTION_LOCATION_SOURCE_SETTINGS
        // constant.
        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
