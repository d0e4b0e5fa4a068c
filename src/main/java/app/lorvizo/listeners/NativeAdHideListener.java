/*
 * Ad listener that collapses a native ad area when the ad fails to load, and only logs when an
 * impression is recorded. The four views are captured at construction. On failure both layouts and
 * the template are set to GONE, while the card is set to INVISIBLE, so the card keeps its place in
 * the layout.
 */
package app.lorvizo.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdHideListener extends AdListener {
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final CardView cardView;
    public final TemplateView templateView;

    public NativeAdHideListener(
            RelativeLayout topLayout,
            RelativeLayout bottomLayout,
            CardView cardView,
            TemplateView templateView
    ) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.templateView = templateView;
    }

    @Override
    public final void onAdImpression() {
        // Logged at error level under the checkNative tag as a diagnostic only; no view changes on
        // impression.
        Log.e("checkNative", "impressions");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the card still takes up its measured space.
        cardView.setVisibility(View.INVISIBLE);
        templateView.setVisibility(View.GONE);
    }
}
