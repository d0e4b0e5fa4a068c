/*
 * Adds a tapped APK row's file to the shared Controller.registry in the file chooser, or removes
 * it, then updates the row's check icon and the activity's selected count. An addition also runs
 * the thumbnail animation toward the view that updateSelectedCount returns.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;

import fileinfo.FileInfo;
import fileinfo.ThumbnailAnimator;

public final class ApkCheckClickListener implements View.OnClickListener {

	public final ApkAdapter.ApkViewHolder holder;
	public final ApkAdapter adapter;
	/**
	 * The file bound when this listener was created. Every tap toggles this object, whatever the
	 * row shows later.
	 */
	public final FileInfo fileInfo;
	
	public ApkCheckClickListener(ApkAdapter.ApkViewHolder holder, ApkAdapter adapter, FileInfo fileInfo) {
		this.holder = holder;
		this.adapter = adapter;
		this.fileInfo = fileInfo;
	}
	
	// Toggle image when clicked
	@Override
	public final void onClick(View v) {
		final ImageView thumbnail = holder.thumbnail;
		FileChoosingActivity activity = adapter.activity;
		// The returned view is the target of the selection animation. The count is refreshed again
		// after the toggle.
		View updateSelectedCount = activity.updateSelectedCount();

		// Registry membership decides the direction. The icons must match those set in
		// ApkAdapter.onBindViewHolder.
		if (Controller.registry.containsFile(fileInfo)) {
			Controller.registry.removeFile(fileInfo);
			holder.checkedIcon.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
		} else {
			Controller.registry.addFile(fileInfo);
			holder.checkedIcon.setImageResource(R.drawable.ic_baseline_check_box_24);
			// Only additions animate. A removal only swaps the icon.
			ThumbnailAnimator.animate(adapter.activity, thumbnail, updateSelectedCount);
		}

		// Runs after the change, so the count includes this toggle.
		activity.updateSelectedCount();
	}

}
