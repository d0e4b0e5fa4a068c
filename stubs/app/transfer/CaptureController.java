// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
// Capture pipeline: its state (timeout, camera control) and the future-backed result listener.
package app.transfer;

import concurrent.CompletionFuture;

public class CaptureController {
    public static class CaptureState {
        public long requestId;
        public SessionConfigHolder control;
    }

    public static class CaptureFuture {
        public final CompletionFuture future = new CompletionFuture();

        public CaptureFuture(long timeout, CaptureCallback callback) {
        }
    }
}
