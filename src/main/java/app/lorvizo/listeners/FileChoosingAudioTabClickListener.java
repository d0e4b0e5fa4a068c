/*
 * Click handler for the audio tab of FileChoosingActivity. It clears all tab indicators through
 * the activity, moves the pager to page index 2, then shows the audio divider. The page index and
 * the divider must stay paired with the tab this listener is attached to.
 */
package app.lorvizo.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.FileChoosingActivity;

/**
 * Tab click handler that moves the pager to page index 2 and shows the third tab indicator.
 */
public final class FileChoosingAudioTabClickListener implements View.OnClickListener {
    public final FileChoosingActivity activity;
    public final ViewPager viewPager;

    public FileChoosingAudioTabClickListener(FileChoosingActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onClick(View it) {
        // hideTabIndicators runs first so it cannot undo the indicator shown below.
        activity.hideTabIndicators();
        // Index 2 is the third page, counting from 0.
        viewPager.setCurrentItem(2);
        activity.binding.tabBar.audioDivider.setVisibility(View.VISIBLE);
    }
}
