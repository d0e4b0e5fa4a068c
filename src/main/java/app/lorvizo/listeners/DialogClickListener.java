/*
 * Click handler shared by two screens; action decides how first and second are cast. Action 0
 * treats them as a FileChoosingActivity and its ViewPager, hides the tab indicators, moves to page
 * 0 and shows the images divider. Any other action treats them as a Dialog and a
 * ReceivingDataActivity: it closes the dialog, sets SplashScreen.resumed and replaces the
 * receiving screen with StartActivity.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.ReceivingDataActivity;
import com.app.lorvizo.activities.SplashScreen;
import com.app.lorvizo.activities.StartActivity;

import ui.FileChoosingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is distinct, and every other value takes the default
     * branch.
     */
    public final int action;
    /**
     * Untyped so both branches can share one class. If action and the argument types do not match,
     * the click fails with ClassCastException.
     */
    public final Object first;
    public final Object second;

    public DialogClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FileChoosingActivity fileChoosingActivity = (FileChoosingActivity) this.first;
                ViewPager viewPager = (ViewPager) this.second;
                Intrinsics.checkNotNullParameter(fileChoosingActivity, "this$0");
                Intrinsics.checkNotNullParameter(viewPager, "$viewPager");
                // Indicators are hidden first so that only the images divider ends up visible
                // after the switch.
                fileChoosingActivity.hideTabIndicators();
                viewPager.setCurrentItem(0);
                FileChoosingBinding fileChoosingBinding = fileChoosingActivity.binding;
                if (fileChoosingBinding != null) {
                    // The pager has already moved when binding is checked, so a missing binding
                    // throws with page 0 already selected.
                    fileChoosingBinding.tabBar.imagesDivider.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Dialog dialog = (Dialog) this.first;
                ReceivingDataActivity receivingDataActivity = (ReceivingDataActivity) this.second;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(receivingDataActivity, "this$0");
                // The dialog is dismissed before navigation, so it is not left attached to the
                // finishing activity.
                dialog.dismiss();
                SplashScreen.resumed = true;
                Intent intent = new Intent(receivingDataActivity, StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setFlags(1140850688);
                intent.setFlags(268468224);
                receivingDataActivity.startActivity(intent);
                // finish removes ReceivingDataActivity, so Back from StartActivity does not return
                // to it.
                receivingDataActivity.finish();
                return;
        }
    }
}
