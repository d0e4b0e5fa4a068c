/*
 * Receives purchase updates for PremiumActivity and records which plan was bought. On result code
 * 0 with a non-null purchase list, it sets isMonthly or sharedInApp in the activity's
 * SwitchPreference. Which one depends on whether purchaseKey equals the monthly or the yearly
 * string resource. It then starts the app's launch intent and clears purchasing. Any other outcome
 * leaves everything unchanged.
 */
package app.lorvizo.listeners;

import android.content.Intent;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.PremiumActivity;

import java.util.List;

import preferences.SwitchPreference;

public final class PurchaseResponseListener implements w3.PurchasesUpdatedListener {

    /**
     * Key of the plan this purchase was started for; it is compared by exact string equality with
     * the string resources.
     */
    public final String purchaseKey;
    public final PremiumActivity activity;

    public PurchaseResponseListener(String purchaseKey, PremiumActivity activity) {
        this.purchaseKey = purchaseKey;
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(w3.d_2 billingResult, List list) {
        String str = this.purchaseKey;
        PremiumActivity premiumActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$purchaseKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // An empty list still counts as success. Only a null list or a nonzero code skips the
        // whole block, and then purchasing stays set.
        if (list != null && billingResult.a == 0) {
            // A key matching neither resource stores nothing, but the relaunch below still
            // happens.
            if (str.equals(premiumActivity.getString(R.string.share_monthly))) {
                SwitchPreference switchPreference = premiumActivity.switchPreference;
                if (switchPreference != null) {
                    // apply persists asynchronously; the value is in the editor's shared
                    // preferences once apply returns.
                    switchPreference.editor.putBoolean("isMonthly", true);
                    switchPreference.editor.apply();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("switchPreference");
                    throw null;
                }
            } else if (str.equals(premiumActivity.getString(R.string.share_yearly))) {
                SwitchPreference switchPreference = premiumActivity.switchPreference;
                if (switchPreference != null) {
                    switchPreference.editor.putBoolean("sharedInApp", true);
                    switchPreference.editor.apply();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("switchPreference");
                    throw null;
                }
            }
            // getLaunchIntentForPackage returns null when the package has no launcher entry;
            // checkNotNull then throws before any flag is added.
            Intent launchIntentForPackage = premiumActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(premiumActivity.getBaseContext().getPackageName());
            kotlin.jvm.internal.Intrinsics.checkNotNull(launchIntentForPackage);
            launchIntentForPackage.addFlags(536870912);
            launchIntentForPackage.addFlags(67108864);
            launchIntentForPackage.addFlags(32768);
            premiumActivity.startActivity(launchIntentForPackage);
            // purchasing is cleared only after the relaunch has been requested.
            premiumActivity.purchasing = false;
        }
    }
}
