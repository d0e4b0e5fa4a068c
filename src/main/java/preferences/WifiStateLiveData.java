/*
 * Follows whether Wi-Fi is on through a receiver that is registered only while the LiveData has
 * active observers.
 */
package preferences;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LiveData;

/* Whether Wi-Fi is on, following the system's Wi-Fi state broadcasts while observed. */
public class WifiStateLiveData extends LiveData<Boolean> {
    public final Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ENABLED counts as on; enabling, disabling, disabled and unknown all give false.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            setValue(state == WifiManager.WIFI_STATE_ENABLED);
        }
    };

    public WifiStateLiveData(Context context) {
        this.context = context;
    }

    @Override
    protected void onActive() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The current state is set before registering, so observers get a value right away.
        setValue(wifiManager.isWifiEnabled());
        // The Wi-Fi state broadcast is sticky, so registering also delivers the last state. The
        // receiver runs on the main thread, which is where setValue must be called.
        context.registerReceiver(receiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
    }

    @Override
    protected void onInactive() {
        // This undoes the registration made in onActive, so each registration is removed exactly
        // once.
        context.unregisterReceiver(receiver);
    }
}
