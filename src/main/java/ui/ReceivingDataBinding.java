/*
 * Binds the receiving screen to a view that is already inflated: bind finds each child by id and
 * hands them to the constructor, which only stores them. progressLayout, successView and
 * finishView are typed only as View, so callers can change their visibility but must cast to use
 * anything more specific.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.smartswitchmobile.transfermydata.R;

/* The views of activity_receiving_data that the receiving screen uses. */
public final class ReceivingDataBinding {
    public final LinearLayout rootView;
    public final ImageView backBtn;
    /**
     * The bar and progressText are separate views, so any percentage shown as text has to be set
     * on progressText along with the bar.
     */
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView statusText;
    public final View progressLayout;
    public final View successView;
    public final View finishView;
    public final TextView totalReceived;

    public ReceivingDataBinding(LinearLayout rootView, ImageView backBtn, ProgressBar progressBar, TextView progressText,
                                TextView statusText, View progressLayout, View successView, View finishView,
                                TextView totalReceived) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.statusText = statusText;
        this.progressLayout = progressLayout;
        this.successView = successView;
        this.finishView = finishView;
        this.totalReceived = totalReceived;
    }

    public static ReceivingDataBinding bind(View view) {
        // view must be a LinearLayout or the cast throws; an id not found under its children
        // leaves that field null instead of failing here.
        return new ReceivingDataBinding((LinearLayout) view,
                ViewBindings.findChildViewById(view, R.id.backBtn),
                ViewBindings.findChildViewById(view, R.id.progressBar),
                ViewBindings.findChildViewById(view, R.id.progressText),
                ViewBindings.findChildViewById(view, R.id.statusText),
                ViewBindings.findChildViewById(view, R.id.progressLayout),
                ViewBindings.findChildViewById(view, R.id.successView),
                ViewBindings.findChildViewById(view, R.id.finishView),
                ViewBindings.findChildViewById(view, R.id.totalReceived));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
