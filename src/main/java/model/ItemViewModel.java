/*
 * Holds one observable string; setting its value updates any view bound to it.
 */
package model;

import androidx.databinding.ObservableField;

/**
 * The item activity_main shows: its text is bound to the screen's text view.
 */
public class ItemViewModel {
    public final ObservableField<String> text;

    public ItemViewModel(ObservableField<String> text) {
        this.text = text;
    }
}
