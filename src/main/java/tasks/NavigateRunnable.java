/*
 * Runnable that casts its target to the splash screen, gives it the interstitial currently held in
 * AdManager's static field, and then asks it to show that ad.
 */
package tasks;

import com.app.lorvizo.activities.SplashScreen;

import ads.AdManager;

/* The splash's delayed step: takes the interstitial AdManager holds and shows it (or moves on). */
public final class NavigateRunnable implements Runnable {
    public final Object target;
    public final int action;

    public NavigateRunnable(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void run() {
        // target must be a SplashScreen, or this cast throws ClassCastException.
        SplashScreen splash = (SplashScreen) target;
        splash.setInterstitialAd(AdManager.interstitialAd);
        splash.showInterstitialAd();
    }
}
