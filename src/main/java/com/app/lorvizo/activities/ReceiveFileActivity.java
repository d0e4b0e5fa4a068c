/*
 * Sets up the Wi-Fi Direct manager and channel on the main looper and wires the screen's buttons.
 * It creates the group at once by clicking the create-group button in code. In the same start it
 * opens the transfer port through ReceivingDataActivity.awaitSender, so a sender that connects
 * opens the receiving screen, and onDestroy closes that port again. removeGroup tears the group
 * down; on success it clears isGroupCreated and shows the removed state. onGroupCreationFailed
 * shows the failure state with the same sad image and failed border.
 */
package com.app.lorvizo.activities;

import android.app.Dialog;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.app.smartswitchmobile.transfermydata.R;

import app.lorvizo.listeners.ActionClickListener3;
import app.lorvizo.listeners.InstructionsClickListener;
import app.lorvizo.listeners.MultiActionClickListener2;
import app.lorvizo.listeners.ReceiveFileStopClickListener;
import app.lorvizo.listeners.TransferActionClickListener;
import helpers.MessageHelper;
import ui.ReceiveFileBinding;

/* The receiver's Wi-Fi Direct screen: owns the P2P group the sender joins, and waits for the sender. */
public final class ReceiveFileActivity extends AppCompatActivity {
    public final String tag = "ReceiveFileActivity";
    public ReceiveFileBinding binding;
    public WifiP2pManager manager;
    public WifiP2pManager.Channel channel;
    public Dialog loadingDialog;
    public boolean isGroupCreated;
    public MessageHelper toaster;

    /**
     * Logs at error level under this activity's tag, and is used for every P2P result message.
     */
    public static void logMessage(ReceiveFileActivity activity, String message) {
        Log.e(activity.tag, message);
    }

    public static void onGroupCreationFailed(ReceiveFileActivity activity) {
        activity.binding.statusImage.setImageResource(R.drawable.ic_emoji_sad);
        activity.binding.statusText.setText(R.string.group_failed);
        activity.binding.statusContainer.setBackgroundResource(R.drawable.border_linear_failed);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ReceiveFileBinding.bind(getLayoutInflater().inflate(R.layout.activity_receive_file, null, false));
        setContentView(binding.getRoot());
        toaster = new MessageHelper(this);
        manager = (WifiP2pManager) getSystemService(WIFI_P2P_SERVICE);
        // The null channel listener means no callback is registered for when the framework drops
        // the channel.
        channel = manager.initialize(this, getMainLooper(), null);

        binding.backBtn.setOnClickListener(new InstructionsClickListener(this, 0));
        binding.help.setOnClickListener(new TransferActionClickListener(this, 1));
        binding.wifiSettings.setOnClickListener(new ActionClickListener3(this, 3));
        binding.createGroup.setOnClickListener(new MultiActionClickListener2(this, 0));
        binding.stopGroup.setOnClickListener(new ReceiveFileStopClickListener(this));

        // The group is created on arrival, so senders can find this phone at once.
        binding.createGroup.performClick();
        // Started right after the group request, without waiting for the group to be created.
        ReceivingDataActivity.awaitSender(this);
    }

    public void removeGroup() {
        manager.removeGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                logMessage(ReceiveFileActivity.this, "removeGroup onSuccess");
                // Cleared only after the framework confirms the removal.
                isGroupCreated = false;
                binding.statusImage.setImageResource(R.drawable.ic_emoji_sad);
                binding.statusText.setText(R.string.group_removed);
                binding.statusContainer.setBackgroundResource(R.drawable.border_linear_failed);
            }

            @Override
            public void onFailure(int reason) {
                // A failed removal only logs its reason, and the status views and isGroupCreated
                // stay as they were.
                logMessage(ReceiveFileActivity.this, "removeGroup onFailure: " + reason);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops listening, so a sender can no longer open the receiving screen after this one is
        // gone.
        ReceivingDataActivity.stopAwaiting();
    }
}
