package app.lorvizo.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.lorvizo.activities.StartActivity;
import com.google.android.ads.nativetemplates.TemplateView;

import databinding.ActivityStartBinding;
import databinding.NativeAdLayoutBinding;
import databinding.StartContentBinding;

public final class NativeAdListener extends e6.c_2 {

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
    public final void c(e6.j_2 adError) {

        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        adCard.setVisibility(View.GONE);
        ActivityStartBinding binding = activity.binding;
        if (binding == null) {
            r3.d_2.l("binding");
            throw null;
        }
        ((NativeAdLayoutBinding) ((StartContentBinding) binding.content).adLayout).fallbackView.setVisibility(View.VISIBLE);
        templateView.setVisibility(View.GONE);

    }
    @Override
    public final void d() {
        Log.e("checkNative","impressions");
    }
}
