/*
 * Builds a plain-text share message on each tap and offers it through the system chooser, started
 * from the hotspot activity. The message is a fixed install invitation followed by the current
 * text of five TextViews, one per line. The views are read at click time, not at construction, so
 * edits made to them after the listener is created still reach the message.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.lorvizo.activities.HotSpotActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HotSpotShareClickListener implements View.OnClickListener {

    public final TextView firstLine;
    public final TextView secondLine;
    public final TextView thirdLine;
    public final TextView fourthLine;
    public final TextView fifthLine;
    public final HotSpotActivity activity;

    public HotSpotShareClickListener(TextView firstLine, TextView secondLine, TextView thirdLine, TextView fourthLine, TextView fifthLine, HotSpotActivity hotSpotActivity) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.fourthLine = fourthLine;
        this.fifthLine = fifthLine;
        this.activity = hotSpotActivity;
    }

    @Override
    public final void onClick(View v) {
        TextView firstLine = this.firstLine;
        TextView secondLine = this.secondLine;
        TextView thirdLine = this.thirdLine;
        TextView fourthLine = this.fourthLine;
        TextView fifthLine = this.fifthLine;
        HotSpotActivity hotSpotScreen = this.activity;
        // Throws NullPointerException when the listener was built with a null activity, before any
        // Intent is made.
        Intrinsics.checkNotNullParameter(hotSpotScreen, "this$0");
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Each getText() is read now. An empty view still adds its newline, so five empty views
        // give the invitation plus four bare line breaks.
        String shareBody = "Heyy, Install this application to receive files instantly: https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata\n " + firstLine.getText() + '\n' + secondLine.getText() + '\n' + thirdLine.getText() + '\n' + fourthLine.getText() + '\n' + fifthLine.getText();
        share.putExtra(Intent.EXTRA_SUBJECT, "Smart Switch");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes the system show its app picker every time instead of reusing a
        // remembered default handler.
        hotSpotScreen.startActivity(Intent.createChooser(share, "Share app via"));
    }
}
