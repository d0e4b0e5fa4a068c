// Shell for a WorkManager internal under its renamed name, used only by a merged role nobody calls.
package tracker;

import android.content.Context;

import g3.TaskExecutor;

public class StorageTracker {
    public StorageTracker(Context context, TaskExecutor taskExecutor) {
    }
}
