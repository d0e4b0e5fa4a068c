/*
 * Click handler that keeps a dialog and its DataTransferActivity and, on every tap, hands both to
 * the activity's static exitDialogAction, so what happens to the dialog is decided there and not
 * here.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.lorvizo.activities.DataTransferActivity;

public final class DataTransferDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final DataTransferActivity activity;

    public DataTransferDialogClickListener(Dialog rateDialog, DataTransferActivity dataTransferActivity) {
        this.dialog =  rateDialog;
        this.activity =  dataTransferActivity;
    }

    @Override
    public final void onClick(View v) {
        DataTransferActivity.exitDialogAction(this.dialog, this.activity);
    }
}
