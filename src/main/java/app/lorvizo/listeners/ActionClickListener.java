/*
 * Routes a click to one of four screen actions. The int given at construction picks the action,
 * and it is applied to the activity passed with it. Action 0 toggles image selection on a
 * clone-selection screen and launches a coroutine. Action 1 shows a toast on the premium screen,
 * and action 2 leaves the receiving screen either by going back or by restarting the start screen.
 * Any other value opens the selection screen once from the start screen. Each branch casts the
 * stored activity to the type it expects, so a mismatched activity and action pair throws
 * ClassCastException on click.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.PremiumActivity;
import com.app.lorvizo.activities.ReceivingDataActivity;
import com.app.lorvizo.activities.SelectionActivity;
import com.app.lorvizo.activities.SplashScreen;
import com.app.lorvizo.activities.StartActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ui.CloneSelectionBinding;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 have their own cases, and every other value falls
     * to the default.
     */
    public final int action;
    /**
     * Host activity, which each branch casts to its own activity type.
     */
    public final AppCompatActivity target;

    public ActionClickListener(AppCompatActivity hostHolder, int i) {
        this.action = i;
        this.target = hostHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CloneSelectionActivity cloneSelectionActivity = (CloneSelectionActivity) this.target;
                int defaultState = CloneSelectionActivity.DEFAULT_STATE;
                CoroutineScope scope;
                Function2 block;
                // Toggles imagesChosen. Turning it off shows the unselected icon and reloads the list;
                // turning it on shows the selected icon and computes totals.
                if (cloneSelectionActivity.imagesChosen) {
                    cloneSelectionActivity.imagesChosen = false;
                    CloneSelectionBinding cloneSelectionBinding = cloneSelectionActivity.binding;
                    cloneSelectionBinding.imagesCheckIcon.setImageResource(R.drawable.ic_un_selected_circle);
                    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                    scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                    block = new CloneSelectionListLoadCoroutine(cloneSelectionActivity, null);
                } else {
                    cloneSelectionActivity.imagesChosen = true;
                    CloneSelectionBinding cloneSelectionBinding = cloneSelectionActivity.binding;
                    cloneSelectionBinding.imagesCheckIcon.setImageResource(R.drawable.ic_selected_circle);
                    CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                    scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                    block = new CloneSelectionTotalFileCoroutine(cloneSelectionActivity, null);
                }
                // The block is dispatched to the main dispatcher and runs after this click handler
                // returns, so the icon change above is already applied when it starts. Each click
                // makes a new scope for it.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return;
            case 1:
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                int planPage = PremiumActivity.PLAN_PAGE;
                // Only a toast is shown, and the premium screen's state is left unchanged.
                Toast.makeText(premiumActivity, "You don't have monthly or yearly package!", 0).show();
                return;
            case 2:
                ReceivingDataActivity receivingDataActivity = (ReceivingDataActivity) this.target;
                ReceivingDataActivity.Companion receivingCompanion = ReceivingDataActivity.Companion;
                // Set before the branch, so it is true whichever way the screen is left.
                SplashScreen.resumed = true;
                // When returnToStart is false, the screen is left through the normal back handling
                // and no new activity is started.
                if (!ReceivingDataActivity.returnToStart) {
                    receivingDataActivity.onBackPressed();
                    return;
                }
                Intent startIntent = new Intent(receivingDataActivity, StartActivity.class);
                // Each setFlags call replaces the flags set before it
                startIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startIntent.setFlags(1140850688);
                startIntent.setFlags(268468224);
                receivingDataActivity.startActivity(startIntent);
                // finish runs after startActivity, so the receiving screen is dropped once
                // StartActivity has been requested.
                receivingDataActivity.finish();
                return;
            default:
                StartActivity startActivity = (StartActivity) this.target;
                int startCode = StartActivity.START_CODE;
                // The isNavigating flag stops double taps from opening SelectionActivity twice; the
                // receive flow is chosen before it opens.
                if (!startActivity.isNavigating) {
                    // Nothing in this listener clears the flag, so later taps do nothing until it
                    // is set back to false.
                    startActivity.isNavigating = true;
                    Controller.isSending = false;
                    Intent selectionIntent = new Intent(startActivity, SelectionActivity.class);
                    selectionIntent.putExtra("checkFlow", "startActivity");
                    selectionIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity.startActivity(selectionIntent);
                    return;
                }
                return;
        }
    }
}
