/*
 * Holds one transaction header: store, register and cashier identifiers, date and time text,
 * totals, receipt references, pay type, a linked journal id and a sync flag. Values go in through
 * the partial constructor or the setters and come out unchanged; nothing is computed or validated.
 * VRTrx, Total, rowcount and Subtotal are boxed types, so they can be null. header_id, HeaderType,
 * site_id, linkJournalId and isSync are primitives that default to 0 or false.
 */
package id.co.torretro.metapos.models;

public class HeaderModel {

    private long header_id;
    private String VRStore;
    private String VRRegNum;
    /**
     * Boxed: after the no-argument constructor, VRTrx, Total, rowcount and Subtotal are all null.
     * A caller that unboxes one of them into an int or double then gets a NullPointerException.
     */
    private Integer VRTrx;
    private String VRDate;
    private String VRTime;
    private String VRCashier;
    private Double Total;
    private Integer rowcount;
    private String reason;
    private String status;
    private String VRZDay;
    private String reason_type;
    private String receiptNumber;
    private Double Subtotal;
    private String OVO_Approval;
    private int HeaderType;
    private int site_id;
    private String refReceipt;
    private String payType;
    private long linkJournalId;
    private boolean isSync;

    /**
     * Leaves the string and boxed fields null and the primitive fields at 0 or false.
     */
    public HeaderModel() {
    }

    /**
     * Sets thirteen fields. VRStore, VRRegNum, VRCashier, reason, status, VRZDay, reason_type,
     * OVO_Approval and site_id stay null or 0 and need their setters. VRTrx, total and rowcount
     * arrive as primitives and are autoboxed, so they are never null after this constructor.
     * subtotal is taken as a Double and may still be null.
     */
    public HeaderModel(long header_id, int VRTrx, double total, int rowcount, String VRDate, String VRTime, String receiptNumber, Double subtotal, int headerType, String refReceipt, String payType, long linkJournalId, boolean isSync) {
        this.header_id = header_id;
        this.VRTrx = VRTrx;
        this.Total = total;
        this.rowcount = rowcount;
        this.VRDate = VRDate;
        this.VRTime = VRTime;
        this.receiptNumber = receiptNumber;
        this.Subtotal = subtotal;
        this.HeaderType = headerType;
        this.refReceipt = refReceipt;
        this.payType = payType;
        this.linkJournalId = linkJournalId;
        this.isSync = isSync;
    }

    public long getHeader_id() {
        return header_id;
    }

    public void setHeader_id(long header_id) {
        this.header_id = header_id;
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
     * No this. is needed because the parameter total differs in case from the field Total;
     * setSubtotal and setHeaderType rely on the same difference.
     */
    public void setTotal(Double total) {
        Total = total;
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

    public String getOVO_Approval() {
        return OVO_Approval;
    }

    public void setOVO_Approval(String OVO_Approval) {
        this.OVO_Approval = OVO_Approval;
    }

    public int getHeaderType() {
        return HeaderType;
    }

    public void setHeaderType(int headerType) {
        HeaderType = headerType;
    }

    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public String getRefReceipt() {
        return refReceipt;
    }

    public void setRefReceipt(String refReceipt) {
        this.refReceipt = refReceipt;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getLinkJournalId() {
        return linkJournalId;
    }

    public void setLinkJournalId(long linkJournalId) {
        this.linkJournalId = linkJournalId;
    }

    /**
     * Under JavaBeans naming, isSync and setSync describe a property called sync, not isSync.
     */
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }
}
