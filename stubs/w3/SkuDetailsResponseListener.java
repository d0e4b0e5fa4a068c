// Stand-in for Play Billing's SkuDetailsResponseListener (the library's internals are inlined in
// the app; the Play service is not there).
package w3;

import java.util.List;

public interface SkuDetailsResponseListener {
    void a(d_2 billingResult, List skuDetails);
}
