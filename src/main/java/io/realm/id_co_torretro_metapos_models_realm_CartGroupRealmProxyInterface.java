/*
 * Declares the accessor pairs that Realm's proxy for the cart group model implements: twenty-two
 * fields, readers first and writers after in the same order. Besides its name, image and price,
 * the group holds a RealmList of CartChild objects. Its cg-prefixed fields line up by type with
 * the fields of the billing history detail interface.
 */
package io.realm;

import id.co.torretro.metapos.models.realm.CartChild;

public interface id_co_torretro_metapos_models_realm_CartGroupRealmProxyInterface {
    public long realmGet$cartGroupId();
    public String realmGet$cartGroupImage();
    public String realmGet$cartGroupName();
    public int realmGet$cartGroupPrice();
    /**
     * cartChilds is the only collection here. On a managed object the list is live, and Realm
     * allows it to be changed only inside a write transaction.
     */
    public RealmList<CartChild> realmGet$cartChilds();
    public int realmGet$cgFeatureId();
    public int realmGet$cgPackageId();
    public int realmGet$cgQty();
    public int realmGet$cgDur();
    public String realmGet$cgDurStart();
    public String realmGet$cgDurEnd();
    public int realmGet$cgPrice();
    public int realmGet$cgRateBill();
    public int realmGet$cgRateDisc();
    public int realmGet$cgBillDetailId();
    public int realmGet$cgProrateAmt();
    public int realmGet$cgProrateDur();
    public int realmGet$cgItemPrice();
    public String realmGet$cgCouponCode();
    public int realmGet$cgStatus();
    /**
     * cgDurStartPar and cgDurEndPar are a second pair of String dates beside cgDurStart and
     * cgDurEnd, and no rule here links the two pairs.
     */
    public String realmGet$cgDurStartPar();
    public String realmGet$cgDurEndPar();
    public void realmSet$cartGroupId(long value);
    public void realmSet$cartGroupImage(String value);
    public void realmSet$cartGroupName(String value);
    public void realmSet$cartGroupPrice(int value);
    public void realmSet$cartChilds(RealmList<CartChild> value);
    public void realmSet$cgFeatureId(int value);
    public void realmSet$cgPackageId(int value);
    public void realmSet$cgQty(int value);
    public void realmSet$cgDur(int value);
    public void realmSet$cgDurStart(String value);
    public void realmSet$cgDurEnd(String value);
    public void realmSet$cgPrice(int value);
    public void realmSet$cgRateBill(int value);
    public void realmSet$cgRateDisc(int value);
    public void realmSet$cgBillDetailId(int value);
    public void realmSet$cgProrateAmt(int value);
    public void realmSet$cgProrateDur(int value);
    public void realmSet$cgItemPrice(int value);
    public void realmSet$cgCouponCode(String value);
    public void realmSet$cgStatus(int value);
    public void realmSet$cgDurStartPar(String value);
    public void realmSet$cgDurEndPar(String value);
}
