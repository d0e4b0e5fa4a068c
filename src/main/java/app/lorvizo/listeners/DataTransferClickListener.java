/*
 * Supplies one shared, stateless click listener through INSTANCE, whose onClick only reads the
 * DataTransferActivity companion and changes no state or views.
 */
package app.lorvizo.listeners;

import android.view.View;

import com.app.lorvizo.activities.DataTransferActivity;

// Click handler that takes no action.
public final class DataTransferClickListener implements View.OnClickListener {
    /**
     * The one shared instance; it has no fields, so it can be attached to any number of views.
     */
    public static final DataTransferClickListener INSTANCE = new DataTransferClickListener();

    @Override
    public final void onClick(View view) {
        DataTransferActivity.Companion companion = DataTransferActivity.Companion;
    }
}
