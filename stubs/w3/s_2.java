// Stand-in for Play Billing's broadcast manager (the library's internals are inlined in the app;
// the Play service is not there).
package w3;

import android.content.Context;

public final class s_2 {
    public final Context t;
    public final r_2 u;

    public s_2(Context context) {
        this.t = context;
        this.u = new r_2(this);
    }
}
