package app.lorvizo.listeners;

import com.app.lorvizo.activities.StartActivity;
import com.google.android.play.core.install.InstallState;

import appupdate.UpdateManager;
import checks.Objects2;
import installstate.StateListener;

/**
 * Finishes an in-app update once the reported state code is 11. Other states are ignored.
 */
public final class InstallStateListener implements StateListener {
    public final StartActivity activity;

    public InstallStateListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(Object installState) {
        StartActivity activity = this.activity;
        InstallState state = (InstallState) installState;
        int flag = StartActivity.flag;
        Objects2.checkParameter(activity, "this$0");
        // 11: the update has been downloaded
        if (state.c() == 11) {
            // appUpdateManager must be assigned before a state with code 11 arrives, or an
            // uninitialized error is raised.
            UpdateManager updateManager = activity.appUpdateManager;
            if (updateManager != null) {
                updateManager.completeUpdate();
            } else {
                Objects2.throwUninitialized("appUpdateManager");
                throw null;
            }
        }
    }
}
