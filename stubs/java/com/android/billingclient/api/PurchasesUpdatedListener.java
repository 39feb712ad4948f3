// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing), whose 1.x API the app calls
// and which is not served here: only the members the app calls. It answers unpaid: it lists the
// store's two subscriptions, nothing is owned, and a purchase flow ends as cancelled. Only a test may
// make a purchase, through BillingClient.setPurchaseForTest.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
