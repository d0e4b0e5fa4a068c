/*
 * Holds the views of the selection screen. All but one are passed in by the caller, while noAdView
 * is looked up here by id under rootView. root and rootView are both LinearLayouts and are stored
 * separately, so they need not be the same view. The native ad views (adTemplate,
 * adsContainerLayout) sit alongside loadingLayout and cardShowHide.
 */
package ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.ads.nativetemplates.TemplateView;

/* The views of activity_selection that SelectionActivity and its ad listeners use. */
public final class ActivitySelectionBinding {
    public final LinearLayout rootView;
    public final TemplateView adTemplate;
    public final RelativeLayout adsContainerLayout;
    public final ImageView backBtn;
    public final LinearLayout cardHotspot;
    public final CardView cardShowHide;
    public final LinearLayout cardWifi;
    public final TextView hotspotTextView;
    public final ImageView illustration;
    public final RelativeLayout loadingLayout;
    public final LinearLayout root;
    public final TextView wifiTextView;
    /* Shown in the ad area when no native ad could be loaded. */
    public final TextView noAdView;

    public ActivitySelectionBinding(LinearLayout rootView, TemplateView adTemplate, RelativeLayout adsContainerLayout,
                                    ImageView backBtn, LinearLayout cardHotspot, CardView cardShowHide,
                                    LinearLayout cardWifi, TextView hotspotTextView, ImageView illustration,
                                    RelativeLayout loadingLayout, LinearLayout root, TextView wifiTextView) {
        this.rootView = rootView;
        this.adTemplate = adTemplate;
        this.adsContainerLayout = adsContainerLayout;
        this.backBtn = backBtn;
        this.cardHotspot = cardHotspot;
        this.cardShowHide = cardShowHide;
        this.cardWifi = cardWifi;
        this.hotspotTextView = hotspotTextView;
        this.illustration = illustration;
        this.loadingLayout = loadingLayout;
        this.root = root;
        this.wifiTextView = wifiTextView;
        // Found with findViewById instead of passed in, so it is null if the layout has no view
        // with that id; all other arguments are stored without checks.
        this.noAdView = rootView.findViewById(R.id.noAdView);
    }
}
