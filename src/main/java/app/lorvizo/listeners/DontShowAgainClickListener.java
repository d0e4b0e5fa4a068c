package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.StartActivity;

public final class DontShowAgainClickListener implements View.OnClickListener {
    public final int action;
    public final f.e_2 host;
    public final Dialog dialog;

    public DontShowAgainClickListener(f.e_2 host, Dialog dialog, int action) {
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
                r3.d_2.h(fileChoosingActivity, "this$0");
                r3.d_2.h(dialog, "$dialog");
                SharedPreferences.Editor editor = fileChoosingActivity.editor;
                if (editor != null) {
                    editor.putBoolean("value_not_show_again", true).apply();
                    fileChoosingActivity.notShowAgain = true;
                    dialog.dismiss();
                    return;
                }
                r3.d_2.l("editor");
                throw null;
            default:
                StartActivity startActivity = (StartActivity) this.host;
                Dialog dialog2 = this.dialog;
                r3.d_2.h(startActivity, "this$0");
                r3.d_2.h(dialog2, "$dialog");
                startActivity.buttonClicked = false;
                dialog2.dismiss();
                return;
        }
    }
}
