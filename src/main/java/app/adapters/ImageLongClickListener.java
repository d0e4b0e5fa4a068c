/*
 * Handles a long press on an ImageAdapter row. When HistoryActivity.selectionMode is off, it
 * enters selection mode: it sets the shared selectedCount to 1, marks the pressed FileInfo
 * selected, notifies the callback and shows the row's overlay. It then counts the selected flags
 * in the whole list and reports none, all, or the count to the callback. When the mode is already
 * on, only that report happens.
 */
package app.adapters;

import android.view.View;

import com.app.lorvizo.activities.HistoryActivity;

import fileinfo.FileInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ImageLongClickListener implements View.OnLongClickListener {

  public final ImageAdapter adapter;
    public final int position;
    public final ImageAdapter.ImageViewHolder holder;

    public ImageLongClickListener(ImageAdapter adapter,int position, ImageAdapter.ImageViewHolder holder) {
      this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        ImageAdapter adapter2 = this.adapter;
        int i = this.position;
        ImageAdapter.ImageViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapter2, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");

        // A long click starts selection mode with this item selected.
        try {
           HistoryActivity.Companion.getClass();
            if (!HistoryActivity.selectionMode) {
                // Set, not incremented, so the count restarts at this item. Flags already set on
                // other items stay as they are.
                HistoryActivity.selectedCount = 1;
                HistoryActivity.selectionMode = true;
                adapter2.items.get(i).selected = true;
                adapter2.callback.onSelectionModeChanged(true);
                viewHolder.cardDeleted.setVisibility(View.VISIBLE);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // For example, a fresh long press on one of 6 images reports onSelectionCountChanged(1),
        // and on the only image in a one-item list it reports onAllSelected.
        Iterable allItems = adapter2.items;
        List selectedItems = new ArrayList();
        for (Object item : allItems) {
            if (((FileInfo) item).selected) {
                selectedItems.add(item);
            }
        }
        if (selectedItems.isEmpty()) {
            adapter2.callback.onNoneSelected();

            return true;
        }
        if (selectedItems.size() == adapter2.items.size()) {
            adapter2.callback.onAllSelected();

            return true;
        }
        adapter2.callback.onSelectionCountChanged(selectedItems.size());
        // Returning true consumes the gesture, so no click is also delivered for it.
        return true;
    }
}
