// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
// A future of a camera operation.
package concurrent;

public class CompletionFuture {
}
