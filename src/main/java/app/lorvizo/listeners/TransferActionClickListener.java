/*
 * Another action-coded click handler serving several screens. Code 0 routes a tap to the
 * data-transfer screen's back handling, and 1 shows the instructions dialog on the receive screen.
 * Code 2 opens the system Wi-Fi settings from the send screen when Wifi Direct is available, and
 * any other code opens the file chooser from the start screen. The host is cast in each branch, so
 * the code has to match the activity the listener was built with, or the click throws
 * ClassCastException. The receive dialog reuses the send screen's layout but sets a different
 * heading, span class and point texts.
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
import com.app.lorvizo.activities.DataTransferActivity;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.ReceiveFileActivity;
import com.app.lorvizo.activities.SendFileActivity;
import com.app.lorvizo.activities.StartActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TransferActionClickListener implements View.OnClickListener {

    public final AppCompatActivity host;
    /**
     * Codes 0, 1 and 2 pick fixed branches; any other value falls through to the start-screen
     * branch.
     */
    public final int action;

    public TransferActionClickListener(AppCompatActivity host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DataTransferActivity transferScreen = (DataTransferActivity) host;
                Intrinsics.checkNotNullParameter(transferScreen, "this$0");
                // Goes through onBackPressed, so any back override in that activity runs instead
                // of a plain finish.
                transferScreen.onBackPressed();
                return;
            case 1:
                ReceiveFileActivity receiveScreen = (ReceiveFileActivity) host;
                Intrinsics.checkNotNullParameter(receiveScreen, "this$0");
                try {
                    Dialog showDialog = new Dialog(receiveScreen);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView.
                    showDialog.requestWindowFeature(1);
                    showDialog.setContentView(R.layout.activity_instructions_screen_dialog);
                    showDialog.setCancelable(false);
                    Window window = showDialog.getWindow();
                    if (window != null) {
                            // A color of 0 is fully transparent, which removes the default window
                            // background behind the layout.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                    TextView heading = showDialog.findViewById(R.id.title);
                    Button buttonCreateMore = showDialog.findViewById(R.id.done_btn);
                    TextView point1 = showDialog.findViewById(R.id.point1);
                    TextView point2 = showDialog.findViewById(R.id.point2);
                    TextView point3 = showDialog.findViewById(R.id.point3);
                    TextView point4 = showDialog.findViewById(R.id.point4);
                    TextView point5 =  showDialog.findViewById(R.id.point5);
                    SpannableString ss = new SpannableString(receiveScreen.getResources().getText(R.string.point1_receiver));
                    // Uses the same 12 to 38 range as the send side. The point1 string needs at
                    // least 38 characters, or setSpan throws and the tap ends in the catch.
                    ss.setSpan(new ShareAppClickableSpan(receiveScreen, point1, point2, point3, point4, point5), 12, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    point1.setText(ss);
                    // LinkMovementMethod is what lets the span receive clicks; the transparent
                    // highlight hides the press tint.
                    point1.setMovementMethod(LinkMovementMethod.getInstance());
                    point1.setHighlightColor(Color.TRANSPARENT);
                    // The heading is set after the span here. The order does not matter because
                    // they are different views.
                    heading.setText(receiveScreen.getResources().getText(R.string.heading_sender));
                    Button share = showDialog.findViewById(R.id.share_btn);
                    // Code 0 marks the receive side for the share button.
                    share.setOnClickListener(new ShareOrRatingClickListener(point1, point2, point3, point4, point5, receiveScreen, 0));
                    // With receive_wifi0 only four points show: point5 is set to GONE, which also
                    // frees its layout space.
                    if (Intrinsics.areEqual(receiveScreen.getIntent().getStringExtra("wifiOrHotspot"), "receive_wifi0")) {
                        point3.setText(receiveScreen.getResources().getText(R.string.point3_send));
                        point4.setText(receiveScreen.getResources().getText(R.string.point4_receiver));
                        point5.setVisibility(View.GONE);
                    } else if (Intrinsics.areEqual(receiveScreen.getIntent().getStringExtra("wifiOrHotspot"), "receive_wifi1")) {
                        point3.setText(receiveScreen.getResources().getText(R.string.point3_send_clone));
                        point4.setText(receiveScreen.getResources().getText(R.string.point32_send_clone));
                        point5.setText(receiveScreen.getResources().getText(R.string.point4_receiver_clone));
                    }
                    // The done button gets code 0, the receive-side counterpart of the 1 used on
                    // the send screen.
                    buttonCreateMore.setOnClickListener(new DismissDialogClickListener(showDialog, 0));
                    showDialog.show();
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                SendFileActivity sendScreen = (SendFileActivity) host;
                Intrinsics.checkNotNullParameter(sendScreen, "this$0");
                // With no wifiP2pManager the user only sees a message, and settings are not opened.
                if (sendScreen.wifiP2pManager == null) {
                    sendScreen.showMessage("The current device does not support Wifi Direct");
                    return;
                }
                // When wifiP2pManager exists, channel must already be set. Otherwise this throws instead
                // of opening settings.
                if (sendScreen.channel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("channel");
                    throw null;
                }
                // The string is the action value of Settings.ACTION_WIFI_SETTINGS, so this opens
                // the system Wi-Fi settings screen.
                sendScreen.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            default:
                StartActivity startScreen = (StartActivity) host;
                Intrinsics.checkNotNullParameter(startScreen, "this$0");
                // This reads the same isNavigating flag as StartActivityClickListener's action 0,
                // so once either sets it, taps on both do nothing.
                if (!startScreen.isNavigating) {
                    startScreen.isNavigating = true;
                    Intent intent = new Intent(startScreen, FileChoosingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Sends CurrentItem 3 here, against 2 from StartActivityClickListener's action
                    // 0.
                    intent.putExtra("CurrentItem", 3);
                    startScreen.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
