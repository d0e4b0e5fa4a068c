// Shell for a WorkManager internal under its renamed name, used only by a merged role nobody calls.
// A task executor whose callbacks run on callbackExecutor.
package g3;

import java.util.concurrent.Executor;

public class BackgroundTaskExecutor implements TaskExecutor {
    public Executor callbackExecutor;
}
