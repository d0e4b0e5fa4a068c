package app.lorvizo.listeners;

import com.app.lorvizo.activities.Controller;

import adsinit.InitCompleteListener;
import adsinit.InitStatus;

/**
 * Shared instance used as the init callback. It ignores the reported status, so completion
 * triggers nothing here.
 */
public final class ControllerCallbackListener implements InitCompleteListener {
    public static final ControllerCallbackListener INSTANCE = new ControllerCallbackListener();

    public ControllerCallbackListener() {
    }

    @Override
    public final void onInitComplete(InitStatus event) {
        Controller.Companion companion = Controller.Companion;
    }
}
