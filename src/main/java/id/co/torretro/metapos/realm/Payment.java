/*
 * Realm-persisted summary of one payment method: its name, image URL, total amount and count, and
 * transaction and refund counts and amounts. It has no primary key, so Realm can hold several rows
 * with the same payment_name, and none of the totals are computed here; each is stored as set.
 */
package id.co.torretro.metapos.realm;

import io.realm.RealmObject;

public class Payment extends RealmObject {

    private String payment_name;

    private long total_amount;

    private long total_count;

    private int total_trx;

    private int refund_trx;

    private long refund_amount;

    /**
     * Package-private, unlike the other fields, but still persisted as a column by Realm.
     */
    String url_image;

    public Payment() {
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(long total_amount) {
        this.total_amount = total_amount;
    }

    public long getTotal_count() {
        return total_count;
    }

    public void setTotal_count(long total_count) {
        this.total_count = total_count;
    }

    public int getTotal_trx() {
        return total_trx;
    }

    public void setTotal_trx(int total_trx) {
        this.total_trx = total_trx;
    }

    public int getRefund_trx() {
        return refund_trx;
    }

    public void setRefund_trx(int refund_trx) {
        this.refund_trx = refund_trx;
    }

    public long getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(long refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getUrl_image() {
        return url_image;
    }

    public void setUrl_image(String url_image) {
        this.url_image = url_image;
    }
}
