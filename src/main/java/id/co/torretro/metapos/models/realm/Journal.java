/*
 * Defines one journal record as a Realm-persisted object that Gson can also build from JSON or
 * write to JSON. Each field is a private column with a plain getter and setter. No method adds
 * logic, so values are stored exactly as callers set them. @SerializedName ties a field to a JSON
 * key that often differs from its Java name, while unannotated fields use their own names under
 * Gson's default naming. Rows are keyed by journal_id, and VRItem and order_id are indexed.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Journal extends RealmObject {
    private int VRDept;
    /**
     * Indexed so Realm equality queries on VRItem run faster, at the cost of extra work on every
     * write; the JSON key is ItemProduct, not the field name.
     */
    @Index
    @SerializedName("ItemProduct")
    private String VRItem;
    @Index
    @SerializedName("order_id")
    private String order_id;
    @SerializedName("ItemProduct2")
    private String VRItem2;
    @SerializedName("Desc")
    private String VRDesc;
    /**
     * Primitive, so a JSON body without Qty leaves 0.0 rather than null.
     */
    @SerializedName("Qty")
    private double VRQty;
    /**
     * Boxed Double, unlike VRQty, so a missing Price stays null and unboxing it in arithmetic
     * throws NullPointerException; the other Double and Integer fields behave the same way.
     */
    @SerializedName("Price")
    private Double VRPrice;
    @SerializedName("Disc")
    private Double VRDisc;
    @SerializedName("JournalType")
    private String JRSTYPE;
    private String VRTax_Code;
    private Date VRDate;
    private String VRTime;
    /**
     * Primary key, so Realm keeps journal_id unique: copyToRealm with an existing value fails,
     * while copyToRealmOrUpdate overwrites that row. Its JSON key is journal_detail_id, and the
     * JSON key journal_id belongs to header_id below.
     */
    @PrimaryKey
    @SerializedName("journal_detail_id")
    private long journal_id;
    @SerializedName("Store")
    private String VRStore;
    private String VRRegNum;
    @SerializedName("TrxNo")
    private Integer VRTrx;
    private String VRZDay;
    @SerializedName("DiscPercent")
    private Double VRDiscPercent;
    private Integer VOID_BY;
    @SerializedName("TaxAmt")
    private Double VRTax_Amt;
    private String TaxDesc;
    @SerializedName("store_id")
    private String VRStoreId;
    private int promo_code;
    @SerializedName("ItemPrice")
    private Double VRItemPrice;
    /**
     * Read from the JSON key journal_id, so a payload's journal_id lands here and not in the
     * journal_id field.
     */
    @SerializedName("journal_id")
    private long header_id;

    /**
     * cogs and notes carry no annotation, so their JSON keys are their field names; cogs may be
     * null.
     */
    private Double cogs;
    private String notes;
    @SerializedName("table_timer_id")
    private long table_timer_id;

    public long getOrder_table_id() {
        return order_table_id;
    }

    public void setOrder_table_id(long order_table_id) {
        this.order_table_id = order_table_id;
    }

    private long order_table_id;


    /**
     * Has no JSON annotation and defaults to false; its accessors are isSync and setSync rather
     * than getter-style names.
     */
    private boolean isSync;

    public long getTable_timer_id() {
        return table_timer_id;
    }

    public void setTable_timer_id(long table_timer_id) {
        this.table_timer_id = table_timer_id;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances, and Gson can use
     * it when parsing.
     */
    public Journal() {
    }

    public String getTaxDesc() {
        return TaxDesc;
    }

    public void setTaxDesc(String taxDesc) {
        TaxDesc = taxDesc;
    }

    public Double getVRDiscPercent() {
        return VRDiscPercent;
    }

    public void setVRDiscPercent(Double VRDiscPercent) {
        this.VRDiscPercent = VRDiscPercent;
    }

    public long getJournal_id() {
        return journal_id;
    }

    public void setJournal_id(long journal_id) {
        this.journal_id = journal_id;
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

    public double getVRQty() {
        return VRQty;
    }

    public void setVRQty(double VRQty) {
        this.VRQty = VRQty;
    }

    public String getVRItem() {
        return VRItem;
    }

    public void setVRItem(String VRItem) {
        this.VRItem = VRItem;
    }

    public String getVRItem2() {
        return VRItem2;
    }

    public void setVRItem2(String VRItem2) {
        this.VRItem2 = VRItem2;
    }

    public int getVRDept() {
        return VRDept;
    }

    public void setVRDept(int VRDept) {
        this.VRDept = VRDept;
    }

    public String getVRDesc() {
        return VRDesc;
    }

    public void setVRDesc(String VRDesc) {
        this.VRDesc = VRDesc;
    }

    public Double getVRPrice() {
        return VRPrice;
    }

    public void setVRPrice(Double VRPrice) {
        this.VRPrice = VRPrice;
    }

    public Double getVRDisc() {
        return VRDisc;
    }

    public void setVRDisc(Double VRDisc) {
        this.VRDisc = VRDisc;
    }

    public String getJRSTYPE() {
        return JRSTYPE;
    }

    public void setJRSTYPE(String JRSTYPE) {
        this.JRSTYPE = JRSTYPE;
    }

    public Double getVRTax_Amt() {
        return VRTax_Amt;
    }

    public void setVRTax_Amt(Double VRTax_Amt) {
        this.VRTax_Amt = VRTax_Amt;
    }

    public String getVRTax_Code() {
        return VRTax_Code;
    }

    public void setVRTax_Code(String VRTax_Code) {
        this.VRTax_Code = VRTax_Code;
    }

    public Date getVRDate() {
        return VRDate;
    }

    public void setVRDate(Date VRDate) {
        this.VRDate = VRDate;
    }

    public String getVRTime() {
        return VRTime;
    }

    public void setVRTime(String VRTime) {
        this.VRTime = VRTime;
    }

    public Integer getVOID_BY() {
        return VOID_BY;
    }

    public void setVOID_BY(Integer VOID_BY) {
        this.VOID_BY = VOID_BY;
    }

    public String getVRZDay() {
        return VRZDay;
    }

    public void setVRZDay(String VRZDay) {
        this.VRZDay = VRZDay;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getPromo_code() {
        return promo_code;
    }

    public void setPromo_code(int promo_code) {
        this.promo_code = promo_code;
    }

    public Double getVRItemPrice() {
        return VRItemPrice;
    }

    public void setVRItemPrice(Double VRItemPrice) {
        this.VRItemPrice = VRItemPrice;
    }

    public long getHeader_id() {
        return header_id;
    }

    public void setHeader_id(long header_id) {
        this.header_id = header_id;
    }

    public Double getCogs() {
        return cogs;
    }

    public void setCogs(Double cogs) {
        this.cogs = cogs;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getVRStoreId() {
        return VRStoreId;
    }

    public void setVRStoreId(String VRStoreId) {
        this.VRStoreId = VRStoreId;
    }
}
