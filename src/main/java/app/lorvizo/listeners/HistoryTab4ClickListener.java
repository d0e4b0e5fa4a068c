package app.lorvizo.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.HistoryActivity;

import checks.Objects2;
import ui.PagerLayoutBinding;

/**
 * Switches the pager to page 4 and lights the fourth tab indicator.
 */
public final class HistoryTab4ClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final ViewPager viewPager;

    public HistoryTab4ClickListener(HistoryActivity historyActivity, ViewPager viewPager) {
        this.activity = historyActivity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        HistoryActivity historyActivity = this.activity;
        ViewPager viewPager = this.viewPager;
        HistoryActivity.Companion companion = HistoryActivity.Companion;
        Objects2.checkParameter(historyActivity, "this$0");
        Objects2.checkParameter(viewPager, "$viewPager");
        // Called before the indicator change, so this tab's indicator stays visible.
        historyActivity.resetTabs();
        viewPager.setCurrentItem(4);
        PagerLayoutBinding pagerLayoutBinding = historyActivity.binding;
        if (pagerLayoutBinding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        // 0 is the value of View.VISIBLE.
        pagerLayoutBinding.controller.fourthTabIndicator.setVisibility(0);
    }
}
