/*
 * Mutable summary of one order: row id, order id string, name, receipt number, amount, date and
 * time strings, status code, cashier, tenant, group, item count, table name and a mobeyDesc
 * string. Only the twelve-argument constructor is declared, so every instance starts from those
 * values. receipt_no and mobeyDesc stay null until their setters run.
 */
package id.co.torretro.metapos.models;

public class OrderModel {

    /**
     * A long row id, separate from the String order_id below.
     */
    private long id;
    private String order_id;
    private String order_name;
    private String receipt_no;
    /**
     * A boxed Double; the constructor autoboxes a primitive, so it starts non-null, but
     * setAmount(null) can make it null and getAmount then unboxes to a NullPointerException.
     */
    private Double Amount;
    /**
     * Kept as a String here, unlike JournalModel, where VRDate is a java.util.Date.
     */
    private String VRDate;
    private String VRTime;
    private int order_status;
    private String VRCashier;
    /**
     * Boxed like Amount: non-null after construction, but nullable through setTenant_id.
     */
    private Integer tenant_id;
    private String group_order;
    private int totalItem;
    private String table_name;

    private String mobeyDesc;

    public String getMobeyDesc() {
        return mobeyDesc;
    }

    public void setMobeyDesc(String mobeyDesc) {
        this.mobeyDesc = mobeyDesc;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public Integer getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(Integer tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getVRDate() {
        return VRDate;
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

    public String getVRCashier() {
        return VRCashier;
    }

    public void setVRCashier(String VRCashier) {
        this.VRCashier = VRCashier;
    }

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getGroup_order() {
        return group_order;
    }

    public void setGroup_order(String group_order) {
        this.group_order = group_order;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    /**
     * The parameter order differs from the field order: amount comes before tenant_id, and
     * order_name is last. Callers must follow the parameter order, since adjacent Strings such as
     * VRDate and VRTime swap without a compile error.
     */
    public OrderModel(long id, String order_id, double amount, int tenant_id, String VRDate, String VRTime, int order_status, String VRCashier, String group_order, int totalItem, String table_name, String order_name) {
        this.id = id;
        this.order_id = order_id;
        this.Amount = amount;
        this.tenant_id = tenant_id;
        this.VRDate = VRDate;
        this.VRTime = VRTime;
        this.order_status = order_status;
        this.VRCashier = VRCashier;
        this.group_order = group_order;
        this.totalItem = totalItem;
        this.table_name = table_name;
        this.order_name = order_name;
    }

}
