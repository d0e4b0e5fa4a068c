// Shell for a WorkManager internal under its renamed name, used only by a merged role nobody calls.
package u2;

public class Logger {
    public static String createTag(String name) {
        return "WM-" + name;
    }
}
