/*
 * Declares Realm getter and setter pairs for a product's general fields: code, name, description
 * and image as text, with product id, category id and status as int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_ProductGeneralModelRealmProxyInterface {
    /**
     * category_id is an int, the same type as category_id on the category record, so the two can
     * be compared directly.
     */
    public int realmGet$category_id();
    public String realmGet$image();
    public String realmGet$product_code();
    public String realmGet$product_description();
    public int realmGet$product_id();
    public String realmGet$product_name();
    public int realmGet$status();
    public void realmSet$category_id(int value);
    public void realmSet$image(String value);
    public void realmSet$product_code(String value);
    public void realmSet$product_description(String value);
    public void realmSet$product_id(int value);
    public void realmSet$product_name(String value);
    public void realmSet$status(int value);
}
