// Stand-in for the Play Billing library's logger (the library's internals are inlined in the app;
// the Play service is not there).
package v7;

import android.util.Log;

public final class i_2 {
    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
