/*
 * Handles a click in one of two ways, chosen by mode. In mode 0 the host is a FileChoosingActivity
 * and the target is its ViewPager; it clears the tab indicators, jumps to page 3, and shows the
 * documents divider. For any other mode the host is an InstructionsScreenActivity and the target
 * is a Ref.ObjectRef holding an Intent. It saves the "don't show again" flag for the current wifi
 * or hotspot variant, starts that Intent, and finishes the instructions screen.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.lorvizo.activities.FileChoosingActivity;
import com.app.lorvizo.activities.InstructionsScreenActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ViewActionClickListener implements View.OnClickListener {
    /**
     * The type of target depends on mode, so the host, target and mode must be supplied as a
     * matching set.
     */
    public final Object target;
    public final AppCompatActivity host;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // A host or target of the wrong type for the mode throws ClassCastException here.
                FileChoosingActivity fileChoosingActivity = (FileChoosingActivity) this.host;
                ViewPager viewPager = (ViewPager) this.target;
                int defaultPage = FileChoosingActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(fileChoosingActivity, "this$0");
                Intrinsics.checkNotNullParameter((Object) viewPager, "$viewPager");
                fileChoosingActivity.hideTabIndicators();
                // Index 3 is the fourth page, matching documentsDivider. hideTabIndicators runs
                // first so that only this indicator stays visible.
                viewPager.setCurrentItem(3);
                fileChoosingActivity.binding.tabBar.documentsDivider.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                InstructionsScreenActivity instructionsScreenActivity = (InstructionsScreenActivity) this.host;
                // The Intent is read from the box when the click happens, so whatever the host
                // stored there last is the one started.
                Ref.ObjectRef intentRef = (Ref.ObjectRef) this.target;
                int initMarker = InstructionsScreenActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(instructionsScreenActivity, "this$0");
                Intrinsics.checkNotNullParameter((Object) intentRef, "$intent1");
                SharedPreferences.Editor editor = instructionsScreenActivity.preferencesEditor;
                if (editor == null) {
                    // This is the Kotlin lateinit check: it throws
                    // UninitializedPropertyAccessException if the editor was never set. The throw
                    // null that follows only satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("editor");
                    throw null;
                }
                // The key ends with the string form of wifiOrHotspot, so each variant keeps its
                // own flag. apply saves the change in the background without blocking the click.
                editor.putBoolean("value_not_show_again_instruction_" + instructionsScreenActivity.wifiOrHotspot, true).apply();
                instructionsScreenActivity.startActivity((Intent) intentRef.element);
                // Finishing the screen removes it from the back stack, so pressing back from the
                // new screen does not return to the instructions.
                instructionsScreenActivity.finish();
                break;
            }
        }
    }

    /**
     * @param mode 0 to switch the file pager to page 3, any other value to leave the instructions screen.
     */
    public ViewActionClickListener(AppCompatActivity host, Object target, int mode) {
        this.mode = mode;
        this.host = host;
        this.target = target;
    }
}
