// Shell for a WorkManager internal under its renamed name, used only by a merged role nobody calls.
package g3;

public interface TaskExecutor {
}
