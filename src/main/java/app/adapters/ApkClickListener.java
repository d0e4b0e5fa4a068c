/*
 * Handles a plain tap on an APK history row. The static HistoryActivity.selectedCount, shared by
 * all history rows, decides the mode. In selection mode the tap changes the item's selected flag,
 * its cardDeleted overlay and the count together. Otherwise it starts an ACTION_VIEW intent for
 * the APK. In both cases it then counts the selected flags in the adapter's list and reports none,
 * all or a number to the adapter's DeleteSelectionCallback.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.app.lorvizo.activities.HistoryActivity;

import callbacks.DeleteSelectionCallback;
import kotlin.jvm.internal.Intrinsics;
import fileinfo.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Click handler for history APK rows. While any item is selected it toggles this item. Otherwise
 * it hands the APK to an app that views that type.
 */
public final class ApkClickListener implements View.OnClickListener {
    public final HistoryApkAdapter adapter;
    /**
     * Adapter position captured at bind time. It indexes adapter.items directly, so it must still
     * match the list when the click arrives.
     */
    public final int position;
    public final HistoryApkAdapter.ApkViewHolder holder;

    public ApkClickListener(HistoryApkAdapter adapter, int position, HistoryApkAdapter.ApkViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        HistoryApkAdapter adapter = this.adapter;
        int i=position;
        HistoryApkAdapter.ApkViewHolder holder = this.holder;
        // Both values are final fields set in the constructor. These checks throw if the
        // constructor was given null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // A non-zero count is what marks selection mode for a plain click.
        if (HistoryActivity.selectedCount > 0) {
            // In selection mode a click toggles the item's selection
            if (adapter.items.get(i).selected) {
                holder.cardDeleted.setVisibility(View.GONE);
                adapter.items.get(i).selected = false;
                // The flag and the count change in the same step, which lets the count stand for
                // the number of selected items.
                HistoryActivity.selectedCount--;
                // Deselecting the last item ends selection mode through the callback.
                if (HistoryActivity.selectedCount == 0) {
                    DeleteSelectionCallback deleteSelectionCallback = adapter.deleteCallback;
                    deleteSelectionCallback.onSelectionModeChanged(false);
                }
            } else {
                holder.cardDeleted.setVisibility(View.VISIBLE);
                adapter.items.get(i).selected = true;
                HistoryActivity.selectedCount++;
            }
        }else{
            Uri uri=null;
            Intent intent;
            if (Build.VERSION.SDK_INT >= 24) {
                // The authority must match the FileProvider declared for this package, or
                // getUriForFile throws IllegalArgumentException.
                uri = FileProvider.getUriForFile(adapter.getContext(), adapter.getContext().getApplicationContext().getPackageName() + ".provider", new File(String.valueOf(adapter.items.get(i).path)));
                intent = new Intent(Intent.ACTION_VIEW);
                // The grant flags give the receiving app access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The context can come from any view parent, and starting an activity from a
                // context that is not an Activity requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                // Below API 24 a plain file URI is sent, with no FileProvider involved.
                uri = Uri.fromFile(new File(String.valueOf(adapter.items.get(i).path)));
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            adapter.getContext().startActivity(intent);
        }
        // Report the current selection state to the callback
        List<FileInfo> selectedItems = new ArrayList<>();
        // The scan also runs after the open branch. With no flag set there, the callback receives
        // onNoneSelected.
        for (FileInfo item : adapter.items) {
            if (item.selected) {
                selectedItems.add(item);
            }
        }
        // An empty item list also lands here, so onAllSelected is never sent when there are zero
        // items.
        if (selectedItems.isEmpty()) {
            DeleteSelectionCallback deleteSelectionCallback2 = adapter.deleteCallback;
            deleteSelectionCallback2.onNoneSelected();
            return;
        }
        // Example: with 3 items all flagged, 3 equals 3 and onAllSelected is sent. With 2 of 3
        // flagged, onSelectionCountChanged(2) is sent instead.
        if (selectedItems.size() == adapter.items.size()) {
            DeleteSelectionCallback deleteSelectionCallback3 = adapter.deleteCallback;
            deleteSelectionCallback3.onAllSelected();
            return;
        }
        DeleteSelectionCallback deleteSelectionCallback4 = adapter.deleteCallback;
        int size = selectedItems.size();
        deleteSelectionCallback4.onSelectionCountChanged(size);
    }
}
