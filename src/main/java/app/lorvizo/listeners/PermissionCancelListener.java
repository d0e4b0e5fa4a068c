/*
 * Dialog button handler for a PermissionActivity. When pressed, it clears the activity's
 * isChecking flag so the activity no longer treats a permission check as in progress.
 */
package app.lorvizo.listeners;

import android.content.DialogInterface;

import com.app.lorvizo.activities.PermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final PermissionActivity activity;

    public PermissionCancelListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionActivity permissionActivity = this.activity;
        which = PermissionActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter((Object)permissionActivity, "this$0");
        // Clearing the flag is the only effect; the dialog is not dismissed here.
        permissionActivity.isChecking = false;
    }

}
