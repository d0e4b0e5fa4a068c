// Stand-in for Play Billing's PurchasesUpdatedListener (the library's internals are inlined in the
// app; the Play service is not there).
package w3;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(d_2 billingResult, List purchases);
}
