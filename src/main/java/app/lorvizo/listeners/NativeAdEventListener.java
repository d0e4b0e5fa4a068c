/*
 * Reacts to native ad load events for SelectionActivity. If loading fails, it hides every ad
 * container and shows the activity's no-ad view in their place. An impression is only logged.
 */
package app.lorvizo.listeners;

import android.util.Log;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.lorvizo.activities.SelectionActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdEventListener extends AdListener {
    public final SelectionActivity activity;
    public final CardView cardAds;
    public final RelativeLayout rlAds;
    public final RelativeLayout rlAds11;
    public final TemplateView adTemplate;


    public NativeAdEventListener(RelativeLayout relativeLayout, RelativeLayout rlAds11, CardView cardAds, SelectionActivity selectionActivity, TemplateView adTemplate) {
        this.rlAds = relativeLayout;
        this.rlAds11 = rlAds11;
        this.cardAds = cardAds;
        this.activity = selectionActivity;
        this.adTemplate = adTemplate;
    }

    // Hides the ad area and shows the fallback view instead.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // A visibility of 8 is View.GONE, which removes the view from layout. A visibility of 0 is
        // View.VISIBLE, so only noAdView stays shown after a failure.
        this.rlAds.setVisibility(8);
        this.rlAds11.setVisibility(8);
        this.cardAds.setVisibility(8);
        this.activity.binding.noAdView.setVisibility(0);
        this.adTemplate.setVisibility(8);
    }

    @Override
    public final void onAdImpression() {
        // Only logs; an impression does not change any layout state.
        Log.e("checkNative", "impressions");
    }
}
