/*
 * Declares Realm accessors for an inventory row that carries product_variant_detail_id,
 * descriptive Strings, and int counts named begining, so, po, sales, transfer and ending. Getters
 * come first and setters follow in the same order, and each field's pair must be kept in step.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_InventoryRealmProxyInterface {
    public int realmGet$product_variant_detail_id();
    public String realmGet$product();
    public String realmGet$variant();
    public String realmGet$category();
    public String realmGet$image();
    /**
     * All counts are primitive int, so none can be null, each defaults to zero, and a count beyond
     * the 32-bit range wraps.
     */
    public int realmGet$begining();
    public int realmGet$so();

    /**
     * log_inventory_id sits among the count fields in both the getter and setter lists, and its
     * pair must stay matched like the others.
     */
    public int realmGet$log_inventory_id();

    public int realmGet$po();
    public int realmGet$sales();
    public int realmGet$transfer();
    public int realmGet$ending();
    public void realmSet$product_variant_detail_id(int value);
    public void realmSet$product(String value);
    public void realmSet$variant(String value);
    public void realmSet$category(String value);
    public void realmSet$image(String value);
    public void realmSet$begining(int value);
    public void realmSet$so(int value);

    public void realmSet$log_inventory_id(int value);

    public void realmSet$po(int value);
    public void realmSet$sales(int value);
    public void realmSet$transfer(int value);
    public void realmSet$ending(int value);
}
