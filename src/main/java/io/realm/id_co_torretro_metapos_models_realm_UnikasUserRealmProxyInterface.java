/*
 * Declares Realm getter and setter pairs for a user record. It holds two int ids, user_id and
 * store_id, and four String codes: u_store_code, u_pos_code, u_qr_code and u_merchant_code.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_UnikasUserRealmProxyInterface {
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$store_id();
    public void realmSet$store_id(int value);
    public String realmGet$u_store_code();
    public void realmSet$u_store_code(String value);
    public String realmGet$u_pos_code();
    public void realmSet$u_pos_code(String value);
    public String realmGet$u_qr_code();
    public void realmSet$u_qr_code(String value);
    public String realmGet$u_merchant_code();
    public void realmSet$u_merchant_code(String value);
}
