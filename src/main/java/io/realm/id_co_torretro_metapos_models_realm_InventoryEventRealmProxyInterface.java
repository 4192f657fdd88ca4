/*
 * Declares Realm getter and setter pairs for a quantity entry that carries productVariantDetailId
 * and store_id, with the product and variant names kept as Strings beside the ids.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_InventoryEventRealmProxyInterface {
    public int realmGet$productVariantDetailId();
    public void realmSet$productVariantDetailId(int value);
    /**
     * qty is a primitive int, so it cannot be null, and an unset quantity reads as zero.
     */
    public int realmGet$qty();
    public void realmSet$qty(int value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$variantName();
    public void realmSet$variantName(String value);
    public int realmGet$store_id();
    public void realmSet$store_id(int value);
}
