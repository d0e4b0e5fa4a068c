/*
 * Three actions are picked by kind: kind 1 opens an instructions dialog over a ScannerActivity,
 * kind 0 goes back from a ReceiveFileActivity, and any other kind calls
 * SmartSwitchActivity.showInstructionsDialog. The dialog's text depends on the wifiOrHotspot extra
 * of the intent that started the scanner, which decides whether points 3 to 5 get hotspot or clone
 * wording. The first point carries a clickable share span, the share button gets a listener that
 * holds all five point views, and the done button gets a MultiActionClickListener2.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.ReceiveFileActivity;
import com.app.lorvizo.activities.ScannerActivity;
import com.app.lorvizo.activities.SmartSwitchActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InstructionsClickListener implements View.OnClickListener{
    /**
     * Cast by kind to ScannerActivity (1), ReceiveFileActivity (0) or SmartSwitchActivity (any
     * other value), so host must match kind.
     */
    public final AppCompatActivity host;
    public final int kind;

    public InstructionsClickListener(AppCompatActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v){
        switch(kind){
            case 1: {
                ScannerActivity scanner = (ScannerActivity) host;

                // Any RuntimeException while building the dialog, such as a null view from
                // findViewById or a bad span range, is printed, and the dialog is not shown.
                try {
                    final Dialog dialog = new Dialog((Context)scanner);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.activity_instructions_screen_dialog);
                    dialog.setCancelable(false);
                    if (dialog.getWindow() != null) {
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
                    }

                    Button doneBtn = (Button) dialog.findViewById(R.id.done_btn);
                    TextView point1 = (TextView) dialog.findViewById(R.id.point1);
                    TextView point2 = (TextView) dialog.findViewById(R.id.point2);
                    TextView point3 = (TextView) dialog.findViewById(R.id.point3);
                    TextView point4 = (TextView) dialog.findViewById(R.id.point4);
                    TextView point5 = (TextView) dialog.findViewById(R.id.point5);
                    ((Button) dialog.findViewById(R.id.share_btn)).setOnClickListener((View.OnClickListener)(new ShareOrRateClickListener(point1, point2, point3, point4, point5, scanner, 0)));


                    Intent intent = scanner.getIntent();
                    String string = intent.getStringExtra("wifiOrHotspot");

                    // Example: "send_hotspot0" replaces points 4 and 5, and "send_hotspot1"
                    // replaces points 3, 4 and 5; any other value, or no extra, keeps the layout's
                    // text for all three.
                    if (Intrinsics.areEqual(string, "send_hotspot0")) {
                        point4.setText(scanner.getResources().getText(R.string.point4_receiver_hotspot));
                        point5.setText(scanner.getResources().getText(R.string.point5_receiver_hotspot));
                    } else {
                        if (Intrinsics.areEqual(scanner.getIntent().getStringExtra("wifiOrHotspot"), "send_hotspot1")) {
                            point3.setText(scanner.getResources().getText(R.string.point3_receiver_clone));
                            point4.setText(scanner.getResources().getText(R.string.point4_receiver_hotspot));
                            point5.setText(scanner.getResources().getText(R.string.point5_receiver_hotspot));
                        }
                    }

                    // Characters 12 to 38 of the first point act as a clickable share link
                    SpannableString string2 = new SpannableString(scanner.getResources().getText(R.string.point1_receiver));
                    // The span covers characters 12 up to 38, so point1_receiver must be at least
                    // 38 characters long, or setSpan throws and the catch below skips the dialog.
                    string2.setSpan(new ScannerShareSpan(scanner, point1, point2, point3, point4, point5), 12, 38, 33);
                    point1.setText(string2);
                    // The movement method is what lets the span respond to taps; a highlight
                    // colour of 0 shows no coloured background when the span is pressed.
                    point1.setMovementMethod(LinkMovementMethod.getInstance());
                    point1.setHighlightColor(0);
                    doneBtn.setOnClickListener((View.OnClickListener)(new MultiActionClickListener2(dialog,1)));
                    dialog.show();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                return;
            }
            case 0:
                ReceiveFileActivity receiveActivity = (ReceiveFileActivity) host;
                receiveActivity.onBackPressed();
                break;
            default:
                SmartSwitchActivity.showInstructionsDialog((SmartSwitchActivity) host);
        }

    }
}
