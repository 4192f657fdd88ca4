/*
 * Declares Realm getter and setter pairs for a payment method: code, name and image text, with its
 * id, parent id, mode and flag fields as int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_PaymentMethodRealmProxyInterface {
    public String realmGet$image_url();
    /**
     * is_online and status_active are int flags rather than boolean, so values other than 0 and 1
     * can be stored.
     */
    public int realmGet$is_online();
    public int realmGet$parent_id();
    public String realmGet$payment_code();
    public int realmGet$payment_id();
    public int realmGet$payment_mode();
    public String realmGet$payment_name();
    public int realmGet$status_active();
    public void realmSet$image_url(String value);
    public void realmSet$is_online(int value);
    public void realmSet$parent_id(int value);
    public void realmSet$payment_code(String value);
    public void realmSet$payment_id(int value);
    public void realmSet$payment_mode(int value);
    public void realmSet$payment_name(String value);
    public void realmSet$status_active(int value);
}
