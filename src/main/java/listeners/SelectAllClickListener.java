/*
 * Toggles CloneSelectionActivity's four category flags together and redraws the select-all icon
 * and the four check icons to match. It then asks the activity to add or remove each category's
 * files from BackgroundViewModel.
 */
package listeners;

import android.view.View;

import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.smartswitchmobile.transfermydata.R;

import storage.usage.BackgroundViewModel;
import ui.CloneSelectionBinding;

/**
 * Select all on the clone screen: selects the four categories (images, videos, documents, music)
 * or, when all were selected, clears them, and redraws every check icon.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final CloneSelectionActivity activity;
    public final int state;

    public SelectAllClickListener(CloneSelectionActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        // Any unchosen category makes this tap a select. For example, images and videos chosen but
        // documents not gives select true; only when all four are chosen does a tap clear them.
        boolean select = !(activity.imagesChosen && activity.videosChosen && activity.docsChosen
                && activity.musicChosen);
        activity.imagesChosen = select;
        activity.videosChosen = select;
        activity.docsChosen = select;
        activity.musicChosen = select;
        // All five views get the same icon, so after any tap the select-all button matches the
        // four categories.
        int icon = select ? R.drawable.ic_selected_circle : R.drawable.ic_un_selected_circle;
        CloneSelectionBinding binding = activity.binding;
        binding.selectAll.setImageResource(icon);
        binding.imagesCheckIcon.setImageResource(icon);
        binding.videoCheckIcon.setImageResource(icon);
        binding.docCheckIcon.setImageResource(icon);
        binding.musicCheckIcon.setImageResource(icon);
        // Each of the four lists goes to the activity's static add or remove launcher, matching
        // the flags just set.
        if (select) {
            CloneSelectionActivity.launchAddFiles(activity, BackgroundViewModel.images);
            CloneSelectionActivity.launchAddFiles(activity, BackgroundViewModel.videos);
            CloneSelectionActivity.launchAddFiles(activity, BackgroundViewModel.docFiles);
            CloneSelectionActivity.launchAddFiles(activity, BackgroundViewModel.audioFiles);
        } else {
            CloneSelectionActivity.launchRemoveFiles(activity, BackgroundViewModel.images);
            CloneSelectionActivity.launchRemoveFiles(activity, BackgroundViewModel.videos);
            CloneSelectionActivity.launchRemoveFiles(activity, BackgroundViewModel.docFiles);
            CloneSelectionActivity.launchRemoveFiles(activity, BackgroundViewModel.audioFiles);
        }
    }
}
