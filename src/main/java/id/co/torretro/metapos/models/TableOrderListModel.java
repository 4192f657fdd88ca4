/*
 * Holds a snapshot of one bill and is filled through setters. Eight of the eighteen fields have a
 * setter but no getter, so values such as total, status, creators and store or merchant ids go in
 * but cannot be read back through this class. Every field starts at 0 or null, and a reader cannot
 * tell a zero that was set from one that never was.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of a models.realm.Bill row.
 */
public class TableOrderListModel {

    /**
     * bill_id is a long while every other id here is an int; copying it into an int would lose any
     * value above 2,147,483,647.
     */
    private long bill_id;
    private int table_id;
    private int table_number;
    /**
     * bill_date and bill_time are separate strings; nothing here checks their format or combines
     * them into one instant.
     */
    private String bill_date;
    private String bill_time;
    /**
     * total is an int, so it carries whole units only.
     */
    private int total;
    /**
     * status and status_order are separate ints, and setting one never changes the other.
     */
    private int status;
    private int status_order;
    private String note;
    private int customer_id;
    private String customer_name;
    private int pax_count;
    /**
     * created_by and modified_by are ints here, while OrderTableClone keeps them as Strings, so
     * moving values between the two needs an explicit conversion.
     */
    private int created_by;
    private int modified_by;
    private String created_on;
    /**
     * storeid and merchantid lack the underscores the other field names use; any name-based
     * mapping must use these exact spellings.
     */
    private int storeid;
    private int merchantid;
    private String phone;

    public int getStatus_order() {
        return status_order;
    }

    public void setStatus_order(int status_order) {
        this.status_order = status_order;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public long getBill_id() {
        return bill_id;
    }

    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
    }

    public int getTable_number() {
        return table_number;
    }

    public void setTable_number(int table_number) {
        this.table_number = table_number;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getPax_count() {
        return pax_count;
    }

    public void setPax_count(int pax_count) {
        this.pax_count = pax_count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreated_by(int created_by) {
        this.created_by = created_by;
    }

    public void setModified_by(int modified_by) {
        this.modified_by = modified_by;
    }

    public String getBill_date() {
        return bill_date;
    }

    public void setBill_date(String bill_date) {
        this.bill_date = bill_date;
    }

    public String getBill_time() {
        return bill_time;
    }

    public void setBill_time(String bill_time) {
        this.bill_time = bill_time;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }

    public void setMerchantid(int merchantid) {
        this.merchantid = merchantid;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
