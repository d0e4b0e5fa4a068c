/*
 * Toggles one file's membership in the shared Controller.registry when its cell is tapped, syncing
 * the check icon and refreshing the activity's selected count.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;

import fileinfo.FileInfo;
import fileinfo.ThumbnailAnimator;

public final class FileClickListener implements View.OnClickListener {
    public final FileAdapter.FileViewHolder holder;
    public final FileAdapter adapter;
    public final FileInfo fileInfo;

    public FileClickListener(FileAdapter.FileViewHolder holder, FileAdapter adapter, FileInfo fileInfo) {
        this.holder = holder;
        this.adapter = adapter;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void onClick(View view) {
        FileAdapter.FileViewHolder fileViewHolder = this.holder;
        FileAdapter adapter = this.adapter;
        FileInfo fileInfo = this.fileInfo;

        ImageView imgThumb = fileViewHolder.thumbnail;
        FileChoosingActivity activity = adapter.activity;
        // Called before the registry changes; the View it returns is used only as the animation's
        // third argument when a file is added.
        View imgChecked = activity.updateSelectedCount();
        Controller.FileRegistry registry = Controller.registry;
        // Already present means deselect: remove it and hide the icon; otherwise add it, show the
        // icon and animate the thumbnail.
        if (registry.containsFile(fileInfo)) {
            registry.removeFile(fileInfo);
            fileViewHolder.checkedIcon.setVisibility(View.GONE);
        } else {
            registry.addFile(fileInfo);
            fileViewHolder.checkedIcon.setVisibility(View.VISIBLE);
            ThumbnailAnimator.animate(adapter.activity, imgThumb, imgChecked);
        }
        // Called again after the change so the activity reflects the new registry contents.
        activity.updateSelectedCount();
    }
}
