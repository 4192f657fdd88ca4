/*
 * Accessors for a Realm record that ties a payment id and a store id to an int status and a String
 * modified date, with one getter and setter per field.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_StorePaymentTimelineRealmProxyInterface {
    public int realmGet$paymentId();
    public void realmSet$paymentId(int value);
    public int realmGet$storeId();
    public void realmSet$storeId(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$modifiedDate();
    public void realmSet$modifiedDate(String value);
}
