// Shell for a datatransport internal (event store; not needed by the app), used only by a merged role nobody calls.
package logging;

public class LogTag {
}
