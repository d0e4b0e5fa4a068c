/*
 * Handles a tap on one history item: while any items are selected it toggles that item's selected
 * flag and its deletedCard overlay, otherwise it opens the file with a MIME type guessed from its
 * extension. The static HistoryActivity.selectedCount is shared with the long-press listener,
 * which sets it to 1 when selection begins. After either branch the items are recounted to tell
 * the selection callback whether none, all or some are selected.
 */
package app.adapters;

import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.app.lorvizo.activities.HistoryActivity;

import fileinfo.FileInfo;

import java.io.File;
import java.util.ArrayList;

public final class MediaClickListener implements View.OnClickListener {
    public final HistoryVideoAdapter adapter;
    public final HistoryVideoAdapter.VideoViewHolder holder;
    /**
     * Position captured when the listener was built; it indexes adapter.items on every tap.
     */
    public final int position;

    public MediaClickListener(HistoryVideoAdapter adapter, int i, HistoryVideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.position = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        final HistoryVideoAdapter adapter = this.adapter;
        final int i = this.position;
        final HistoryVideoAdapter.VideoViewHolder holder = this.holder;

        if (HistoryActivity.selectedCount > 0) {
            // While items are selected, a tap toggles the selection instead of opening the file
            if (adapter.items.get(i).selected) {
                holder.deletedCard.setVisibility(View.GONE);
                adapter.items.get(i).selected = false;
                // Dropping the count to zero ends selection through onSelectionModeChanged(false).
                if (--HistoryActivity.selectedCount == 0) {
                    adapter.selectionCallback.onSelectionModeChanged(false);
                }
            } else {
                holder.deletedCard.setVisibility(View.VISIBLE);
                adapter.items.get(i).selected = true;
                HistoryActivity.selectedCount++;
            }
        } else {
            try {
                File file = new File(adapter.items.get(i).path);
                File file2 = new File(String.valueOf(adapter.items.get(i).path));
                // The extension comes from the file name, e.g. clip.mp4 gives mp4, which
                // MimeTypeMap maps to video/mp4.
                String extension = MimeTypeMap.getFileExtensionFromUrl(file2.getName());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeType == null) {
                    // An unknown extension falls back to the wildcard type, so openFile always
                    // receives a non-null type.
                    mimeType = "*/*";
                }
                adapter.openFile(file, mimeType);
            } catch (RuntimeException re) {
                Log.e("val", "Exception  " + re.getMessage());
                re.printStackTrace();
            }
        }

        // Runs after either branch. An empty list reports onNoneSelected, never onAllSelected; 2
        // of 5 selected reports 2.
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
    }
}
