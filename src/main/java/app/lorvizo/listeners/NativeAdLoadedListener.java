package app.lorvizo.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import com.app.lorvizo.activities.SmartSwitchActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Ref;

/**
 * This listener receives a loaded native ad. It keeps the ad in nativeAd11.element so that the next load
 * can release it, then swaps the loading views for the ad views.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Ref.ObjectRef nativeAd11;
    public final TemplateView adTemplate11;
    public final RelativeLayout loadingLayout11;
    public final RelativeLayout adsLayout11;
    public final CardView adsLayout111;
    public final SmartSwitchActivity activity;

    public NativeAdLoadedListener(final Ref.ObjectRef nativeAd11, final TemplateView myAdTemplate11, final RelativeLayout loadingLayout1, final RelativeLayout adsLayout11, final CardView adsLayout111, final SmartSwitchActivity activity) {
        this.nativeAd11 = nativeAd11;
        this.adTemplate11 = myAdTemplate11;
        this.loadingLayout11 = loadingLayout1;
        this.adsLayout11 = adsLayout11;
        this.adsLayout111 = adsLayout111;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd adRequest) {
        final Ref.ObjectRef nativeAd = this.nativeAd11;
        final TemplateView myAdTemplate = this.adTemplate11;
        final RelativeLayout rlLoading = this.loadingLayout11;
        final RelativeLayout rlAds = this.adsLayout11;
        final CardView rlAds11 = this.adsLayout111;
        final SmartSwitchActivity activity = this.activity;
        // Release the previously shown ad before keeping the new one
        NativeAd adobj = (NativeAd)nativeAd.element;
        if (adobj != null) {
            adobj.destroy();
        }

        // The new ad is stored only after the old one is released. Overwriting first would lose
        // the only reference to the old ad.
        nativeAd.element = adRequest;
        myAdTemplate.setNativeAd(adRequest);
        // The tag and text are used to follow loads in the log.
        Log.e("checkNative", "Load");
        myAdTemplate.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlAds.setVisibility(View.VISIBLE);
        rlAds11.setVisibility(View.VISIBLE);
        // The file chooser passes no SmartSwitchActivity.
        if (activity != null) {
            activity.binding.loadingView.setVisibility(View.GONE);
        }
    }
}
