/*
 * Click handler for the third history tab: it calls the activity's resetTabs, moves the pager to
 * page 2, and then makes the third tab indicator visible.
 */
package app.lorvizo.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.HistoryActivity;

public final class HistoryTabThreeClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final ViewPager viewPager;

    public HistoryTabThreeClickListener(HistoryActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View it) {
        activity.resetTabs();
        // Zero-based index, so 2 is the third page; with fewer than three pages the pager clamps
        // the index.
        viewPager.setCurrentItem(2);
        activity.binding.controller.thirdTabIndicator.setVisibility(View.VISIBLE);
    }
}
