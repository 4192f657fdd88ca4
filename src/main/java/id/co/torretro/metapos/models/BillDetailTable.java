/*
 * Holds one row of a bill's detail as Gson reads it from or writes it to JSON. Each
 * @SerializedName gives the JSON key a field maps to, so the Java names can change freely while
 * the keys must stay exactly as written. The class has no logic: its getters and setters only read
 * and replace single fields. Every field except rowNo is a boxed type, so a key missing from the
 * JSON leaves that field null, while rowNo falls back to 0.
 */
package id.co.torretro.metapos.models;

import com.google.gson.annotations.SerializedName;

public class BillDetailTable {

    /**
     * As a primitive long this reads as 0 when the "row_no" key is absent, so a 0 cannot tell an
     * absent row number from a real zero.
     */
    @SerializedName("row_no")
    private long rowNo;

    @SerializedName("item_sku")
    private String itemSku;

    @SerializedName("item_desc")
    private String itemDesc;

    @SerializedName("item_qty")
    private Integer itemQty;

    @SerializedName("disc_percent")
    private Double discPercent;

    @SerializedName("disc_amount")
    private Double discAmount;

    @SerializedName("item_price")
    private Double itemPrice;

    /**
     * The key mixes cases ("totalItem_price") and must match the JSON exactly, since Gson matches
     * key names with case intact.
     */
    @SerializedName("totalItem_price")
    private Double totalItemPrice;

    /**
     * The field vATAmount maps to the key "VAT_amount". Its accessors are spelled getvATAmount and
     * setvATAmount, and callers must use them by those exact names.
     */
    @SerializedName("VAT_amount")
    private Double vATAmount;

    /**
     * Held as Integer, not boolean, so it carries whatever number the JSON sends, or null when the
     * key is absent. The class itself gives its values no meaning.
     */
    @SerializedName("isVoid")
    private Integer isVoid;

    @SerializedName("void_by")
    private Integer voidBy;

    @SerializedName("promo_code")
    private Integer promoCode;

    @SerializedName("cart_code")
    private Integer cartCode;

    @SerializedName("notes")
    private String notes;

    @SerializedName("order_table_id")
    private Integer orderTableId;

    @SerializedName("item_desc2")
    private String itemDesc2;

    public long getRowNo() {
        return rowNo;
    }

    public void setRowNo(long rowNo) {
        this.rowNo = rowNo;
    }

    public String getItemSku() {
        return itemSku;
    }

    public void setItemSku(String itemSku) {
        this.itemSku = itemSku;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    /**
     * Returns the boxed value. Unboxing it into an int throws NullPointerException when the
     * quantity was never set or came back null.
     */
    public Integer getItemQty() {
        return itemQty;
    }

    public void setItemQty(Integer itemQty) {
        this.itemQty = itemQty;
    }

    public Double getDiscPercent() {
        return discPercent;
    }

    public void setDiscPercent(Double discPercent) {
        this.discPercent = discPercent;
    }

    public Double getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(Double discAmount) {
        this.discAmount = discAmount;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Double getTotalItemPrice() {
        return totalItemPrice;
    }

    public void setTotalItemPrice(Double totalItemPrice) {
        this.totalItemPrice = totalItemPrice;
    }

    public Double getvATAmount() {
        return vATAmount;
    }

    public void setvATAmount(Double vATAmount) {
        this.vATAmount = vATAmount;
    }

    public Integer getIsVoid() {
        return isVoid;
    }

    public void setIsVoid(Integer isVoid) {
        this.isVoid = isVoid;
    }

    public Integer getVoidBy() {
        return voidBy;
    }

    public void setVoidBy(Integer voidBy) {
        this.voidBy = voidBy;
    }

    public Integer getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(Integer promoCode) {
        this.promoCode = promoCode;
    }

    public Integer getCartCode() {
        return cartCode;
    }

    public void setCartCode(Integer cartCode) {
        this.cartCode = cartCode;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getOrderTableId() {
        return orderTableId;
    }

    public void setOrderTableId(Integer orderTableId) {
        this.orderTableId = orderTableId;
    }

    public String getItemDesc2() {
        return itemDesc2;
    }

    public void setItemDesc2(String itemDesc2) {
        this.itemDesc2 = itemDesc2;
    }

}
