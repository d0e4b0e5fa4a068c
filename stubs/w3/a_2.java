// Stand-in for Play Billing's BillingClientImpl (the library's internals are inlined in the app;
// the Play service is not there, so the client never becomes ready and nothing is bought).
package w3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class a_2 {
    /** State: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Library version sent to the service. */
    public final String b = "4.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final s_2 d;
    public final Context e;
    public m_2 g;
    private final PurchasesUpdatedListener listener;
    private ExecutorService executor;

    public a_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        // enablePendingPurchases is dropped here; the real client keeps it.
        this.e = context.getApplicationContext();
        this.d = new s_2(this.e);
        this.listener = listener;
    }

    /** isReady */
    public boolean h() {
        return a == 2 && g != null;
    }

    /** executeAsync: runs the task off the main thread; onTimeout runs if it is not done in time. */
    public Future<?> j(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        Future<?> future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** launchBillingFlow: the purchase screen is Play's; without the service it cannot open. */
    public d_2 launchBillingFlow(Activity activity, Object skuDetails) {
        // When ready, this reports ERROR (6) to the listener, where the real client opens Play's
        // purchase screen; not ready reports SERVICE_DISCONNECTED, as there.
        d_2 result = h() ? n_2.f : n_2.h;
        listener.onPurchasesUpdated(result, (List) null);
        return result;
    }
}
