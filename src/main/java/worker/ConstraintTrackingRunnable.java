package worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runs under the worker's y lock, so the check of z and the chosen call happen as one step against
 * other code holding that lock.
 */
public final class ConstraintTrackingRunnable implements Runnable {

    /**
     * Worker whose future receives the result.
     */
    public final ConstraintTrackingWorker worker;

    /**
     * Inner result forwarded to the worker's future.
     */
    public final n9.a_2 result;

    /**
     * Constructor.
     *
     * @param worker A {@link ConstraintTrackingWorker} instance.
     * @param result The inner result to forward.
     */
    public ConstraintTrackingRunnable(ConstraintTrackingWorker worker, n9.a_2 result)
    {
        this.worker = worker;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (this.worker.y)
        {
            // Retry when the constraints became unmet, else hand over the inner result
            if (this.worker.z) {
                this.worker.b();
            } else {
                this.worker.A.m(this.result);
            }
        }
    }
}
