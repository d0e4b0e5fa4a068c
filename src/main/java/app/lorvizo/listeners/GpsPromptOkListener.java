/*
 * Dialog confirm handler that opens the platform's location source settings screen from the host
 * activity. Action 0 uses PermissionActivity and then clears its isChecking flag. Any other action
 * uses SelectionActivity and changes no state. Neither branch catches a failed launch, so a
 * missing settings screen throws out of onClick.
 */
package app.lorvizo.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.app.lorvizo.activities.PermissionActivity;
import com.app.lorvizo.activities.SelectionActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the system location settings from a dialog. host must be the activity class the chosen
 * branch casts to.
 */
public final class GpsPromptOkListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity host;
    public final int action;

    public GpsPromptOkListener(AppCompatActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // host must be a PermissionActivity for action 0, or the cast throws
                // ClassCastException.
                PermissionActivity permissionScreen = (PermissionActivity) host;
                // Throws if host is null, since a null passes the cast above.
                Intrinsics.checkNotNullParameter(permissionScreen, "this$0");
                permissionScreen.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                // The flag is cleared only after startActivity returns. If no settings screen
                // handles the intent, it throws and the flag stays set.
                permissionScreen.isChecking = false;
                return;
            default:
                // This branch opens settings but tracks no dialog flag.
                SelectionActivity selectionScreen = (SelectionActivity) host;
                Intrinsics.checkNotNullParameter(selectionScreen, "this$0");
                // Unlike the matching branch of the cancel listener, SelectionActivity.busy is not
                // cleared here.
                selectionScreen.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }
}
