/*
 * Observer that rewrites the send screen's Wi-Fi label each time the enabled flag changes.
 */
package tasks;

import androidx.lifecycle.Observer;

import com.app.lorvizo.activities.SendFileActivity;

/* Shows on the send screen whether Wi-Fi is on, and the network's name when it is. */
public final class WifiStateObserver implements Observer<Boolean> {
    public final SendFileActivity activity;

    public WifiStateObserver(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean enabled) {
        // A null flag counts as off, because Boolean.TRUE.equals(null) is false; only true asks
        // the activity for the network name.
        activity.binding.wifiName.setText(Boolean.TRUE.equals(enabled) ? activity.getWifiName() : "Wi-Fi is off");
    }
}
