package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives every purchase update except response code 7, which arrives through onItemAlreadyOwned
 * instead, and a flow that could not be launched, through onPurchaseError.
 */
public interface PurchaseListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);

    void onItemAlreadyOwned(String error);

    void onPurchaseError();
}
