/*
 * Click handler for two screens, chosen by action. Action 0 treats first and second as a
 * FileChoosingActivity and its ViewPager: it hides the tab indicators, moves to page 4 and shows
 * the apk divider. Any other action takes a Ref.ObjectRef holding an Intent and an
 * InstructionsScreenActivity. It adds SINGLE_TOP to that intent, starts it and finishes the
 * instructions screen.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.InstructionsScreenActivity;

import kotlin.jvm.internal.Ref;
import ui.FileChoosingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Holds an activity or a Ref.ObjectRef depending on action; the wrong type throws
     * ClassCastException on click.
     */
    public final Object first;
    public final Object second;

    public ViewPagerClickListener(Object first, Object second, int action) {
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
                // Indicators are cleared first, so that apkDivider is the only one visible after
                // the switch.
                fileChoosingActivity.hideTabIndicators();
                // Index 4 must stay the page that apkDivider marks, or the indicator and the page
                // shown will disagree.
                viewPager.setCurrentItem(4);
                FileChoosingBinding fileChoosingBinding = fileChoosingActivity.binding;
                if (fileChoosingBinding != null) {
                    fileChoosingBinding.tabBar.apkDivider.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // The intent is read from the shared ObjectRef at click time, so whatever was last
                // assigned to element is used; a null element fails on addFlags.
                Ref.ObjectRef intent1 = (Ref.ObjectRef) this.first;
                InstructionsScreenActivity instructionsScreenActivity = (InstructionsScreenActivity) this.second;
                Intrinsics.checkNotNullParameter(intent1, "$intent1");
                Intrinsics.checkNotNullParameter(instructionsScreenActivity, "this$0");
                ((Intent) intent1.element).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // addFlags keeps flags the intent already carries, and finish then removes the
                // instructions screen from the back stack.
                instructionsScreenActivity.startActivity((Intent) intent1.element);
                instructionsScreenActivity.finish();
                return;
        }
    }
}
