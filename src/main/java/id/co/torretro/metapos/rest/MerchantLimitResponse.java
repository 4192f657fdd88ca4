/*
 * Gson maps the snake_case key merchant_limit onto its field along with result, and the list
 * element type comes from the models package rather than models.realm.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.HistorySubscribe;

import java.util.List;

/**
 * Reply listing the merchant's subscribed limits. Answers ApiService.getMerchantLimit.
 */
public class MerchantLimitResponse {

    private String result;

    private List<HistorySubscribe> merchant_limit;

    public String getResult() {
        return result;
    }

    public List<HistorySubscribe> getMerchant_limit() {
        return merchant_limit;
    }
}
