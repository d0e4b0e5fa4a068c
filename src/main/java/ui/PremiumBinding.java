/*
 * Holds the subscription screen's views exactly as the caller passes them. Each of the free,
 * monthly and yearly plans has both a card and a layout LinearLayout. btnSub is a CardView, and
 * btnCancel, privacyPolicy and restorePurchase are plain TextViews, so clicks are handled on these
 * views directly.
 */
package ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of activity_premium, looked up by PremiumActivity.
 */
public final class PremiumBinding {
    public final LinearLayout rootView;
    public final TextView btnCancel;
    public final CardView btnSub;
    public final LinearLayout cardFree;
    public final LinearLayout cardMonthly;
    public final LinearLayout cardYearly;
    public final ImageView icBack;
    public final LinearLayout layoutFree;
    public final LinearLayout layoutMonthly;
    public final LinearLayout layoutYearly;
    public final TextView privacyPolicy;
    public final TextView restorePurchase;

    public PremiumBinding(LinearLayout rootView, TextView btnCancel, CardView btnSub, LinearLayout cardFree,
                          LinearLayout cardMonthly, LinearLayout cardYearly, ImageView icBack,
                          LinearLayout layoutFree, LinearLayout layoutMonthly, LinearLayout layoutYearly,
                          TextView privacyPolicy, TextView restorePurchase) {
        // Stored without lookups or null checks; there is no getRoot, so rootView is the view to
        // show.
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSub = btnSub;
        this.cardFree = cardFree;
        this.cardMonthly = cardMonthly;
        this.cardYearly = cardYearly;
        this.icBack = icBack;
        this.layoutFree = layoutFree;
        this.layoutMonthly = layoutMonthly;
        this.layoutYearly = layoutYearly;
        this.privacyPolicy = privacyPolicy;
        this.restorePurchase = restorePurchase;
    }
}
