/*
 * Declares Realm getter and setter pairs for a cashier record, with contact and identity text as
 * String and status, store_id and user_cashier_id as int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_NewCashierRealmProxyInterface {
    public String realmGet$cashier_code();
    public String realmGet$cashier_email();
    public String realmGet$cashier_empid();
    public String realmGet$cashier_name();
    public String realmGet$cashier_phone();
    public String realmGet$image();
    public int realmGet$status();
    /**
     * store_id and store_name are both stored on the cashier, so the name sits beside the id
     * rather than being looked up from it, and the two are written separately.
     */
    public int realmGet$store_id();
    public String realmGet$store_name();
    public int realmGet$user_cashier_id();
    public void realmSet$cashier_code(String value);
    public void realmSet$cashier_email(String value);
    public void realmSet$cashier_empid(String value);
    public void realmSet$cashier_name(String value);
    public void realmSet$cashier_phone(String value);
    public void realmSet$image(String value);
    public void realmSet$status(int value);
    public void realmSet$store_id(int value);
    public void realmSet$store_name(String value);
    public void realmSet$user_cashier_id(int value);
}
