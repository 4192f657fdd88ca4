/*
 * Declares the accessor pairs that Realm's proxy for the billing history detail model implements:
 * eighteen fields, readers first and writers after in the same order. Every numeric field is an
 * int, and is_show_ui is the only boolean. The cg-prefixed fields of the cart group interface use
 * the same types for the matching names.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_BillingHistoryDetailRealmProxyInterface {
    public int realmGet$billing_detail_id();
    /**
     * price, rate_bill, rate_discount, prorate_disc_amount and item_price are int, so every amount
     * here is a whole number.
     */
    public int realmGet$price();
    public int realmGet$duration();
    public int realmGet$billing_id();
    public int realmGet$feature_id();
    public int realmGet$package_id();
    /**
     * duration_end is declared before duration_start. Both are Strings, so any range check must
     * parse them first.
     */
    public String realmGet$duration_end();
    public String realmGet$duration_start();
    public int realmGet$qty();
    public int realmGet$rate_bill();
    public int realmGet$rate_discount();
    /**
     * is_show_ui is the one boolean here. The status field below is an int.
     */
    public boolean realmGet$is_show_ui();
    public int realmGet$prorate_disc_amount();
    public int realmGet$prorate_duration();
    public String realmGet$coupon_code();
    public String realmGet$description();
    public int realmGet$item_price();
    public int realmGet$status();
    public void realmSet$billing_detail_id(int value);
    public void realmSet$price(int value);
    public void realmSet$duration(int value);
    public void realmSet$billing_id(int value);
    public void realmSet$feature_id(int value);
    public void realmSet$package_id(int value);
    public void realmSet$duration_end(String value);
    public void realmSet$duration_start(String value);
    public void realmSet$qty(int value);
    public void realmSet$rate_bill(int value);
    public void realmSet$rate_discount(int value);
    public void realmSet$is_show_ui(boolean value);
    public void realmSet$prorate_disc_amount(int value);
    public void realmSet$prorate_duration(int value);
    public void realmSet$coupon_code(String value);
    public void realmSet$description(String value);
    public void realmSet$item_price(int value);
    public void realmSet$status(int value);
}
