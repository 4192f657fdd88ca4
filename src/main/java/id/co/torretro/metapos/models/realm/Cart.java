/*
 * Persists one cart line as a Realm object, keyed by row_no, with item data, pricing, void state
 * and links to other records stored as plain numbers. Boxed Integer and Double fields are nullable
 * columns, and primitive fields default to 0 or false. Callers must therefore tell an unset price
 * or quantity from zero themselves. No totals are computed here: totalItem_price and VAT_amount
 * hold whatever the caller last set.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class Cart extends RealmObject {

    /**
     * row_no is the primary key, so inserting a second Cart with the same row_no fails unless it
     * is saved as an update. Callers must pick a unique row_no, because the default is 0 for every
     * new object.
     */
    @PrimaryKey
    private long row_no;
    private String item_sku;
    private String item_desc;
    @Index
    private String item_desc2;
    /**
     * item_qty is boxed, so a new Cart reads null here until it is set. Assigning getItem_qty()
     * straight to an int then throws NullPointerException.
     */
    private Integer item_qty;

    /**
     * The Double fields behave the same way: each is null until set, so unboxing them before they
     * are written throws.
     */
    private Double item_price;
    private Double disc_percent;
    private Double disc_amount;

    private Double totalItem_price;
    private Double VAT_amount;
    /**
     * These are primitive ints, so a missing promo_code or void_by reads as 0, with no separate
     * unset state.
     */
    private int promo_code;
    private int void_by;

    /**
     * This is a plain long id, not a Realm relation, so deleting the referenced record leaves this
     * value in place.
     */
    private long order_table_id;
    /**
     * Exposed as isVoid() and setVoid(); it defaults to false until set.
     */
    private boolean isVoid;

    private String notes;

    private int cart_code;
    /**
     * Like order_table_id, this is a bare number and is not checked against any other table.
     */
    private long bill_Detail_id;
    private int status;

    /**
     * Realm requires this public no-argument constructor to build objects read back from storage.
     */
    public Cart() {
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getRow_no() {
        return row_no;
    }

    public void setRow_no(long row_no) {
        this.row_no = row_no;
    }

    public String getItem_sku() {
        return item_sku;
    }

    public void setItem_sku(String item_sku) {
        this.item_sku = item_sku;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public Integer getItem_qty() {
        return item_qty;
    }

    public void setItem_qty(Integer item_qty) {
        this.item_qty = item_qty;
    }

    public Double getDisc_percent() {
        return disc_percent;
    }

    public void setDisc_percent(Double disc_percent) {
        this.disc_percent = disc_percent;
    }

    public Double getDisc_amount() {
        return disc_amount;
    }

    public void setDisc_amount(Double disc_amount) {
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

    public int getVoid_by() {
        return void_by;
    }

    public void setVoid_by(int void_by) {
        this.void_by = void_by;
    }

    public boolean isVoid() {
        return isVoid;
    }

    public void setVoid(boolean aVoid) {
        isVoid = aVoid;
    }

    public String getItem_desc2() {
        return item_desc2;
    }

    public void setItem_desc2(String item_desc2) {
        this.item_desc2 = item_desc2;
    }

    public int getPromo_code() {
        return promo_code;
    }

    public void setPromo_code(int promo_code) {
        this.promo_code = promo_code;
    }

    public int getCart_code() {
        return cart_code;
    }

    public void setCart_code(int cart_code) {
        this.cart_code = cart_code;
    }

    public long getOrder_table_id() {
        return order_table_id;
    }

    public void setOrder_table_id(long order_table_id) {
        this.order_table_id = order_table_id;
    }

    public long getBill_Detail_id() {
        return bill_Detail_id;
    }

    public void setBill_Detail_id(long bill_Detail_id) {
        this.bill_Detail_id = bill_Detail_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
