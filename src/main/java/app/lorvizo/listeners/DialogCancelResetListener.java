/*
 * Dialog click handler that clears a flag on its target. Action 0 clears SelectionActivity.busy,
 * and any other action clears HistoryFragment.deletePending. The dialog and the pressed button are
 * ignored, so every button wired to one instance does the same thing.
 */
package app.lorvizo.listeners;

import android.content.DialogInterface;

import com.app.lorvizo.activities.SelectionActivity;

import app.history.HistoryFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler. target must be the class the chosen branch casts to, or the cast throws
 * ClassCastException.
 */
public final class DialogCancelResetListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int action;

    public DialogCancelResetListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // Cancelling the GPS prompt frees the route cards again.
                SelectionActivity selectionScreen = (SelectionActivity) target;
                // Throws if target is null, since a null passes the cast above; a non-null target
                // of the wrong type has already failed at the cast.
                Intrinsics.checkNotNullParameter(selectionScreen, "this$0");
                selectionScreen.busy = false;
                return;
            // Every action other than 0 comes here, not only 1.
            default:
                HistoryFragment historyFragment = (HistoryFragment) target;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // Clearing the flag lets the fragment show its dialog again.
                historyFragment.deletePending = false;
                return;
        }
    }
}
