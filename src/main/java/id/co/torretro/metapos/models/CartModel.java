/*
 * Holds one cart line: a row number, an item code and two descriptions, a quantity, a discount
 * percent and amount, a unit price, a line total, a VAT amount, a list of Discount objects, notes
 * and a bill detail id. The row number, code, first description, quantity, both discount values,
 * price and second description are public fields that also have accessors, so other code may read
 * or write them directly; the rest are private. There is only the full constructor, so every line
 * must be built with all thirteen values.
 */
package id.co.torretro.metapos.models;

import java.util.List;

public class CartModel {

    /**
     * The public fields and their setters write the same storage. Accessors here use mixed
     * spellings such as getrow_no and getdisc_percent, which callers must match exactly.
     */
    public long row_no;
    public String item_plu;
    public String item_desc;
    public Integer item_qty;
    public Double disc_percent;
    public Double disc_amount;
    public Double item_price;
    /**
     * The line total and VAT amount are stored as given. Nothing here recomputes them from
     * quantity, price or discounts.
     */
    private Double totalItem_price;
    private Double VAT_amount;
    public String item_desc2;
    /**
     * The constructor and setDiscounts keep the list reference they are given, not a copy, so
     * later changes to that list show through getDiscounts. The list may also be null.
     */
    private List<Discount> discounts;
    private String notes;
    private long bill_detail_id;

    public CartModel(long row_no, String item_plu, String item_desc, Integer item_qty, Double disc_percent, Double disc_amount, Double item_price, Double totalItem_price, Double VAT_amount, String item_desc2, List<Discount> discounts, String notes, long bill_detail_id) {
        this.row_no = row_no;
        this.item_plu = item_plu;
        this.item_desc = item_desc;
        this.item_qty = item_qty;
        this.disc_percent = disc_percent;
        this.disc_amount = disc_amount;
        this.item_price = item_price;
        this.totalItem_price = totalItem_price;
        this.VAT_amount = VAT_amount;
        this.item_desc2 = item_desc2;
        this.discounts = discounts;
        this.notes = notes;
        this.bill_detail_id = bill_detail_id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getrow_no() {
        return row_no;
    }

    public void setrow_no(long row_no) {
        this.row_no = row_no;
    }

    public String getItem_plu() {
        return item_plu;
    }

    public void setItem_plu(String item_plu) {
        this.item_plu = item_plu;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    /**
     * Returns a boxed Integer. Unboxing it into an int throws NullPointerException if null was
     * passed in.
     */
    public Integer getItem_qty() {
        return item_qty;
    }

    public void setItem_qty(Integer item_qty) {
        this.item_qty = item_qty;
    }

    public Double getdisc_percent() {
        return disc_percent;
    }

    public void setdisc_percent(Double disc_percent) {
        this.disc_percent = disc_percent;
    }

    public Double getdisc_amount() {
        return disc_amount;
    }

    public void setdisc_amount(Double disc_amount) {
        this.disc_amount = disc_amount;
    }

    public Double getItem_price() {
        return item_price;
    }

    public void setItem_price(Double item_price) {
        this.item_price = item_price;
    }

    public Double getTotalItem_price() {
        return totalItem_price;
    }

    public void setTotalItem_price(Double totalItem_price) {
        this.totalItem_price = totalItem_price;
    }

    public Double getVAT_amount() {
        return VAT_amount;
    }

    public void setVAT_amount(Double VAT_amount) {
        this.VAT_amount = VAT_amount;
    }

    public String getItem_desc2() {
        return item_desc2;
    }

    public void setItem_desc2(String item_desc2) {
        this.item_desc2 = item_desc2;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public long getBill_detail_id() {
        return bill_detail_id;
    }

    public void setBill_detail_id(long bill_detail_id) {
        this.bill_detail_id = bill_detail_id;
    }
}
