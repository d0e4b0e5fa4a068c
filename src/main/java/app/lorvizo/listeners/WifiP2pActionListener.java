/*
 * Receives the result of the Wi-Fi Direct connect request started from SendFileActivity and
 * reports it with a message.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.net.wifi.p2p.WifiP2pManager;

import com.app.lorvizo.activities.SendFileActivity;

public final class WifiP2pActionListener implements WifiP2pManager.ActionListener {

    public final SendFileActivity activity;

    public WifiP2pActionListener(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int i) {

        SendFileActivity activity = this.activity;

        activity.showMessage("Failure");

        Dialog dialog = activity.connectingDialog;

        // Dismissed only if it is showing; the reason code i is not used.
        if (dialog.isShowing()) {

            dialog = activity.connectingDialog;

            dialog.dismiss();
        }
    }

    @Override
    public final void onSuccess() {
        // Success means the framework accepted the request, and the connecting dialog stays open
        // here.
        this.activity.showMessage("Success");
    }
}
