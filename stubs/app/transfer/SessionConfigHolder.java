// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
// Camera control: its executor, and where capture-result listeners are added.
package app.transfer;

import java.util.concurrent.Executor;

public class SessionConfigHolder {
    public Executor executor;

    public void addResultListener(CaptureController.CaptureFuture listener) {
    }
}
