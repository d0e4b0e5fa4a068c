/*
 * Receives each loaded native ad for the home screen and puts it in the template view. A shared
 * Ref.ObjectRef keeps the ad on screen across loads, so each new ad first destroys the previous
 * one and is then stored and shown. The loading layout is hidden, and the ad container and card
 * are shown. An illustration inside the activity's binding is also hidden, so the binding must be
 * assigned before any ad arrives or the callback throws.
 */
package app.lorvizo.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.lorvizo.activities.StartActivity;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.AdLoaderHolder;
import ui.QrMatrixReader;
import ui.ScannerLayout;

/**
 * Shows a freshly loaded native ad and hides the loading state and the placeholder.
 */
public final class HomeNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Shared with the code that created the listener and read again on every load; a null element
     * means there is no earlier ad to release.
     */
    public final Ref.ObjectRef nativeAd;
    public final TemplateView myAdTemplate;
    public final RelativeLayout rlLoading;
    public final RelativeLayout rlAds;
    public final CardView rlAds11;
    public final StartActivity activity;

    public HomeNativeAdLoadedListener(Ref.ObjectRef adHolder, TemplateView templateView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, CardView cardView, StartActivity startActivity) {
        this.nativeAd = adHolder;
        this.myAdTemplate = templateView;
        this.rlLoading = relativeLayout;
        this.rlAds = relativeLayout2;
        this.rlAds11 = cardView;
        this.activity = startActivity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd loadedAd) {
        // The holder outlives each callback, so it always refers to the ad currently on screen.
        Ref.ObjectRef adHolder = this.nativeAd;
        TemplateView templateView = this.myAdTemplate;
        RelativeLayout relativeLayout = this.rlLoading;
        RelativeLayout relativeLayout2 = this.rlAds;
        CardView cardView = this.rlAds11;
        StartActivity startActivity = this.activity;
        int flag = StartActivity.flag;
        // These checks throw if any captured value is null, before the previous ad is destroyed or
        // any view changes.
        Intrinsics.checkNotNullParameter(adHolder, "$nativeAd");
        Intrinsics.checkNotNullParameter(templateView, "$myAdTemplate");
        Intrinsics.checkNotNullParameter(relativeLayout, "$rlLoading");
        Intrinsics.checkNotNullParameter(relativeLayout2, "$rlAds");
        Intrinsics.checkNotNullParameter(cardView, "$rlAds11");
        Intrinsics.checkNotNullParameter(startActivity, "this$0");
        // release the previously shown ad before replacing it
        NativeAd previousAd = (NativeAd) adHolder.element;
        // Null when no ad has been stored yet, so there is nothing to release.
        if (previousAd != null) {
            previousAd.destroy();
        }
        // Stored only after the old ad is destroyed. Overwriting first would lose the reference
        // needed to release it.
        adHolder.element = loadedAd;
        // The template draws the new ad now, before the visibility changes below make it appear.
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
        // If the binding is unassigned this throws after the ad is already stored and shown, so
        // only the illustration is left as it was.
        if (adLoaderHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ((ScannerLayout) ((QrMatrixReader) adLoaderHolder.loader).maskMatrix).illustration.setVisibility(View.GONE);
        }
    }
}
