/*
 * Declares Realm getter and setter pairs for a loyalty reward record, mixing int amounts and ids
 * with String text and a java.util.Date.
 */
package io.realm;

import java.util.Date;

public interface id_co_torretro_metapos_models_realm_LoyaltyRewardRealmProxyInterface {
    public int realmGet$MinMaxRedeemValue();
    public String realmGet$description();
    /**
     * expiredOn is held as a String and expiredOnDate as a Date; they are stored independently
     * with their own setters, and the interface declares no link between them.
     */
    public String realmGet$expiredOn();
    public Date realmGet$expiredOnDate();
    /**
     * loyaltyProgramId is an int, the same type as the id on the loyalty program record, so the
     * two can be compared directly.
     */
    public int realmGet$loyaltyProgramId();
    public int realmGet$loyaltyRewardId();
    public int realmGet$reward_amount();
    public int realmGet$reward_point();
    public String realmGet$storeName();
    public int realmGet$type();
    public void realmSet$MinMaxRedeemValue(int value);
    public void realmSet$description(String value);
    public void realmSet$expiredOn(String value);
    public void realmSet$expiredOnDate(Date value);
    public void realmSet$loyaltyProgramId(int value);
    public void realmSet$loyaltyRewardId(int value);
    public void realmSet$reward_amount(int value);
    public void realmSet$reward_point(int value);
    public void realmSet$storeName(String value);
    public void realmSet$type(int value);
}
