/*
 * Result callback for a Wi-Fi P2P request made from SendFileActivity. Success shows the
 * connection_available message through the activity's toaster. Failure shows a retry message and
 * closes the activity's connecting dialog if it is showing.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.net.wifi.p2p.WifiP2pManager;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.SendFileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WifiP2pRefreshListener implements WifiP2pManager.ActionListener {
    public WifiP2pRefreshListener(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {

        // The string resource is formatted with an empty argument array before show.
        this.activity.toaster.message(R.string.connection_available, new Object[0]).show();
    }

    @Override
    public final void onFailure(int i) {
        // The failure reason code is ignored, so every reason gets the same message.
        this.activity.showMessage("Failure Refresh Again!");
        Dialog dialog = this.activity.connectingDialog;
        // The message is already shown before this check. A null connectingDialog then throws the
        // uninitialized-property exception, so the dialog must exist before this listener can
        // fail.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        } else if (dialog.isShowing()) {
            // connectingDialog is read a second time, not reused from above, and is dismissed only
            // if it is currently showing.
            Dialog dialog2 = this.activity.connectingDialog;
            if (dialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            } else {
                dialog2.dismiss();
            }
        }
    }
    /**
     * Supplies toaster, showMessage and connectingDialog to both callbacks.
     */
    public final SendFileActivity activity;

}
