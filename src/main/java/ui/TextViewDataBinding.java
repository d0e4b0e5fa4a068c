package ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.ItemViewModel;

/**
 * Base for data bindings that show an ItemViewModel in one TextView; each subclass decides how
 * setItem marks the binding for a rebind.
 */
public abstract class TextViewDataBinding extends ViewDataBinding {
    //region Fields

    /**
     * Bound {@link TextView}.
     */
    public final TextView textView;
    /**
     * Bound {@link ItemViewModel}.
     */
    public ItemViewModel item;

    //endregion

    //region Constructors

    /**
     * Constructor.
     *
     * @param view     Specified {@link View}.
     * @param textView Specified {@link TextView}.
     */
    public TextViewDataBinding(View view, TextView textView) {
        super(view);
        this.textView = textView;
    }

    /**
     * Set item.
     *
     * @param item Specified {@link ItemViewModel}.
     */
    public abstract void setItem(ItemViewModel item);

    //endregion
}
