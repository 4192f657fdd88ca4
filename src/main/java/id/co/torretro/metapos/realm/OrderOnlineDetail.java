/*
 * Realm-persisted line of an online order, holding the SKU, quantity, prices, discount and the ids
 * of the order, store, event and merchant it belongs to. It is reached from OrderOnlineData
 * through that class's OrderDetail list; the OrderOnlineId kept here is a plain int, not a Realm
 * link, so it matches the parent only if whoever fills both sets it that way.
 */
package id.co.torretro.metapos.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OrderOnlineDetail extends RealmObject {

    /**
     * Primary key: one row per OrderDetailOnlineId, independent of the parent order's id.
     */
    @PrimaryKey
    private int OrderDetailOnlineId;
    private int OrderOnlineId;
    private int StoreId;
    private int EventId;
    private int MerchantId;
    private int SKUId;
    private int Qty;
    /**
     * ItemPrice, Price and Discount are stored as set; nothing here computes one from another or
     * from Qty.
     */
    private double ItemPrice;
    private double Price;
    private double Discount;
    private String Description;
    private String ItemName;


    public OrderOnlineDetail() {
    }

    public int getOrderDetailOnlineId() {
        return OrderDetailOnlineId;
    }

    public void setOrderDetailOnlineId(int orderDetailOnlineId) {
        OrderDetailOnlineId = orderDetailOnlineId;
    }

    public int getOrderOnlineId() {
        return OrderOnlineId;
    }

    public void setOrderOnlineId(int orderOnlineId) {
        OrderOnlineId = orderOnlineId;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int storeId) {
        StoreId = storeId;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public int getSKUId() {
        return SKUId;
    }

    /**
     * The parameter shadows the field, hence the this-qualified assignment.
     */
    public void setSKUId(int SKUId) {
        this.SKUId = SKUId;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(double itemPrice) {
        ItemPrice = itemPrice;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

}
