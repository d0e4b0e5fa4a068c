// Shell for a Google Mobile Ads internal (the SDK is not served by any registry), used only by a merged role nobody calls.
package o7;

import android.content.Context;

public class hz {
    public static final Object b = new Object();

    public hz(Context context, u80 config, String value, qn1 listener) {
    }
}
