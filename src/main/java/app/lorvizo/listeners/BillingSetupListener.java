/*
 * Handles the billing client's setup callbacks for PremiumActivity. When setup reports code 0, it
 * builds a one-item list holding purchaseKey and wraps each entry in a w3.o_2. It then gives the
 * client a "subs" details query, and a SkuDetailsListener on the activity receives the outcome.
 * Every path that does not submit the query sends a result to that same listener with a null list.
 * A nonzero setup code or a disconnect only logs and clears the activity's purchasing flag.
 */
package app.lorvizo.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.app.lorvizo.activities.PremiumActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import billing.SkuDetailsListener;

public final class BillingSetupListener implements w3.b_2 {

    /**
     * Setup-finished callback. Only a == 0 counts as success; any other code is logged and sets
     * activity.purchasing to false.
     */
    @Override
    public final void b(w3.d_2 billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.a == 0) {
            Log.e("TAG", "Billing client successfully set up");
            PremiumActivity premiumActivity = this.activity;
            String purchaseKey = this.purchaseKey;
            // Throws NullPointerException if the listener was built with a null activity, before
            // billingClient is read.
            Objects.requireNonNull(premiumActivity);
            ArrayList arrayList = new ArrayList();
            w3.a_2 billingClient = premiumActivity.billingClient;
            // billingClient is a late-initialised property, so reading it before it is assigned
            // throws the uninitialized-property exception instead of returning null.
            if (billingClient == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            } else if (billingClient.h()) {
                arrayList.add(purchaseKey);
                ArrayList arrayList2 = new ArrayList(arrayList);
                // The field is read again, and h() is checked a second time below; if it is now
                // false, the listener gets w3.n_2.h directly.
                w3.a_2 client = premiumActivity.billingClient;
                if (client != null) {
                    SkuDetailsListener listener = new SkuDetailsListener(premiumActivity);
                    if (!client.h()) {
                        billingResult = w3.n_2.h;
                    } else if (!TextUtils.isEmpty("subs")) {
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            String sku = (String) it.next();
                            // TextUtils.isEmpty is true for null as well as "", so a null or empty
                            // purchaseKey throws IllegalArgumentException here, inside the setup
                            // callback.
                            if (!TextUtils.isEmpty(sku)) {
                                arrayList3.add(new w3.o_2(sku));
                            } else {
                                throw new IllegalArgumentException("SKU must be set.");
                            }
                        }
                        // Bundles the client, the product type, the wrapped SKUs and the listener
                        // into one query; onTimeout reports to the same listener.
                        w3.t_2 query = new w3.t_2(client, "subs", arrayList3, listener);
                        w3.e_2 onTimeout = new w3.e_2(listener, 0);
                        // Results are handled on the calling thread's Looper when it has one,
                        // otherwise on the client's own handler c.
                        Handler handler = Looper.myLooper() == null ? client.c : new Handler(Looper.myLooper());
                        // The 30000L timeout pairs with onTimeout. A non-null return from j ends
                        // this callback and leaves the listener to be answered by the query or the
                        // timeout.
                        if (client.j(query, 30000L, onTimeout, handler) != null) {
                            return;
                        }
                        // When j returns null, the listener is answered synchronously: with
                        // w3.n_2.h if the client's a is 0 or 3, and with w3.n_2.f otherwise.
                        billingResult = (client.a == 0 || client.a == 3) ? w3.n_2.h : w3.n_2.f;
                    } else {
                        v7.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        billingResult = w3.n_2.d;
                    }
                    // Each path that did not submit the query reports through listener.a with a
                    // null details list, so the listener must accept null.
                    listener.a(billingResult, null);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        } else {
            Log.e("TAG", "Billing client not set up: " + billingResult.a);
            this.activity.purchasing = false;
        }
    }

    public BillingSetupListener(PremiumActivity activity, String purchaseKey) {
        this.activity = activity;
        this.purchaseKey = purchaseKey;
    }

    /**
     * Supplies billingClient and the purchasing flag, and is the target of the SkuDetailsListener.
     */
    public final PremiumActivity activity;
    /**
     * Single SKU queried on successful setup; it must be non-empty or the query building throws.
     */
    public final String purchaseKey;

    /**
     * Disconnect callback: it logs and clears activity.purchasing, and no reconnect is attempted
     * here.
     */
    @Override
    public final void a() {
        String str = "Billing service disconnected";
        Log.e("TAG", str);
        this.activity.purchasing = false;
    }
}
