/*
 * Waits for BillingManager to connect, then queries SKU details for one SKU type and list of ids
 * and stores the result locally. Each returned SkuDetails is copied into a SkuData, and the whole
 * list goes to SkuRepositoryImpl.replaceSkus on the io scheduler, with completion observed on the
 * main thread. A non-zero response code is only logged, and a failed connection does nothing.
 */
package app.billing2;

import app.billing.BillingManager;
import app.skus.SkuErrorConsumer;
import app.skus.SkuNoOpAction;
import app.skus.SkuRepositoryImpl;

import com.android.billingclient.api.SkuDetails;
import com.evroren.recradio.App;
import com.evroren.recradio.data.model.skuData.SkuData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class BillingSkuCallback implements BillingManager.ConnectionListener {

    /**
     * Raw list passed unchanged to querySkuDetails.
     */
    public final List skuIds;
    public final String skuType;

    public BillingSkuCallback(SubscriptionManager subscriptionManager, String skuType, List skuIds) {
        this.skuType = skuType;
        this.skuIds = skuIds;
    }

    @Override
    public void onConnected(BillingManager billingManager) {
        billingManager.querySkuDetails(skuType, skuIds, (responseCode, skuDetailsList) -> {
            // 0 is the Play Billing OK response code.
            if (responseCode == 0) {
                // A null list stores and logs nothing.
                if (skuDetailsList != null) {
                    // An empty result still reaches replaceSkus as an empty list.
                    List<SkuData> skuData = new ArrayList<>();
                    for (SkuDetails skuDetails : skuDetailsList) {
                        skuData.add(new SkuData(skuDetails.getSku(),
                                skuDetails.getDescription(),
                                skuDetails.getPrice(),
                                skuDetails.getPriceCurrencyCode(),
                                skuDetails.getTitle(),
                                skuDetails.getType()));
                    }
                    SkuRepositoryImpl skuRepository = new SkuRepositoryImpl(App.appContext);
                    // fromAction defers the write until subscribe, and subscribeOn moves it off
                    // the calling thread.
                    Completable.fromAction(() -> skuRepository.replaceSkus(skuData))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SkuNoOpAction.INSTANCE, SkuErrorConsumer.INSTANCE);
                }
            } else {
                // Empty argument array for Timber's format arguments.
                Object[] objectArray = new Object[] {};
                Timber.e("Billing response not ok", objectArray);
            }
        });
    }

    @Override
    public void onConnectionFailed(BillingManager billingManager) {
    }

}
