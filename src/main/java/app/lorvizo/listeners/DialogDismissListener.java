package app.lorvizo.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.lorvizo.activities.HotSpotActivity;
import com.app.lorvizo.activities.ReceivingDataActivity;

import checks.Objects2;

/**
 * Dismisses its dialog on click. Note the constructor takes the dialog first and the type second.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss the same dialog. Type 0 touches HotSpotActivity's companion, and
        // any other value touches ReceivingDataActivity's.
        switch (type) {
            case 0: {
                Dialog dialog = this.dialog;
                HotSpotActivity.Companion companion = HotSpotActivity.Companion;
                Objects2.checkParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                ReceivingDataActivity.Companion companion = ReceivingDataActivity.Companion;
                Objects2.checkParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
        }
    }
}
