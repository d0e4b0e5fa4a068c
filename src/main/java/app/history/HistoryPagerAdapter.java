/*
 * Supplies the five pages of the history pager, each a new HistoryFragment whose section_number
 * argument, from 1 to 5, picks the file category it loads and shows.
 */
package app.history;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryPagerAdapter extends FragmentPagerAdapter {
    public HistoryPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final int getCount() {
        return 5;
    }

    // Each page gets a 1-based section number in its arguments.
    @Override
    public final Fragment getItem(int position) {
        HistoryFragment historyFragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        // Position 0 becomes section 1, which is images in HistoryFragment; position 4 becomes
        // section 5, which is apps.
        bundle.putInt("section_number", position + 1);
        historyFragment.setArguments(bundle);
        return historyFragment;
    }
}
