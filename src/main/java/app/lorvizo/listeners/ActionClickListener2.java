/*
 * One click listener serves four screens, and kind picks which one. Kind 1 starts a subscription
 * purchase on a PremiumActivity. Kind 2 sends a SelectionActivity to the send or receive screen,
 * or to its instructions, once location permission is granted and location services are on. Kind 0
 * goes back from CloneSelectionActivity, and any other kind asks a HistoryFragment to confirm
 * deleting selected items. The branches for kinds 1 and 2 and the default first set a flag on
 * their owner (purchasing, busy or deletePending), so later taps are ignored while that flag stays
 * set.
 */
package app.lorvizo.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.CloneSelectionActivity;
import com.app.lorvizo.activities.Controller;
import com.app.lorvizo.activities.InstructionsScreenActivity;
import com.app.lorvizo.activities.PremiumActivity;
import com.app.lorvizo.activities.ReceiveFileActivity;
import com.app.lorvizo.activities.SelectionActivity;
import com.app.lorvizo.activities.SendFileActivity;
import app.history.HistoryFragment;

import java.util.List;

/**
 * Apart from owner and kind the listener keeps no state; every flag it reads or writes lives on
 * the owner or on Controller.
 */
public final class ActionClickListener2 implements View.OnClickListener{
    /**
     * Cast by kind to PremiumActivity (1), SelectionActivity (2), CloneSelectionActivity (0) or
     * HistoryFragment (any other value), so a wrong pairing throws ClassCastException on the first
     * click.
     */
    public final Object owner;
    /**
     * Values other than 0, 1 and 2 all fall through to the history delete branch.
     */
    public final int kind;

    public ActionClickListener2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch(kind){
            case 1: {
                PremiumActivity premium = (PremiumActivity) owner;
                // The purchasing flag is set before any billing work, so a second tap while it is
                // true does nothing; in this listener it is cleared again only on the no-plan path
                // below.
                if (!premium.purchasing) {
                    premium.purchasing = true;
                    // A selectedPlan that passes the Intrinsics.areEqual check against "" counts as no plan
                    // chosen, and the user gets a toast.
                    if (!Intrinsics.areEqual(premium.selectedPlan, "")) {
                        final String plan = premium.selectedPlan;
                        // The purchase listener holds the plan and the activity, and the new
                        // client stored on premium.billingClient is built with it, so purchase
                        // results for this client reach that listener.
                        PurchaseResponseListener purchaseUpdateListener = new PurchaseResponseListener(plan, premium);
                        w3.a_2 billingClient = new w3.a_2(true, premium, purchaseUpdateListener);
                        premium.billingClient = billingClient;
                        // The setup listener gets the same plan; it receives either an immediate
                        // result through b at the end, or, after a successful bind, is reached
                        // through the connection object stored in billingClient.g.
                        BillingSetupListener setupListener = new BillingSetupListener(premium, plan);
                        // Connect to the Play billing service; the listener receives the setup result
                        w3.d_2 setupResult;
                        // Three cases skip connecting: h() returning true, state a == 1 and state
                        // a == 3. Each picks a ready-made result from w3.n_2 that is handed to
                        // setupListener.b at the end.
                        if (billingClient.h()) {
                            v7.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                            setupResult = w3.n_2.g;
                        } else if (billingClient.a == 1) {
                            v7.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                            setupResult = w3.n_2.c;
                        } else if (billingClient.a == 3) {
                            v7.i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                            setupResult = w3.n_2.h;
                        } else {
                            // State 1 is set before any registration or binding, so a second setup
                            // on this client while this one runs takes the a == 1 branch above.
                            billingClient.a = 1;
                            w3.s_2 broadcastManager = billingClient.d;
                            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                            w3.r_2 receiver = (w3.r_2) broadcastManager.u;
                            Context context = (Context) broadcastManager.t;
                            // The c flag is set only after registering, so later setups that share
                            // this receiver holder do not register the receiver a second time.
                            if (!receiver.c) {
                                // Android 13+ needs the receiver's export flag stated.
                                if (android.os.Build.VERSION.SDK_INT >= 33) {
                                    context.registerReceiver((w3.r_2) receiver.d.u, filter, Context.RECEIVER_EXPORTED);
                                } else {
                                    context.registerReceiver((w3.r_2) receiver.d.u, filter);
                                }
                                receiver.c = true;
                            }

                            v7.i_2.e("BillingClient", "Starting in-app billing setup.");
                            billingClient.g = new w3.m_2(billingClient, setupListener);
                            Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                            bindIntent.setPackage("com.android.vending");
                            // The implicit bind intent is resolved first and only the first match
                            // is used; a null or empty list, or a null serviceInfo, skips binding
                            // and falls to the reset below.
                            List<ResolveInfo> services = billingClient.e.getPackageManager().queryIntentServices(bindIntent, 0);
                            if (services != null && !services.isEmpty()) {
                                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                                if (serviceInfo != null) {
                                    String packageName = serviceInfo.packageName;
                                    String className = serviceInfo.name;
                                    String message;
                                    // Binding goes ahead only when the resolved service is in the
                                    // com.android.vending package and has a class name; the intent
                                    // is then made explicit with that component and carries the
                                    // version string from field b.
                                    if ("com.android.vending".equals(packageName) && className != null) {
                                        ComponentName component = new ComponentName(packageName, className);
                                        Intent explicitIntent = new Intent(bindIntent);
                                        explicitIntent.setComponent(component);
                                        explicitIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                                        // billingClient.g is passed as the service connection.
                                        // When bindService returns true the whole onClick returns
                                        // here, so setupListener.b is not called on this path;
                                        // when it returns false the reason is logged and control
                                        // falls to the reset.
                                        if (billingClient.e.bindService(explicitIntent, billingClient.g, 1)) {
                                            v7.i_2.e("BillingClient", "Service was bonded successfully.");
                                            return;
                                        }
                                        message = "Connection to Billing service is blocked.";
                                    } else {
                                        message = "The device doesn't have valid Play Store.";
                                    }
                                    v7.i_2.f("BillingClient", message);
                                }
                            }

                            // Reached when nothing resolves, the package does not match or binding
                            // is refused. Returning the state to 0 lets a later setup try to
                            // connect again, and the setup listener then gets the unavailable
                            // result.
                            billingClient.a = 0;
                            v7.i_2.e("BillingClient", "Billing service unavailable on device.");
                            setupResult = w3.n_2.b;
                        }

                        setupListener.b(setupResult);
                    } else {
                        // Clearing the flag lets the user tap again after picking a plan.
                        premium.purchasing = false;
                        Toast.makeText((Context)premium, (CharSequence)"Select Monthly or Yearly Package and Subscribe!", 0).show();
                    }
                }

                return;
            }
            case 2: {
                SelectionActivity selection = (SelectionActivity) owner;
                // Like purchasing, busy blocks repeated taps; it is set before the permission
                // check and is not cleared anywhere in this branch.
                if (selection.busy == Boolean.FALSE) {
                    selection.busy = true;
                    // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as not
                    // granted.
                    int permissionState = ContextCompat.checkSelfPermission(selection, "android.permission.ACCESS_FINE_LOCATION");
                    boolean hasPermission = false;
                    if (permissionState != 0) {
                        hasPermission = false;
                    } else {
                        hasPermission = true;
                    }

                    if (hasPermission == false) {
                        // Without fine location the permission is requested with the activity's
                        // REQUEST_WIFI_PERMISSIONS code, and this tap does nothing else.
                        ActivityCompat.requestPermissions(selection, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, selection.REQUEST_WIFI_PERMISSIONS);
                    } else if (selection.isLocationEnabled()) {
                        Intent intent;
                        // When isSending is true this is the send flow, and when it is false it
                        // is the receive flow. In each flow, flow "0" and other flows use separate
                        // instruction flags.
                        if (Controller.isSending) {
                            // Example: isSending true, flow "0" and showSendWifiInstruction true
                            // opens SendFileActivity with wifiOrHotspot "send_wifi0"; with that
                            // flag false the same extra goes to InstructionsScreenActivity. Any
                            // other flow, such as "1", checks showSendWifiInstruction1 instead and
                            // sends "send_wifi1".
                            if (Intrinsics.areEqual(selection.flow, "0")) {
                                if (selection.showSendWifiInstruction) {
                                    intent = new Intent(selection, SendFileActivity.class);
                                } else {
                                    intent = new Intent(selection, InstructionsScreenActivity.class);
                                }

                                intent.putExtra("wifiOrHotspot", "send_wifi" + selection.flow);
                            } else {
                                if (selection.showSendWifiInstruction1) {
                                    intent = new Intent(selection, SendFileActivity.class);
                                } else {
                                    intent = new Intent(selection, InstructionsScreenActivity.class);
                                }

                                intent.putExtra("wifiOrHotspot", "send_wifi" + selection.flow);
                            }
                        } else {
                            // The receive side builds its extra from flowIndex, not flow, so the
                            // text after "receive_wifi" is whatever flowIndex holds.
                            if (Intrinsics.areEqual(selection.flow, "0")) {
                                if (selection.showReceiveWifiInstruction) {
                                    intent = new Intent(selection, ReceiveFileActivity.class);
                                } else {
                                    intent = new Intent(selection, InstructionsScreenActivity.class);
                                }

                                intent.putExtra("wifiOrHotspot", "receive_wifi" + selection.flowIndex);
                            } else {
                                if (selection.showReceiveWifiInstruction1) {
                                    intent = new Intent(selection, ReceiveFileActivity.class);
                                } else {
                                    intent = new Intent(selection, InstructionsScreenActivity.class);
                                }

                                intent.putExtra("wifiOrHotspot", "receive_wifi" + selection.flowIndex);
                            }
                        }

                        intent.setFlags(536870912);
                        selection.startActivity(intent);
                    } else {
                        // An IllegalStateException from building or showing the dialog is printed
                        // and swallowed, and busy stays set.
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(selection);
                            builder.setMessage("GPS is not enables please enable it!");
                            builder.setCancelable(false);
                            // Both buttons get listeners in mode 0 that hold the
                            // SelectionActivity. Because the dialog is not cancelable, back
                            // presses and outside taps do not close it, so the user has to press
                            // one of the two buttons.
                            builder.setPositiveButton("Ok", new DialogActionListener(selection, 0));
                            builder.setNegativeButton("Cancel", new DialogCancelResetListener(selection, 0));
                            builder.show();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 0:
                // Kind 0 has no guard flag and only runs the activity's back handling.
                CloneSelectionActivity cloneSelection = (CloneSelectionActivity) owner;
                cloneSelection.onBackPressed();
                break;
            default:
                HistoryFragment history = (HistoryFragment) owner;
                // deletePending stops a second confirmation dialog from opening while one is up;
                // both button listeners are built in mode 1 with the fragment.
                if (history.deletePending == Boolean.FALSE) {
                    history.deletePending = true;
                    // When nothing is selected, the flag is cleared at once and a long toast asks
                    // for a selection, so the next tap is handled again.
                    if (history.anySelected == Boolean.TRUE) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(history.requireActivity());
                        builder.setMessage(R.string.delete_message1);
                        builder.setCancelable(false);
                        DialogActionListener deleteListener = new DialogActionListener(history, 1);
                        builder.setPositiveButton(R.string.delete, deleteListener);
                        builder.setNegativeButton("Cancel", new DialogCancelResetListener(history, 1));
                        builder.show();
                    } else {
                        history.deletePending = false;
                        Toast.makeText(history.requireContext(), "Please Select First!", Toast.LENGTH_LONG).show();
                    }
                }
        }

    }

}
