/*
 * Closes a StartActivity dialog when a view is clicked. The activity's isNavigating flag is
 * cleared first, so the activity already sees navigation as ended when the dialog goes away. Both
 * constructor arguments are checked at click time and throw if null.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.view.View;

import com.app.lorvizo.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartDismissListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    public StartDismissListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        Dialog dialog = this.dialog;
        int flag = StartActivity.flag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        activity.isNavigating = false;
        dialog.dismiss();
    }
}
