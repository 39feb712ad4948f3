// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing), whose 1.x API the app calls
// and which is not served here: only the members the app calls. It answers unpaid: it lists the
// store's two subscriptions, nothing is owned, and a purchase flow ends as cancelled. Only a test may
// make a purchase, through BillingClient.setPurchaseForTest.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        parsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getDescription() {
        return parsedJson.optString("description");
    }

    public String getPrice() {
        return parsedJson.optString("price");
    }

    public String getPriceCurrencyCode() {
        return parsedJson.optString("price_currency_code");
    }

    public String getTitle() {
        return parsedJson.optString("title");
    }

    public String getType() {
        return parsedJson.optString("type");
    }
}
