/*
 * A click handler with no visible effect. onClick ignores the view and only reads
 * ReceivingDataActivity.Companion, so the single shared INSTANCE can be attached to any view.
 */
package app.lorvizo.listeners;

import android.view.View;

import com.app.lorvizo.activities.ReceivingDataActivity;

public final class ReceivingDataClickListener implements View.OnClickListener {
    public static final ReceivingDataClickListener INSTANCE = new ReceivingDataClickListener();

    @Override
    public final void onClick(View view) {
        ReceivingDataActivity.Companion companion = ReceivingDataActivity.Companion;
    }
}
