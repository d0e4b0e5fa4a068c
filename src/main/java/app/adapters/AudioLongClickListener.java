/*
 * Puts the history's audio list into selection mode on a long press. When
 * HistoryActivity.selectionMode is off, it sets that shared static flag, starts the count at one,
 * flags this item, tells adapter.callback that the mode began and shows the overlay. A long press
 * while the mode is already on changes nothing. In both cases the selected flags are then counted
 * and reported as none, all or a number.
 */
package app.adapters;

import android.view.View;

import com.app.lorvizo.activities.HistoryActivity;

import callbacks.DeleteSelectionCallback;
import kotlin.jvm.internal.Intrinsics;
import fileinfo.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Long-click handler that starts selection mode on the history's audio rows (AudioAdapter).
 */
public final class AudioLongClickListener implements View.OnLongClickListener {
    public final AudioAdapter adapter;
    /**
     * Index into adapter.items, fixed when the row was bound.
     */
    public final int position;
    public final AudioAdapter.AudioViewHolder holder;

    public AudioLongClickListener(AudioAdapter adapter, int position, AudioAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View it) {
        AudioAdapter adapter = this.adapter;
        int i=position;
        AudioAdapter.AudioViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        try {
            // A long click starts selection mode with this item selected
            if (!HistoryActivity.selectionMode) {
                // The count restarts at 1 for this item instead of adding to an earlier count.
                HistoryActivity.selectedCount=1;
                HistoryActivity.selectionMode = true;
                // The flag is stored on the FileInfo, so a later bind of this row shows the
                // overlay again.
                adapter.items.get(i).selected = true;
                DeleteSelectionCallback deleteSelectionCallback = adapter.callback;
                deleteSelectionCallback.onSelectionModeChanged(true);

                holder.cardDeleted.setVisibility(View.VISIBLE);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Report the current selection state to the callback
        List<FileInfo> selectedItems = new ArrayList<>();
        for (FileInfo item : adapter.items) {
            if (item.selected) {
                selectedItems.add(item);
            }
        }
        // An empty item list also lands here, so onAllSelected is never sent when there are zero
        // items.
        if (selectedItems.isEmpty()) {
            DeleteSelectionCallback deleteSelectionCallback2 = adapter.callback;
            deleteSelectionCallback2.onNoneSelected();
            return true;
        }
        // With a single audio item, the first long press flags all items, so onAllSelected is sent
        // instead of a count of 1.
        if (selectedItems.size() == adapter.items.size()) {
            DeleteSelectionCallback deleteSelectionCallback3 = adapter.callback;
            deleteSelectionCallback3.onAllSelected();
            return true;
        }
        DeleteSelectionCallback deleteSelectionCallback4 = adapter.callback;
        int size = selectedItems.size();
        deleteSelectionCallback4.onSelectionCountChanged(size);
        // Returning true consumes the long press, so no click is delivered for the same touch.
        return true;
    }
}
