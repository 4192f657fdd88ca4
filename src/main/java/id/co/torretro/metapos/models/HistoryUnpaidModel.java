/*
 * A mutable row shared by open bills and pending orders, so it carries the fields of both; it is
 * built through setters and read through getters, with no constructor, validation or derived
 * values. Nothing ties the two groups of fields together: fields a caller does not set stay null
 * or zero. Many fields are write-only (status, created_by, modified_by, created_on, storeid,
 * merchantid, id, VRDate, VRCashier, order_status, groupOrder, totalItem, table_name), so they
 * cannot be read back through this class. The from field is what tells a reader which source the
 * row came from.
 */
package id.co.torretro.metapos.models;

/**
 * One row of the unpaid history list: an open bill (fields of models.realm.Bill) or a pending
 * order (fields of models.realm.Order). "from" tells which (Constant.FR_*).
 */
public class HistoryUnpaidModel {

    /**
     * A long, while table_number, customer_id and the other ids here are int; keep these types
     * when copying from the source rows.
     */
    private long bill_id;
    private int table_number;
    private int customer_id;
    private String customer_name;
    private int pax_count;
    /**
     * A whole-number total as int; no fraction is kept.
     */
    private int total;
    private int status;
    private int created_by;
    private int modified_by;
    /**
     * Date and time are kept as separate text fields exactly as set; nothing here parses or
     * combines them, so comparing rows by them compares text.
     */
    private String bill_date;
    private String bill_time;
    private String created_on;
    /**
     * storeid and merchantid have no underscore, unlike bill_id and customer_id; their setters
     * follow this spelling.
     */
    private int storeid;
    private int merchantid;
    private String note;
    /**
     * A long id next to bill_id; this class never relates the two.
     */
    private long id;
    private String VRDate;
    private String VRTime;
    private String VRCashier;
    /**
     * A text id, unlike the numeric bill_id.
     */
    private String order_id;
    private int order_status;
    private String groupOrder;
    private int totalItem;
    private String table_name;
    private String receiptNumber;
    /**
     * The source marker described above; an unset row reads 0, and nothing here checks the value
     * against Constant.FR_*.
     */
    private int from;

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

    public int getCustomer_id() {
        return customer_id;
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

    public int getTotal() {
        return total;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setVRDate(String VRDate) {
        this.VRDate = VRDate;
    }

    public String getVRTime() {
        return VRTime;
    }

    public void setVRTime(String VRTime) {
        this.VRTime = VRTime;
    }

    public void setVRCashier(String VRCashier) {
        this.VRCashier = VRCashier;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setGroupOrder(String groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
