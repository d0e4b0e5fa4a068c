/*
 * Switches the app between dark and light night mode from a toggle on StartActivity. It stores the
 * same choice in the activity's SwitchPreference, then closes the navigation drawer. The
 * activity's switchPreference and drawer must be set before the toggle changes, or
 * UninitializedPropertyAccessException is thrown.
 */
package app.lorvizo.listeners;

import android.widget.CompoundButton;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.lorvizo.activities.StartActivity;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;
import preferences.SwitchPreference;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final StartActivity activity;

    public ThemeSwitchListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean darkChecked) {
        StartActivity startActivity = this.activity;
        int flag = StartActivity.flag;
        Intrinsics.checkNotNullParameter(startActivity, "this$0");
        // Checked maps to MODE_NIGHT_YES and unchecked to MODE_NIGHT_NO; the follow-system mode is
        // never chosen here.
        if (darkChecked) {
            // setDefaultNightMode applies to the whole app, not just this activity.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            SwitchPreference switchPreference = startActivity.switchPreference;
            if (switchPreference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchPreference");
                throw null;
            } else {
                // Stores the same value the mode was just set to, so the saved flag and the active
                // mode match after either branch.
                switchPreference.setDarkMode(true);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            SwitchPreference switchPreference2 = startActivity.switchPreference;
            if (switchPreference2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchPreference");
                throw null;
            } else {
                switchPreference2.setDarkMode(false);
            }
        }
        DrawerLayout drawerLayout = startActivity.drawer;
        if (drawerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawer");
            throw null;
        } else {
            // The drawer closes after either choice, and only once both the mode and the
            // preference have been updated.
            drawerLayout.closeDrawers();
        }
    }
}
