/*
 * One click handler shared by several screens, with actionType choosing the behaviour. Case 0
 * starts a Wi-Fi Direct group from the receive screen, 1 dismisses a dialog, and 2 enters clone
 * mode and opens the clone-selection screen. Any other value finishes the start screen. Each
 * branch casts target to the type it expects, so the constructor's pair must match.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.ReceiveFileActivity;
import com.app.lorvizo.activities.SmartSwitchActivity;
import com.app.lorvizo.activities.StartActivity;

import androidx.core.content.ContextCompat;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public MultiActionClickListener2(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (actionType) {
            case 0: {
                ReceiveFileActivity activity = (ReceiveFileActivity) target;
                // Without fine location permission the click does nothing; no request or message
                // follows.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    // isGroupCreated becomes true in WifiP2pGroupCreateListener.onSuccess, so a
                    // tap after a successful create shows the already-created toast.
                    if (!activity.isGroupCreated) {
                        // Drop any leftover group before creating a new one.
                        activity.manager.removeGroup(activity.channel, null);
                        // The outcome arrives asynchronously in WifiP2pGroupCreateListener, which
                        // updates the activity's flag and status views.
                        activity.manager.createGroup(activity.channel, new WifiP2pGroupCreateListener(activity));
                    } else {
                        activity.toaster.message(R.string.already_created, new Object[0]).show();
                    }
                }
                return;
            }
            case 1: {
                ((Dialog) target).dismiss();
                return;
            }
            case 2: {
                SmartSwitchActivity activity = (SmartSwitchActivity) target;
                // Set on the shared Controller before startActivity, so the flag is already true
                // when the new screen starts.
                Controller.cloneMode = true;
                Intent intent = new Intent(activity, CloneSelectionActivity.class);
                // SINGLE_TOP reuses a CloneSelectionActivity already at the top of the stack
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                return;
            }

            // Catches every value other than 0, 1 and 2, so an unexpected actionType also lands
            // here and casts target to StartActivity.
            default: {
                StartActivity activity = (StartActivity) target;
                activity.isNavigating = false;
                activity.finish();
            }
        }
    }
}
