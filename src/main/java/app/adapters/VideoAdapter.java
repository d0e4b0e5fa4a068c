/*
 * Shows video files as thumbnail rows with a check icon that is visible only for files already in
 * Controller.registry. onCreateViewHolder inflates video_layout into a VideoViewHolder.
 * onBindViewHolder sets the icon's visibility from the registry, has Glide load a thumbnail from
 * the file at fileInfo.path, and attaches a VideoCheckClickListener that toggles the selection.
 * Selection state is held in the shared registry, not in the adapter.
 */
package app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.List;

import fileinfo.FileInfo;

// Adapter for the RecyclerView
public final class VideoAdapter extends RecyclerView.Adapter {

	public List<FileInfo> items;
	public FileChoosingActivity activity;

	public VideoAdapter(FileChoosingActivity activity, List<FileInfo> list) {
		this.activity = activity;
		this.items = list;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	/**
	 * Each position is its own view type, so holders are reused only for the row they were made
	 * for.
	 */
	@Override
	public final int getItemViewType(int i) {
		return i;
	}
	
	@Override
	public final VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_layout, viewGroup, false);
		return new VideoViewHolder(inflate);
	}

	public final static class VideoViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout topView;
		public final ImageView thumbnail;
		public final ImageView checkedIcon;

		/**
		 * Looks up the row's views once; only thumbnail and checkedIcon are read by binding and
		 * the click listener.
		 */
		public VideoViewHolder(View view) {
			super(view);
			View findViewById = view.findViewById(R.id.llTop);
			topView = (LinearLayout)findViewById;
			findViewById = view.findViewById(R.id.imgThumb);
			thumbnail = (ImageView)findViewById;
			findViewById = view.findViewById(R.id.imgChecked);
			checkedIcon = (ImageView)findViewById;
		}

	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		VideoViewHolder videoViewHolder = (VideoViewHolder)viewHolder;

		try {
			FileInfo fileInfo = items.get(i);

			// 0 and 8 are View.VISIBLE and View.GONE, and this is set on every bind so a reused
			// holder cannot keep a stale check.
			if (Controller.registry.containsFile(fileInfo)) {
				videoViewHolder.checkedIcon.setVisibility(0);
			} else {
				videoViewHolder.checkedIcon.setVisibility(8);
			}
			
			RequestBuilder requestManager = Glide.with(videoViewHolder.itemView.getContext())
										.load(new File(String.valueOf(fileInfo.path)))
										.listener(new FileRequestListener())
										.centerCrop();

			// into() replaces any earlier request on this ImageView, so a reused holder shows the
			// new file's frame.
			requestManager.into(videoViewHolder.thumbnail);

			// Check and uncheck file
			videoViewHolder.itemView.setOnClickListener(new VideoCheckClickListener(videoViewHolder, this, fileInfo));

		} catch (RuntimeException runtimeException) {
			// Failures while binding, such as an index past the end of items, are logged instead
			// of crashing the list.
			runtimeException.printStackTrace();
			Log.e("RuntimeException", "" + runtimeException.getMessage());
		}
	}

}
