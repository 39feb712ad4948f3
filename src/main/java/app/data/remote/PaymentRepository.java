/*
 * Asks the backend to validate a Play Billing purchase by sending the purchase's original JSON
 * text through PaymentApi.validate.
 */
package app.data.remote;

import app.core.contract.Clearable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.paymentValidation.PaymentValidationResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PaymentApi;

import com.android.billingclient.api.Purchase;

import io.reactivex.Single;

public class PaymentRepository implements Clearable {

    public static class InstanceHolder {
        public static final PaymentRepository instance = new PaymentRepository();
    }

    /**
     * Only getOriginalJson() is sent; the purchase signature and other fields are not. A null
     * purchase throws NullPointerException here.
     */
    public Single<PaymentValidationResponse> validatePayment(Purchase request) {
        return AppApiClient.createApi(PaymentApi.class).validate(request.getOriginalJson());
    }

}
