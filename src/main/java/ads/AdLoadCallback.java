/*
 * Stores the result of an interstitial load in the static AdManager.interstitialAd. A successful
 * load stores the ad, and a failed load stores null so no earlier ad stays in place.
 */
package ads;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/* Keeps the loaded interstitial in AdManager. */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        AdManager.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        AdManager.interstitialAd = null;
    }
}
