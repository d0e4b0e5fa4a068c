/*
 * Click handler for two dialog buttons; action chooses the host type. Action 0, on a
 * FileChoosingActivity, stores value_not_show_again as true in its preferences, mirrors it in
 * notShowAgain and closes the dialog. Any other action, on a StartActivity, clears isNavigating
 * and closes the dialog.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.StartActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DontShowAgainClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast to FileChoosingActivity or StartActivity according to action; a wrong pairing throws
     * ClassCastException on click.
     */
    public final AppCompatActivity host;
    public final Dialog dialog;

    public DontShowAgainClickListener(AppCompatActivity host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FileChoosingActivity fileChoosingActivity = (FileChoosingActivity) this.host;
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(fileChoosingActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                SharedPreferences.Editor editor = fileChoosingActivity.preferencesEditor;
                if (editor != null) {
                    // apply writes to disk asynchronously; notShowAgain is set as well, so the
                    // running activity sees the choice without rereading preferences.
                    editor.putBoolean("value_not_show_again", true).apply();
                    fileChoosingActivity.notShowAgain = true;
                    dialog.dismiss();
                    return;
                }
                // If preferencesEditor was never set, nothing is stored, the dialog stays open,
                // and the uninitialized-property exception is thrown instead.
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                throw null;
            default:
                StartActivity startActivity = (StartActivity) this.host;
                Dialog dialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(startActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                // Clearing isNavigating lets the StartActivity buttons work again, since their
                // handlers ignore clicks while it is true.
                startActivity.isNavigating = false;
                dialog2.dismiss();
                return;
        }
    }
}
