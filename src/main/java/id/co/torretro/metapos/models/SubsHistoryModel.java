/*
 * Holds one billing record: an id, date, invoice, status text, an integer amount, a type, a
 * payment time, an expiry and a first-bill flag. It can be built empty and filled through the
 * setters, or built in one step with the nine-argument constructor, which copies each argument
 * into its field unchanged. The getters return the stored values, and no field is validated or
 * derived from another.
 */
package id.co.torretro.metapos.models;

public class SubsHistoryModel {

    private int bill_id;

    private String billing_date ;
    private String billing_invoice ;
    private String status ;
    /**
     * An int, so fractional amounts cannot be held and the value cannot exceed Integer.MAX_VALUE
     * (2,147,483,647).
     */
    private int billing_amount ;
    private String billing_type ;
    private String payment_datetime ;
    private String expired_bill;
    /**
     * Because of the is_ prefix, the getter is named isIs_first_bill, and tools that map fields by
     * JavaBeans naming see the property as is_first_bill.
     */
    private boolean is_first_bill;


    /**
     * Leaves the strings null, the numbers 0 and is_first_bill false until the setters run.
     */
    public SubsHistoryModel() {

    }

    /**
     * The arguments are positional, and billing_date, billing_invoice and status are adjacent
     * Strings, so swapped arguments compile and land in the wrong fields.
     */
    public  SubsHistoryModel (int bill_id, String billing_date, String billing_invoice, String status,
                              int billing_amount, String billing_type, String payment_datetime,
                              String expired_bill, boolean is_first_bill) {
        this.bill_id = bill_id;
        this.billing_date = billing_date;
        this.billing_invoice = billing_invoice;
        this.status = status;
        this.billing_amount = billing_amount;
        this.billing_type = billing_type;
        this.payment_datetime = payment_datetime;
        this.expired_bill = expired_bill;
        this.is_first_bill = is_first_bill;
    }

    public int getBill_id() {
        return bill_id;
    }

    public void setBill_id(int bill_id) {
        this.bill_id = bill_id;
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

    public boolean isIs_first_bill() {
        return is_first_bill;
    }

    public void setIs_first_bill(boolean is_first_bill) {
        this.is_first_bill = is_first_bill;
    }
}
