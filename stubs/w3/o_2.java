// Stand-in for Play Billing's SKU query parameter (the library's internals are inlined in the app;
// the Play service is not there).
package w3;

public final class o_2 {
    public final String a;

    public o_2(String sku) {
        this.a = sku;
    }
}
