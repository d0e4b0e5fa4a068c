/*
 * On a tap, the container's background changes, activity.adShown is set to true and a chooser
 * opens to share a plain-text install message. Setting adShown is what later lets
 * OptionClickListener go on to the send flow.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.FileChoosingActivity;

public final class ShareAppClickListener implements View.OnClickListener {
    public final LinearLayout container;
    public final FileChoosingActivity activity;

    public ShareAppClickListener(final LinearLayout container, final FileChoosingActivity activity) {
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FileChoosingActivity activity = this.activity;
        LinearLayout container = this.container;

        // The background is changed before the try block, so it changes even if no chooser can be
        // started.
        container.setBackground(activity.getResources().getDrawable(R.drawable.ic_rating_btn));
        try {
            // adShown is set before the chooser is started, so it stays true even when
            // startActivity throws and the "No Link Found" toast appears.
            activity.adShown = true;
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.putExtra("android.intent.extra.SUBJECT", "Smart Switch");
            String shareMessage = "Heyy, Install this application to send files instantly: https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata";
            sendIntent.putExtra("android.intent.extra.TEXT", shareMessage);
            activity.startActivity(Intent.createChooser(sendIntent, "Share app via"));
        } catch (RuntimeException e) {
            Toast.makeText(activity, "No Link Found", 1).show();
            e.printStackTrace();
        }

    }
}
