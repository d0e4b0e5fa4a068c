/*
 * Holds the image, the PagerController and the ViewPager of a RelativeLayout-rooted layout as
 * final fields; the root argument is not stored.
 */
package ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

public final class PagerLayoutBinding {

    public PagerLayoutBinding(final RelativeLayout rootView, final ImageView image,
                              final PagerController controller, final ViewPager pager) {
        this.image = image;
        this.controller = controller;
        this.pager = pager;
    }

    public final ImageView image;

    public final PagerController controller;

    public final ViewPager pager;
}
