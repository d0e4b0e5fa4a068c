// Stand-in for Play Billing's BillingClientStateListener (the library's internals are inlined in
// the app; the Play service is not there).
package w3;

public interface b_2 {
    /** onBillingSetupFinished */
    void b(d_2 billingResult);

    /** onBillingServiceDisconnected */
    void a();
}
