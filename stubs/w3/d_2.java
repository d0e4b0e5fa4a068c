// Stand-in for Play Billing's BillingResult (the library's internals are inlined in the app; the
// Play service is not there).
package w3;

public final class d_2 {
    /** The response code: 0 OK, 3 billing unavailable, 5 developer error, 6 error, -1 disconnected. */
    public final int a;

    public d_2(int responseCode) {
        this.a = responseCode;
    }
}
