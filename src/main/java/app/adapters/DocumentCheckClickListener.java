/*
 * Lets a tap on a document row in the file chooser add its FileInfo to the shared
 * Controller.registry or take it out. It keeps the row's check icon and the activity's selected
 * count in step. The adapter supplies the activity, whose updateSelectedCount is called before and
 * after the toggle. Only additions animate the row's thumbnail.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;

import kotlin.jvm.internal.Intrinsics;
import fileinfo.FileInfo;
import fileinfo.ThumbnailAnimator;

/**
 * Click handler for DocumentAdapter rows that adds a file to Controller.registry or removes it.
 */
public final class DocumentCheckClickListener implements View.OnClickListener {
    public final DocumentAdapter.DocumentViewHolder holder;
    public final DocumentAdapter adapter;
    /**
     * The file bound when the listener was created. The tap always toggles this object.
     */
    public final FileInfo fileInfo;

    public DocumentCheckClickListener(DocumentAdapter.DocumentViewHolder holder, DocumentAdapter adapter, FileInfo fileInfo) {
        this.holder = holder;
        this.adapter = adapter;
        this.fileInfo = fileInfo;
    }

    @Override
    public final void onClick(View it) {
        DocumentAdapter.DocumentViewHolder holder = this.holder;
        DocumentAdapter adapter = this.adapter;
        FileInfo fileInfo = this.fileInfo;
        // These checks fail fast when the constructor received null, before any view or registry
        // state is touched.
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(fileInfo, "$fileInfo");
        ImageView imageView = holder.thumbView;
        FileChoosingActivity fileChoosingActivity = adapter.activity;
        // The returned view is the target given to the thumbnail animation. The count is refreshed
        // again at the end so it matches the selection after the toggle.
        View v = fileChoosingActivity.updateSelectedCount();
        // Toggle the file's selection; newly selected files get the thumbnail animation
        if (Controller.registry.containsFile(fileInfo)) {
            // The registry, not the check box image, decides whether this click removes or adds
            // the file.
            Controller.registry.removeFile(fileInfo);
            // Unchecked icon. The APK and audio lists use the same pair of drawables.
            holder.checkedView.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
        } else {
            Controller.registry.addFile(fileInfo);
            holder.checkedView.setImageResource(R.drawable.ic_baseline_check_box_24);
            ThumbnailAnimator.animate(adapter.activity, imageView, v);
        }
        fileChoosingActivity.updateSelectedCount();
    }
}
