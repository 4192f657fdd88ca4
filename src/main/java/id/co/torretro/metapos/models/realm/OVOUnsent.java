/*
 * Keeps one payment row in Realm, keyed by header_id, with its invoice number, reference number,
 * phone number, whole-number amount and status.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OVOUnsent extends RealmObject {
    /**
     * A long key, so header ids beyond the int range fit. There is one row per header id.
     */
    @PrimaryKey
    private long header_id;
    private String invoiceNo;
    private String referenceNo;
    private String noTelp;
    /**
     * An int, so only whole units are kept, up to 2,147,483,647.
     */
    private int amount;
    private int status;

    public long getHeader_id() {
        return header_id;
    }

    public void setHeader_id(long header_id) {
        this.header_id = header_id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
