// Shell for a datatransport internal (event store; not needed by the app), used only by a merged role nobody calls.
package loader;

import logging.LogTag;

public class CursorRowLoader {
    public static final LogTag logTag = new LogTag();

    public interface Listener {
        Object collectRows(Object cursor);
    }

    public static class RowEntry {
        public RowEntry(String name, String value) {
        }
    }
}
