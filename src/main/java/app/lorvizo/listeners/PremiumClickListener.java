/*
 * Click handler for three screens, chosen by action. Action 0 toggles videosChosen on
 * CloneSelectionActivity, updates the video check icon and starts a main-dispatcher coroutine, a
 * different one for deselect and for select. Action 1 opens a fixed web address from
 * PremiumActivity with ACTION_VIEW and shows a toast if no app can take it. Any other action is a
 * StartActivity button: once per isNavigating cycle it either requests storage and network
 * permissions or opens SmartSwitchActivity.
 */
package app.lorvizo.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.PremiumActivity;
import com.app.lorvizo.activities.SmartSwitchActivity;
import com.app.lorvizo.activities.StartActivity;

import ui.CloneSelectionBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PremiumClickListener implements View.OnClickListener {
    /**
     * 0 and 1 are distinct cases; every other value falls to the StartActivity branch.
     */
    public final int action;
    /**
     * Cast according to action to CloneSelectionActivity, PremiumActivity or StartActivity; a
     * wrong pairing throws ClassCastException on click.
     */
    public final AppCompatActivity host;

    public PremiumClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }


    @Override
    public final void onClick(View view) {
        CoroutineScope scope;
        Function2 block;
        switch (this.action) {
            case 0:
                CloneSelectionActivity cloneSelectionActivity = (CloneSelectionActivity) this.host;
                Intrinsics.checkNotNullParameter(cloneSelectionActivity, "this$0");
                // videosChosen changes before binding is checked, so an unset binding throws after
                // the flag has already flipped.
                if (cloneSelectionActivity.videosChosen) {
                    cloneSelectionActivity.videosChosen = false;
                    CloneSelectionBinding binding = cloneSelectionActivity.binding;
                    if (binding != null) {
                        binding.videoCheckIcon.setImageResource(R.drawable.ic_un_selected_circle);
                        // A new Main-dispatcher scope is made per click; deselect runs
                        // CloneSelectionFirstCountCoroutine and select runs
                        // CloneSelectionRefreshCoroutine.
                        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                        block = new CloneSelectionFirstCountCoroutine(cloneSelectionActivity, null);
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cloneSelectionActivity.videosChosen = true;
                CloneSelectionBinding binding2 = cloneSelectionActivity.binding;
                if (binding2 != null) {
                    binding2.videoCheckIcon.setImageResource(R.drawable.ic_selected_circle);
                    scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                    block = new CloneSelectionRefreshCoroutine(cloneSelectionActivity, null);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                PremiumActivity premiumActivity = (PremiumActivity) this.host;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // No package is named, so the system picks whichever app handles the VIEW intent
                // for that address.
                try {
                    premiumActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/app")));
                    return;
                } catch (RuntimeException e2) {
                    Toast.makeText(premiumActivity, "No Link Found", 1).show();
                    e2.printStackTrace();
                    return;
                }
            default:
                StartActivity startActivity = (StartActivity) this.host;
                Intrinsics.checkNotNullParameter(startActivity, "this$0");
                // The first click sets isNavigating, and repeat taps are ignored until something
                // clears it again.
                if (!startActivity.isNavigating) {
                    startActivity.isNavigating = true;
                    if (!startActivity.hasStoragePermission()) {
                        // From API 30 the all-files access request comes first, and the runtime
                        // permission request below follows it regardless.
                        if (Build.VERSION.SDK_INT >= 30) {
                            startActivity.requestAllFilesAccess();
                        }
                        String[] permissions = new String[]{"android.permission.CHANGE_NETWORK_STATE",
                                "android.permission.ACCESS_NETWORK_STATE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_WIFI_STATE",
                                "android.permission.CHANGE_WIFI_STATE"};
                        // SmartSwitchActivity is not opened on this path; the user must tap again
                        // once permissions are granted, and isNavigating has been cleared by then.
                        ActivityCompat.requestPermissions(startActivity, permissions, startActivity.permissionRequestCode);
                        return;
                    }
                    Intent intent = new Intent(startActivity, SmartSwitchActivity.class);
                    // SINGLE_TOP reuses SmartSwitchActivity if it is already at the top of the
                    // task, instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
