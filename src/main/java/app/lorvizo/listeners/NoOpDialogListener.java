/*
 * A dialog button handler that takes no action. It ignores which button was pressed and only reads
 * StartActivity.flag, so one shared INSTANCE can serve any dialog.
 */
package app.lorvizo.listeners;

import android.content.DialogInterface;

import com.app.lorvizo.activities.StartActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonIndex) {
        int flag = StartActivity.flag;
    }
}
