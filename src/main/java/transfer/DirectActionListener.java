/*
 * Callback contract for a Wi-Fi Direct screen: besides the channel-lost callback inherited from
 * WifiP2pManager.ChannelListener, it receives the radio state, this device's own details, the peer
 * list, connection info and disconnection.
 */
package transfer;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.Collection;

/* What the Wi-Fi Direct channel and its broadcasts report to the screen that listens. */
public interface DirectActionListener extends WifiP2pManager.ChannelListener {
    void onWifiP2pStateChanged(boolean enabled);

    void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice);

    void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pDeviceList);

    void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo);

    void onDisconnection();
}
