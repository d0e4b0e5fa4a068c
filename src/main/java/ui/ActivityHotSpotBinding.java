/*
 * Inflates the hotspot screen's layout and looks up each view by id once, in the private
 * constructor, so inflate is the only way to get an instance. The screen is shown by setting
 * rootView as the activity's content.
 */
package ui;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.smartswitchmobile.transfermydata.R;

/* The views of activity_hot_spot that HotSpotActivity uses. */
public final class ActivityHotSpotBinding {
    public final LinearLayout rootView;
    public final ImageView backBtn;
    public final ImageView helpBtn;
    public final TextView statusText;
    public final ImageView qrImage;
    public final TextView ssidText;
    public final TextView passwordText;
    public final Button copyBtn;

    private ActivityHotSpotBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, and nothing here checks for that.
        this.backBtn = rootView.findViewById(R.id.backBtn);
        this.helpBtn = rootView.findViewById(R.id.helpBtn);
        this.statusText = rootView.findViewById(R.id.statusText);
        this.qrImage = rootView.findViewById(R.id.qrImage);
        this.ssidText = rootView.findViewById(R.id.ssidText);
        this.passwordText = rootView.findViewById(R.id.passwordText);
        this.copyBtn = rootView.findViewById(R.id.copyBtn);
    }

    public static ActivityHotSpotBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the tree stays detached until
        // rootView is set as content; the cast throws ClassCastException if the layout's root is
        // not a LinearLayout.
        return new ActivityHotSpotBinding((LinearLayout) inflater.inflate(R.layout.activity_hot_spot, null, false));
    }
}
