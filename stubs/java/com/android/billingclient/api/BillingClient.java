// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing), whose 1.x API the app calls
// and which is not served here: only the members the app calls. It answers unpaid: it lists the
// store's two subscriptions, nothing is owned, and a purchase flow ends as cancelled. Only a test may
// make a purchase, through BillingClient.setPurchaseForTest; a flow for a product that purchase
// already owns ends as "already owned" (7), as Play Billing answers.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    /**
     * Set by tests only: the purchase the next purchase flow completes with, and the one reported
     * as owned afterwards. Null (the default) means nothing is bought.
     */
    private static Purchase testPurchase;

    private static final List<Purchase> owned = new ArrayList<>();

    public static void setPurchaseForTest(Purchase purchase) {
        testPurchase = purchase;
        if (purchase == null) {
            owned.clear();
        }
    }

    /** The store's subscription products: id, price, title. */
    private static final String[][] CATALOGUE = {
            {"premium_month", "$1.00", "Premium (month)"},
            {"premium_year", "$10.00", "Premium (year)"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String[] product : CATALOGUE) {
            if (SkuType.SUBS.equals(params.getSkuType()) && params.getSkusList().contains(product[0])) {
                try {
                    details.add(new SkuDetails(new org.json.JSONObject().put("productId", product[0])
                            .put("type", SkuType.SUBS).put("price", product[1]).put("price_currency_code", "USD")
                            .put("title", product[2]).put("description", product[2]).toString()));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (Purchase bought : owned) {
            if (bought.getSku().equals(params.getSku())) {
                handler.post(() -> listener.onPurchasesUpdated(BillingResponse.ITEM_ALREADY_OWNED, null));
                return BillingResponse.ITEM_ALREADY_OWNED;
            }
        }
        Purchase purchase = testPurchase;
        if (purchase != null) {
            testPurchase = null;
            owned.add(purchase);
            handler.post(() -> listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase)));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        }
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(owned));
    }
}
