package app.billing;

import a.b.a.a.h_2;

import java.util.List;

/**
 * Receives every purchase update except response code 7, which arrives through onError instead.
 */
public interface PurchaseListener {
    void onPurchasesUpdated(int responseCode, List<h_2> purchases);

    void onError(String error);
}
