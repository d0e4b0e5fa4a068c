/*
 * Toggles a tapped audio row's file in the shared Controller.registry from the file chooser's
 * list, then switches the row's check icon and refreshes the activity's selected count. Only an
 * addition runs ThumbnailAnimator, which moves from the row's thumbnail toward the view that
 * updateSelectedCount returns.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;

import fileinfo.FileInfo;
import fileinfo.ThumbnailAnimator;

public final class AudioCheckClickListener implements View.OnClickListener { 

	public final AudioFileAdapter.AudioViewHolder holder;
	public final AudioFileAdapter adapter;
	/**
	 * The file bound when this listener was made. The click toggles this object, whatever the row
	 * shows later.
	 */
	public final FileInfo fileInfo;
	
	public AudioCheckClickListener(AudioFileAdapter.AudioViewHolder holder, AudioFileAdapter adapter, FileInfo fileInfo) {
		this.holder = holder;
		this.adapter = adapter;
		this.fileInfo = fileInfo;
	}

	@Override
	public final void onClick(View view) {
		final ImageView resource = holder.thumbView;
		FileChoosingActivity activity = adapter.activity;
		// The returned view is the target of the selection animation. The count is refreshed again
		// after the toggle.
		View updateSelectedCount = activity.updateSelectedCount();

		// Registry membership decides the direction. The icons use the same checked and unchecked
		// drawables as the other file lists.
		if (Controller.registry.containsFile(fileInfo)) {
			Controller.registry.removeFile(fileInfo);
			holder.checkedView.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
		} else {
			Controller.registry.addFile(fileInfo);
			// Here the animation starts before the icon changes, the reverse of the order in the
			// APK list.
			ThumbnailAnimator.animate(adapter.activity, resource, updateSelectedCount);
			holder.checkedView.setImageResource(R.drawable.ic_baseline_check_box_24);
		}

		// Runs after the change, so the count includes this toggle.
		activity.updateSelectedCount();
	}
	
}
