// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing), whose 1.x API the app calls
// and which is not served here: only the members the app calls. It answers unpaid: it lists the
// store's two subscriptions, nothing is owned, and a purchase flow ends as cancelled. Only a test may
// make a purchase, through BillingClient.setPurchaseForTest.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String originalJson;

    public Purchase(String jsonPurchaseInfo, String signature) {
        this.originalJson = jsonPurchaseInfo;
    }

    public String getSku() {
        try {
            return new org.json.JSONObject(originalJson).optString("productId");
        } catch (org.json.JSONException e) {
            return "";
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public static class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchaseList;

        PurchasesResult(int responseCode, List<Purchase> purchaseList) {
            this.responseCode = responseCode;
            this.purchaseList = purchaseList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchaseList;
        }
    }
}
