/*
 * Gson maps the snake_case keys result and billing_histories straight onto these fields, and the
 * getter keeps the key's spelling, returning null if the reply lacks it.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.BillingHistory;

import java.util.List;

/**
 * Reply listing the merchant's subscription bills. Answers ApiService.billingHistory.
 */
public class GetBillingHistoryResponse {

    private String result;

    private List<BillingHistory> billing_histories;

    public String getResult() {
        return result;
    }

    public List<BillingHistory> getBilling_histories() {
        return billing_histories;
    }
}
