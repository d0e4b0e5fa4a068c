/*
 * Handles the rating dialog's submit button and reads the rating from a shared Ref.IntRef when
 * clicked. A rating of 0 shows a toast and leaves the dialog open. Ratings 1 to 3 mark the app as
 * rated and open feedback. Ratings 4 and 5 mark it as rated and open the store page. The dialog is
 * dismissed after either of those paths.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.app.lorvizo.activities.StartActivity;

import kotlin.jvm.internal.Ref;

/**
 * Submit handler for the rating dialog. It branches on the stored rating.
 */
public final class ExitDialogRateClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Ref.IntRef userRated;
    public final Dialog dialog;

    public ExitDialogRateClickListener(StartActivity activity, Ref.IntRef userRated, Dialog dialog) {
        this.activity = activity;
        this.userRated = userRated;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Cleared before any check, so it is false even when the dialog stays open because no
        // rating was chosen.
        activity.isNavigating = false;
        // Read at click time, so the choice last stored in the shared holder is the one used.
        int rating = userRated.element;
        if (rating != 0) {
            // Ratings 1-3 go to feedback, 4-5 open the store page.
            if (rating != 1 && rating != 2 && rating != 3) {
                // Values outside 0..5 return here without dismissing the dialog.
                if (rating != 4 && rating != 5) {
                    return;
                }
                // Marked as rated before the launch, so the mark stays even if no app can open the
                // link.
                activity.switchPreference.setRated();
                try {
                    // ActivityNotFoundException is a RuntimeException, so a device with no handler
                    // for the link ends in the toast. The dialog is still dismissed.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata")));
                } catch (RuntimeException e) {
                    // isNavigating was already cleared at the top, and this failure path clears it
                    // again.
                    activity.isNavigating = false;
                    Toast.makeText(activity, "No Link Found", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            } else {
                // Ratings 1 to 3 are marked as rated before feedback opens, the same order as the
                // store path.
                activity.switchPreference.setRated();
                activity.openFeedback();
            }
            // Reached only for ratings 1 to 5, including after a failed store launch.
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Please Select Rating First!", Toast.LENGTH_SHORT).show();
        }
    }
}
