/*
 * Declares Realm getter and setter pairs for a store owner record: owner contact and identity
 * fields as String, and the store link, status and flag as int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_NewOwnerStoreRealmProxyInterface {
    /**
     * has_store is an int rather than a boolean, so any int can be written; the interface itself
     * sets no range on it.
     */
    public int realmGet$has_store();
    public String realmGet$image();
    public String realmGet$owner_code();
    public String realmGet$owner_email();
    public String realmGet$owner_empid();
    public String realmGet$owner_name();
    public String realmGet$owner_phone();
    public int realmGet$status();
    public int realmGet$store_id();
    public String realmGet$store_name();
    public int realmGet$user_owner_store_id();
    public void realmSet$has_store(int value);
    public void realmSet$image(String value);
    public void realmSet$owner_code(String value);
    public void realmSet$owner_email(String value);
    public void realmSet$owner_empid(String value);
    public void realmSet$owner_name(String value);
    public void realmSet$owner_phone(String value);
    public void realmSet$status(int value);
    public void realmSet$store_id(int value);
    public void realmSet$store_name(String value);
    public void realmSet$user_owner_store_id(int value);
}
