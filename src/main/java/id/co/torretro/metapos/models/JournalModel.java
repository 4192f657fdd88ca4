/*
 * Mutable holder for one journal line of a transaction: item codes, quantity, prices, discount
 * amount and percent, tax, date and time, order and table links, and a list of Discount objects.
 * Values come in either through the thirteen-argument constructor or through the no-argument
 * constructor followed by setters. The thirteen-argument constructor fills only the item, pricing,
 * tax, order, notes and table fields. Every other field keeps its Java default until set. Getters
 * return the stored references directly, so a caller holding the discounts list shares it with
 * this object.
 */
package id.co.torretro.metapos.models;

import java.util.Date;
import java.util.List;

public class JournalModel {

    /**
     * Stays 0 after either constructor; only setJournal_id gives it a value.
     */
    private long journal_id;
    private String VRStore;
    private String VRRegNum;
    /**
     * Boxed Integer, so it reads null rather than 0 until set, and unboxing that null throws
     * NullPointerException.
     */
    private Integer VRTrx;
    /**
     * Stored as a double although the constructor takes an Integer; 3 becomes 3.0.
     */
    private double VRQty;
    private String VRItem;
    private String VRItem2;
    private int VRDept;
    private String VRDesc;
    /**
     * Both are boxed Doubles and stay null unless passed in or set, unlike the primitive fields,
     * which default to 0.
     */
    private Double VRPrice, VRDisc;
    private Double VRDiscPercent;
    private String JRSTYPE;
    private Double VRTax_Amt;
    private String VRTax_Code;
    /**
     * A java.util.Date here, while OrderModel keeps its VRDate as a String; moving a value between
     * them needs conversion.
     */
    private Date VRDate;
    private String VRTime;
    private Integer VOID_BY;
    private String VRZDay;
    private String order_id;
    private String notes;
    /**
     * Primitive int, so an unset promo code reads as 0, never null.
     */
    private int promo_code;
    /**
     * Holds the list reference as given, with no copy, so changes through either reference show in
     * both.
     */
    private List<Discount> discounts;
    private long table_timer_id;
    private Double VRItemPrice;
    private long headerId;
    private long order_table_id;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getTable_timer_id() {
        return table_timer_id;
    }

    public void setTable_timer_id(long table_timer_id) {
        this.table_timer_id = table_timer_id;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public Double getVRDiscPercent() {
        return VRDiscPercent;
    }

    public void setVRDiscPercent(Double vrDiscPercent) {
        VRDiscPercent = vrDiscPercent;
    }

    public long getJournal_id() {
        return journal_id;
    }

    public void setJournal_id(long journal_id) {
        this.journal_id = journal_id;
    }


    /**
     * Leaves VRStore, VRRegNum, VRTrx, VRDept, JRSTYPE, VRTax_Code, VRDate, VRTime, VOID_BY,
     * VRZDay, promo_code, table_timer_id, headerId and journal_id at their defaults.
     */
    public JournalModel(String vrItem, String vrDesc, Integer vrQty, Double vrDiscPercent, Double vrDisc, Double vrItemPrice, Double vrTaxAmt, String order_id, List<Discount> discounts, Double vrPrice, String vrItem2, String notes, long order_table_id) {
        VRItem = vrItem;
        VRDesc = vrDesc;
        // Unboxes vrQty before widening it to double, so a null quantity throws
        // NullPointerException here.
        VRQty = vrQty;
        VRDiscPercent = vrDiscPercent;
        VRDisc = vrDisc;
        VRItemPrice = vrItemPrice;
        VRItem2 = vrItem2;
        VRPrice = vrPrice;
        VRTax_Amt = vrTaxAmt;
        this.discounts = discounts;
        this.order_id = order_id;
        this.notes = notes;
        this.order_table_id = order_table_id;
    }


    /**
     * Starts every field at its default; callers fill the line through setters.
     */
    public JournalModel() {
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

    /**
     * Returns a primitive, so an unset quantity reads 0.0.
     */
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

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public long getOrder_table_id() {
        return order_table_id;
    }

    public void setOrder_table_id(long order_table_id) {
        this.order_table_id = order_table_id;
    }
}
