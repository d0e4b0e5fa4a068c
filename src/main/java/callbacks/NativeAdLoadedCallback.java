package callbacks;

import androidx.annotation.NonNull;

import com.app.lorvizo.activities.SplashScreen;
import com.google.android.gms.ads.nativead.NativeAd;

/* Keeps the native ad the splash preloads for the permission screen. */
public final class NativeAdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public static final NativeAdLoadedCallback INSTANCE = new NativeAdLoadedCallback();

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        SplashScreen.sessionAd = nativeAd;
    }
}
