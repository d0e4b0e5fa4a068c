/*
 * Starts an interstitial load with the ad unit id from string resources. The result arrives later
 * through AdLoadCallback, which writes the static interstitialAd, so that field is null until a
 * load succeeds.
 */
package ads;

import android.content.Context;
import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/* Holds the one interstitial ad the screens show; Controller makes the instance. */
public final class AdManager {
    public static AdManager instance;
    public static InterstitialAd interstitialAd;
    public final Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    public void load() {
        InterstitialAd.load(context, context.getString(R.string.interstitial_id), new AdRequest.Builder().build(), new AdLoadCallback());
    }
}
