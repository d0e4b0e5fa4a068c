/*
 * Holds direct references to the send screen's views. The constructor receives every view already
 * found, so whoever builds this object must look each one up first. Nothing is checked for null,
 * and each field keeps exactly what was passed in.
 */
package ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.wifishare.util.RadarLayout;
import com.app.wifishare.util.RadarScanView;

/* The views of activity_send_file that the send screen uses. */
public final class SendFileBinding {
    public final LinearLayout rootView;
    public final ImageView backBtn;
    public final CardView cardRefresh;
    public final CardView cardWifiSwitch;
    public final LinearLayout help;
    public final LinearLayout root;
    public final RadarLayout radarLayout;
    public final RadarScanView radarView;
    public final TextView wifiName;

    public SendFileBinding(LinearLayout rootView, ImageView backBtn, CardView cardRefresh, CardView cardWifiSwitch,
                           LinearLayout help, LinearLayout root, RadarLayout radarLayout, RadarScanView radarView,
                           TextView wifiName) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.cardRefresh = cardRefresh;
        this.cardWifiSwitch = cardWifiSwitch;
        this.help = help;
        this.root = root;
        this.radarLayout = radarLayout;
        this.radarView = radarView;
        this.wifiName = wifiName;
    }

    /**
     * Returns rootView, not the separate field named root. Both are LinearLayouts, so the type
     * alone does not tell the two apart.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
