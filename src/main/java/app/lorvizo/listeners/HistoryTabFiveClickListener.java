/*
 * Click handler for the fifth history tab. It resets the tab state through resetTabs, moves the
 * pager to index 4, then shows the fifth indicator through the activity's binding. The binding is
 * read at click time, so a click before it is assigned throws after the pager has already moved.
 */
package app.lorvizo.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.HistoryActivity;

import kotlin.jvm.internal.Intrinsics;
import ui.PagerLayoutBinding;

/**
 * Switches the pager to page 4 and lights the fifth tab indicator.
 */
public final class HistoryTabFiveClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final ViewPager viewPager;

    public HistoryTabFiveClickListener(HistoryActivity historyActivity, ViewPager viewPager) {
        this.activity = historyActivity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        HistoryActivity historyActivity = this.activity;
        ViewPager viewPager = this.viewPager;
        HistoryActivity.Companion companion = HistoryActivity.Companion;
        // Each check throws if its captured reference is null, before any view is touched.
        Intrinsics.checkNotNullParameter(historyActivity, "this$0");
        Intrinsics.checkNotNullParameter(viewPager, "$viewPager");
        // Called before the indicator change, so this tab's indicator stays visible.
        historyActivity.resetTabs();
        // Index 4 is the fifth page, counting from 0.
        viewPager.setCurrentItem(4);
        PagerLayoutBinding pagerLayoutBinding = historyActivity.binding;
        // A binding not yet assigned throws here, after resetTabs and the page change have already
        // run.
        if (pagerLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pagerLayoutBinding.controller.fifthTabIndicator.setVisibility(View.VISIBLE);
    }
}
