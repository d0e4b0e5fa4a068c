/*
 * Handles a tap on a discovered Wi-Fi Direct peer. It stores the tapped device on SendFileActivity
 * and shows its name. If fine location permission is granted, it then starts a connection to that
 * device. The connect result goes to a WifiP2pActionListener, which reports it and, on failure,
 * closes the connecting dialog opened here.
 */
package app.lorvizo.listeners;

import android.content.pm.PackageManager;
import android.app.Dialog;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.app.lorvizo.activities.SendFileActivity;

import app.adapters.DeviceListAdapter;

import java.util.ArrayList;

public final class DeviceSelectListener implements DeviceListAdapter.DeviceSelectionListener {

    public final SendFileActivity activity;

    public DeviceSelectListener(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int pos) {

        SendFileActivity activity = this.activity;

        // The device list is cast to ArrayList and read at pos, so a pos outside the list throws.
        // The device is stored before the permission check, so it stays selected even when no
        // connection starts.
        activity.targetDevice = (WifiP2pDevice) ((ArrayList) activity.wifiP2pDeviceList).get(pos);

        this.activity.showMessage(this.activity.targetDevice.deviceName);

        SendFileActivity sendFileActivity = this.activity;

        // Any result other than PERMISSION_GRANTED stops here without connecting.
        if (ContextCompat.checkSelfPermission(sendFileActivity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {

            sendFileActivity.showMessage("Please grant location permission first");
        } else {

            WifiP2pConfig wifiP2pConfig = new WifiP2pConfig();

            // The connect path runs only when both this address and the chosen device are
            // non-null. Otherwise the tap ends after the name message with nothing more shown.
            if (wifiP2pConfig.deviceAddress != null) {

                WifiP2pDevice wifiP2pDevice = sendFileActivity.targetDevice;

                if (wifiP2pDevice != null) {

                    wifiP2pConfig.deviceAddress = wifiP2pDevice.deviceAddress;

                    // Push-button (PBC) WPS setup
                    wifiP2pConfig.wps.setup = 0;

                    StringBuilder pinText = new StringBuilder();

                    Log.e("SendFileActivity", pinText.append("PIN: ").append(wifiP2pConfig.wps.pin).toString());

                    StringBuilder addressText = new StringBuilder();

                    Log.e("SendFileActivity", addressText.append("Device Address: ").append(wifiP2pConfig.deviceAddress).toString());

                    Dialog dialog = sendFileActivity.connectingDialog;

                    // Shown before connect so it is up while the request is pending;
                    // WifiP2pActionListener dismisses it on failure.
                    dialog.show();

                    WifiP2pManager wifiP2pManager = sendFileActivity.wifiP2pManager;

                    WifiP2pManager.Channel channel = sendFileActivity.channel;

                    WifiP2pActionListener connectActionListener = new WifiP2pActionListener(sendFileActivity);

                    wifiP2pManager.connect(channel, wifiP2pConfig, connectActionListener);
                }
            }
        }
    }
}
