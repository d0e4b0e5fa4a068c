/*
 * One click handler class serves several buttons, and an action code given at construction picks
 * the branch. Code 0 opens the file chooser from the start screen, code 1 finishes the start
 * screen together with the activities below it that share its affinity, and every other code shows
 * an instructions dialog on the send screen. The host is cast to whatever activity type the branch
 * expects, so an action code that does not match the host's real class throws ClassCastException
 * on click. The dialog branch fills a shared layout, attaches a clickable share span and a share
 * button, and changes some lines based on the wifiOrHotspot extra.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.SendFileActivity;
import com.app.lorvizo.activities.StartActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityClickListener implements View.OnClickListener {

    public final ScreenHost host;
    /**
     * Selects the onClick branch: 0 and 1 are start-screen actions, and any other value is the
     * send-screen dialog.
     */
    public final int action;

    public StartActivityClickListener(ScreenHost host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                StartActivity startScreen = (StartActivity) host;
                Intrinsics.checkNotNullParameter(startScreen, "this$0");
                // isNavigating blocks repeated taps from starting the chooser twice. Nothing here
                // clears it, so later taps do nothing until something else resets it.
                if (!startScreen.isNavigating) {
                    startScreen.isNavigating = true;
                    Intent intent = new Intent(startScreen, FileChoosingActivity.class);
                    // SINGLE_TOP reuses FileChoosingActivity through onNewIntent when it is
                    // already on top, instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Sends CurrentItem 2; TransferActionClickListener's default branch sends 3 to
                    // the same screen.
                    intent.putExtra("CurrentItem", 2);
                    startScreen.startActivity(intent);
                    return;
                }
                return;
            case 1:
                StartActivity closingScreen = (StartActivity) host;
                Intrinsics.checkNotNullParameter(closingScreen, "this$0");
                closingScreen.finishAffinity();
                return;
            default:
                SendFileActivity sendScreen = (SendFileActivity) host;
                Intrinsics.checkNotNullParameter(sendScreen, "this$0");
                // Any RuntimeException while building the dialog, such as a missing view or a span
                // range past the end of the string, is printed, and the tap then does nothing.
                try {
                    Dialog showDialog = new Dialog(sendScreen);
                    // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                    // setContentView, or the call throws.
                    showDialog.requestWindowFeature(1);
                    showDialog.setContentView(R.layout.activity_instructions_screen_dialog);
                    // Back presses and taps outside cannot close the dialog; closing is left to
                    // the listener set on done_btn.
                    showDialog.setCancelable(false);
                    Window window = showDialog.getWindow();
                    if (window != null) {
                            // Color 0 is fully transparent, so the window's default background
                            // does not draw behind the layout.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                    TextView heading = showDialog.findViewById(R.id.title);
                    Button buttonCreateMore = showDialog.findViewById(R.id.done_btn);
                    TextView point1 = showDialog.findViewById(R.id.point1);
                    TextView point2 = showDialog.findViewById(R.id.point2);
                    TextView point3 = showDialog.findViewById(R.id.point3);
                    TextView point4 = showDialog.findViewById(R.id.point4);
                    TextView point5 = showDialog.findViewById(R.id.point5);
                    heading.setText(sendScreen.getResources().getText(R.string.heading_receiver));
                    SpannableString ss;
                    ss = new SpannableString(sendScreen.getResources().getText(R.string.point1_receiver));
                    // The span covers characters 12 up to, but not including, 38 of the point1
                    // string, which is 26 characters. If that string is shorter than 38, setSpan
                    // throws and the catch below ends the tap.
                    ss.setSpan(new ShareAppSpan(sendScreen, point1, point2, point3, point4, point5), 12, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    point1.setText(ss);
                    // Without LinkMovementMethod the span's onClick is never called. The
                    // transparent highlight hides the press color.
                    point1.setMovementMethod(LinkMovementMethod.getInstance());
                    point1.setHighlightColor(Color.TRANSPARENT);
                    Button share = showDialog.findViewById(R.id.share_btn);
                    // Receives the same five views as the span, plus code 1 for the send side; the
                    // receive screen passes 0.
                    share.setOnClickListener(new ShareOrRatingClickListener(point1, point2, point3, point4, point5, sendScreen, 1));
                    // areEqual is null-safe, so when the wifiOrHotspot extra is missing, neither
                    // branch runs and the layout's default point texts stay.
                    if (Intrinsics.areEqual(sendScreen.getIntent().getStringExtra("wifiOrHotspot"), "send_wifi0")) {
                        point4.setText(sendScreen.getResources().getText(R.string.point4_receiver));
                        point5.setText(sendScreen.getResources().getText(R.string.point5_receiver));
                    } else if (Intrinsics.areEqual(sendScreen.getIntent().getStringExtra("wifiOrHotspot"), "send_wifi1")) {
                        point3.setText(sendScreen.getResources().getText(R.string.point3_receiver_clone));
                        point4.setText(sendScreen.getResources().getText(R.string.point4_receiver));
                        point5.setText(sendScreen.getResources().getText(R.string.point5_receiver));
                    }
                    // The done button gets code 1, matching the share button's send-side code.
                    buttonCreateMore.setOnClickListener(new DismissDialogClickListener(showDialog, 1));
                    showDialog.show();
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
