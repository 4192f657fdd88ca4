/*
 * Declares the accessor pairs that Realm's proxy for the cart child model implements: sixteen
 * fields, readers first and writers after in the same order. Its two ids are long, and its prices,
 * amounts, rates and durations are int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_CartChildRealmProxyInterface {
    /**
     * cartGroupId is a long, like the cart group's own id. It is a plain value and not a Realm
     * link, so nothing here keeps it in step with a parent group.
     */
    public long realmGet$cartGroupId();
    public long realmGet$cartChildId();
    public String realmGet$cartChildName();
    public String realmGet$cartChildDesc();
    public String realmGet$cartChildType();
    /**
     * cartChildCount is a String, while the amounts after it are int, so it must be parsed before
     * any arithmetic.
     */
    public String realmGet$cartChildCount();
    public String realmGet$cartChildStart();
    public String realmGet$cartChildEnd();
    public int realmGet$cartChildPrice();
    public int realmGet$cartChildDuration();
    public int realmGet$cartChildTotalPrice();
    public int realmGet$cartChildRateDiscount();
    public int realmGet$cartChildRateBill();
    public int realmGet$cartChildAmount();
    public int realmGet$featureId();
    public int realmGet$packageId();
    public void realmSet$cartGroupId(long value);
    public void realmSet$cartChildId(long value);
    public void realmSet$cartChildName(String value);
    public void realmSet$cartChildDesc(String value);
    public void realmSet$cartChildType(String value);
    public void realmSet$cartChildCount(String value);
    public void realmSet$cartChildStart(String value);
    public void realmSet$cartChildEnd(String value);
    public void realmSet$cartChildPrice(int value);
    public void realmSet$cartChildDuration(int value);
    public void realmSet$cartChildTotalPrice(int value);
    public void realmSet$cartChildRateDiscount(int value);
    public void realmSet$cartChildRateBill(int value);
    public void realmSet$cartChildAmount(int value);
    public void realmSet$featureId(int value);
    public void realmSet$packageId(int value);
}
