package callbacks;

/* Selection events of a history page's list: selection mode on/off, all, none or some selected. */
public interface DeleteSelectionCallback {
    void setLayoutsVisible(boolean show);

    void onArrayFilled();

    void onArrayEmpty();

    void onArrayOther(int selectedCount);
}
