/*
 * Shows a five-point instruction screen for the transfer mode passed in the "wifiOrHotspot" intent
 * extra, then lets the user continue to the screen that handles that mode. onCreate inflates the
 * layout, checks each required view and builds the binding. From the mode string it picks the
 * title, the share text, the wording of points three to five and the next activity. The chosen
 * Intent sits in one Ref.ObjectRef that both the done and don't-show listeners receive, so they
 * share the same target. Point one becomes a tappable span that opens a share chooser with
 * shareText, and onResume prepares a preferences editor for a private instructions file.
 */
package com.app.lorvizo.activities;

import kotlin.jvm.internal.Ref;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import ui.InstructionsScreenBinding;

import app.lorvizo.listeners.MainClickListener;
import common.ShareClickListener;
import app.lorvizo.listeners.ViewActionClickListener;
import app.lorvizo.listeners.ViewPagerClickListener;

/**
 * Every field is public and mutable; wifiOrHotspot and shareText start empty and are filled in
 * onCreate before any listener or span is attached, so the handlers read values that are already
 * set.
 */
public final class InstructionsScreenActivity extends AppCompatActivity {
    /** Read by ViewActionClickListener; nothing depends on its value. */
    public static final int INIT_MARKER = 0;
    /**
     * Assigned only in onResume, so it is null between onCreate and the first onResume; each
     * resume replaces it with a fresh editor for the same preferences file.
     */
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Set once in onCreate after every required view has been found; read through getBinding,
     * which throws while it is still null.
     */
    public InstructionsScreenBinding binding;

    /**
     * Mode string copied from the launching intent, such as "send_wifi0" or "receive_hotspot0"; it
     * decides the target activity, the title and the instruction wording, and is forwarded
     * unchanged as the same extra to the next screen.
     */
    public String wifiOrHotspot = "";
    /**
     * Text handed to the share chooser when point one's link is tapped; onCreate first sets the
     * receive invitation and swaps in the send invitation when the mode contains "receive".
     */
    public String shareText = "";
    public static final int DEFAULT_STATE = 0;

    /**
     * Used for every view access after onCreate builds the binding; before that it throws Kotlin's
     * UninitializedPropertyAccessException naming "binding", and the throw null line only
     * satisfies the compiler, since that call never returns.
     */
    public final InstructionsScreenBinding getBinding() {
        InstructionsScreenBinding instructionsScreenBinding = this.binding;
        if (instructionsScreenBinding != null) {
            return instructionsScreenBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Looks up fourteen view IDs in a fixed order; if any is absent it ends with a
     * NullPointerException naming the first missing one, otherwise it returns after all listeners
     * are wired.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be wrapped in the binding and handed to
        // setContentView afterwards.
        View inflate = getLayoutInflater().inflate(R.layout.activity_instructions_screen, null, false);
        // i always holds the ID currently being looked up, so when a lookup returns null the error
        // path after the nested checks names exactly that view.
        int i = R.id.backBtn1;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(inflate, R.id.backBtn1);
        if (backBtn != null) {
            i = R.id.done_btn;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.done_btn);
            if (materialButton != null) {
                i = R.id.dont_show;
                MaterialButton dontShowButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.dont_show);
                if (dontShowButton != null) {
                    i = R.id.iconaa;
                    // The icon, the linear layout and the toolbar must exist for the screen to
                    // open, although only the other views are stored in the binding.
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconaa);
                    if (icon != null) {
                        i = R.id.linearLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout);
                        if (linearLayout != null) {
                            i = R.id.point1;
                            TextView point1TV = (TextView) ViewBindings.findChildViewById(inflate, R.id.point1);
                            if (point1TV != null) {
                                i = R.id.point2;
                                TextView point2TV = (TextView) ViewBindings.findChildViewById(inflate, R.id.point2);
                                if (point2TV != null) {
                                    i = R.id.point3;
                                    TextView point3TV = (TextView) ViewBindings.findChildViewById(inflate, R.id.point3);
                                    if (point3TV != null) {
                                        i = R.id.point4;
                                        TextView point4TV = (TextView) ViewBindings.findChildViewById(inflate, R.id.point4);
                                        if (point4TV != null) {
                                            i = R.id.point5;
                                            TextView point5TV = (TextView) ViewBindings.findChildViewById(inflate, R.id.point5);
                                            if (point5TV != null) {
                                                i = R.id.share_btn;
                                                MaterialButton shareBtn = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.share_btn);
                                                if (shareBtn != null) {
                                                    i = R.id.title;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                                    if (textView != null) {
                                                        i = R.id.toolBar;
                                                        RelativeLayout toolBarLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.toolBar);
                                                        if (toolBarLayout != null) {
                                                            // The binding gets the root plus ten views; the
                                                            // title TextView becomes its title field and the
                                                            // don't-show button its dontShowBtn field.
                                                            this.binding = new InstructionsScreenBinding((ConstraintLayout) inflate, backBtn, materialButton, dontShowButton, point1TV, point2TV, point3TV, point4TV, point5TV, shareBtn, textView);
                                                            // The content is shown before any text is changed,
                                                            // so the setText calls below update views that are
                                                            // already on screen.
                                                            setContentView(getBinding().rootView);
                                                            // The holder lets the Intent chosen in the switch be
                                                            // shared with listeners created afterwards; every
                                                            // branch, default included, fills element, so it is
                                                            // non-null by the time those listeners are built.
                                                            Ref.ObjectRef<Intent> targetIntent = new Ref.ObjectRef<>();
                                                            String stringExtra = getIntent().getStringExtra("wifiOrHotspot");
                                                            // A missing extra stops onCreate here with a
                                                            // NullPointerException, so every caller must pass
                                                            // "wifiOrHotspot".
                                                            Intrinsics.checkNotNull(stringExtra);
                                                            this.wifiOrHotspot = stringExtra;
                                                            // Logged at error level under the tag
                                                            // "wifiOrhotspot" each time the screen is created.
                                                            Log.e("wifiOrhotspot", stringExtra);
                                                            // Joins an invitation line and the five points'
                                                            // current layout text with newlines; the switch
                                                            // below rewrites points three to five afterwards, so
                                                            // the shared text keeps the layout wording rather
                                                            // than the mode-specific lines.
                                                            String receiveShareText = "Heyy, Install this application to receive files instantly: https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata\n " +
                                                                    this.getBinding().point1.getText() + "\n" +
                                                                    this.getBinding().point2.getText() + "\n" +
                                                                    this.getBinding().point3.getText() + "\n" +
                                                                    this.getBinding().point4.getText() + "\n" +
                                                                    this.getBinding().point5.getText();
                                                            this.shareText = receiveShareText;
                                                            // Substring test, so "receive_wifi0",
                                                            // "receive_wifi1" and "receive_hotspot0" all take
                                                            // this branch, while the send modes keep the receive
                                                            // invitation and the layout's title.
                                                            if (this.wifiOrHotspot.contains("receive")) {
                                                                TextView textView2 = this.getBinding().title;
                                                                Resources resources = this.getResources();
                                                                // A screen opened for a receive mode shows the
                                                                // heading_sender title.
                                                                textView2.setText(resources.getText(R.string.heading_sender));

                                                                // Same five lines as the receive text; only the
                                                                // invitation sentence differs.
                                                                String sendShareText = "Heyy, Install this application to send files instantly: https://play.google.com/store/apps/details?id=com.app.smartswitchmobile.transfermydata\n " +
                                                                        this.getBinding().point1.getText() + "\n" +
                                                                        this.getBinding().point2.getText() + "\n" +
                                                                        this.getBinding().point3.getText() + "\n" +
                                                                        this.getBinding().point4.getText() + "\n" +
                                                                        this.getBinding().point5.getText();
                                                                this.shareText = sendShareText;
                                                            }

                                                            // A String switch compares with equals, so matching
                                                            // is exact and case-sensitive; any unlisted value,
                                                            // for example "receive_hotspot1", falls through to
                                                            // default.
                                                            String mode = this.wifiOrHotspot;

                                                            // Pick the next screen and adapt the instruction lines to the selected mode
                                                            switch (mode) {
                                                                // Opens SendFileActivity and replaces points four
                                                                // and five; points two and three keep the layout
                                                                // text, and point one is replaced by the span
                                                                // further down.
                                                                case "send_wifi0":
                                                                    Intent intent = new Intent(this, SendFileActivity.class);
                                                                    targetIntent.element = intent;
                                                                    ((Intent)intent).putExtra("wifiOrHotspot", this.wifiOrHotspot);

                                                                    TextView textView15 = this.getBinding().point4;
                                                                    Resources resources15 = this.getResources();
                                                                    textView15.setText(resources15.getText(R.string.point4_receiver));

                                                                    TextView textView16 = this.getBinding().point5;
                                                                    Resources resources16 = this.getResources();
                                                                    textView16.setText(resources16.getText(R.string.point5_receiver));
                                                                    break;

                                                                // Like send_wifi0, but point three also gets the
                                                                // clone wording.
                                                                case "send_wifi1":
                                                                    intent = new Intent(this, SendFileActivity.class);
                                                                    targetIntent.element = intent;
                                                                    ((Intent)intent).putExtra("wifiOrHotspot", this.wifiOrHotspot);

                                                                    TextView textView9 = this.getBinding().point3;
                                                                    Resources resources3 = this.getResources();
                                                                    textView9.setText(resources3.getText(R.string.point3_receiver_clone));

                                                                    TextView textView17 = this.getBinding().point4;
                                                                    Resources resources17 = this.getResources();
                                                                    textView17.setText(resources17.getText(R.string.point4_receiver));

                                                                    TextView textView18 = this.getBinding().point5;
                                                                    Resources resources18 = this.getResources();
                                                                    textView18.setText(resources18.getText(R.string.point5_receiver));
                                                                    break;

                                                                // Opens ReceiveFileActivity with send wording for
                                                                // point three and hides point five, so only four
                                                                // points are shown.
                                                                case "receive_wifi0":
                                                                    intent = new Intent(this, ReceiveFileActivity.class);
                                                                    targetIntent.element = intent;
                                                                    ((Intent)intent).putExtra("wifiOrHotspot", this.wifiOrHotspot);

                                                                    TextView textView3 = this.getBinding().point3;
                                                                    Resources resources4 = this.getResources();
                                                                    textView3.setText(resources4.getText(R.string.point3_send));

                                                                    TextView textView4 = this.getBinding().point4;
                                                                    Resources resources5 = this.getResources();
                                                                    textView4.setText(resources5.getText(R.string.point4_receiver));
                                                                    // GONE removes point five from the layout so no gap
                                                                    // is left; it still appears in shareText because
                                                                    // that text was built earlier.
                                                                    this.getBinding().point5.setVisibility(View.GONE);
                                                                    break;

                                                                // Keeps all five points and uses clone wording for
                                                                // points three to five.
                                                                case "receive_wifi1":
                                                                    intent = new Intent(this, ReceiveFileActivity.class);
                                                                    targetIntent.element = intent;
                                                                    ((Intent)intent).putExtra("wifiOrHotspot", this.wifiOrHotspot);

                                                                    TextView textView5 = this.getBinding().point3;
                                                                    Resources resources6 = this.getResources();
                                                                    textView5.setText(resources6.getText(R.string.point3_send_clone));

                                                                    TextView textView6 = this.getBinding().point4;
                                                                    Resources resources7 = this.getResources();
                                                                    textView6.setText(resources7.getText(R.string.point32_send_clone));

                                                                    TextView textView7 = this.getBinding().point5;
                                                                    Resources resources8 = this.getResources();
                                                                    textView7.setText(resources8.getText(R.string.point4_receiver_clone));
                                                                    break;

                                                                // Like receive_wifi0 but opens HotSpotActivity and
                                                                // uses the hotspot wording for point four; point
                                                                // five is hidden in the same way.
                                                                case "receive_hotspot0":
                                                                    intent = new Intent(this, HotSpotActivity.class);
                                                                    targetIntent.element = intent;
                                                                    ((Intent)intent).putExtra("wifiOrHotspot", this.wifiOrHotspot);

                                                                    TextView textView8 = this.getBinding().point3;
                                                                    Resources resources9 = this.getResources();
                                                                    textView8.setText(resources9.getText(R.string.point3_send));

                                                                    TextView textView10 = this.getBinding().point4;
                                                                    Resources resources10 = this.getResources();
                                                                    textView10.setText(resources10.getText(R.string.point4_receiver_hotspot));
                                                                    this.getBinding().point5.setVisibility(View.GONE);
                                                                    break;

                                                                // Opens ScannerActivity and uses the hotspot wording
                                                                // for points four and five.
                                                                case "send_hotspot0":
                                                                    Intent intent3 = new Intent(this, ScannerActivity.class);
                                                                    // The scanner answers the screen that opened this one
                                                                    // for a result, as this one finishes on the way.
                                                                    intent3.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                                                    targetIntent.element = intent3;
                                                                    ((Intent)intent3).putExtra("wifiOrHotspot", this.wifiOrHotspot);

                                                                    TextView textView19 = this.getBinding().point4;
                                                                    Resources resources19 = this.getResources();
                                                                    textView19.setText(resources19.getText(R.string.point4_receiver_hotspot));

                                                                    TextView textView20 = this.getBinding().point5;
                                                                    Resources resources20 = this.getResources();
                                                                    textView20.setText(resources20.getText(R.string.point5_receiver_hotspot));
                                                                    break;

                                                                // Adds the clone wording for point three on top of
                                                                // send_hotspot0; the result forwarding is the same.
                                                                case "send_hotspot1":
                                                                    intent = new Intent(this, ScannerActivity.class);
                                                                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                                                    targetIntent.element = intent;
                                                                    ((Intent)intent).putExtra("wifiOrHotspot", this.wifiOrHotspot);

                                                                    TextView textView11 = this.getBinding().point3;
                                                                    Resources resources11 = this.getResources();
                                                                    textView11.setText(resources11.getText(R.string.point3_receiver_clone));

                                                                    TextView textView21 = this.getBinding().point4;
                                                                    Resources resources21 = this.getResources();
                                                                    textView21.setText(resources21.getText(R.string.point4_receiver_hotspot));

                                                                    TextView textView22 = this.getBinding().point5;
                                                                    Resources resources22 = this.getResources();
                                                                    textView22.setText(resources22.getText(R.string.point5_receiver_hotspot));
                                                                    break;

                                                                // Any other mode, including an empty string, opens
                                                                // HotSpotActivity with the clone wording that
                                                                // receive_wifi1 uses for points three and four and a
                                                                // hotspot clone line for point five.
                                                                default:
                                                                    intent = new Intent(this, HotSpotActivity.class);
                                                                    targetIntent.element = intent;
                                                                    ((Intent)intent).putExtra("wifiOrHotspot", this.wifiOrHotspot);

                                                                    TextView textView12 = this.getBinding().point3;
                                                                    Resources resources12 = this.getResources();
                                                                    textView12.setText(resources12.getText(R.string.point3_send_clone));

                                                                    TextView textView13 = this.getBinding().point4;
                                                                    Resources resources13 = this.getResources();
                                                                    textView13.setText(resources13.getText(R.string.point32_send_clone));

                                                                    TextView textView14 = this.getBinding().point5;
                                                                    Resources resources14 = this.getResources();
                                                                    textView14.setText(resources14.getText(R.string.point4_receiver_hotspot_clone));
                                                            }

                                                            // Receives this activity, the shared target holder
                                                            // and the constant 1; since the holder was filled
                                                            // above, the listener sees the Intent chosen by the
                                                            // switch.
                                                            this.getBinding().dontShowBtn.setOnClickListener(new ViewActionClickListener(this, targetIntent, 1));

                                                            // Point one's text is replaced by point1_receiver,
                                                            // which discards whatever point one showed before,
                                                            // so the switch never needs to touch it.
                                                            SpannableString spannableString = new SpannableString(getResources().getText(R.string.point1_receiver));
                                                            // The anonymous span keeps a reference to the
                                                            // activity, so onClick can read shareText and start
                                                            // the chooser.
                                                            spannableString.setSpan(new ClickableSpan() {
                                                                @Override
                                                                public void onClick(View view) {
                                                                    Intrinsics.checkNotNullParameter(view, "p0");

                                                                    // ACTION_SEND with text/plain offers every app that
                                                                    // accepts plain text; createChooser shows the picker
                                                                    // titled "Share app via" each time instead of a
                                                                    // remembered default.
                                                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                                                    sharingIntent.setType("text/plain");
                                                                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Switch");
                                                                    // Read when the link is tapped, so it sends
                                                                    // whichever invitation onCreate settled on.
                                                                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                                                                    startActivity(Intent.createChooser(sharingIntent, "Share app via"));
                                                                }

                                                                // Runs whenever the span is drawn, giving the linked
                                                                // part its underline and colour.
                                                                @Override
                                                                public final void updateDrawState(TextPaint textPaint) {
                                                                    Intrinsics.checkNotNullParameter(textPaint, "tp");
                                                                    // super applies the link colour and underline; the
                                                                    // lines after it override the colour, so this span
                                                                    // draws in off_white whatever link colour the
                                                                    // TextView sets.
                                                                    super.updateDrawState(textPaint);
                                                                    textPaint.setUnderlineText(true);

                                                                    int color = InstructionsScreenActivity.this.getResources().getColor(R.color.off_white);
                                                                    textPaint.setColor(color);
                                                                }
                                                            }, 12, 38, 33);

                                                            this.getBinding().point1.setText(spannableString);
                                                            // Without LinkMovementMethod the TextView does not
                                                            // pass taps to the ClickableSpan, so the share
                                                            // chooser would never open.
                                                            this.getBinding().point1.setMovementMethod(LinkMovementMethod.getInstance());
                                                            // Colour 0 is fully transparent, so no highlight box
                                                            // is drawn behind the span while it is pressed.
                                                            this.getBinding().point1.setHighlightColor(0);

                                                            // The done button gets the same holder, so done and
                                                            // don't-show continue to the same Intent picked
                                                            // above.
                                                            this.getBinding().doneBtn.setOnClickListener(new ViewPagerClickListener(targetIntent, this, 1));

                                                            // Receives this activity and the constant 1.
                                                            this.getBinding().backBtn.setOnClickListener(new MainClickListener(this, 1));

                                                            TextView textView23 = this.getBinding().point1;
                                                            textView23.setMovementMethod(LinkMovementMethod.getInstance());
                                                            // Blue applies only to link spans that keep the
                                                            // default link colour; the span above replaces it
                                                            // with off_white in updateDrawState.
                                                            textView23.setLinkTextColor(Color.BLUE);

                                                            // shareText is public, so it can be read through the
                                                            // activity reference passed here.
                                                            this.getBinding().shareBtn.setOnClickListener(new ShareClickListener(this, 1));
                                                            // Returning here means the exception below is
                                                            // reached only when one of the lookups failed.
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name for the ID left in i; for
        // example, if only the toolbar is missing, the message names the toolBar ID.
        String missingResourceErrorMessage = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceErrorMessage));
    }

    /**
     * Runs after onCreate and again on every return to this screen, refreshing preferencesEditor
     * each time.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // MODE_PRIVATE keeps this preferences file private to the app; the checkNotNull calls only
        // assert the returned values and do not change them.
        SharedPreferences sharedPreferences_not_show_agin = getSharedPreferences("sharedPreferences_not_show_again_instruction", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences_not_show_agin, "getSharedPreferences(\"sh…struction\", MODE_PRIVATE)");
        // Each edit() call returns a new Editor, and changes made through it stay in memory until
        // apply or commit is called on it.
        SharedPreferences.Editor edit = sharedPreferences_not_show_agin.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences_not_show_agin.edit()");
        this.preferencesEditor = edit;
    }
}
