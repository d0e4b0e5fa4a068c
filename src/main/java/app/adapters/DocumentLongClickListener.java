/*
 * Handles a long press on a document row of HistoryDocumentAdapter. When
 * HistoryActivity.selectionMode is off, it turns selection mode on, selects the pressed item, sets
 * the shared selectedCount to 1 and shows the row's overlay. In every case it then reports the
 * selection summary to the callback the same way DocumentClickListener does. When selection mode
 * is already on, the press changes no state and only repeats the current summary.
 */
package app.adapters;

import android.util.Log;
import android.view.View;

import com.app.lorvizo.activities.HistoryActivity;

import fileinfo.FileInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DocumentLongClickListener implements View.OnLongClickListener {

    public final HistoryDocumentAdapter adapter;
    public final int position;
    public final HistoryDocumentAdapter.DocumentViewHolder holder;
    public DocumentLongClickListener(HistoryDocumentAdapter adapter,int position,HistoryDocumentAdapter.DocumentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        HistoryDocumentAdapter adapter2 = this.adapter;
        int i = this.position;
        HistoryDocumentAdapter.DocumentViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapter2, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");

        // A long click starts selection mode with this item selected.
        try {
            HistoryActivity.Companion.getClass();
            if (!HistoryActivity.selectionMode) {
                // The count is set to 1 rather than incremented, so counting restarts from this
                // item. Selected flags on other items are not cleared here.
                HistoryActivity.selectedCount = 1;
                HistoryActivity.selectionMode =   true;
                adapter2.items.get(i).selected = true;
                adapter2.callback.onSelectionModeChanged(true);
                viewHolder.cardDeleted.setVisibility( View.VISIBLE);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Counts flags across the whole list. For example, a fresh long press on one of 4 items
        // yields onSelectionCountChanged(1).
        Iterable allItems = adapter2.items;
        List selectedItems = new ArrayList();
        for (Object item : allItems) {
            if (((FileInfo) item).selected) {
                selectedItems.add(item);
            }
        }
        if (selectedItems.isEmpty()) {
            adapter2.callback.onNoneSelected();
            Log.e("checkMultiSelection", "lDoc isEmpty");
            return true;
        }
        if (selectedItems.size() == adapter2.items.size()) {
            adapter2.callback.onAllSelected();
            Log.e("checkMultiSelection", "lDoc Full");
            return true;
        }
        adapter2.callback.onSelectionCountChanged(selectedItems.size());
        Log.e("checkMultiSelection", "lDoc Else");
        // Returning true consumes the long press, so no ordinary click is delivered for the same
        // gesture.
        return true;
    }
}
