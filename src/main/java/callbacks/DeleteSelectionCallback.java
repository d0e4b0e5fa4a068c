/*
 * Implemented by a screen that reacts to a list's selection. onSelectionCountChanged carries the
 * current number of selected items.
 */
package callbacks;

/* Selection events of a history page's list: selection mode on/off, all, none or some selected. */
public interface DeleteSelectionCallback {
    void onSelectionModeChanged(boolean show);

    void onAllSelected();

    void onNoneSelected();

    void onSelectionCountChanged(int selectedCount);
}
