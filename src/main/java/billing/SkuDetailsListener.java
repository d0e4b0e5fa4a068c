/*
 * Opens PremiumActivity's purchase flow with the first of the returned details. It returns early
 * only when the result's a field is 0 and launching the flow also reports 0 in its a field. Any
 * other outcome, including a null or empty list, logs the query result's a value and clears
 * purchasing.
 */
package billing;

import android.util.Log;

import com.app.lorvizo.activities.PremiumActivity;

import java.util.List;

/** Receives the chosen subscription's details and opens the purchase flow for it. */
public final class SkuDetailsListener implements w3.SkuDetailsResponseListener {
    public final PremiumActivity activity;

    public SkuDetailsListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(w3.d_2 billingResult, List skuDetails) {
        if (billingResult.a == 0 && skuDetails != null && !skuDetails.isEmpty()
                && activity.billingClient.launchBillingFlow(activity, skuDetails.get(0)).a == 0) {
            return;
        }
        Log.e("TAG", "Purchase flow not started: " + billingResult.a);
        activity.purchasing = false;
    }
}
