/*
 * Clickable text span on the receive screen that shares an invitation through the system chooser.
 * The five text views are read when the span is clicked, not at construction, so the message
 * carries their current text. updateDrawState draws the span as underlined text in the off_white
 * color.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.ReceiveFileActivity;

public final class ShareAppClickableSpan extends ClickableSpan {
    public final ReceiveFileActivity activity;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

    public ShareAppClickableSpan(
            ReceiveFileActivity activity,
            TextView textView1,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5
    ) {
        this.activity = activity;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @Override
    public void onClick(View p0) {
        // ACTION_SEND with the text/plain type lets any app that accepts plain text appear in the
        // chooser.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Smart Switch");
        // With texts A to E, the body is the fixed invitation sentence, a newline and a space,
        // then A, B, C, D and E joined by newlines, with no trailing newline.
        intent.putExtra(
                "android.intent.extra.TEXT",
                "Heyy, Install this application to send files instantly: https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata\n " + ((Object) textView1.getText()) + '\n' + ((Object) textView2.getText()) + '\n' + ((Object) textView3.getText()) + '\n' + ((Object) textView4.getText()) + '\n' + ((Object) textView5.getText())
        );
        // createChooser forces the picker to appear each time instead of reusing a default app.
        activity.startActivity(Intent.createChooser(intent, "Share app via"));
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // The base call applies standard link styling first; the two lines below then override the
        // underline and the color.
        super.updateDrawState(tp);
        tp.setUnderlineText(true);
        tp.setColor(activity.getResources().getColor(R.color.off_white));
    }
}
