/*
 * Shows a list of FileInfo entries as RecyclerView rows, each with an icon, name, size and a
 * checkbox image. onCreateViewHolder inflates apk_layout into an ApkViewHolder, which looks up its
 * child views once. onBindViewHolder then fills those views from items and picks the filled or
 * empty checkbox drawable by asking Controller.registry whether the file is already selected. Each
 * row gets an ApkCheckClickListener built from the holder, this adapter and the file, so selection
 * state lives in the shared registry rather than in the adapter.
 */
package app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;

import java.util.List;

import fileinfo.FileInfo;

public final class ApkAdapter extends RecyclerView.Adapter {

	/**
	 * Rows are read from this list by position; the constructor keeps the caller's list rather
	 * than a copy.
	 */
	public List<FileInfo> items;
	public FileChoosingActivity activity;

	public ApkAdapter(FileChoosingActivity activity, List<FileInfo> list) {
		this.activity = activity;
		this.items = list;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	/**
	 * Returns the position itself, so every row is its own view type and RecyclerView reuses a
	 * holder only for the same position.
	 */
	@Override
	public final int getItemViewType(int i) {
		return i;
	}

	public final static class ApkViewHolder extends RecyclerView.ViewHolder {

		private LinearLayout topView;
		public final ImageView thumbnail;
		public final ImageView checkedIcon;
		public final TextView nameView;
		public final TextView sizeView;
		private TextView dateView;

		/**
		 * Resolves the row's child views once so binding need not search again; a layout without
		 * one of these ids leaves that field null.
		 */
		public ApkViewHolder(View view) {
			super(view);
			View findViewById = view.findViewById(R.id.llTop);
			topView = (LinearLayout)findViewById;
			findViewById = view.findViewById(R.id.imgThumb);
			thumbnail = (ImageView)findViewById;
			findViewById = view.findViewById(R.id.imgChecked);
			checkedIcon = (ImageView)findViewById;
			findViewById = view.findViewById(R.id.fileName);
			nameView = (TextView)findViewById;
			findViewById = view.findViewById(R.id.fileSize);
			sizeView = (TextView)findViewById;
			findViewById = view.findViewById(R.id.fileDate);
			dateView = (TextView)findViewById;
		}

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// attachToRoot is false because RecyclerView attaches the row itself; passing the parent
		// still lets apk_layout's layout params apply.
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.apk_layout, viewGroup, false);
		return new ApkViewHolder(inflate);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		ApkViewHolder apkViewHolder = (ApkViewHolder)viewHolder;
		try {
			FileInfo fileInfo = items.get(i);

			// The checkbox image is reset from the registry on every bind, so a reused holder
			// never keeps another file's checked state.
			if (Controller.registry.containsFile(fileInfo)) {
				apkViewHolder.checkedIcon.setImageResource(R.drawable.ic_baseline_check_box_24);
			} else {
				apkViewHolder.checkedIcon.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
			}

			apkViewHolder.thumbnail.setImageDrawable(items.get(i).icon);
			apkViewHolder.nameView.setText(items.get(i).name);
			apkViewHolder.sizeView.setText(items.get(i).sizeText);

			// Check and uncheck file
			apkViewHolder.itemView.setOnClickListener(new ApkCheckClickListener(apkViewHolder, this, fileInfo));
		
		} catch (RuntimeException runtimeException) {
			// A runtime failure, such as an index past the end of items, is logged, and the row
			// stays only as far as it got bound.
			runtimeException.printStackTrace();
			Log.e("RuntimeException", "" + runtimeException.getMessage());
		}
	}

}
