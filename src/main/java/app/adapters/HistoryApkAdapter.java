/*
 * Shows APK history entries from a FileInfo list in a RecyclerView. Each row has an icon, a name,
 * a size and a cardDeleted overlay for selection. Each bind attaches a new ApkClickListener and
 * ApkLongClickListener that carry the row's position. Those listeners change the FileInfo flags
 * and the static HistoryActivity selection state, and they report through deleteCallback. The
 * parent's context is captured when the first holder is created and later serves getContext, which
 * the click listener needs to build and start the install intent.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.smartswitchmobile.transfermydata.R;

import callbacks.DeleteSelectionCallback;
import kotlin.jvm.internal.Intrinsics;
import fileinfo.FileInfo;

import java.util.List;

/**
 * Adapter for APK history. Each FileInfo's selected flag holds the selection and is shown by
 * cardDeleted. The listeners also keep HistoryActivity's static count in step with these flags.
 */
public final class HistoryApkAdapter extends RecyclerView.Adapter {

    /**
     * Null until onCreateViewHolder runs. It is read through getContext.
     */
    public Context context;
    /**
     * Receives selection-mode and count reports from the row listeners. The constructor rejects
     * null.
     */
    public DeleteSelectionCallback deleteCallback;
    /**
     * Held by reference. The listeners read and set the selected flags on these same objects.
     */
    public List<FileInfo> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // Captured here for getContext. It stays null until the first holder is created.
        this.context = parentContext;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.apk_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ApkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listeners below keep this position for the life of the holder. Per-position view
        // types mean the holder is only rebound at the same index.
        int i = position;
        ApkViewHolder apkHolder = (ApkViewHolder) holder;
        try {
            FileInfo fileInfo = items.get(i);
            // With no thumbnail, the ImageView keeps the drawable from the layout.
            if (items.get(i).icon != null) {
                apkHolder.thumbView.setImageDrawable(items.get(i).icon);
            }
            apkHolder.nameView.setText(items.get(i).name);
            apkHolder.sizeView.setText(items.get(i).sizeText);
            // The check mark is always hidden here. Selection shows through cardDeleted instead.
            apkHolder.checkedView.setVisibility(View.INVISIBLE);
            // Visibility is set in both cases because the flag may have changed since this holder
            // was last bound.
            if (items.get(i).selected) {
                apkHolder.cardDeleted.setVisibility(View.VISIBLE);
            } else {
                apkHolder.cardDeleted.setVisibility(View.GONE);
            }
            // Every bind attaches a new listener pair, replacing the previous pair, so the
            // captured index is always the one just bound.
            apkHolder.itemView.setOnClickListener(new ApkClickListener(this, i, apkHolder));

            apkHolder.itemView.setOnLongClickListener(new ApkLongClickListener(this, i, apkHolder));


        } catch (RuntimeException ex) {
            // A failure while binding, such as a position past the list end, is logged, and the
            // row is left partly bound.
            ex.printStackTrace();
            Log.e("RuntimeException", "" + ex.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of 50 APKs yields view types 0 to 49, and a holder inflated for type 7
        // is only handed back for position 7.
        return position;
    }

    /**
     * Fails when no view holder has been created yet, because context is only set in
     * onCreateViewHolder.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            // If the helper returns, throwing null raises NullPointerException, so this method
            // never returns null.
            throw null;
        }

        return context;
    }

    /**
     * Only the callback is checked for null. items is kept as given and is read by getItemCount.
     */
    public HistoryApkAdapter(List<FileInfo> items, DeleteSelectionCallback deleteMediaSelectionCallback) {
        super();
        // Throws before any field is set when the callback is null.
        Intrinsics.checkNotNullParameter(deleteMediaSelectionCallback, "deleteMediaSelectionCallback");
        this.items = items;
        this.deleteCallback = deleteMediaSelectionCallback;

    }

    /**
     * Looks up the row's views once. A view of the wrong type throws ClassCastException. llTop,
     * llPreview and fileDate are looked up but not kept.
     */
    public static final class ApkViewHolder extends RecyclerView.ViewHolder {
        /**
         * Overlay that marks a selected row. The bind step and the listeners switch it between
         * VISIBLE and GONE.
         */
        public final RelativeLayout cardDeleted;
        public final ImageView thumbView;
        /**
         * Hidden on every bind and kept only so its visibility can be set.
         */
        public final ImageView checkedView;
        public final TextView nameView;
        public final TextView sizeView;

        /**
         * Each checkNotNullExpressionValue throws if the row layout lacks that id, so the layout
         * must contain all seven ids looked up below.
         */
        public ApkViewHolder(View itemView) {
            super(itemView);
            View child = itemView.findViewById(R.id.llTop);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.llTop)");
            LinearLayout llTop = (LinearLayout) child;

            child = itemView.findViewById(R.id.cardDeleted);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.cardDeleted)");
            this.cardDeleted = (RelativeLayout) child;

            child = itemView.findViewById(R.id.llPreview);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.llPreview)");
            LinearLayout llPreview = (LinearLayout) child;

            child = itemView.findViewById(R.id.imgThumb);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.imgThumb)");
            this.thumbView = (ImageView) child;
            child = itemView.findViewById(R.id.imgChecked);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.imgChecked)");
            this.checkedView = (ImageView) child;
            child = itemView.findViewById(R.id.fileName);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.fileName)");
            this.nameView = (TextView) child;
            child = itemView.findViewById(R.id.fileSize);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.fileSize)");
            this.sizeView = (TextView) child;
            child = itemView.findViewById(R.id.fileDate);
            Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.fileDate)");
            TextView tvDate = (TextView) child;

        }
    }

}
