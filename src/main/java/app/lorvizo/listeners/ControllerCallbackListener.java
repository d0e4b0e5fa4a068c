/*
 * Receives the callback that the ads SDK fires when its initialization finishes. One shared
 * INSTANCE is kept. The handler ignores the status and only reads Controller.registry, which at
 * most triggers Controller's static initialization.
 */
package app.lorvizo.listeners;

import com.app.lorvizo.activities.Controller;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ControllerCallbackListener implements OnInitializationCompleteListener {
    public static final ControllerCallbackListener INSTANCE = new ControllerCallbackListener();

    public ControllerCallbackListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus event) {
        Controller.FileRegistry companion = Controller.registry;
    }
}
