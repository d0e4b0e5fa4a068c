/*
 * Ad listener for the main screen's native ad that logs impressions and, when loading fails, swaps
 * the ad views for the activity's fallback layout. The views and the activity are captured at
 * construction. Unlike NativeAdHideListener, the card is set to GONE rather than INVISIBLE, so it
 * gives up its space. The activity's adFallbackLayout is then made visible in that area.
 */
package app.lorvizo.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.lorvizo.activities.SmartSwitchActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class SmartSwitchAdListener extends AdListener {
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final CardView cardView;
    public final SmartSwitchActivity activity;
    public final TemplateView templateView;

    public SmartSwitchAdListener(
            RelativeLayout topLayout,
            RelativeLayout bottomLayout,
            CardView cardView,
            SmartSwitchActivity activity,
            TemplateView templateView
    ) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.activity = activity;
        this.templateView = templateView;
    }

    @Override
    public final void onAdImpression() {
        // Diagnostic log only, at error level under the checkNative tag; the layout is left as it
        // is.
        Log.e("checkNative", "impressions");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError it) {
        // Ad failed: hide the ad views and show the fallback layout.
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        // GONE rather than INVISIBLE, so the card's space is released and the fallback layout
        // shown next is not pushed aside by an empty card.
        cardView.setVisibility(View.GONE);
        activity.binding.adFallbackLayout.setVisibility(View.VISIBLE);
        // All these visibility changes run in the same callback, so their order does not change
        // the final layout.
        templateView.setVisibility(View.GONE);
    }
}
