/*
 * Handles a tap on an audio history row, branching on the static HistoryActivity.selectedCount
 * that the other history listeners share. In selection mode the item's selected flag, its overlay
 * and the count change as one. Otherwise the file and its resolved MIME type go to
 * AudioAdapter.openFile. Afterwards the selected flags in adapter.items are counted and reported
 * to adapter.callback as none, all or a number.
 */
package app.adapters;

import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.app.lorvizo.activities.HistoryActivity;

import callbacks.DeleteSelectionCallback;
import kotlin.jvm.internal.Intrinsics;
import fileinfo.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Click handler for the history's audio rows (AudioAdapter).
 * While any item is selected it toggles this item.
 * Otherwise it opens the file with a MIME type taken from its extension.
 */
public final class AudioClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    /**
     * Position captured at bind time and used as an index into adapter.items.
     */
    public final int position;
    public final AudioAdapter.AudioViewHolder holder;

    public AudioClickListener(AudioAdapter adapter, int position, AudioAdapter.AudioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        AudioAdapter adapter = this.adapter;
        int i=position;
        AudioAdapter.AudioViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // A non-zero count is what marks selection mode for a plain click.
        if (HistoryActivity.selectedCount > 0) {
            // In selection mode a click toggles the item's selection
            if (adapter.items.get(i).selected) {
                holder.cardDeleted.setVisibility(View.GONE);
                adapter.items.get(i).selected = false;
                // The count and the flag move in the same step, so the count can stand for the
                // number of flagged items.
                HistoryActivity.selectedCount--;
                // Deselecting the last item ends selection mode through the callback.
                if (HistoryActivity.selectedCount == 0) {
                    DeleteSelectionCallback deleteSelectionCallback = adapter.callback;
                    deleteSelectionCallback.onSelectionModeChanged(false);
                }
            } else {
                holder.cardDeleted.setVisibility(View.VISIBLE);
                adapter.items.get(i).selected = true;
                HistoryActivity.selectedCount++;
            }
        }else{
            try {
                // A null path makes this throw NullPointerException. The catch below logs it and
                // nothing is opened.
                File file= new File(adapter.items.get(i).path);
                File file2=new File(String.valueOf(adapter.items.get(i).path));

                // Only the file name is used for the extension. For example, "song.mp3" gives
                // "mp3", which maps to "audio/mpeg".
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file2.getName()));
                if (type == null) {
                    type = "*/*";
                }

                // Any RuntimeException from the adapter's open call is also caught below.
                adapter.openFile(file,type);
            }catch (RuntimeException ex){
                Log.e("val","Exception  "+ex.getMessage());
                ex.printStackTrace();
            }

        }
        // Report the current selection state to the callback
        List<FileInfo> selectedItems = new ArrayList<>();
        // The scan also runs after an open. With nothing flagged there, onNoneSelected is sent.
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
            return;
        }
        // Example: with 4 of 4 items flagged, onAllSelected is sent. With 2 of 4 flagged,
        // onSelectionCountChanged(2) is sent.
        if (selectedItems.size() == adapter.items.size()) {
            DeleteSelectionCallback deleteSelectionCallback3 = adapter.callback;
            deleteSelectionCallback3.onAllSelected();
            return;
        }
        DeleteSelectionCallback deleteSelectionCallback4 = adapter.callback;
        int size = selectedItems.size();
        deleteSelectionCallback4.onSelectionCountChanged(size);
    }
}
