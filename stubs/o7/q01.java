// Shell for a Google Mobile Ads internal (the SDK is not served by any registry), used only by a merged role nobody calls.
package o7;

import com.google.android.gms.ads.nativead.NativeAd;

public class q01 {
    public void q4(String name, NativeAd ad, String value) {
    }
}
