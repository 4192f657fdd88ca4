/*
 * Stores one billing entry as a Realm object keyed by an int billing_id, with its date, invoice,
 * amount, type, payment time, expiry, status text and a first-bill flag. The dates and the status
 * are free text, so filtering or sorting on them depends on the format callers store.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BillingHistory extends RealmObject {
    /**
     * Realm keeps billing_id unique among BillingHistory rows, so an update-style insert with an
     * existing id overwrites that entry.
     */
    @PrimaryKey
    private int billing_id;
    private String billing_date;
    private String billing_invoice;
    private int billing_amount;
    private String billing_type;
    private String payment_datetime;
    private String expired_bill;
    private String status;
    private boolean is_first_bill;

    public BillingHistory() {
    }

    public int getBilling_id() {
        return billing_id;
    }

    public void setBilling_id(int billing_id) {
        this.billing_id = billing_id;
    }

    public String getBilling_date() {
        return billing_date;
    }

    public void setBilling_date(String billing_date) {
        this.billing_date = billing_date;
    }

    public String getBilling_invoice() {
        return billing_invoice;
    }

    public void setBilling_invoice(String billing_invoice) {
        this.billing_invoice = billing_invoice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBilling_amount() {
        return billing_amount;
    }

    public void setBilling_amount(int billing_amount) {
        this.billing_amount = billing_amount;
    }

    public String getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(String billing_type) {
        this.billing_type = billing_type;
    }

    public String getPayment_datetime() {
        return payment_datetime;
    }

    public void setPayment_datetime(String payment_datetime) {
        this.payment_datetime = payment_datetime;
    }

    public String getExpired_bill() {
        return expired_bill;
    }

    public void setExpired_bill(String expired_bill) {
        this.expired_bill = expired_bill;
    }

    /**
     * The getter reads isIs_first_bill because the field name already starts with "is". The flag
     * is false until it is set.
     */
    public boolean isIs_first_bill() {
        return is_first_bill;
    }

    public void setIs_first_bill(boolean is_first_bill) {
        this.is_first_bill = is_first_bill;
    }
}
