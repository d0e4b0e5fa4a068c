/*
 * Click handler for the second history tab: it calls the activity's resetTabs, moves the pager to
 * page 1, and then makes the second tab indicator visible.
 */
package app.lorvizo.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.HistoryActivity;

public final class HistoryTabTwoClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final ViewPager viewPager;

    public HistoryTabTwoClickListener(HistoryActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View it) {
        activity.resetTabs();
        viewPager.setCurrentItem(1);
        // Shown after resetTabs has run, so this indicator is set last on each click.
        activity.binding.controller.secondTabIndicator.setVisibility(View.VISIBLE);
    }
}
