/*
 * Declares the realmGet$ and realmSet$ pairs that Realm's proxy for the bill detail model
 * implements: eighteen fields, readers first and writers after in the same order. bill_id is a
 * long, like bill_Detail_id. The line fields match the cart interface, except that here isvoid is
 * an int and status is a long, where the cart uses a boolean and an int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_BillDetailsRealmProxyInterface {
    public long realmGet$bill_Detail_id();
    public long realmGet$bill_id();
    public String realmGet$item_sku();
    public String realmGet$item_desc();
    public String realmGet$item_desc2();
    /**
     * item_qty and the five price and discount fields are boxed Integer and Double, so each can
     * read as null. Unboxing a null read into int or double throws NullPointerException.
     */
    public Integer realmGet$item_qty();
    public Double realmGet$item_price();
    public Double realmGet$totalitem_price();
    public Double realmGet$vat_amount();
    public Double realmGet$disc_amount();
    public Double realmGet$disc_percent();
    public int realmGet$promo_code();
    public int realmGet$cart_code();
    public int realmGet$isvoid();
    public int realmGet$void_by();
    public long realmGet$order_table_id();
    /**
     * status is a long here, while the bill detail status interface stores its status as an int.
     */
    public long realmGet$status();
    public String realmGet$notes();
    public void realmSet$bill_Detail_id(long value);
    public void realmSet$bill_id(long value);
    public void realmSet$item_sku(String value);
    public void realmSet$item_desc(String value);
    public void realmSet$item_desc2(String value);
    public void realmSet$item_qty(Integer value);
    public void realmSet$item_price(Double value);
    public void realmSet$totalitem_price(Double value);
    public void realmSet$vat_amount(Double value);
    public void realmSet$disc_amount(Double value);
    public void realmSet$disc_percent(Double value);
    public void realmSet$promo_code(int value);
    public void realmSet$cart_code(int value);
    public void realmSet$isvoid(int value);
    public void realmSet$void_by(int value);
    public void realmSet$order_table_id(long value);
    public void realmSet$status(long value);
    public void realmSet$notes(String value);
}
