/*
 * Stores one line of a bill as a Realm object: the item, quantity, discounts, prices, tax, void
 * and promo data, notes and a status. The line belongs to a bill only because it holds that bill's
 * id in bill_id, a plain long rather than a Realm link. Finding a bill's lines therefore means
 * querying for an equal bill_id, and deleting a Bill leaves its lines in place.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class BillDetails extends RealmObject {
    @PrimaryKey
    private long bill_Detail_id;
    private long bill_id;
    private String item_sku;
    private String item_desc;
    /**
     * Only item_desc2 is indexed, so equality queries on it avoid a full scan while queries on
     * item_desc do not.
     */
    @Index
    private String item_desc2;
    /**
     * The boxed Integer and Double fields are nullable columns in Realm, while the primitive ones
     * default to 0. Assigning one of these getters to an int or double unboxes the value and
     * throws NullPointerException if the field was never set.
     */
    private Integer item_qty;
    private Double disc_percent;
    private Double disc_amount;
    private Double item_price;
    private Double totalitem_price;
    private Double vat_amount;
    /**
     * The void flag is an int rather than a boolean, so the value that means voided is whatever
     * the writing code uses.
     */
    private int isvoid;
    private int void_by;
    private int promo_code;
    private int cart_code;
    private String notes;
    private long order_table_id;
    /**
     * Status is a long here, while Bill and BillDetailStatus keep status as an int, so comparing
     * them widens the int.
     */
    private long status;

    public BillDetails() {
    }

    public long getBill_Detail_id() {
        return bill_Detail_id;
    }

    public void setBill_Detail_id(long bill_Detail_id) {
        this.bill_Detail_id = bill_Detail_id;
    }

    public long getBill_id() {
        return bill_id;
    }

    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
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

    public String getItem_desc2() {
        return item_desc2;
    }

    public void setItem_desc2(String item_desc2) {
        this.item_desc2 = item_desc2;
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

    public Double getTotalitem_price() {
        return totalitem_price;
    }

    public void setTotalitem_price(Double totalitem_price) {
        this.totalitem_price = totalitem_price;
    }

    public Double getVat_amount() {
        return vat_amount;
    }

    public void setVat_amount(Double vat_amount) {
        this.vat_amount = vat_amount;
    }

    public int getIsvoid() {
        return isvoid;
    }

    public void setIsvoid(int isvoid) {
        this.isvoid = isvoid;
    }

    public int getVoid_by() {
        return void_by;
    }

    public void setVoid_by(int void_by) {
        this.void_by = void_by;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getOrder_table_id() {
        return order_table_id;
    }

    public void setOrder_table_id(long order_table_id) {
        this.order_table_id = order_table_id;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }
}
