/*
 * Binds a layout holding a text view and six buttons to an ItemViewModel and shows the model's
 * observable text in textView. setItem stores the item, sets a dirty bit and calls j(). c() takes
 * and clears the dirty bits, keeps listener slot 0 on item.text, and copies its value into
 * textView only when the characters differ. h sends changes of field 0 to onTextFieldChanged,
 * which sets another dirty bit, and e() reports whether any bit is still set. dirtyFlags is always
 * read and written under the instance's monitor.
 */
package ui;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.databinding.c_2;
import androidx.databinding.d_2;
import androidx.databinding.m_2;

import com.app.smartswitchmobile.transfermydata.R;

import model.ItemViewModel;

public final class HomeButtonsBinding extends TextViewDataBinding {
    /**
     * Maps each button id to its slot in the bindings array; the constructor reads slot 0 as the
     * LinearLayout and slot 1 as the TextView.
     */
    public static final SparseIntArray VIEW_INCLUDE_MAP = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor replaces this with 4.
     */
    public long dirtyFlags = -1L;

    public HomeButtonsBinding(View root) {
        this(root, mapBindings(root));
    }

    private HomeButtonsBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[1]);
        Button btnCheckPermission = (Button) bindings[2];
        Button btnChooser = (Button) bindings[5];
        Button btnGenerate = (Button) bindings[7];
        Button btnReceiver = (Button) bindings[4];
        Button btnScan = (Button) bindings[6];
        Button btnSender = (Button) bindings[3];
        textView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root view's dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 & 7 = 4, so the first c() refreshes the text even when no item has been set yet.
            dirtyFlags = 4L;
        }
        j();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means a change flagged while c() runs sets a
            // fresh bit for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemViewModel item = this.item;
        ObservableField<String> textField = null;
        String stringData = null;
        // Bits 1 (field changed), 2 (item replaced) and 4 (initial) all need the text reloaded, so
        // any one of them enters this branch.
        long textDirtyBits = dirtyFlags & 7L;
        if (textDirtyBits != 0L) {
            if (item != null) {
                textField = item.text;
            }
            d_2 listenerCreator = ViewDataBinding.D;
            // Observe the item's field, replacing the observer of a previous one
            if (textField == null) {
                m_2 listener = this.v[0];
                if (listener != null) {
                    listener.a();
                }
            } else {
                m_2 listener = this.v[0];
                if (listener != null) {
                    // The listener is replaced only when its c is a different object from
                    // textField, so rebinding the same item keeps one observer.
                    if (listener.c != textField) {
                        listener.a();
                        i(textField, listenerCreator);
                    }
                } else {
                    i(textField, listenerCreator);
                }
            }
            if (textField != null) {
                stringData = (String) textField.get();
            }
        }
        if (textDirtyBits != 0L) {
            TextView view = this.textView;
            CharSequence text = view.getText();
            // Skipped when both references are the same, or when the value is null and the view
            // shows empty text; for example, null against "" leaves the view alone.
            if (stringData != text && (stringData != null || text.length() != 0)) {
                // stringData is a String, which does not implement Spanned, so this branch is not
                // taken and the character comparison decides.
                if ((Object) stringData instanceof Spanned) {
                    if (stringData.equals(text)) {
                        return;
                    }
                } else {
                    // Only set the text when its characters differ
                    boolean textChanged = false;
                    // Example: "abc" against a view showing "abd" has equal length 3 and differs
                    // at index 2, so textChanged becomes true; "abc" against "abc" returns without
                    // calling setText.
                    if ((stringData == null) == (text == null)) {
                        if (stringData != null) {
                            int length = stringData.length();
                            if (length == text.length()) {
                                for (int index = 0; index < length; index++) {
                                    if (stringData.charAt(index) != text.charAt(index)) {
                                        textChanged = true;
                                        break;
                                    }
                                }
                            } else {
                                textChanged = true;
                            }
                        }
                    } else {
                        textChanged = true;
                    }
                    if (!textChanged) {
                        // Nothing follows setText in c(), so this early return skips only the text
                        // update.
                        return;
                    }
                }
                view.setText(stringData);
            }
        }
    }

    @Override
    public final boolean h(int localFieldId, Object obj, int branch) {
        // Only slot 0 (item.text) is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onTextFieldChanged((ObservableField) obj, branch);
    }


    private boolean onTextFieldChanged(ObservableField textField, int fieldId) {
        // Only fieldId 0 marks the text dirty; any other id returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= DirtyFlagMask1;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setItem(ItemViewModel item) {
        // Assigned before the dirty bit is set, so the next c() reads the new item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= DirtyFlagMask2;
        }
        c_2 listener;
        synchronized (this) {
            listener = s;
        }
        if (listener != null) {
            listener.b(this);
        }
        j();
    }

    /**
     * Set by onTextFieldChanged when the observed text field changes.
     */
    private static final long DirtyFlagMask1 = 1L;
    /**
     * Set by setItem; together with the constructor's 4, these are the three bits that c() masks
     * with 7.
     */
    private static final long DirtyFlagMask2 = 2L;

    static {
        VIEW_INCLUDE_MAP.put(R.id.btnCheckPermission, 2);
        VIEW_INCLUDE_MAP.put(R.id.btnSender, 3);
        VIEW_INCLUDE_MAP.put(R.id.btnReceiver, 4);
        VIEW_INCLUDE_MAP.put(R.id.btnChooser, 5);
        VIEW_INCLUDE_MAP.put(R.id.btnScan, 6);
        VIEW_INCLUDE_MAP.put(R.id.btnGenerate, 7);
    }

    private static Object[] mapBindings(View root) {
        // Eight slots: indexes 0 and 1, plus button indexes 2 to 7 from VIEW_INCLUDE_MAP.
        Object[] bindings = new Object[8];
        ViewDataBinding.g(root, bindings, VIEW_INCLUDE_MAP, true);
        return bindings;
    }
}
