/*
 * Declares one Realm getter and setter pair per stored field of a charge record: int store_id and
 * charge_id, String charge_name and store_name, a float percentage, an int charge_type and a
 * boolean isCharge.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_GetChargesModelRealmProxyInterface {
    public int realmGet$store_id();
    public void realmSet$store_id(int value);
    public int realmGet$charge_id();
    public void realmSet$charge_id(int value);
    public String realmGet$charge_name();
    public void realmSet$charge_name(String value);
    /**
     * percentage is a float, so a value such as 0.1 is stored only approximately, and rounding any
     * amount computed from it is up to callers.
     */
    public float realmGet$percentage();
    public void realmSet$percentage(float value);
    public String realmGet$store_name();
    public void realmSet$store_name(String value);
    public int realmGet$charge_type();
    public void realmSet$charge_type(int value);
    /**
     * isCharge is a primitive boolean, so it can never be null and reads false until set.
     */
    public boolean realmGet$isCharge();
    public void realmSet$isCharge(boolean value);
}
