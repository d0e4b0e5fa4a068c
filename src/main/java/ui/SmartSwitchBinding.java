/*
 * Inflates activity_smart_switch and looks up its buttons, ad views and loading views once, in the
 * constructor. The constructor is private, so inflate is the only way to get an instance. The
 * caller then attaches root to a window and reads the fields.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of activity_smart_switch, the phone-clone hub.
 */
public final class SmartSwitchBinding {
    public final LinearLayout root;
    public final ImageView backBtn;
    public final View btnInstructions;
    public final View btnClone;
    public final View btnReceive;
    public final TemplateView adTemplate;
    public final RelativeLayout adsContainerLayout;
    public final RelativeLayout loadingLayout;
    public final CardView cardShowHide;
    public final View loadingView;
    public final View adFallbackLayout;

    /**
     * The cast requires the layout's top element to be a LinearLayout, or it throws
     * ClassCastException. Each findViewById searches below that root and returns null when the id
     * is absent, and its result type is inferred from the field being assigned.
     */
    private SmartSwitchBinding(View root) {
        this.root = (LinearLayout) root;
        this.backBtn = root.findViewById(R.id.backBtn);
        this.btnInstructions = root.findViewById(R.id.btnInstructions);
        this.btnClone = root.findViewById(R.id.btnClone);
        this.btnReceive = root.findViewById(R.id.btnReceive);
        this.adTemplate = root.findViewById(R.id.adTemplate);
        this.adsContainerLayout = root.findViewById(R.id.adsContainerLayout);
        this.loadingLayout = root.findViewById(R.id.loadingLayout);
        this.cardShowHide = root.findViewById(R.id.cardShowHide);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.adFallbackLayout = root.findViewById(R.id.adFallbackLayout);
    }

    /**
     * Inflating with a null parent and attachToRoot false returns a detached tree whose root gets
     * no layout params from a parent. The caller must place binding.root itself, for example with
     * setContentView.
     */
    public static SmartSwitchBinding inflate(android.view.LayoutInflater inflater) {
        return new SmartSwitchBinding(inflater.inflate(R.layout.activity_smart_switch, null, false));
    }
}
