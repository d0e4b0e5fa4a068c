// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
// An asynchronous function: input to future.
package futures;

import concurrent.CompletionFuture;

public interface EnableFunction {
    CompletionFuture enableCapture(Object input);
}
