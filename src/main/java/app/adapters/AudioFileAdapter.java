/*
 * Shows audio FileInfo entries in a RecyclerView, each row with a check-box icon, a name and a
 * size text. onCreateViewHolder inflates audio_layout and wraps it in an AudioViewHolder, which
 * looks up the row's views once; onBindViewHolder then fills those views for one position. Whether
 * the box appears ticked comes from Controller.registry.containsFile, shared state that is read
 * afresh on every bind, so a row must be rebound before its icon follows a registry change. Clicks
 * on a row go to an AudioCheckClickListener built from the holder, this adapter and that row's
 * FileInfo.
 */
package app.adapters;

import android.content.Context;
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

import kotlin.jvm.internal.Intrinsics;
import fileinfo.FileInfo;

import java.util.List;

public final class AudioFileAdapter extends RecyclerView.Adapter {
    public FileChoosingActivity activity;
    /**
     * Backing list read directly by getItemCount and onBindViewHolder, so edits to it show only
     * after the adapter is notified.
     */
    public List<FileInfo> fileList;

    public AudioFileAdapter(FileChoosingActivity activity, List<FileInfo> fileList) {
        this.activity = activity;
        this.fileList = fileList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stops with an exception at once if parent is null, before any inflation.
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets audio_layout's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new AudioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AudioViewHolder audioHolder = (AudioViewHolder) holder;
        try {
            final FileInfo fileInfo = fileList.get(position);
            // A file the shared registry holds shows the filled box and any other file shows the
            // empty outline; both branches set the icon, so a reused holder never keeps an old
            // tick.
            if (Controller.registry.containsFile(fileInfo)) {
                audioHolder.checkedView.setImageResource(R.drawable.ic_baseline_check_box_24);
            } else {
                audioHolder.checkedView.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
            }
            audioHolder.nameView.setText(fileInfo.name);
            audioHolder.sizeView.setText(fileInfo.sizeText);
            // A new listener is made on each bind and captures this position's FileInfo, so a
            // click acts on the file now shown, not one bound earlier.
            audioHolder.itemView.setOnClickListener(new AudioCheckClickListener(audioHolder, this, fileInfo));
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            Log.e("RuntimeException", "" + ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return this.fileList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView hands a holder back only to the
        // same position; rows 0 and 5, for example, never share a holder.
        return position;
    }

    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final ImageView checkedView;
        public final TextView nameView;
        public final TextView sizeView;

        /**
         * Looks up the row views once so binds need no findViewById; each lookup is null-checked,
         * so a layout lacking one of these ids fails here rather than at bind time.
         */
        public AudioViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.llTop);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.llTop)");
            LinearLayout llTop = (LinearLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.llPreview);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.llPreview)");
            LinearLayout llPreview = (LinearLayout) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.imgThumb);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.imgThumb)");
            this.thumbView = (ImageView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.imgChecked);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.imgChecked)");
            this.checkedView = (ImageView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.fileName);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.fileName)");
            this.nameView = (TextView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.fileSize);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.fileSize)");
            this.sizeView = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.fileDate);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.fileDate)");
            TextView tvDate = (TextView) findViewById7;
        }
    }


}
