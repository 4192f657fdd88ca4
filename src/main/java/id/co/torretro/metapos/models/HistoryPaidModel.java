/*
 * A mutable row for the paid history list, filled through setters and read through getters, but
 * several fields have only one of the two. bill_id, bill_time and table_number have getters and no
 * setters, so they stay 0 or null unless filled by reflection, while id, VRDate, VRCashier,
 * order_status, groupOrder, totalItem and table_name can be set but not read back here.
 */
package id.co.torretro.metapos.models;

/**
 * One row of the paid history list. "from" tells which source (Constant.FR_*) the row came from.
 */
public class HistoryPaidModel {

    /**
     * Settable but without a getter; kept separately from bill_id.
     */
    private long id;
    private long bill_id;
    private String bill_time;
    private int table_number;
    /**
     * An int, so totals are whole units with no fraction.
     */
    private int total;
    private String VRDate;
    private String VRTime;
    private String VRCashier;
    private String order_id;
    private int order_status;
    private String groupOrder;
    private int totalItem;
    private String table_name;
    private String receiptNumber;
    /**
     * The source tag described above; an unset row reads 0, and nothing here checks the value
     * against Constant.FR_*.
     */
    private int from;

    public void setId(long id) {
        this.id = id;
    }

    public long getBill_id() {
        return bill_id;
    }

    public String getBill_time() {
        return bill_time;
    }

    public int getTable_number() {
        return table_number;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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
