/*
 * Click handler for the first history tab: it calls the activity's resetTabs, moves the pager to
 * page 0, and then makes the first tab indicator visible.
 */
package app.lorvizo.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.HistoryActivity;

public final class HistoryTabOneClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final ViewPager viewPager;

    public HistoryTabOneClickListener(HistoryActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View it) {
        activity.resetTabs();
        // Pages are zero-based, so 0 is the first page; the Two and Three listeners use 1 and 2.
        viewPager.setCurrentItem(0);
        activity.binding.controller.firstTabIndicator.setVisibility(View.VISIBLE);
    }
}
