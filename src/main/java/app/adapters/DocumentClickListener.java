/*
 * Handles a tap on a document row of HistoryDocumentAdapter: it either toggles the row's selection
 * or opens its file, and then reports a selection summary to the adapter's callback. Selection
 * state lives in two places that must stay in step. One is the selected flag on each FileInfo in
 * adapter.items. The other is the static HistoryActivity.selectedCount, which decides which branch
 * a tap takes. DocumentLongClickListener starts that count at 1 when it enters selection mode.
 */
package app.adapters;

import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.app.lorvizo.activities.HistoryActivity;

import fileinfo.FileInfo;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DocumentClickListener implements View.OnClickListener {
    public final HistoryDocumentAdapter adapter;
    /**
     * Fixed when the listener is created at bind time. If items shift without a rebind, a tap acts
     * on whatever entry now sits at this index.
     */
    public final int position;
    public final HistoryDocumentAdapter.DocumentViewHolder holder;
    public DocumentClickListener(HistoryDocumentAdapter adapter, int position,HistoryDocumentAdapter.DocumentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        HistoryDocumentAdapter adapter2 = this.adapter;
        int i = this.position;
        HistoryDocumentAdapter.DocumentViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(adapter2, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // Only references the companion. The counters used below are static fields on
        // HistoryActivity.
        HistoryActivity.Companion.getClass();

        // In selection mode a click toggles the item, otherwise it opens the file.
        if (HistoryActivity.selectedCount > 0) {
            if (adapter2.items.get(i).selected) {
                viewHolder.cardDeleted.setVisibility(View.GONE);
                adapter2.items.get(i).selected = false;
                // Predecrement. Deselecting the last of one selected item brings the count to 0
                // and tells the callback that selection mode ended, so the next tap opens a file
                // instead.
                if (--HistoryActivity.selectedCount == 0) {
                    adapter2.callback.onSelectionModeChanged(false);
                }
            } else {
                viewHolder.cardDeleted.setVisibility(View.VISIBLE);
                adapter2.items.get(i).selected = true;
                HistoryActivity.selectedCount++;
            }
        } else {
            try {
                // A null path fails this check with NullPointerException, which the catch below
                // logs.
                String str = adapter2.items.get(i).path;
                Intrinsics.checkNotNull(str);
                File file = new File(str);

                String path = String.valueOf(adapter2.items.get(i).path);
                File file2 = new File(path);
                String extension = MimeTypeMap.getFileExtensionFromUrl(file2.getName());
                String doc = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                adapter2.openFile(file, doc == null ? "*/*" : doc);

            } catch (RuntimeException e) {
                Log.e("val", "Exception  " + e.getMessage());
                e.printStackTrace();
            }
        }
        // The selection summary is reported after every click, including one that only opened a
        // file. An empty list reports onNoneSelected.
        Iterable allItems = adapter2.items;
        List selectedItems = new ArrayList();
        for (Object item : allItems) {
            if (((FileInfo) item).selected) {
                selectedItems.add(item);
            }
        }
        if (selectedItems.isEmpty()) {
            adapter2.callback.onNoneSelected();
            Log.e("checkMultiSelection", "Doc isEmpty");
            return;
        }
        // For example, with 3 items, all 3 selected reports onAllSelected, while 2 selected
        // reports onSelectionCountChanged(2). A one-item list with that item selected counts as
        // all selected.
        if (selectedItems.size() == adapter2.items.size()) {
            adapter2.callback.onAllSelected();
            Log.e("checkMultiSelection", "Doc Full");
        } else {
            adapter2.callback.onSelectionCountChanged(selectedItems.size());
            Log.e("checkMultiSelection", "Doc Else");
        }
    }
}
