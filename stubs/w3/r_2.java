// Stand-in for Play Billing's purchases broadcast receiver (the library's internals are inlined in
// the app; the Play service is not there). It reports nothing: no broadcast can report a purchase.
package w3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import v7.i_2;

public final class r_2 extends BroadcastReceiver {
    /** Registered. */
    public boolean c;
    public final s_2 d;

    public r_2(s_2 manager) {
        this.d = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only logs; the real receiver hands purchases to the listener.
        i_2.f("BillingBroadcastManager", "Ignored: " + intent.getAction() + " (no Play service).");
    }
}
