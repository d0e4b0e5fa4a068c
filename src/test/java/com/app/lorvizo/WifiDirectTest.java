/*
 * Exercises the Wi-Fi Direct screens in Robolectric by sending the system's P2P broadcasts by
 * hand. sendScreenWithPeer opens SendFileActivity and reports one available peer through a
 * PEERS_CHANGED broadcast. Tapping that peer and then calling connected, which sends a
 * CONNECTION_CHANGED broadcast, drives the sender to DataTransferActivity, which must receive the
 * group owner's address. The receiver test opens ReceiveFileActivity and follows its group being
 * created and removed. DiscoveringP2pManager is registered in @Config so that a call to
 * discoverPeers gets an answer.
 */
package com.app.lorvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lorvizo.activities.DataTransferActivity;
import com.app.lorvizo.activities.ReceiveFileActivity;
import com.app.lorvizo.activities.ReceivingDataActivity;
import com.app.lorvizo.activities.SendFileActivity;
import com.app.smartswitchmobile.transfermydata.R;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiP2pManager;

/** Finding the receiver and connecting to it over Wi-Fi Direct; becoming a receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiDirectTest.DiscoveringP2pManager.class)
public class WifiDirectTest {

    /** Robolectric's Wi-Fi P2P shadow has no discoverPeers; the system answers a scan request with success. */
    @Implements(WifiP2pManager.class)
    public static class DiscoveringP2pManager extends ShadowWifiP2pManager {
        @Implementation
        protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
            // Posting instead of calling directly makes the success arrive on the next main-looper
            // idle, asynchronously, as it would from the system.
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }

    @After
    public void tearDown() {
        // ReceiveFileActivity may be left waiting by a test; stopping the static wait keeps it
        // from carrying into the next test.
        ReceivingDataActivity.stopAwaiting();
    }

    /** Opens the send screen and lets the system report one nearby phone, as its PEERS_CHANGED broadcast does. */
    private static SendFileActivity sendScreenWithPeer() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SendFileActivity activity = (SendFileActivity) Phone.start(new Intent(Phone.app(), SendFileActivity.class));
        WifiP2pDevice peer = new WifiP2pDevice();
        peer.deviceName = "Phone B";
        peer.deviceAddress = "02:00:00:00:00:02";
        peer.status = WifiP2pDevice.AVAILABLE;
        Phone.app().sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST, new WifiP2pDeviceList(new ArrayList<>(Collections.singletonList(peer)))));
        // Idling delivers the broadcast to the screen, which then lists the peer and shows the
        // connection_available toast.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.connection_available), ShadowToast.getTextOfLatestToast());
        return activity;
    }

    private static void connected(InetAddress groupOwner) {
        WifiP2pInfo info = new WifiP2pInfo();
        // A formed group with an owner address moves the sender on; with a null address, nothing
        // opens.
        info.groupFormed = true;
        info.groupOwnerAddress = groupOwner;
        Phone.app().sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tappedPeerConnectsAndOpensTheTransferScreen() throws Exception {
        SendFileActivity activity = sendScreenWithPeer();
        RecyclerView list = activity.findViewById(R.id.rv_deviceList);
        // Exactly one row, the reported peer, named from its deviceName.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tv_deviceName);
        assertEquals("Phone B", name.getText().toString());

        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The connecting dialog shows from the tap until the connection broadcast arrives.
        assertTrue(activity.connectingDialog.isShowing());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        connected(InetAddress.getLoopbackAddress());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataTransferActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("127.0.0.1", opened.getStringExtra("HOST_ADDRESS"));
        assertEquals("Phone B", opened.getStringExtra("DEVICE_NAME"));
        // The connection broadcast also dismisses the connecting dialog.
        assertFalse(activity.connectingDialog.isShowing());
    }

    @Test
    public void connectionWithoutGroupOwnerAddressOpensNothing() {
        SendFileActivity activity = sendScreenWithPeer();
        RecyclerView list = activity.findViewById(R.id.rv_deviceList);
        list.getChildAt(0).performClick();
        // The group is formed but has no owner address, so the sender must not open
        // DataTransferActivity.
        connected(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helpSharesTheAppAndSettingsOpen() {
        SendFileActivity activity = sendScreenWithPeer();
        activity.findViewById(R.id.help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.share_btn).performClick();
        // The share button starts a chooser wrapping a text intent that carries the store link.
        Intent chooser = shadowOf(Phone.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));

        activity.findViewById(R.id.cardWifiSwitch).performClick();
        // The Wi-Fi card opens the system Wi-Fi settings screen.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(Phone.app()).getNextStartedActivity().getAction());
    }

    @Test
    public void receiverCreatesAndRemovesItsGroup() {
        shadowOf(Phone.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ReceiveFileActivity activity = (ReceiveFileActivity) Phone.start(new Intent(Phone.app(), ReceiveFileActivity.class));
        ShadowLooper.idleMainLooper();
        // Starting the receive screen creates a P2P group once the looper is idled.
        assertTrue(activity.isGroupCreated);
        assertEquals(activity.getString(R.string.group_created), activity.binding.statusText.getText().toString());

        activity.binding.stopGroup.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isGroupCreated);
        assertEquals(activity.getString(R.string.group_removed), activity.binding.statusText.getText().toString());

        // A second stop with no group only shows the already_removed toast.
        activity.binding.stopGroup.performClick();
        assertEquals(activity.getString(R.string.already_removed), ShadowToast.getTextOfLatestToast());
    }
}
