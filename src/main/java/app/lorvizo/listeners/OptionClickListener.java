/*
 * Handles the continue button of a FileChoosingActivity dialog. The send flow starts only after
 * the share step has set activity.adShown. Until then a toast says whether an option still has to
 * be chosen or the app link still has to be shared.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import kotlin.jvm.internal.Ref;

import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.SelectionActivity;

public final class OptionClickListener implements View.OnClickListener {
    public final FileChoosingActivity activity;
    public final Dialog dialog;
    /**
     * element is cast to RadioButton on every click that reaches the else branch, so it must hold
     * one by then.
     */
    public final Ref.ObjectRef notInstalled;
    public final RadioButton optionRadio;

    public OptionClickListener(final FileChoosingActivity activity, final Dialog dialog, final Ref.ObjectRef notInstalled, final RadioButton optionRadio) {
        this.activity = activity;
        this.dialog = dialog;
        this.notInstalled = notInstalled;
        this.optionRadio = optionRadio;
    }

    @Override
    public final void onClick(View view) {
        final FileChoosingActivity activity = this.activity;
        final Dialog dialog = this.dialog;
        final Ref.ObjectRef notInstalled = this.notInstalled;
        final RadioButton optionRadio = this.optionRadio;
        // When shared, this chooses the send flow and opens SelectionActivity with checkFlow
        // "0", which makes ActionClickListener2 kind 2 take the send branches.
        if (activity.adShown == true) {
            // Send mode is set on Controller before SelectionActivity starts, and checkFlow "0"
            // goes along as an extra.
            Controller.isSending = true;
            Intent intent = new Intent((Context)activity, SelectionActivity.class);
            intent.putExtra("checkFlow", "0");
            activity.startActivity(intent);
            // The dialog is dismissed only after the selection screen has been started.
            dialog.dismiss();
        } else {
            // Example: with neither radio checked the toast is "Select option first"; with either
            // one checked but adShown still false it is "Share application link first".
            if (((RadioButton) notInstalled.element).isChecked() == false && optionRadio.isChecked() == false) {
                String text = "Select option first";
                Toast.makeText(activity.getApplicationContext(), (CharSequence)text, 0).show();
            } else {
                String text = "Share application link first";
                Toast.makeText(activity.getApplicationContext(), (CharSequence)text, 0).show();
            }
        }
    }
}
