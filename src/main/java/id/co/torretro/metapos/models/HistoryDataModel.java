/*
 * Holds one row of a transaction history listing. It carries every HeaderModel field under the
 * same name and type, followed by order fields: an order id, tenant, amount, status, name, group,
 * item count, table name and receipt number. It has only the implicit constructor and no link to
 * HeaderModel, so a caller fills it one setter at a time. Any field left unset stays null for
 * strings and boxed numbers, 0 for ints and longs, and false for isSync.
 */
package id.co.torretro.metapos.models;

public class HistoryDataModel {

    private long header_id;
    private String VRStore;
    private String VRRegNum;
    private Integer VRTrx;
    private String VRDate;
    private String VRTime;
    private String VRCashier;
    private Double Total;
    private String payType;
    private Integer rowcount;
    private String reason;
    private String status;
    private String VRZDay;
    private String reason_type;
    private String receiptNumber;
    private Double Subtotal;
    private int HeaderType;
    private String OVO_Approval;
    private int site_id;
    private String refReceipt;
    private long linkJournalId;
    private boolean isSync;
    /**
     * A second long id held apart from header_id; neither value is derived from the other here.
     */
    private long id;
    /**
     * order_id is a String, while tenant_id on the next line is a boxed Integer that stays null
     * until it is set.
     */
    private String order_id;
    private Integer tenant_id;
    /**
     * Amount is separate from Total and Subtotal. None of the three is computed from the others,
     * so each must be set on its own.
     */
    private Double Amount;
    private int order_status;
    private String order_name;
    private String group_order;
    private int totalItem;
    private String table_name;
    /**
     * receipt_no sits alongside receiptNumber from the header group. They are distinct fields, and
     * setting one leaves the other untouched.
     */
    private String receipt_no;
    private String mobeyDesc;
    /**
     * Plain int that reads 0 when never set, so a stored 0 cannot be told apart from an unset
     * value.
     */
    private int from;

    public long getHeader_id() {
        return header_id;
    }

    public void setHeader_id(long header_id) {
        this.header_id = header_id;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public String getVRStore() {
        return VRStore;
    }

    public void setVRStore(String VRStore) {
        this.VRStore = VRStore;
    }

    public String getVRRegNum() {
        return VRRegNum;
    }

    public void setVRRegNum(String VRRegNum) {
        this.VRRegNum = VRRegNum;
    }

    public Integer getVRTrx() {
        return VRTrx;
    }

    public void setVRTrx(Integer VRTrx) {
        this.VRTrx = VRTrx;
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

    public Double getTotal() {
        return Total;
    }

    /**
     * Assigns without this. because the parameter total does not shadow the capitalised field
     * Total; setSubtotal and setAmount follow the same pattern.
     */
    public void setTotal(Double total) {
        Total = total;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Integer getRowcount() {
        return rowcount;
    }

    public void setRowcount(Integer rowcount) {
        this.rowcount = rowcount;
    }

    public String getVRZDay() {
        return VRZDay;
    }

    public void setVRZDay(String VRZDay) {
        this.VRZDay = VRZDay;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason_type() {
        return reason_type;
    }

    public void setReason_type(String reason_type) {
        this.reason_type = reason_type;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public Double getSubtotal() {
        return Subtotal;
    }

    public void setSubtotal(Double subtotal) {
        Subtotal = subtotal;
    }

    public int getHeaderType() {
        return HeaderType;
    }

    public void setHeaderType(int headerType) {
        HeaderType = headerType;
    }

    public String getOVO_Approval() {
        return OVO_Approval;
    }

    public void setOVO_Approval(String OVO_Approval) {
        this.OVO_Approval = OVO_Approval;
    }

    public String getRefReceipt() {
        return refReceipt;
    }

    public void setRefReceipt(String refReceipt) {
        this.refReceipt = refReceipt;
    }

    public long getLinkJournalId() {
        return linkJournalId;
    }

    public void setLinkJournalId(long linkJournalId) {
        this.linkJournalId = linkJournalId;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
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

    /**
     * Returns null when the tenant was never set, and unboxing that result directly into an int
     * throws a NullPointerException.
     */
    public Integer getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(Integer tenant_id) {
        this.tenant_id = tenant_id;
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

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public String getMobeyDesc() {
        return mobeyDesc;
    }

    public void setMobeyDesc(String mobeyDesc) {
        this.mobeyDesc = mobeyDesc;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
