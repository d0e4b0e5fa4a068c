/*
 * Takes each native ad that finishes loading on the selection screen and keeps it in a
 * Ref.ObjectRef shared with the code that requested it. It then hands the ad to the template view.
 * Before storing the new ad it destroys the one held there, so only the latest loaded ad stays
 * alive. Finally it switches the screen's views from the loading state to the ad state, including
 * the activity binding's noAdView.
 */
package app.lorvizo.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.lorvizo.activities.SelectionActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Runs when a native ad finishes loading. It puts the ad into the template and swaps the loading
 * view for the ad area.
 */
public final class SelectionNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SelectionActivity activity;
    public final CardView rlAds11;
    public final RelativeLayout rlAds;
    public final RelativeLayout rlLoading;
    /**
     * Holds the ad that is currently shown, or null before the first load. Each load reads it and
     * then replaces it.
     */
    public final Ref.ObjectRef nativeAd;
    public final TemplateView myAdTemplate;

    public SelectionNativeAdLoadedListener(Ref.ObjectRef ref, TemplateView myAdTemplate, RelativeLayout rlLoading, RelativeLayout rlAds, CardView rlAds11, SelectionActivity activity) {
        this.nativeAd = ref;
        this.myAdTemplate = myAdTemplate;
        this.rlLoading = rlLoading;
        this.rlAds = rlAds;
        this.rlAds11 = rlAds11;
        this.activity = activity;

    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Ref.ObjectRef ref = this.nativeAd;
        TemplateView myAdTemplate = this.myAdTemplate;
        View view = this.rlLoading;
        View relativeLayout = this.rlAds;
        View cardView = this.rlAds11;
        SelectionActivity selectionActivity = this.activity;
        int none = SelectionActivity.NONE;
        // Each check throws if its value is null, so a missing view or activity stops the method
        // here, before any ad is destroyed or shown.
        Intrinsics.checkNotNullParameter(ref, "$nativeAd");
        Intrinsics.checkNotNullParameter(myAdTemplate, "$myAdTemplate");
        Intrinsics.checkNotNullParameter(view, "$rlLoading");
        Intrinsics.checkNotNullParameter(relativeLayout, "$rlAds");
        Intrinsics.checkNotNullParameter(cardView, "$rlAds11");
        Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
        // Release the ad shown before, if any.
        Object previousAd = ref.element;
        // ref is the only holder of the earlier ad. Once it is overwritten below, that ad could no
        // longer be destroyed. On the first load it is null and nothing is released.
        if (previousAd != null) {
            ((NativeAd)previousAd).destroy();
        }
        // Stored before the template receives it, so the holder and the view end this method
        // referring to the same ad.
        ref.element = ad;
        myAdTemplate.setNativeAd(ad);
        Log.e("checkNative", "Load");
        // 0 is View.VISIBLE and 8 is View.GONE. The template and ad containers are shown, while
        // the loading view and noAdView are hidden. This is the reverse of what
        // NativeAdEventListener.onAdFailedToLoad does.
        myAdTemplate.setVisibility(0);
        view.setVisibility(8);
        relativeLayout.setVisibility(0);
        cardView.setVisibility(0);
        selectionActivity.binding.noAdView.setVisibility(8);
    }
}
