// Stand-in for Play Billing's table of fixed results (the library's internals are inlined in the
// app; the Play service is not there).
package w3;

public final class n_2 {
    public static final d_2 b = new d_2(3);  // BILLING_UNAVAILABLE
    public static final d_2 c = new d_2(5);  // DEVELOPER_ERROR (already connecting)
    public static final d_2 d = new d_2(5);  // DEVELOPER_ERROR (bad parameters)
    public static final d_2 f = new d_2(6);  // ERROR
    public static final d_2 g = new d_2(0);  // OK
    public static final d_2 h = new d_2(-1); // SERVICE_DISCONNECTED
}
