/*
 * Declares Realm getter and setter pairs for a waiter record, with contact details and codes as
 * String and status, store_id and user_id as int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_NewWaiterRealmProxyInterface {
    public String realmGet$address();
    public String realmGet$city();
    public String realmGet$email();
    public String realmGet$nama();
    public String realmGet$phone();
    public int realmGet$status();
    public int realmGet$store_id();
    public String realmGet$store_name();
    public String realmGet$user_code();
    /**
     * user_id is an int while user_code is a String; both are stored, and the interface sets no
     * rule tying one to the other.
     */
    public int realmGet$user_id();
    public void realmSet$address(String value);
    public void realmSet$city(String value);
    public void realmSet$email(String value);
    public void realmSet$nama(String value);
    public void realmSet$phone(String value);
    public void realmSet$status(int value);
    public void realmSet$store_id(int value);
    public void realmSet$store_name(String value);
    public void realmSet$user_code(String value);
    public void realmSet$user_id(int value);
}
