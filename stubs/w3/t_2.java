// Stand-in for Play Billing's SKU details query (the library's internals are inlined in the app;
// the Play service is not there, so no details can be fetched).
package w3;

import java.util.List;
import java.util.concurrent.Callable;

public final class t_2 implements Callable<Object> {
    public final a_2 client;
    public final String type;
    public final List<o_2> skus;
    public final SkuDetailsResponseListener listener;

    public t_2(a_2 client, String type, List<o_2> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // Ignores skus and always reports n_2.h with null details; Play Billing queries the Play
        // service.
        listener.a(n_2.h, null);
        return null;
    }
}
