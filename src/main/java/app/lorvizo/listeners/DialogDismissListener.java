/*
 * Closes a dialog when a view is clicked. The type only decides which activity's companion is read
 * first. Both branches dismiss the same stored dialog, so every type value ends the same way.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.lorvizo.activities.HotSpotActivity;
import com.app.lorvizo.activities.ReceivingDataActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Dialog dialog = this.dialog;
                HotSpotActivity.Companion companion = HotSpotActivity.Companion;
                // Throws if the dialog given to the constructor was null, so dismiss is reached
                // only with a real dialog; the same check guards the default branch.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                ReceivingDataActivity.Companion companion = ReceivingDataActivity.Companion;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
        }
    }
}
