/*
 * Handles the result of the receive screen's createGroup call. On success it closes the loading
 * dialog and marks the group as created. It then updates the status image, text and background
 * and, if fine location is still granted, asks for group info that WifiGroupInfoLogListener logs.
 * On failure it logs the reason code, passes control to onGroupCreationFailed and closes the
 * dialog.
 */
package app.lorvizo.listeners;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pManager;

import androidx.core.content.ContextCompat;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.ReceiveFileActivity;

public final class WifiP2pGroupCreateListener implements WifiP2pManager.ActionListener {
    public final ReceiveFileActivity activity;

    public WifiP2pGroupCreateListener(ReceiveFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        ReceiveFileActivity.logMessage(activity, "createGroup onSuccess");
        Dialog dialog = activity.loadingDialog;
        // loadingDialog may be null, so both callbacks check it before dismissing.
        if (dialog != null) {
            dialog.dismiss();
        }
        // This flag gates both the create tap in MultiActionClickListener2 and the stop tap in
        // ReceiveFileStopClickListener.
        activity.isGroupCreated = true;
        activity.binding.statusImage.setImageResource(R.drawable.ic_emoji_joy);
        activity.binding.statusText.setText(activity.getResources().getString(R.string.group_created));
        activity.binding.statusContainer.setBackgroundResource(R.drawable.border_linear_default);
        // requestGroupInfo needs fine location permission, so without it the status views are
        // still updated but no group info is requested.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.manager.requestGroupInfo(activity.channel, new WifiGroupInfoLogListener(activity));
    }

    @Override
    public final void onFailure(int reason) {
        // reason is a WifiP2pManager failure code, such as ERROR, P2P_UNSUPPORTED or BUSY.
        ReceiveFileActivity.logMessage(activity, "createGroup onFailure: " + reason);
        ReceiveFileActivity.onGroupCreationFailed(activity);
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
