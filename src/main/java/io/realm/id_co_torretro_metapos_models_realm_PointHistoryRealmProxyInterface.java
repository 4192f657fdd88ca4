/*
 * Declares Realm getter and setter pairs for one point history entry: points, redeemed amount,
 * ending balance, type and store, with creation time and description as String.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_PointHistoryRealmProxyInterface {
    public int realmGet$amount_redeem();
    public String realmGet$createdOn();
    public String realmGet$description();
    /**
     * endingBalance is stored beside point and nothing here computes it, so a balance of 100 after
     * adding 20 points reads as 120 only if 120 is written.
     */
    public int realmGet$endingBalance();
    public int realmGet$log_id();
    public int realmGet$point();
    public int realmGet$storeId();
    public String realmGet$storeName();
    public int realmGet$type();
    public void realmSet$amount_redeem(int value);
    public void realmSet$createdOn(String value);
    public void realmSet$description(String value);
    public void realmSet$endingBalance(int value);
    public void realmSet$log_id(int value);
    public void realmSet$point(int value);
    public void realmSet$storeId(int value);
    public void realmSet$storeName(String value);
    public void realmSet$type(int value);
}
