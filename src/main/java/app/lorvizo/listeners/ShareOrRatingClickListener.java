/*
 * One listener class serves two share buttons and one rating face. Kinds 0 and 1 join a fixed
 * install message with the current text of five points, one per line, and open a share chooser
 * from the receive or send screen. The two messages differ only in the words "send" and "receive".
 * Any other kind records a rating of two by switching the five face images and writing 2 into a
 * shared Ref.IntRef.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.ReceiveFileActivity;
import com.app.lorvizo.activities.SendFileActivity;

import kotlin.jvm.internal.Ref;

/**
 * Field types depend on kind. Kinds 0 and 1 expect five TextViews, with a ReceiveFileActivity
 * owner for 0 and a SendFileActivity owner for 1. Any other kind expects five ImageViews and
 * a Ref.IntRef owner. A mismatch throws ClassCastException on click.
 */
public final class ShareOrRatingClickListener implements View.OnClickListener{
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    /**
     * Used only to start the chooser in kinds 0 and 1, and as the value holder for the rating.
     */
    public final Object owner;
    /**
     * 0 and 1 share from the receive and send screens; every other value runs the rating branch.
     */
    public final int kind;

    public ShareOrRatingClickListener(View first, View second, View third, View fourth, View fifth, Object owner, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v){
        switch(kind){
            case 0: {
                TextView point1 = (TextView) this.first;
                TextView point2 = (TextView) this.second;
                TextView point3 = (TextView) this.third;
                TextView point4 = (TextView) this.fourth;
                TextView point5 = (TextView) this.fifth;
                ReceiveFileActivity activity = (ReceiveFileActivity) owner;
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Smart Switch");
                // The text is read at click time. Example: points "A" to "E" give the link line,
                // then " A" (with a leading space from "\n "), then "B", "C", "D" and "E", each on
                // its own line.
                String shareMessage = "Heyy, Install this application to send files instantly: https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata\n " + point1.getText() + '\n' + point2.getText() + '\n' + point3.getText() + '\n' + point4.getText() + '\n' + point5.getText();
                sendIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                activity.startActivity(Intent.createChooser(sendIntent, "Share app via"));
                break;
            }
            case 1: {
                TextView point1 = (TextView) this.first;
                TextView point2 = (TextView) this.second;
                TextView point3 = (TextView) this.third;
                TextView point4 = (TextView) this.fourth;
                TextView point5 = (TextView) this.fifth;
                SendFileActivity activity = (SendFileActivity) owner;
                Intent sendIntent1 = new Intent("android.intent.action.SEND");
                sendIntent1.setType("text/plain");
                sendIntent1.putExtra("android.intent.extra.SUBJECT", "Smart Switch");
                // Same layout as kind 0, but the first sentence says "receive", and the chooser is
                // started from a SendFileActivity.
                sendIntent1.putExtra("android.intent.extra.TEXT", "Heyy, Install this application to receive files instantly: https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata\n " + point1.getText() + '\n' + point2.getText() + '\n' + point3.getText() + '\n' + point4.getText() + '\n' + point5.getText());
                activity.startActivity(Intent.createChooser(sendIntent1, "Share app via"));
                break;
            }
            default: {
                // Rating of two: first two faces highlighted, the rest grayed out
                ImageView terrible = (ImageView) this.first;
                ImageView bad = (ImageView) this.second;
                ImageView okay = (ImageView) this.third;
                ImageView good = (ImageView) this.fourth;
                ImageView great = (ImageView) this.fifth;
                // The element value is set last, after all five images show the two-face state.
                Ref.IntRef userRated = (Ref.IntRef) owner;
                // All five images are set every time, so whatever faces were lit before are
                // overwritten by this two-face state.
                terrible.setImageResource(R.drawable.ic_terrible_yellow);
                bad.setImageResource(R.drawable.ic_bad_yellow);
                okay.setImageResource(R.drawable.ic_okay_gray);
                good.setImageResource(R.drawable.ic_good_gray);
                great.setImageResource(R.drawable.ic_great_gray);
                userRated.element = 2;
            }
        }
    }
}
