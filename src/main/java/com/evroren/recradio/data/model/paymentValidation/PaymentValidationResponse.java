/*
 * Maps the reply to a purchase check.
 */
package com.evroren.recradio.data.model.paymentValidation;

import com.google.gson.annotations.SerializedName;

/**
 * Server answer to a purchase check.
 */
public class PaymentValidationResponse {
    @SerializedName("result")
    public PaymentValidationResult paymentValidationResult;

    public PaymentValidationResult getPaymentValidationResult() {
        // When "result" is missing a default result is returned, whose premium is false, so an
        // absent answer reads as not premium.
        return paymentValidationResult == null ? new PaymentValidationResult() : paymentValidationResult;
    }

    public static class PaymentValidationResult {
        @SerializedName("premium")
        public boolean premium;

        public boolean isPremium() {
            return premium;
        }
    }
}
