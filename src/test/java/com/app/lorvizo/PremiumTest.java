/*
 * Exercises the premium page. Plan cards change the selected plan and swap each card's background
 * between the selected and unselected drawables. The restore, cancel, privacy and back buttons
 * answer with toasts, a view intent or finishing. Subscribing is checked through BillingClient log
 * lines, because the device has no billing service. A purchase reported through
 * PurchaseResponseListener is checked through the saved preferences and through how the page marks
 * the plan when it is reopened.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import app.lorvizo.listeners.PurchaseResponseListener;
import com.app.lorvizo.activities.PremiumActivity;
import com.app.smartswitchmobile.transfermydata.R;
import com.google.android.material.navigation.NavigationView;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The premium page, opened from the home drawer's remove-ads item. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private static PremiumActivity openFromDrawer() {
        Phone.storage(true);
        List<Activity> front = Phone.launch(10, false);
        Activity home = front.get(front.size() - 1);
        // The drawer's NavigationView is found by walking the window's view tree, and
        // performIdentifierAction fires the remove-ads item as a tap would.
        findNavigationView(home.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.nav_remove, 0);
        Intent next = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        return (PremiumActivity) Phone.start(next);
    }

    /** The page as the drawer's remove-ads item starts it. */
    private static PremiumActivity open() {
        return (PremiumActivity) Phone.start(new Intent(Phone.app(), PremiumActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Depth-first search that returns the first NavigationView it meets, or null when the tree has
     * none.
     */
    private static NavigationView findNavigationView(View view) {
        if (view instanceof NavigationView) {
            return (NavigationView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NavigationView found = findNavigationView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int backgroundOf(View view) {
        // The resource id the background was created from tells the selected and unselected
        // drawables apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static SharedPreferences prefs() {
        // Reads the preferences the app saves purchases in, through SwitchPreference's prefs
        // field.
        return new preferences.SwitchPreference(Phone.app()).prefs;
    }

    /**
     * Counts lines with exactly this text under the BillingClient tag; each subscribe attempt that
     * reaches billing adds one.
     */
    private static int billingUnavailableLogs() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            n += item.msg.equals("Billing service unavailable on device.") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void plansAreShownSelectableAndTheButtonsAnswer() {
        PremiumActivity premium = openFromDrawer();
        // The free plan starts out selected.
        assertEquals(R.drawable.ic_selected_premium, backgroundOf(premium.binding.layoutFree));

        premium.binding.cardYearly.performClick();
        assertEquals(premium.getString(R.string.share_yearly), premium.selectedPlan);
        assertEquals(R.drawable.ic_selected_premium, backgroundOf(premium.binding.layoutYearly));
        assertEquals(R.drawable.ic_un_selected_premium, backgroundOf(premium.binding.layoutFree));
        premium.binding.cardMonthly.performClick();
        assertEquals(premium.getString(R.string.share_monthly), premium.selectedPlan);
        assertEquals(R.drawable.ic_un_selected_premium, backgroundOf(premium.binding.layoutYearly));
        premium.binding.cardFree.performClick();
        // Choosing free sets selectedPlan back to the empty string.
        assertEquals("", premium.selectedPlan);
        assertEquals(R.drawable.ic_selected_premium, backgroundOf(premium.binding.layoutFree));
        assertEquals(R.drawable.ic_un_selected_premium, backgroundOf(premium.binding.layoutMonthly));

        premium.binding.restorePurchase.performClick();
        // With no purchase saved, restore and cancel only answer with toasts.
        assertEquals("You don't have monthly or yearly package!", ShadowToast.getTextOfLatestToast());
        premium.binding.btnCancel.performClick();
        assertEquals("Purchase Monthly or Yearly Package First!", ShadowToast.getTextOfLatestToast());
        premium.binding.privacyPolicy.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(premium).getNextStartedActivity().getAction());
        premium.binding.icBack.performClick();
        assertTrue(premium.isFinishing());
    }

    @Test
    public void subscribeWithoutAPlanAsksForOne() {
        PremiumActivity premium = open();
        premium.binding.btnSub.performClick();
        assertEquals("Select Monthly or Yearly Package and Subscribe!", ShadowToast.getTextOfLatestToast());
        // A count of zero shows that subscribing without a plan stops before billing is contacted.
        assertEquals(0, billingUnavailableLogs());
    }

    @Test
    public void subscribeWithAPlanFindsBillingUnavailableStaysUnpaidAndCanBeTappedAgain() {
        PremiumActivity premium = open();
        premium.binding.cardMonthly.performClick();
        premium.binding.btnSub.performClick();
        assertEquals(1, billingUnavailableLogs());
        // purchasing is false again after the unavailable result, so the second tap reaches
        // billing and logs a second line. Nothing is saved as bought.
        assertFalse(premium.purchasing);
        premium.binding.btnSub.performClick();
        assertEquals(2, billingUnavailableLogs());
        assertFalse(prefs().getBoolean("isMonthly", false));
        assertFalse(prefs().getBoolean("sharedInApp", false));
    }

    @Test
    public void aReportedPurchaseSavesThePlanAndThePageMarksIt() {
        PremiumActivity premium = open();
        PurchaseResponseListener listener = new PurchaseResponseListener(premium.getString(R.string.share_yearly), premium);
        listener.onPurchasesUpdated(new w3.d_2(1), Collections.singletonList("purchase")); // user cancelled
        assertFalse(prefs().getBoolean("sharedInApp", false));
        // Only the report with code 0 saves sharedInApp. A yearly plan leaves isMonthly false, and
        // the page then starts the launcher activity.
        listener.onPurchasesUpdated(new w3.d_2(0), Collections.singletonList("purchase"));
        assertTrue(prefs().getBoolean("sharedInApp", false));
        assertFalse(prefs().getBoolean("isMonthly", false));
        assertTrue(shadowOf(premium).getNextStartedActivity().hasCategory(Intent.CATEGORY_LAUNCHER));

        // A fresh page reads the saved purchase and marks yearly as selected. Tapping free then
        // only shows a toast and keeps free unselected.
        PremiumActivity again = open();
        assertEquals(R.drawable.ic_selected_premium, backgroundOf(again.binding.layoutYearly));
        assertEquals(R.drawable.ic_un_selected_premium, backgroundOf(again.binding.layoutFree));
        again.binding.cardFree.performClick();
        assertTrue(ShadowToast.showedToast("Already Done!"));
        assertEquals(R.drawable.ic_un_selected_premium, backgroundOf(again.binding.layoutFree));
    }
}
