/*
 * Holds views of the history list fragment, passed in already found and stored without checks: the
 * RecyclerView for the entries, an emptyText view, and the cards and frame for checking, clearing
 * and deleting.
 */
package ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/* Views of fragment_history, found by HistoryFragment.onCreateView. */
public final class FragmentFilesBinding {
    /**
     * Top-level view of the fragment's layout; with no getRoot method, this is the view
     * onCreateView returns.
     */
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final CardView cardChecked;
    public final CardView cardClear;
    public final CardView cardDelete;
    public final ImageView checkAll;
    public final FrameLayout deleteFrame;
    public final TextView emptyText;

    public FragmentFilesBinding(RelativeLayout root, RecyclerView recyclerView, CardView cardChecked,
                                CardView cardClear, CardView cardDelete, ImageView checkAll,
                                FrameLayout deleteFrame, TextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.cardChecked = cardChecked;
        this.cardClear = cardClear;
        this.cardDelete = cardDelete;
        this.checkAll = checkAll;
        this.deleteFrame = deleteFrame;
        this.emptyText = emptyText;
    }
}
