/*
 * Accessors for one line of an online order. A line carries its own id, the parent OrderOnlineId,
 * SKU and store ids, prices, quantity, and event and merchant ids.
 */
package io.realm;

public interface id_co_torretro_metapos_realm_OrderOnlineDetailRealmProxyInterface {
    public int realmGet$OrderDetailOnlineId();
    public void realmSet$OrderDetailOnlineId(int value);
    public int realmGet$OrderOnlineId();
    public void realmSet$OrderOnlineId(int value);
    public int realmGet$SKUId();
    public void realmSet$SKUId(int value);
    public String realmGet$ItemName();
    public void realmSet$ItemName(String value);
    public int realmGet$StoreId();
    public void realmSet$StoreId(int value);
    /**
     * Price, Discount and ItemPrice are independent doubles and Qty is an int. Nothing here
     * combines them, so a line total must be worked out by the caller.
     */
    public double realmGet$Price();
    public void realmSet$Price(double value);
    public double realmGet$Discount();
    public void realmSet$Discount(double value);
    public double realmGet$ItemPrice();
    public void realmSet$ItemPrice(double value);
    public int realmGet$Qty();
    public void realmSet$Qty(int value);
    public String realmGet$Description();
    public void realmSet$Description(String value);
    public int realmGet$EventId();
    public void realmSet$EventId(int value);
    public int realmGet$MerchantId();
    public void realmSet$MerchantId(int value);
}
