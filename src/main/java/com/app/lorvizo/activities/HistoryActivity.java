/*
 * Builds the history screen by wiring a PagerLayoutBinding by hand from the inflated layout and
 * attaching a HistoryPagerAdapter to the pager. Each of the five tab buttons gets its own listener
 * along with the pager. Tab indicators follow one rule: resetTabs hides all five and the caller
 * then shows one, as onCreate does for the first tab at start. The selection fields are static, so
 * they belong to the class rather than to an instance and keep their values after the activity is
 * gone.
 */
package com.app.lorvizo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.smartswitchmobile.transfermydata.R;

import app.history.HistoryPagerAdapter;
import app.lorvizo.listeners.ActionClickListener3;
import app.lorvizo.listeners.HistoryTabFourClickListener;
import app.lorvizo.listeners.HistoryTabFiveClickListener;
import app.lorvizo.listeners.HistoryTabOneClickListener;
import app.lorvizo.listeners.HistoryTabThreeClickListener;
import app.lorvizo.listeners.HistoryTabTwoClickListener;
import ui.PagerController;
import ui.PagerLayoutBinding;

/**
 * The received files, one pager page per type (images, videos, audio, documents, apps). The
 * selection state is static and shared by every page.
 */
public final class HistoryActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    /** Number of selected items of the shown list. */
    public static int selectedCount;
    /** True while a selection is in progress. */
    public static boolean selectionMode;
    public PagerLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // The casts expect the layout's root to be a RelativeLayout and the pager view to be a
        // ViewPager. Any other view type throws ClassCastException here.
        this.binding = new PagerLayoutBinding((RelativeLayout) root, (ImageView) root.findViewById(R.id.image),
                new PagerController(root.findViewById(R.id.controller)), (ViewPager) root.findViewById(R.id.pager));
        setContentView(root);
        ViewPager pager = this.binding.pager;
        pager.setAdapter(new HistoryPagerAdapter(this, getSupportFragmentManager()));
        PagerController tabs = this.binding.controller;
        // Each listener gets the activity as well as the pager, so it can call resetTabs before
        // showing its own indicator.
        tabs.firstTab.setOnClickListener(new HistoryTabOneClickListener(this, pager));
        tabs.secondTab.setOnClickListener(new HistoryTabTwoClickListener(this, pager));
        tabs.thirdTab.setOnClickListener(new HistoryTabThreeClickListener(this, pager));
        tabs.fourthTab.setOnClickListener(new HistoryTabFourClickListener(this, pager));
        tabs.fifthTab.setOnClickListener(new HistoryTabFiveClickListener(this, pager));
        this.binding.image.setOnClickListener(new ActionClickListener3(this, 1));
        // Hides all indicators before the first one is shown, so exactly one is visible when the
        // screen opens.
        resetTabs();
        tabs.firstTabIndicator.setVisibility(View.VISIBLE);
    }

    /** Hides every tab indicator; the tab listeners then show their own. */
    public final void resetTabs() {
        PagerController tabs = this.binding.controller;
        tabs.firstTabIndicator.setVisibility(View.INVISIBLE);
        tabs.secondTabIndicator.setVisibility(View.INVISIBLE);
        tabs.thirdTabIndicator.setVisibility(View.INVISIBLE);
        tabs.fourthTabIndicator.setVisibility(View.INVISIBLE);
        tabs.fifthTabIndicator.setVisibility(View.INVISIBLE);
    }

    /** The back button: leaves the History screen. */
    public static void handleBack(HistoryActivity activity) {
        // Ends only this activity, and the static selection fields keep whatever values they last
        // had.
        activity.finish();
    }

    public static final class Companion {
    }
}
