// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
// Checks each capture result for the capture pipeline.
package app.transfer;

public class CaptureCallback {
    public CaptureCallback(CaptureController.CaptureState state) {
    }
}
