/*
 * Receives the result of a Play in-app update check for StartActivity. Only an available update
 * that also permits the flexible type is handed to the activity's appUpdateManager to launch the
 * flow, with the activity as the result receiver. Every other outcome shows a message on the
 * activity instead.
 */
package updates;

import android.content.IntentSender;

import com.app.lorvizo.activities.StartActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/* Starts the flexible Play update flow when the update check reports a newer version, else says there is none. */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * Sent along with the flow, so the flow's result comes back to the activity tagged with 17.
     */
    public static final int UPDATE_REQUEST_CODE = 17;
    public final StartActivity activity;

    public UpdateInfoListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Both conditions must hold. An available update that does not allow FLEXIBLE falls to the
        // else branch and gets the same "No Update Available!" message.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            activity.showMessage("No Update Available!");
        }
    }
}
