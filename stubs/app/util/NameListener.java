// Shell for a datatransport internal (event store; not needed by the app), used only by a merged role nobody calls.
package app.util;

public interface NameListener {
    void onName(String name);
}
