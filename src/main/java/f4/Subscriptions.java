/*
 * A single static check that reads two plan flags from the app's preference file, creating a fresh
 * SwitchPreference on each call, so nothing is cached.
 */
package f4;

import android.content.Context;

import preferences.SwitchPreference;

/**
 * The premium page's plan check. True while no paid plan is saved ("isMonthly", "sharedInApp"),
 * i.e. the free plan is the one in force; a paid plan is saved only by PurchaseResponseListener.
 */
public final class Subscriptions {
    private Subscriptions() {
    }

    public static boolean isPremium(Context context) {
        SwitchPreference preference = new SwitchPreference(context);
        // Missing keys count as false, so a fresh install returns true.
        return !preference.prefs.getBoolean("isMonthly", false)
                && !preference.prefs.getBoolean("sharedInApp", false);
    }
}
