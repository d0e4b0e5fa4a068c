package worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingAccess;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs under the worker's mLock, so the check of mAreConstraintsUnmet and the chosen call happen as
 * one step against other code holding that lock.
 */
public final class ConstraintTrackingRunnable implements Runnable {

    /**
     * Worker whose future receives the result.
     */
    public final ConstraintTrackingWorker worker;

    /**
     * Inner result forwarded to the worker's future.
     */
    public final ListenableFuture<ListenableWorker.Result> result;

    /**
     * Constructor.
     *
     * @param worker A {@link ConstraintTrackingWorker} instance.
     * @param result The inner result to forward.
     */
    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, ListenableFuture<ListenableWorker.Result> result)
    {
        this.worker = worker;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (ConstraintTrackingAccess.lock(this.worker))
        {
            // Retry when the constraints became unmet, else hand over the inner result
            if (ConstraintTrackingAccess.areConstraintsUnmet(this.worker)) {
                ConstraintTrackingAccess.setFutureRetry(this.worker);
            } else {
                ConstraintTrackingAccess.future(this.worker).setFuture(this.result);
            }
        }
    }
}
