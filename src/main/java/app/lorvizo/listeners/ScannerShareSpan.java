/*
 * Clickable span for the scanner screen. A tap shares a plain-text invitation to install the app
 * for sending files, followed by the current text of five TextViews, through the system chooser
 * opened from the scanner activity. The span is drawn underlined in off_white. Its message differs
 * from the hotspot span's only in the word "send".
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.ScannerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ScannerShareSpan extends ClickableSpan {

    public final ScannerActivity activity;
    public final TextView firstLine;
    public final TextView secondLine;
    public final TextView thirdLine;
    public final TextView fourthLine;
    public final TextView fifthLine;

    @Override
    public void onClick(View v) {
        // Only the tapped view is null-checked; the text comes from the stored fields.
        Intrinsics.checkNotNullParameter(v, "p0");
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The five views are read when tapped. An empty one still adds its line break.
        String shareBody = "Heyy, Install this application to send files instantly: https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata\n " + firstLine.getText() + '\n' + secondLine.getText() + '\n' + thirdLine.getText() + '\n' + fourthLine.getText() + '\n' + fifthLine.getText();
        share.putExtra(Intent.EXTRA_SUBJECT, "Smart Switch");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(share, "Share app via"));
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        // super sets the theme link color and underline; the lines after replace the color with
        // off_white and keep the underline.
        super.updateDrawState(tp);
        tp.setUnderlineText(true);
        tp.setColor(activity.getResources().getColor(R.color.off_white));
    }

    /**
     * Takes the activity first, then the five lines, in the same order as the hotspot span.
     */
    public ScannerShareSpan(ScannerActivity activity, TextView firstLine, TextView secondLine, TextView thirdLine, TextView fourthLine, TextView fifthLine) {
        this.activity = activity;
        this.firstLine =  firstLine;
        this.secondLine =  secondLine;
        this.thirdLine =  thirdLine;
        this.fourthLine =  fourthLine;
        this.fifthLine = fifthLine;
    }
}
