// Shell for a datatransport internal (event store; not needed by the app), used only by a merged role nobody calls.
package app.data;

import app.util.RetryStatus;

public class CursorRowLoader {
    public interface Listener {
    }

    public void recordDropped(int count, RetryStatus reason, String name) {
    }
}
