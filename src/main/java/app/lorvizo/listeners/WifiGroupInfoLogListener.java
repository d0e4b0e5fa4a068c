/*
 * Group-info callback that only logs the Wi-Fi Direct group's description under the activity's
 * tag; WifiP2pGroupCreateListener requests it after a group is created.
 */
package app.lorvizo.listeners;

import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import com.app.lorvizo.activities.ReceiveFileActivity;

public final class WifiGroupInfoLogListener implements WifiP2pManager.GroupInfoListener {
    public final ReceiveFileActivity activity;

    public WifiGroupInfoLogListener(ReceiveFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupInfoAvailable(WifiP2pGroup it) {
        // String concatenation uses the group's toString, and a null group is logged as the text
        // null.
        Log.e(activity.tag, "Group =-=-= " + it);
    }
}
