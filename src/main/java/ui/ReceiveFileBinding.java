/*
 * Binds the Wi-Fi Direct receive screen to a view that is already inflated. bind looks up each
 * child by id and passes them to the constructor, which only stores them. getRoot returns the same
 * view that was bound.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.transfermydata.R;

/* The views of activity_receive_file that the Wi-Fi Direct receive screen uses. */
public final class ReceiveFileBinding {
    public final LinearLayout rootView;
    public final ImageView backBtn;
    public final LinearLayout help;
    public final LinearLayout statusContainer;
    public final ImageView statusImage;
    public final TextView statusText;
    public final Button createGroup;
    public final Button stopGroup;
    public final Button wifiSettings;

    public ReceiveFileBinding(LinearLayout rootView, ImageView backBtn, LinearLayout help, LinearLayout statusContainer,
                              ImageView statusImage, TextView statusText, Button createGroup, Button stopGroup,
                              Button wifiSettings) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.help = help;
        this.statusContainer = statusContainer;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.createGroup = createGroup;
        this.stopGroup = stopGroup;
        this.wifiSettings = wifiSettings;
    }

    public static ReceiveFileBinding bind(View view) {
        // view must be a LinearLayout or the cast throws. ViewBindings.findChildViewById searches
        // the subtrees of view's children, not view itself, and returns null where nothing
        // matches; bind keeps such nulls rather than throwing.
        return new ReceiveFileBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backBtn),
                ViewBindings.findChildViewById(view, R.id.help),
                ViewBindings.findChildViewById(view, R.id.statusContainer),
                ViewBindings.findChildViewById(view, R.id.statusImage),
                ViewBindings.findChildViewById(view, R.id.statusText),
                ViewBindings.findChildViewById(view, R.id.createGroup),
                ViewBindings.findChildViewById(view, R.id.stopGroup),
                ViewBindings.findChildViewById(view, R.id.wifiSettings));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
