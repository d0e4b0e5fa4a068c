// Stand-in for Play Billing's service connection (the library's internals are inlined in the app;
// the Play service is not there: a bound service cannot be spoken to, so billing is unavailable).
package w3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import v7.i_2;

public final class m_2 implements ServiceConnection {
    public final a_2 client;
    public final b_2 listener;

    public m_2(a_2 client, b_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Every connection reports BILLING_UNAVAILABLE; the real connection checks the service and
        // can report OK.
        i_2.f("BillingClient", "Billing service unavailable on device.");
        client.a = 0;
        listener.b(n_2.b);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
        listener.a();
    }
}
