/*
 * Wraps the private preference file "PREFERENCE_NAME" with one shared editor. Each setter writes
 * one boolean key and applies it.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/* The app's settings: dark mode, rated, purchased plans. */
public class SwitchPreference {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public SwitchPreference(Context context) {
        prefs = context.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setDarkMode(boolean darkMode) {
        editor.putBoolean("isDarkMode", darkMode);
        // apply() updates the in-memory values at once and writes the file asynchronously.
        editor.apply();
    }

    public void setRated() {
        editor.putBoolean("isRatedDone", true);
        editor.apply();
    }
}
