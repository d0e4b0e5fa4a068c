// Shell for a CameraX internal (not needed by the app), used only by a merged role nobody calls.
// Callback-to-future adapter: a resolver attaches the completer that later completes the future.
package callbacks;

public class CompleterSupport {
    public interface CompleterAttacher {
        Object attachCompleter(Completer completer);
    }

    public static class Completer {
    }
}
