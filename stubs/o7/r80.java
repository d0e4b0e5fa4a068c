// Shell for a Google Mobile Ads internal (its logger; the SDK is not served by any registry).
package o7;

import android.util.Log;

public class r80 {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
