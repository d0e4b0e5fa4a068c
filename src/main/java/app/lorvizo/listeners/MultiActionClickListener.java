/*
 * Dispatches a click to one of five screen actions chosen by the int passed at construction,
 * casting the stored target to each branch's type. One branch starts sending from the file
 * chooser, either directly or through a receiver-setup dialog. Others pick the yearly plan on the
 * premium screen, hand back presses to SelectionActivity, and open the file chooser once from the
 * start screen. The default clears every selection in the history list. The sending branch depends
 * on the static Controller.fileInfos list and the chooser's notShowAgain flag.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.HistoryActivity;
import com.app.lorvizo.activities.PremiumActivity;
import com.app.lorvizo.activities.SelectionActivity;
import com.app.lorvizo.activities.StartActivity;

import app.history.HistoryFragment;
import kotlin.jvm.internal.Ref;
import ui.FragmentFilesBinding;
import ui.PremiumBinding;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 to 3 have cases; every other value clears the history selection.
     */
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FileChoosingActivity fileChoosingActivity = (FileChoosingActivity) this.target;
                int defaultPage = FileChoosingActivity.DEFAULT_PAGE;
                // With no chosen files, only a toast is shown and nothing starts.
                if (Controller.fileInfos.size() > 0) {
                    // notShowAgain skips the dialog and goes straight to SelectionActivity with
                    // sending mode on and checkFlow set to 0.
                    if (fileChoosingActivity.notShowAgain) {
                        Controller.isSending = true;
                        fileChoosingActivity.startActivity(new Intent(fileChoosingActivity, SelectionActivity.class).putExtra("checkFlow", "0"));
                        return;
                    } else {
                        try {
                            Dialog dialog = new Dialog(fileChoosingActivity);
                            dialog.requestWindowFeature(1);
                            dialog.setContentView(R.layout.receiver_setup_dialog_layout);
                            dialog.setCancelable(false);
                            if (dialog.getWindow() != null) {
                                Window window = dialog.getWindow();
                                window.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);
                            // Ref.ObjectRef gives the radio and okay listeners one shared holder
                            // for the not_installed view, so a change to element made by one is
                            // seen by the other.
                            Ref.ObjectRef notInstalledHolder = new Ref.ObjectRef();
                            notInstalledHolder.element = dialog.findViewById(R.id.not_installed);
                            RadioButton radioButton = (RadioButton) dialog.findViewById(R.id.installed);
                            final LinearLayout okayLayout = (LinearLayout) dialog.findViewById(R.id.okay);
                            final LinearLayout shareLayout = (LinearLayout) dialog.findViewById(R.id.share);
                            final TextView doNotShowText = (TextView) dialog.findViewById(R.id.do_not_show);
                            doNotShowText.setVisibility(4);
                            // The radio listener is handed the group, the do-not-show text, both
                            // buttons, the activity and the shared holder.
                            radioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(radioGroup, doNotShowText, okayLayout, fileChoosingActivity, notInstalledHolder, shareLayout));
                            shareLayout.setOnClickListener(new ShareAppClickListener(okayLayout, fileChoosingActivity));
                            okayLayout.setOnClickListener(new OptionClickListener(fileChoosingActivity, dialog, notInstalledHolder, radioButton));
                            doNotShowText.setOnClickListener(new DontShowAgainClickListener(fileChoosingActivity, dialog, 0));
                            dialog.show();
                            return;
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                } else {
                    Toast.makeText(fileChoosingActivity, "Select Files First!", 1).show();
                    return;
                }
            case 1:
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                int planPage = PremiumActivity.PLAN_PAGE;
                String string = premiumActivity.getResources().getString(R.string.share_yearly);
                premiumActivity.selectedPlan = string;
                // Mirrors the monthly branch in ClickActionListener: clear the highlights, set the
                // yearly background, then apply the yearly layout. selectedPlan holds the
                // share_yearly string.
                premiumActivity.clearSelection();
                PremiumBinding premiumBinding = premiumActivity.binding;
                premiumBinding.layoutYearly.setBackgroundResource(R.drawable.ic_selected_premium);
                premiumActivity.applyYearlyLayout();
                return;
            case 2:
                ((SelectionActivity) this.target).handleBackPress();
                return;
            case 3:
                StartActivity startActivity = (StartActivity) this.target;
                int startCode = StartActivity.START_CODE;
                // The isNavigating flag makes repeated taps start FileChoosingActivity only once.
                if (!startActivity.isNavigating) {
                    startActivity.isNavigating = true;
                    Intent intent = new Intent(startActivity, FileChoosingActivity.class);
                    intent.setFlags(536870912);
                    intent.putExtra("CurrentItem", 4);
                    startActivity.startActivity(intent);
                    return;
                }
                return;
            default:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                HistoryFragment.Companion historyCompanion = HistoryFragment.Companion;
                // Clears every item, both selection values on HistoryActivity and the check-all
                // icon, then hides deleteFrame and refreshes. Any RuntimeException is logged under
                // the fragment's tag, and the steps after it are skipped.
                try {
                    int size = historyFragment.dataArr.size();
                    for (int index = 0; index < size; index++) {
                        // Example: with 3 selected items, all 3 become unselected and
                        // selectedCount becomes 0, whatever it was before.
                        historyFragment.dataArr.get(index).selected = false;
                    }
                    historyFragment.anySelected = false;
                    FragmentFilesBinding fragmentFilesBinding = historyFragment.binding;
                    HistoryActivity.Companion historyActivityCompanion = HistoryActivity.Companion;
                    fragmentFilesBinding.checkAll.setImageResource(R.drawable.ic_circle_white);
                    HistoryActivity.selectedCount = 0;
                    HistoryActivity.selectionMode = false;
                    FragmentFilesBinding filesBinding = historyFragment.binding;
                    // The selection bar is gone and takes no space.
                    filesBinding.deleteFrame.setVisibility(View.GONE);
                    historyFragment.notifyAdapter();
                    return;
                } catch (RuntimeException e) {
                    String str = historyFragment.tag;
                    Log.e(str, "Exception in Clear " + e.getMessage());
                    e.printStackTrace();
                    return;
                }
        }
    }
}
