/*
 * Starts selection mode on a long press over a history item, marking that item selected, showing
 * its deletedCard overlay and setting the shared HistoryActivity.selectedCount to 1. It then
 * recounts the selected flags across all items and reports none, all or some to the selection
 * callback, the same way the tap listener does.
 */
package app.adapters;

import android.view.View;

import com.app.lorvizo.activities.HistoryActivity;

import fileinfo.FileInfo;

import java.util.ArrayList;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final HistoryVideoAdapter adapter;
    public final HistoryVideoAdapter.VideoViewHolder holder;
    public final int position;

    public MediaLongClickListener(HistoryVideoAdapter adapter, int i, HistoryVideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.position = i;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        final HistoryVideoAdapter adapter = this.adapter;
        int i = this.position;
        final HistoryVideoAdapter.VideoViewHolder holder = this.holder;

        try {
            // A long press starts selection mode with this item selected
            if (!HistoryActivity.selectionMode) {
                HistoryActivity.selectedCount = 1;
                HistoryActivity.selectionMode = true;
                adapter.items.get(i).selected = true;

                adapter.selectionCallback.onSelectionModeChanged(true);
                holder.deletedCard.setVisibility(View.VISIBLE);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        ArrayList list = new ArrayList();

        for (Object object : adapter.items) {
            FileInfo it = (FileInfo) object;
            if (it.selected) {
                list.add(object);
            }
        }
        if (list.isEmpty()) {
            adapter.selectionCallback.onNoneSelected();
        } else if (list.size() == adapter.items.size()) {
            adapter.selectionCallback.onAllSelected();
        } else {
            adapter.selectionCallback.onSelectionCountChanged(list.size());
        }

        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
