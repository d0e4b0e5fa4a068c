/*
 * Clickable text span on SendFileActivity that shares an install message. On click it builds a
 * plain-text ACTION_SEND intent whose body is a fixed greeting, the store address, and the current
 * text of five TextViews, one per line. It then shows the system chooser. The span draws
 * underlined in the off_white colour.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.SendFileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAppSpan extends ClickableSpan {


    public final SendFileActivity activity;
    /**
     * The five views are read at click time, so their current text is shared rather than the text
     * they had when the span was built.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    public ShareAppSpan(SendFileActivity activity, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;

    }

    @Override
    public void onClick(View view) {

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata\n ";
        String sub = "Smart Switch";
        i.putExtra(Intent.EXTRA_SUBJECT, sub);
        // For example, texts "a" through "e" produce the address line, then "a\nb\nc\nd\ne"; an
        // empty view still contributes its newline.
        shareBody = shareBody + firstText.getText() + '\n' + secondText.getText() + '\n' + thirdText.getText() + '\n' + fourthText.getText() + '\n' + fifthText.getText();
        String heyy = "Heyy, Install this application to receive files instantly: ";
        i.putExtra(Intent.EXTRA_TEXT, heyy + shareBody);
        // createChooser always shows the picker, even when the user has set a default app for
        // ACTION_SEND.
        activity.startActivity(Intent.createChooser(i, "Share app via"));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "tp");
        // The super call applies the default link styling first, so the underline and colour set
        // below override it.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(true);
        // The colour is looked up from resources on every draw-state update.
        textPaint.setColor(activity.getResources().getColor(R.color.off_white));
    }
}
