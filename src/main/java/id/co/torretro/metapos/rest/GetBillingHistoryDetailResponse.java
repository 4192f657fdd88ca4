package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.BillingHistoryDetail;

import java.util.List;

/**
 * Reply carrying the lines of a subscription bill. Answers ApiService.billingHistoryDetail.
 */
public class GetBillingHistoryDetailResponse {

    private String result;

    private List<BillingHistoryDetail> billing_detail;

    public String getResult() {
        return result;
    }

    public List<BillingHistoryDetail> getBilling_detail() {
        return billing_detail;
    }
}
