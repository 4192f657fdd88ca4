/*
 * Declares Realm getter and setter pairs for a product variant held by a store: product, variant
 * and category names and ids, price, average cost, stock and alert levels, tracking flags, barcode
 * and images.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_ProductModelRealmProxyInterface {
    /**
     * The interface computes nothing, so isalert is not derived here by comparing current_stock
     * with alert_stock; each of the three is written on its own.
     */
    public int realmGet$alert_stock();
    /**
     * avg_cogs is a boxed Double and can be null while price is a primitive int; an expression
     * such as price - realmGet$avg_cogs() throws NullPointerException when avg_cogs is null.
     */
    public Double realmGet$avg_cogs();
    public String realmGet$barcode();
    public int realmGet$category_id();
    public String realmGet$category_name();
    public int realmGet$current_stock();
    public String realmGet$description();
    public String realmGet$image();
    public String realmGet$image_variant();
    /**
     * is_tracking_event, isalert and istracking are int flags rather than boolean, so any int
     * value can be stored in them.
     */
    public int realmGet$is_tracking_event();
    public int realmGet$isalert();
    public int realmGet$istracking();
    public int realmGet$price();
    /**
     * description, product_description and variant_description are three distinct String fields
     * with separate setters, so writing one leaves the others to be set on their own.
     */
    public String realmGet$product_description();
    public int realmGet$product_id();
    public String realmGet$product_name();
    public String realmGet$sku_code();
    public int realmGet$status();
    public int realmGet$store_id();
    public String realmGet$variant_description();
    public int realmGet$variant_id();
    public String realmGet$variant_name();
    public int realmGet$variant_store_id();
    public int realmGet$variant_store_status();
    public void realmSet$alert_stock(int value);
    public void realmSet$avg_cogs(Double value);
    public void realmSet$barcode(String value);
    public void realmSet$category_id(int value);
    public void realmSet$category_name(String value);
    public void realmSet$current_stock(int value);
    public void realmSet$description(String value);
    public void realmSet$image(String value);
    public void realmSet$image_variant(String value);
    public void realmSet$is_tracking_event(int value);
    public void realmSet$isalert(int value);
    public void realmSet$istracking(int value);
    public void realmSet$price(int value);
    public void realmSet$product_description(String value);
    public void realmSet$product_id(int value);
    public void realmSet$product_name(String value);
    public void realmSet$sku_code(String value);
    public void realmSet$status(int value);
    public void realmSet$store_id(int value);
    public void realmSet$variant_description(String value);
    public void realmSet$variant_id(int value);
    public void realmSet$variant_name(String value);
    public void realmSet$variant_store_id(int value);
    public void realmSet$variant_store_status(int value);
}
