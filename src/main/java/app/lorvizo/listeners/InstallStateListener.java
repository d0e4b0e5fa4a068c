/*
 * Watches in-app update progress for StartActivity. Once the update has finished downloading, it
 * asks the activity's AppUpdateManager to complete the install. Every other install status is
 * ignored.
 */
package app.lorvizo.listeners;

import com.app.lorvizo.activities.StartActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final StartActivity activity;

    public InstallStateListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        StartActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // appUpdateManager must be set on the activity before a DOWNLOADED state arrives.
            // Otherwise UninitializedPropertyAccessException is thrown and completeUpdate never
            // runs.
            AppUpdateManager updateManager = activity.appUpdateManager;
            if (updateManager != null) {
                updateManager.completeUpdate();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
        }
    }
}
