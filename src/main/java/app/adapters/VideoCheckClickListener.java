/*
 * Handles a click on one video row by flipping the file's membership in Controller.registry and
 * updating the row to match. Adding shows the check icon and runs ThumbnailAnimator with the
 * thumbnail and the View returned by the activity's updateSelectedCount. Removing hides the icon
 * with no animation. The activity's updateSelectedCount is called again once the registry has
 * changed.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;

import fileinfo.FileInfo;
import fileinfo.ThumbnailAnimator;

// Toggle image when clicked and animate
public final class VideoCheckClickListener implements View.OnClickListener {

	public final VideoAdapter.VideoViewHolder holder;
	public final VideoAdapter adapter;
	public final FileInfo fileInfo;
	
	// Initialize required fields
	public VideoCheckClickListener(VideoAdapter.VideoViewHolder holder, VideoAdapter adapter, FileInfo fileInfo) {
		this.holder = holder;
		this.adapter = adapter;
		this.fileInfo = fileInfo;
	}
	
	// Toggle image when clicked and animate
	@Override
	public final void onClick(View view) {
		final ImageView resource = holder.thumbnail;
		FileChoosingActivity activity = adapter.activity;
		View updateSelectedCount = activity.updateSelectedCount();

		if (Controller.registry.containsFile(fileInfo)) {
			Controller.registry.removeFile(fileInfo);
			holder.checkedIcon.setVisibility(8);
		} else {
			Controller.registry.addFile(fileInfo);
			holder.checkedIcon.setVisibility(0);
			ThumbnailAnimator.animate(adapter.activity, resource, updateSelectedCount);
		}

		activity.updateSelectedCount();
	}

}
