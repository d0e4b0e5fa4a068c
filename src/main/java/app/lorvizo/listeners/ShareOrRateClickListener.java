/*
 * Serves two unrelated click actions chosen by type, holding five views and an extra object whose
 * classes depend on that type. Type 0 expects five TextViews and a ScannerActivity, and opens a
 * share chooser with a fixed message followed by the five texts. Any other type expects five
 * ImageViews and a Ref.IntRef; it shows all five rating faces in their yellow drawables and
 * records a rating of 5. Mismatched arguments fail at the casts when the view is clicked, not when
 * the listener is built.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.ScannerActivity;
import com.app.lorvizo.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ShareOrRateClickListener implements View.OnClickListener {
    public final int type;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    /**
     * A type-dependent companion object. For type 0 it is the activity that starts the share
     * chooser; for other types it is the shared rating holder.
     */
    public final Object extra;

    public ShareOrRateClickListener(View view, View view2, View view3, View view4, View view5, Object extra, int type) {
        this.type = type;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
        this.fifthView = view5;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the share action; every other value runs the rating branch.
        switch (type) {
            case 0: {
                TextView tv1 = (TextView) firstView;
                TextView tv2 = (TextView) secondView;
                TextView tv3 = (TextView) thirdView;
                TextView tv4 = (TextView) fourthView;
                TextView tv5 = (TextView) fifthView;
                ScannerActivity scannerActivity = (ScannerActivity) extra;
                int flag = ScannerActivity.flag;
                // Throws if no activity was supplied, before any intent is built.
                Intrinsics.checkNotNullParameter(scannerActivity, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Smart Switch");
                // The message is a fixed invitation line, then a newline and a space, then the
                // current text of each TextView on its own line. The texts are read at click time,
                // so later edits to those views are included.
                StringBuilder builder = new StringBuilder("Heyy, Install this application to send files instantly:");
                builder.append(" https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata");
                builder.append("\n ");
                builder.append((Object) tv1.getText());
                builder.append('\n');
                builder.append((Object) tv2.getText());
                builder.append('\n');
                builder.append((Object) tv3.getText());
                builder.append('\n');
                builder.append((Object) tv4.getText());
                builder.append('\n');
                builder.append((Object) tv5.getText());
                intent.putExtra("android.intent.extra.TEXT", builder.toString());
                // Wrapping the intent in a chooser makes the system ask the user which app to
                // share with instead of using a default.
                scannerActivity.startActivity(Intent.createChooser(intent, "Share app via"));
                break;
            }
            default: {
                ImageView iv1 = (ImageView) firstView;
                ImageView iv2 = (ImageView) secondView;
                ImageView iv3 = (ImageView) thirdView;
                ImageView iv4 = (ImageView) fourthView;
                ImageView iv5 = (ImageView) fifthView;
                int flag = StartActivity.flag;
                // extra must be a Ref.IntRef here, or the cast throws ClassCastException.
                Ref.IntRef ratingState = (Ref.IntRef) extra;
                Intrinsics.checkNotNullParameter(ratingState, "$userRated");
                // Every face is set to its yellow drawable no matter which view was clicked, so
                // repeated clicks give the same result.
                iv1.setImageResource(R.drawable.ic_terrible_yellow);
                iv2.setImageResource(R.drawable.ic_bad_yellow);
                iv3.setImageResource(R.drawable.ic_okay_yellow);
                iv4.setImageResource(R.drawable.ic_good_yellow);
                iv5.setImageResource(R.drawable.ic_great_yellow);

                // Writing through the shared holder lets the code that built this listener read 5
                // as the chosen rating after the click.
                ratingState.element = 5;
                break;
            }
        }
    }
}
