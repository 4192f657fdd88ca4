/*
 * Declares the accessor pairs that Realm's proxy for the cart model implements: eighteen fields,
 * readers first and writers after in the same order. It holds the same line data as the bill
 * details interface, with row_no in place of bill_id. Here isVoid is a boolean and status an int,
 * where bill details use an int and a long.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_CartRealmProxyInterface {
    public long realmGet$row_no();
    public long realmGet$bill_Detail_id();
    public String realmGet$item_sku();
    public String realmGet$item_desc();
    public String realmGet$item_desc2();
    /**
     * item_qty and the five amount fields are boxed, so each can read as null. Unboxing a null
     * straight into int or double throws NullPointerException.
     */
    public Integer realmGet$item_qty();
    public Double realmGet$item_price();
    public Double realmGet$totalItem_price();
    public Double realmGet$VAT_amount();
    public Double realmGet$disc_amount();
    public Double realmGet$disc_percent();
    public int realmGet$promo_code();
    public int realmGet$cart_code();
    /**
     * isVoid is a boolean, so copying it to the int isvoid of bill details needs a mapping such as
     * true to 1.
     */
    public boolean realmGet$isVoid();
    public int realmGet$void_by();
    public long realmGet$order_table_id();
    public String realmGet$notes();
    public int realmGet$status();
    public void realmSet$row_no(long value);
    public void realmSet$bill_Detail_id(long value);
    public void realmSet$item_sku(String value);
    public void realmSet$item_desc(String value);
    public void realmSet$item_desc2(String value);
    public void realmSet$item_qty(Integer value);
    public void realmSet$item_price(Double value);
    public void realmSet$totalItem_price(Double value);
    public void realmSet$VAT_amount(Double value);
    public void realmSet$disc_amount(Double value);
    public void realmSet$disc_percent(Double value);
    public void realmSet$promo_code(int value);
    public void realmSet$cart_code(int value);
    public void realmSet$isVoid(boolean value);
    public void realmSet$void_by(int value);
    public void realmSet$order_table_id(long value);
    public void realmSet$notes(String value);
    public void realmSet$status(int value);
}
