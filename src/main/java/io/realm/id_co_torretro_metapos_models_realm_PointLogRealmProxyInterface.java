/*
 * Declares Realm getter and setter pairs for a point log entry: log id, customer-merchant id,
 * points, redeemed amount and type as int, with store name, description and creation time as
 * String.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_PointLogRealmProxyInterface {
    public String realmGet$createdOn();
    public int realmGet$custMerchantId();
    public String realmGet$description();
    public int realmGet$log_id();
    public int realmGet$point();
    /**
     * This record names the field redeem_amount where the point history record uses amount_redeem,
     * so copying between the two must map the names by hand.
     */
    public int realmGet$redeem_amount();
    public String realmGet$storeName();
    public int realmGet$type();
    public void realmSet$createdOn(String value);
    public void realmSet$custMerchantId(int value);
    public void realmSet$description(String value);
    public void realmSet$log_id(int value);
    public void realmSet$point(int value);
    public void realmSet$redeem_amount(int value);
    public void realmSet$storeName(String value);
    public void realmSet$type(int value);
}
