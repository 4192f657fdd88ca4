/*
 * Declares Realm getter and setter pairs for a store record: address, contact, owner and event
 * details, an int status with a separate text form, a favourite flag and a double value.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_NewStoreRealmProxyInterface {
    public String realmGet$address();
    public String realmGet$businessType();
    public String realmGet$city();
    public int realmGet$event_id();
    public String realmGet$event_name();
    public String realmGet$image();
    public boolean realmGet$isFavourite();
    /**
     * omset is the only double field here, so it holds fractions and values beyond int range, with
     * binary rounding: 0.1 + 0.2 reads back as 0.30000000000000004.
     */
    public double realmGet$omset();
    public String realmGet$operation_day();
    public String realmGet$owner_name();
    /**
     * owner_store_id is a String, while the owner record declares user_owner_store_id as an int,
     * so matching the two needs a conversion such as Integer.parseInt.
     */
    public String realmGet$owner_store_id();
    public String realmGet$owner_user_code();
    public String realmGet$payment_type();
    public String realmGet$phone();
    /**
     * status_store and status_store_value are stored independently, each with its own setter.
     */
    public int realmGet$status_store();
    public String realmGet$status_store_value();
    public int realmGet$store_id();
    public String realmGet$store_name();
    public void realmSet$address(String value);
    public void realmSet$businessType(String value);
    public void realmSet$city(String value);
    public void realmSet$event_id(int value);
    public void realmSet$event_name(String value);
    public void realmSet$image(String value);
    public void realmSet$isFavourite(boolean value);
    public void realmSet$omset(double value);
    public void realmSet$operation_day(String value);
    public void realmSet$owner_name(String value);
    public void realmSet$owner_store_id(String value);
    public void realmSet$owner_user_code(String value);
    public void realmSet$payment_type(String value);
    public void realmSet$phone(String value);
    public void realmSet$status_store(int value);
    public void realmSet$status_store_value(String value);
    public void realmSet$store_id(int value);
    public void realmSet$store_name(String value);
}
