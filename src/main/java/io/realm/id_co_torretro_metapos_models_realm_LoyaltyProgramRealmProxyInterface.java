/*
 * Declares Realm getter and setter pairs for a loyalty program record; every field is a primitive
 * int except the String description, and each getter has a setter of the same type.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_LoyaltyProgramRealmProxyInterface {
    /**
     * As primitive ints, none of these numeric fields can represent a missing value the way a
     * boxed Integer could.
     */
    public int realmGet$convertion_amount();
    public int realmGet$convertion_point();
    public String realmGet$description();
    public int realmGet$loyaltyProgramId();
    public int realmGet$memberPointNew();
    public int realmGet$merchantId();
    public int realmGet$type();
    public int realmGet$validity_day();
    public void realmSet$convertion_amount(int value);
    public void realmSet$convertion_point(int value);
    public void realmSet$description(String value);
    public void realmSet$loyaltyProgramId(int value);
    public void realmSet$memberPointNew(int value);
    public void realmSet$merchantId(int value);
    public void realmSet$type(int value);
    public void realmSet$validity_day(int value);
}
