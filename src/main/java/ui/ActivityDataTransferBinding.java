/*
 * Plain holder for views of the sending screen that the caller has already found and passes in.
 * The constructor only stores them and does no lookups or null checks, so each field is exactly
 * what the caller supplied. getRoot returns the top-level layout, the view to hand to
 * setContentView.
 */
package ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/* The views of activity_data_transfer that the sending screen uses. */
public final class ActivityDataTransferBinding {
    /**
     * Top-level view of the layout, returned unchanged by getRoot.
     */
    public final LinearLayout rootView;
    public final ImageView backBtn;
    public final Button btnDone;
    public final CircularProgressIndicator circleView;
    public final ConstraintLayout layout1;
    public final LinearLayout llTabBar;
    public final TextView percentAge;
    /**
     * The tab bar comes as a nested binding of its own, not as a single view, so its tabs are
     * reached through this field.
     */
    public final StorageCategoriesLayoutBinding tabBar;
    public final ImageView tickGreen;
    public final TextView totalData;
    public final TextView totalSend;
    public final TextView transferringTo;

    public ActivityDataTransferBinding(LinearLayout rootView, ImageView backBtn, Button btnDone,
                                       CircularProgressIndicator circleView, ConstraintLayout layout1,
                                       LinearLayout llTabBar, TextView percentAge,
                                       StorageCategoriesLayoutBinding tabBar, ImageView tickGreen,
                                       TextView totalData, TextView totalSend, TextView transferringTo) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnDone = btnDone;
        this.circleView = circleView;
        this.layout1 = layout1;
        this.llTabBar = llTabBar;
        this.percentAge = percentAge;
        this.tabBar = tabBar;
        this.tickGreen = tickGreen;
        this.totalData = totalData;
        this.totalSend = totalSend;
        this.transferringTo = transferringTo;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
