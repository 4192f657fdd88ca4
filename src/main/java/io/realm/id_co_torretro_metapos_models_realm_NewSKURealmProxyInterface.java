/*
 * Declares Realm getter and setter pairs for a sellable item with its category, merchant and
 * store, price text, a status code with its text form, and two flags.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_NewSKURealmProxyInterface {
    public String realmGet$category();
    public int realmGet$category_id();
    public String realmGet$image();
    /**
     * isFavourite is a boolean while is_special_product is an int, so the two flags are tested
     * differently: one directly, the other by comparing its value.
     */
    public boolean realmGet$isFavourite();
    public int realmGet$is_special_product();
    public int realmGet$merchant_id();
    public String realmGet$merchant_name();
    /**
     * Both ori_price and price are String, so any sum or comparison needs parsing first; compared
     * as text, "90" sorts after "100".
     */
    public String realmGet$ori_price();
    public String realmGet$price();
    public String realmGet$sku_description();
    public int realmGet$sku_id();
    public String realmGet$sku_name();
    /**
     * status and status_value are stored independently, each with its own setter.
     */
    public int realmGet$status();
    public String realmGet$status_value();
    public int realmGet$store_id();
    public String realmGet$store_name();
    public void realmSet$category(String value);
    public void realmSet$category_id(int value);
    public void realmSet$image(String value);
    public void realmSet$isFavourite(boolean value);
    public void realmSet$is_special_product(int value);
    public void realmSet$merchant_id(int value);
    public void realmSet$merchant_name(String value);
    public void realmSet$ori_price(String value);
    public void realmSet$price(String value);
    public void realmSet$sku_description(String value);
    public void realmSet$sku_id(int value);
    public void realmSet$sku_name(String value);
    public void realmSet$status(int value);
    public void realmSet$status_value(String value);
    public void realmSet$store_id(int value);
    public void realmSet$store_name(String value);
}
