package app.lorvizo.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.lorvizo.activities.StartActivity;
import com.google.android.ads.nativetemplates.TemplateView;

import ads.LoadedAd;
import checks.Objects2;
import refs.ObjectHolder;
import ui.AdLoaderHolder;
import ui.QrMatrixReader;
import ui.ScannerLayout;

/**
 * Shows a freshly loaded native ad and hides the loading state and the placeholder.
 */
public final class NativeAdLoadedCallback implements LoadedAd.LoadListener {
    public final ObjectHolder nativeAd;
    public final TemplateView myAdTemplate;
    public final RelativeLayout rlLoading;
    public final RelativeLayout rlAds;
    public final CardView rlAds11;
    public final StartActivity activity;

    public NativeAdLoadedCallback(ObjectHolder adHolder, TemplateView templateView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, CardView cardView, StartActivity startActivity) {
        this.nativeAd = adHolder;
        this.myAdTemplate = templateView;
        this.rlLoading = relativeLayout;
        this.rlAds = relativeLayout2;
        this.rlAds11 = cardView;
        this.activity = startActivity;
    }

    @Override
    public final void onAdLoaded(LoadedAd loadedAd) {
        // The holder outlives each callback, so it always refers to the ad currently on screen.
        ObjectHolder adHolder = this.nativeAd;
        TemplateView templateView = this.myAdTemplate;
        RelativeLayout relativeLayout = this.rlLoading;
        RelativeLayout relativeLayout2 = this.rlAds;
        CardView cardView = this.rlAds11;
        StartActivity startActivity = this.activity;
        int flag = StartActivity.flag;
        Objects2.checkParameter(adHolder, "$nativeAd");
        Objects2.checkParameter(templateView, "$myAdTemplate");
        Objects2.checkParameter(relativeLayout, "$rlLoading");
        Objects2.checkParameter(relativeLayout2, "$rlAds");
        Objects2.checkParameter(cardView, "$rlAds11");
        Objects2.checkParameter(startActivity, "this$0");
        // release the previously shown ad before replacing it
        LoadedAd previousAd = (LoadedAd) adHolder.value;
        if (previousAd != null) {
            previousAd.destroy();
        }
        // Stored only after the old ad is destroyed. Overwriting first would lose the reference
        // needed to release it.
        adHolder.value = loadedAd;
        templateView.setNativeAd(loadedAd);
        Log.e("checkNative", "Load");
        // The template, ad container and card are shown, and the loading layout is hidden, so only
        // the ad area is visible.
        templateView.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        relativeLayout2.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);

        // The binding must be set before an ad loads.
        AdLoaderHolder adLoaderHolder = startActivity.binding;
        if (adLoaderHolder == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        } else {
            ((ScannerLayout) ((QrMatrixReader) adLoaderHolder.adLoader).maskMatrix).adPlaceholder.setVisibility(View.GONE);
        }
    }
}
