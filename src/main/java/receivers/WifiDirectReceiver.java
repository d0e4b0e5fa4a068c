/*
 * Registered with getIntentFilter, it turns each of the four Wi-Fi Direct broadcasts into one
 * DirectActionListener call. A missing extra is either skipped or, for the state and the
 * connection, read as disabled and disconnected.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import transfer.DirectActionListener;

/* Carries the Wi-Fi Direct broadcasts (state, peers, connection, this device) to the listener. */
public class WifiDirectReceiver extends BroadcastReceiver {
    public final WifiP2pManager manager;
    public final WifiP2pManager.Channel channel;
    public final DirectActionListener listener;

    public WifiDirectReceiver(WifiP2pManager manager, WifiP2pManager.Channel channel, DirectActionListener listener) {
        this.manager = manager;
        this.channel = channel;
        this.listener = listener;
    }

    /**
     * The receiver answers exactly these four actions; registering it with a different filter
     * would leave some listener calls silent.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
            // A missing state extra reads as disabled, so the listener gets false.
            int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED);
            listener.onWifiP2pStateChanged(state == WifiP2pManager.WIFI_P2P_STATE_ENABLED);
        } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
            WifiP2pDeviceList peers = intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST);
            // A broadcast without a device list is ignored rather than reported as having no
            // peers.
            if (peers != null) {
                listener.onPeersAvailable(peers.getDeviceList());
            }
        } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
            WifiP2pInfo info = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
            // Any connection change without a formed group, including one with no info extra, is
            // reported as a disconnection, so onDisconnection can come several times in a row.
            if (info != null && info.groupFormed) {
                listener.onConnectionInfoAvailable(info);
            } else {
                listener.onDisconnection();
            }
        } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
            WifiP2pDevice device = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE);
            // A broadcast without a device extra is ignored.
            if (device != null) {
                listener.onSelfDeviceAvailable(device);
            }
        }
    }
}
