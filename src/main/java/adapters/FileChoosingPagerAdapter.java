/*
 * Supplies the file chooser's pages. It makes a new FileChoosingPage for each position and passes
 * the position as the PAGE argument, which the page maps to a file category.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.lorvizo.activities.FileChoosingActivity;

/**
 * The five pages of the file chooser: images, video, audio, documents and apps.
 */
public final class FileChoosingPagerAdapter extends FragmentPagerAdapter {
    public final FileChoosingActivity activity;

    public FileChoosingPagerAdapter(FileChoosingActivity activity, FragmentManager fragmentManager) {
        // With this behavior only the visible page is resumed, and the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Positions 0 to 4 match the cases FileChoosingPage handles.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        FileChoosingPage page = new FileChoosingPage();
        Bundle bundle = new Bundle();
        bundle.putInt(FileChoosingPage.PAGE, position);
        page.setArguments(bundle);
        return page;
    }
}
