package app.lorvizo.listeners;

import android.widget.CompoundButton;

import androidx.drawerlayout.widget.DrawerLayout;

import com.app.lorvizo.activities.StartActivity;

import checks.Objects2;
import compat.NightModeDelegate;
import prefs.SwitchPreference;

/**
 * Applies the switch state to the night mode and persists it, then acts on the drawer.
 */
public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final StartActivity activity;

    public ThemeSwitchListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        StartActivity startActivity = this.activity;
        int flag = StartActivity.flag;
        Objects2.checkParameter(startActivity, "this$0");
        // Checked passes 2 and saves true, unchecked passes 1 and saves false, so the stored value
        // always matches the switch.
        if (z10) {
            NightModeDelegate.setNightMode(2);
            SwitchPreference switchPreference = startActivity.switchPreference;
            if (switchPreference == null) {
                Objects2.throwUninitialized("switchPreference");
                throw null;
            } else {
                switchPreference.save(true);
            }
        } else {
            NightModeDelegate.setNightMode(1);
            SwitchPreference switchPreference2 = startActivity.switchPreference;
            if (switchPreference2 == null) {
                Objects2.throwUninitialized("switchPreference");
                throw null;
            } else {
                switchPreference2.save(false);
            }
        }
        // Runs after either branch. switchPreference and drawerLayout must both be set before the
        // first toggle.
        DrawerLayout drawerLayout = startActivity.drawerLayout;
        if (drawerLayout == null) {
            Objects2.throwUninitialized("drawer");
            throw null;
        } else {
            drawerLayout.b();
        }
    }
}
