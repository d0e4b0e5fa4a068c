// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
package futures;

import concurrent.CompletionFuture;

public class Futures {
    public static CompletionFuture immediateFuture(Object value) {
        // The value is dropped; the real immediateFuture returns a future already completed with
        // it.
        return new CompletionFuture();
    }
}
