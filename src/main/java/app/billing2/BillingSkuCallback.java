package app.billing2;

import app.billing.BillingManager;
import app.skus.SkuErrorConsumer;
import app.skus.SkuNoOpAction;
import app.skus.SkuRepositoryImpl;
import a.b.a.a.j_2;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.skuData.SkuData;

import java.util.ArrayList;
import java.util.List;

/**
 * Once billing connects, queries details for the given ids and hands the results to
 * SkuRepositoryImpl.replaceSkus.
 */
public class BillingSkuCallback implements BillingManager.ConnectionListener {

    public final List skuIds;
    public final String skuType;

    public BillingSkuCallback(SubscriptionManager subscriptionManager, String skuType, List skuIds) {
        this.skuType = skuType;
        this.skuIds = skuIds;
    }

    @Override
    public void onConnected(BillingManager billingManager) {
        billingManager.querySkuDetails(skuType, skuIds, (responseCode, skuDetailsList) -> {
            // Only response code 0 is handled as success. A null list with code 0 changes nothing.
            if (responseCode == 0) {
                if (skuDetailsList != null) {
                    List<SkuData> skuData = new ArrayList<>();
                    for (j_2 skuDetails : skuDetailsList) {
                        // Each SkuData is built from fields read by key: productId, description,
                        // price, currency code, title and type.
                        skuData.add(new SkuData(skuDetails.b.optString("productId"),
                                skuDetails.b.optString("description"),
                                skuDetails.b.optString("price"),
                                skuDetails.b.optString("price_currency_code"),
                                skuDetails.b.optString("title"),
                                skuDetails.b.optString("type")));
                    }
                    SkuRepositoryImpl skuRepository = new SkuRepositoryImpl(App.appContext);
                    // An empty but non-null list still reaches replaceSkus.
                    g.a.b_2.a(() -> skuRepository.replaceSkus(skuData))
                            .b(g.a.w.b_2.b())
                            .a(g.a.q.a.a_2.a())
                            .a(SkuNoOpAction.INSTANCE, SkuErrorConsumer.INSTANCE);
                }
            } else {
                // Other codes are only logged; nothing is retried.
                Object[] objectArray = new Object[] {};
                o.a.a_2.d.a("Billing response not ok", objectArray);
            }
        });
    }

    @Override
    public void onConnectionFailed(BillingManager billingManager) {
    }

}
