/*
 * Handles native ad callbacks for a StartActivity screen: a failed load hides the loading, error,
 * ad card and template views and shows a fallback illustration, while an impression is only
 * logged.
 */
package app.lorvizo.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.lorvizo.activities.StartActivity;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;
import ui.AdLoaderHolder;
import ui.QrMatrixReader;
import ui.ScannerLayout;

public final class NativeAdListener extends AdListener {

    public final RelativeLayout loadingLayout;
    public final StartActivity activity;
    public final RelativeLayout errorLayout;
    public final CardView adCard;
    public final TemplateView templateView;


    public NativeAdListener(RelativeLayout loadingLayout, RelativeLayout errorLayout, CardView adCard,
                            StartActivity activity, TemplateView templateView) {
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.adCard = adCard;
        this.activity = activity;
        this.templateView = templateView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {

        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        adCard.setVisibility(View.GONE);
        // The activity's binding must already be set; while it is null this throws
        // UninitializedPropertyAccessException naming "binding", before any illustration change.
        AdLoaderHolder binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ScannerLayout) ((QrMatrixReader) binding.loader).maskMatrix).illustration.setVisibility(View.VISIBLE);
        templateView.setVisibility(View.GONE);

    }
    @Override
    public final void onAdImpression() {
        Log.e("checkNative","impressions");
    }
}
