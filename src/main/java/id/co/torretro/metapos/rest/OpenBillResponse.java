/*
 * Carries an open-bill reply: status strings, a bill id, and lists of bills and their detail rows
 * marked @Nullable where the reply may leave them out.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.BillDetails;

import java.util.List;

import javax.annotation.Nullable;

public class OpenBillResponse {

    private String result;
    private String message;
    /**
     * bill_id is a primitive, so when the reply has no id it reads as 0 rather than null.
     */
    @Nullable
    private int bill_id;
    /**
     * Bills and BillDetail remain null when absent, so check them before iterating.
     */
    @Nullable
    private List<Bill> Bills;
    @Nullable
    private List<BillDetails> BillDetail;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    public int getBill_id() {
        return bill_id;
    }

    public void setBill_id(@Nullable int bill_id) {
        this.bill_id = bill_id;
    }

    @Nullable
    public List<Bill> getBills() {
        return Bills;
    }

    public void setBills(@Nullable List<Bill> bills) {
        Bills = bills;
    }

    @Nullable
    public List<BillDetails> getBillDetail() {
        return BillDetail;
    }

    public void setBillDetail(@Nullable List<BillDetails> billDetail) {
        BillDetail = billDetail;
    }
}
