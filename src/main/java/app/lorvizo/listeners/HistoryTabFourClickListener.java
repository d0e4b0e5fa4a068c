/*
 * Click handler for the fourth history tab. It resets the tab state through resetTabs, moves the
 * pager to index 3, then shows the fourth indicator through the activity's binding. The binding is
 * read at click time, so a click before it is assigned throws after the pager has already moved.
 */
package app.lorvizo.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.PagerLayoutBinding;

/**
 * Switches the pager to page 3 and lights the fourth tab indicator.
 */
public final class HistoryTabFourClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final ViewPager viewPager;

    public HistoryTabFourClickListener(HistoryActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        HistoryActivity activity = this.activity;
        ViewPager viewPager = this.viewPager;
        HistoryActivity.Companion companion = HistoryActivity.Companion;
        // Each check throws if its captured reference is null, before any view is touched.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(viewPager, "$viewPager");
        // resetTabs runs first, so the indicator set below wins over whatever it sets.
        activity.resetTabs();
        // Index 3 is the fourth page, counting from 0.
        viewPager.setCurrentItem(3);
        PagerLayoutBinding binding = activity.binding;
        // A binding not yet assigned throws here, after resetTabs and the page change have already
        // run.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Reached only if the helper returns, and then it throws a NullPointerException.
            throw null;
        }
        binding.controller.fourthTabIndicator.setVisibility(View.VISIBLE);
    }
}
