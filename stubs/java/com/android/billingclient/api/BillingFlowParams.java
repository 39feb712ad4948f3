// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing), whose 1.x API the app calls
// and which is not served here: only the members the app calls. It answers unpaid: it lists the
// store's two subscriptions, nothing is owned, and a purchase flow ends as cancelled. Only a test may
// make a purchase, through BillingClient.setPurchaseForTest.
package com.android.billingclient.api;

public class BillingFlowParams {
    private String sku;
    private String skuType;

    public String getSku() {
        return sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
