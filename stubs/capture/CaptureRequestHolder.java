// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
package capture;

import java.util.concurrent.Executor;

public class CaptureRequestHolder {
    public Executor executor;
}
