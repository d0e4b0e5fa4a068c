/*
 * Dispatches a click to one of five screen actions chosen by the int passed at construction, and
 * casts the target object to the type that branch expects. The branches handle back navigation on
 * the file chooser, show a hotspot instruction dialog whose text depends on an intent extra, and
 * pick the monthly plan on the premium screen. They also open or close the start screen's drawer
 * and toggle select-all in the history list. The history branch keeps several values in step: the
 * fragment's two selection flags, each item's selected field, and the static count and mode on
 * HistoryActivity.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.HistoryActivity;
import com.app.lorvizo.activities.HotSpotActivity;
import com.app.lorvizo.activities.PremiumActivity;
import com.app.lorvizo.activities.StartActivity;

import app.history.HistoryFragment;
import ui.FragmentFilesBinding;
import ui.PremiumBinding;

import java.util.Objects;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 to 3 have cases, and any other value runs the history select-all toggle.
     */
    public final int action;
    /**
     * Held as Object because each branch casts it to a different type.
     */
    public final Object target;

    public ClickActionListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FileChoosingActivity.handleBackPressed((FileChoosingActivity) this.target);
                return;
            case 1:
                HotSpotActivity hotSpotActivity = (HotSpotActivity) this.target;
                HotSpotActivity.Companion hotSpotCompanion = HotSpotActivity.Companion;
                // Any RuntimeException while building the dialog, such as a missing view id or a
                // span range beyond the text, is printed, and then the dialog is not shown.
                try {
                    Dialog dialog = new Dialog(hotSpotActivity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.activity_instructions_screen_dialog);
                    // Not cancelable, so back presses and outside taps do not close it.
                    dialog.setCancelable(false);
                    if (dialog.getWindow() != null) {
                        Window window = dialog.getWindow();
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    TextView titleText = (TextView) dialog.findViewById(R.id.title);
                    View doneButton = (Button) dialog.findViewById(R.id.done_btn);
                    TextView point1Text = (TextView) dialog.findViewById(R.id.point1);
                    TextView point2Text = (TextView) dialog.findViewById(R.id.point2);
                    TextView point3Text = (TextView) dialog.findViewById(R.id.point3);
                    TextView point4Text = (TextView) dialog.findViewById(R.id.point4);
                    TextView point5Text = (TextView) dialog.findViewById(R.id.point5);
                    SpannableString spannableString = new SpannableString(hotSpotActivity.getResources().getText(R.string.point1_receiver));
                    // The span covers characters 12 up to 38 of the point1_receiver text and is
                    // given all five point views. setSpan throws if that text is shorter than 38
                    // characters.
                    spannableString.setSpan(new HotSpotShareSpan(hotSpotActivity, point1Text, point2Text, point3Text, point4Text, point5Text), 12, 38, 33);
                    point1Text.setText(spannableString);
                    // LinkMovementMethod lets the text view deliver taps to spans on it; without
                    // it a clickable span gets no taps.
                    point1Text.setMovementMethod(LinkMovementMethod.getInstance());
                    point1Text.setHighlightColor(0);
                    titleText.setText(hotSpotActivity.getResources().getText(R.string.heading_sender));
                    ((Button) dialog.findViewById(R.id.share_btn)).setOnClickListener(new HotSpotShareClickListener(point1Text, point2Text, point3Text, point4Text, point5Text, hotSpotActivity));
                    // Objects.equals tolerates a missing extra. Null matches neither value, and
                    // points 3 to 5 then keep the text the layout gave them.
                    if (Objects.equals(hotSpotActivity.getIntent().getStringExtra("wifiOrHotspot"), "receive_hotspot0")) {
                        point3Text.setText(hotSpotActivity.getResources().getText(R.string.point3_send));
                        point4Text.setText(hotSpotActivity.getResources().getText(R.string.point4_receiver_hotspot));
                        // With receive_hotspot0 the fifth point's visibility is changed rather
                        // than its text, while receive_hotspot1 rewrites points 3, 4 and 5.
                        point5Text.setVisibility(8);
                    } else if (Objects.equals(hotSpotActivity.getIntent().getStringExtra("wifiOrHotspot"), "receive_hotspot1")) {
                        point3Text.setText(hotSpotActivity.getResources().getText(R.string.point3_send_clone));
                        point4Text.setText(hotSpotActivity.getResources().getText(R.string.point32_send_clone));
                        point5Text.setText(hotSpotActivity.getResources().getText(R.string.point4_receiver_hotspot_clone));
                    }
                    doneButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialog.show();
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                int planPage = PremiumActivity.PLAN_PAGE;
                String string = premiumActivity.getResources().getString(R.string.share_monthly);
                premiumActivity.selectedPlan = string;
                // Order is: clear the plan highlights, set the monthly background, then apply the
                // monthly layout. selectedPlan holds the share_monthly resource string, not a
                // fixed key.
                premiumActivity.clearSelection();
                PremiumBinding premiumBinding = premiumActivity.binding;
                premiumBinding.layoutMonthly.setBackgroundResource(R.drawable.ic_selected_premium);
                premiumActivity.applyMonthlyLayout();
                return;
            case 3:
                StartActivity startActivity = (StartActivity) this.target;
                int startCode = StartActivity.START_CODE;
                // When menuItemHandled is true, every drawer is closed instead of one being
                // opened. Either way the flag is reset to false, so the next tap opens the drawer
                // unless the flag is set again first.
                if (!startActivity.menuItemHandled) {
                    DrawerLayout drawerLayout = startActivity.drawer;
                    // Left/start gravity (Gravity.START); throws when the layout has no drawer there.
                    drawerLayout.openDrawer(GravityCompat.START);
                } else {
                    DrawerLayout drawerLayout = startActivity.drawer;
                    drawerLayout.closeDrawers();
                }
                startActivity.menuItemHandled = false;
                return;
            default:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                HistoryFragment.Companion historyCompanion = HistoryFragment.Companion;
                // Three-way toggle. If not all items are selected, all are selected. If all are
                // selected and anySelected is true, all are cleared. If all are selected while
                // anySelected is false, nothing happens.
                if (!historyFragment.allItemsSelected) {
                    FragmentFilesBinding fragmentFilesBinding = historyFragment.binding;
                    fragmentFilesBinding.checkAll.setImageResource(R.drawable.ic_checked_white);
                    historyFragment.anySelected = true;
                    historyFragment.allItemsSelected = true;
                    HistoryActivity.Companion historyActivityCompanion = HistoryActivity.Companion;
                    // Example: with 5 items, the first tap sets selectedCount to 5 and marks all
                    // 5; a second tap clears them and sets it to 0. With an empty list the count
                    // is 0, but selection mode still turns on.
                    HistoryActivity.selectedCount = historyFragment.dataArr.size();
                    HistoryActivity.selectionMode = true;
                    int size = historyFragment.dataArr.size();
                    for (int index = 0; index < size; index++) {
                        historyFragment.dataArr.get(index).selected = true;
                        Log.e("checkDelete", "while " + index);
                    }
                    historyFragment.notifyAdapter();
                } else if (historyFragment.anySelected) {
                    FragmentFilesBinding fragmentFilesBinding = historyFragment.binding;
                    fragmentFilesBinding.checkAll.setImageResource(R.drawable.ic_circle_white);
                    FragmentFilesBinding filesBinding = historyFragment.binding;
                    // Only the clearing path hides deleteFrame; selecting all leaves its
                    // visibility as it was.
                    filesBinding.deleteFrame.setVisibility(View.GONE);
                    historyFragment.allItemsSelected = false;
                    historyFragment.anySelected = false;
                    int index = 0;
                    int size = historyFragment.dataArr.size();
                    while (index < size) {
                        historyFragment.dataArr.get(index).selected = false;
                        index++;
                    }
                    HistoryActivity.Companion historyActivityCompanion = HistoryActivity.Companion;
                    HistoryActivity.selectedCount = 0;
                    HistoryActivity.selectionMode = false;
                    historyFragment.notifyAdapter();
                    // index equals size here, so the log shows the item count.
                    Log.e("checkDelete", "iffff " + index);
                }
                return;
        }
    }
}
