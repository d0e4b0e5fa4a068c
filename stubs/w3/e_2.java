// Stand-in for Play Billing's timeout callback (the library's internals are inlined in the app;
// the Play service is not there).
package w3;

public final class e_2 implements Runnable {
    public final SkuDetailsResponseListener listener;
    /** 0: the SKU details query timed out (the only kind the app uses). */
    public final int kind;

    public e_2(SkuDetailsResponseListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.a(new d_2(-3), null); // SERVICE_TIMEOUT
    }
}
