// Not a library class: gives worker.ConstraintTrackingRunnable (a WorkManager internal merged into
// the app, nobody calls it) the package-private members of the real ConstraintTrackingWorker
// (work-runtime 2.7.1) it uses, from inside that package.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public final class ConstraintTrackingAccess {
    private ConstraintTrackingAccess() {
    }

    public static Object lock(ConstraintTrackingWorker worker) {
        return worker.mLock;
    }

    public static boolean areConstraintsUnmet(ConstraintTrackingWorker worker) {
        return worker.mAreConstraintsUnmet;
    }

    public static void setFutureRetry(ConstraintTrackingWorker worker) {
        worker.setFutureRetry();
    }

    public static SettableFuture<ListenableWorker.Result> future(ConstraintTrackingWorker worker) {
        return worker.mFuture;
    }
}
