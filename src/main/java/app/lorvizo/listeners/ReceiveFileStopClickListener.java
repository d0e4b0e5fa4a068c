/*
 * Stop button handler for the receive screen: it removes the Wi-Fi Direct group only while the
 * activity's flag says one exists, and otherwise shows an already-removed toast.
 */
package app.lorvizo.listeners;

import android.view.View;

import com.app.smartswitchmobile.transfermydata.R;
import com.app.lorvizo.activities.ReceiveFileActivity;

public final class ReceiveFileStopClickListener implements View.OnClickListener {
    public final ReceiveFileActivity activity;

    public ReceiveFileStopClickListener(ReceiveFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // This is the flag that WifiP2pGroupCreateListener.onSuccess sets to true.
        if (activity.isGroupCreated) {
            activity.removeGroup();
        } else {
            activity.toaster.message(R.string.already_removed, new Object[0]).show();
        }
    }
}
