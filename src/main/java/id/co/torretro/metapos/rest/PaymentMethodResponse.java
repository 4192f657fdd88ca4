/*
 * Gson sets result and payments from the JSON keys of those names, and getPayments returns that
 * stored list itself, or null when absent.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.PaymentMethod;

import java.util.List;

/**
 * Reply listing the payment methods. Answers ApiService.getPaymentMethod.
 */
public class PaymentMethodResponse {

    private String result;

    private List<PaymentMethod> payments;

    public String getResult() {
        return result;
    }

    public List<PaymentMethod> getPayments() {
        return payments;
    }
}
