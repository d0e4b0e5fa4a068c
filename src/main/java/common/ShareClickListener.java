/*
 * Builds a plain-text send intent for the instructions screen each time its share button is
 * tapped.
 */
package common;

import android.content.Intent;
import android.view.View;

import com.app.lorvizo.activities.InstructionsScreenActivity;

/**
 * The share button of the instructions screen: sends the app's link with the steps shown
 * (the activity's shareText) through the system chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final InstructionsScreenActivity activity;
    public final int kind;

    public ShareClickListener(InstructionsScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Switch");
        // shareText is read at tap time, so whatever the activity holds then is what gets shared.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.shareText);
        // The chooser asks the user for a target app on every tap instead of using a saved
        // default.
        activity.startActivity(Intent.createChooser(sharingIntent, "Share app via"));
    }
}
