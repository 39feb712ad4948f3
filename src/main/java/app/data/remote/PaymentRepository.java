package app.data.remote;

import app.core.contract.Clearable;
import app.network.api.AppApiClient;

import com.evroren.recradio.data.model.paymentValidation.PaymentValidationResponse;
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.PaymentApi;

import a.b.a.a.h_2;

import g.a.l_2;

public class PaymentRepository implements Clearable {

    public static class InstanceHolder {
        public static final PaymentRepository instance = new PaymentRepository();
    }

    /**
     * Only one field of the request object is sent to validate. The rest of it stays local.
     */
    public l_2<PaymentValidationResponse> validatePayment(h_2 request) {
        return AppApiClient.createApi(PaymentApi.class).validate(request.a_5);
    }

}
