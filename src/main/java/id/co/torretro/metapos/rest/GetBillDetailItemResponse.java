package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.BillDetailStatus;

import java.util.List;

/**
 * Reply carrying the status rows of one bill detail. Answers ApiService.getBillDetailItem.
 */
public class GetBillDetailItemResponse {

    private String result;

    private List<BillDetailStatus> details;

    public String getResult() {
        return result;
    }

    public List<BillDetailStatus> getDetails() {
        return details;
    }
}
