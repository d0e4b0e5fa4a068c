/*
 * Dialog cancel handler that clears a flag on its host activity. Action 0 clears
 * PermissionActivity.isChecking, and any other action clears SelectionActivity.busy. The dialog
 * and the pressed button are ignored.
 */
package app.lorvizo.listeners;

import android.content.DialogInterface;

import com.app.lorvizo.activities.PermissionActivity;
import com.app.lorvizo.activities.SelectionActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler. host must be the activity class the chosen branch casts to.
 */
public final class GpsPromptCancelListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity host;
    public final int action;

    public GpsPromptCancelListener(AppCompatActivity host, int action) {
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
                // Clearing the flag lets the permission dialog be shown again.
                permissionScreen.isChecking = false;
                return;
            default:
                // For any action other than 0, cancelling frees the route cards again.
                SelectionActivity selectionScreen = (SelectionActivity) host;
                Intrinsics.checkNotNullParameter(selectionScreen, "this$0");
                selectionScreen.busy = false;
                return;
        }
    }
}
