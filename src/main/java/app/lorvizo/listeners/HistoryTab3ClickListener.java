package app.lorvizo.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.HistoryActivity;

import checks.Objects2;
import ui.PagerLayoutBinding;

/**
 * Switches the pager to page 3 and lights the third tab indicator.
 */
public final class HistoryTab3ClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final ViewPager viewPager;

    public HistoryTab3ClickListener(HistoryActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        HistoryActivity activity = this.activity;
        ViewPager viewPager = this.viewPager;
        HistoryActivity.Companion companion = HistoryActivity.Companion;
        Objects2.checkParameter(activity, "this$0");
        Objects2.checkParameter(viewPager, "$viewPager");
        // resetTabs runs first, so the indicator set below wins over whatever it sets.
        activity.resetTabs();
        viewPager.setCurrentItem(3);
        PagerLayoutBinding binding = activity.binding;
        if (binding == null) {
            Objects2.throwUninitialized("binding");
            // Reached only if the helper returns, and then it throws a NullPointerException.
            throw null;
        }
        binding.controller.thirdTabIndicator.setVisibility(View.VISIBLE);
    }
}
