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
        CloneSelectionActivity activity = this.activity;
        boolean select = !activity.allSelected;
        activity.allSelected = select;
        activity.imagesSelected = select;
        activity.videoSelected = select;
        activity.docSelected = select;
        activity.musicSelected = select;
        int icon = select ? R.drawable.ic_selected_circle : R.drawable.ic_un_selected_circle;
        CloneSelectionBinding binding = activity.binding;
        binding.selectAll.setImageResource(icon);
        binding.imgChecked.setImageResource(icon);
        binding.videoChecked.setImageResource(icon);
        binding.docChecked.setImageResource(icon);
        binding.musicChecked.setImageResource(icon);
        if (select) {
            CloneSelectionActivity.addData(activity, BackgroundViewModel.images);
            CloneSelectionActivity.addData(activity, BackgroundViewModel.videos);
            CloneSelectionActivity.addData(activity, BackgroundViewModel.docFiles);
            CloneSelectionActivity.addData(activity, BackgroundViewModel.audioFiles);
        } else {
            CloneSelectionActivity.removeData(activity, BackgroundViewModel.images);
            CloneSelectionActivity.removeData(activity, BackgroundViewModel.videos);
            CloneSelectionActivity.removeData(activity, BackgroundViewModel.docFiles);
            CloneSelectionActivity.removeData(activity, BackgroundViewModel.audioFiles);
        }
    }
}
