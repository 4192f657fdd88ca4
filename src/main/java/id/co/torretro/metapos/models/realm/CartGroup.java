/*
 * Holds one cart group record that Realm stores in its own table, keyed by cartGroupId. A record
 * carries a name, an image reference, package and feature ids, a quantity, several price and rate
 * integers, duration strings, a coupon code, a status and a list of linked CartChild records.
 * Callers fill it through plain setters and read it back through getters. No method computes or
 * checks anything, so every field holds exactly what was last set. Once a Realm manages the
 * object, setters must run inside a write transaction.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CartGroup extends RealmObject {

    /**
     * Realm requires this value to be unique within the CartGroup table but does not generate it,
     * so callers must choose a fresh id before inserting. A plain insert with an id already
     * present fails, while an insert-or-update replaces the stored row.
     */
    @PrimaryKey
     private long cartGroupId;
     private String cartGroupName;
     private String cartGroupImage;
     private int cgPackageId;
     private int cgFeatureId;
     private int cgQty;
     /**
      * cgItemPrice, cgPrice and cartGroupPrice are stored independently: setting one never changes
      * the others, and none is derived from cgQty here. All are int, so totals that callers build
      * from them wrap past 2,147,483,647.
      */
     private int cgItemPrice;
     private int cgPrice;
     /**
      * The duration values are kept as raw strings with no parsing or format check, so any
      * ordering or arithmetic on them is left to callers.
      */
     private String cgDurStart;
     private String cgDurEnd;
     private String cgDurStartPar;
     private String cgDurEndPar;
     private int cgRateDisc;
     private int cgRateBill;
     private int cgProrateDur;
     private int cgDur;
     private int cgProrateAmt;
     private String cgCouponCode;
     private int cgStatus;
     private int cartGroupPrice;

    private int cgBillDetailId;

    /**
     * Links to CartChild rows held by Realm, and removing a CartGroup does not delete the linked
     * children. On an instance not yet stored, this stays null until setCartChilds is called.
     */
    private RealmList<CartChild> cartChilds;

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows. Fields
     * start at Java defaults: zero for numbers and null for strings and the list.
     */
    public CartGroup() {

    }

    public long getCartGroupId() {
        return cartGroupId;
    }

    public void setCartGroupId(long cartGroupId) {
        this.cartGroupId = cartGroupId;
    }

    public String getCartGroupName() {
        return cartGroupName;
    }

    public void setCartGroupName(String cartGroupName) {
        this.cartGroupName = cartGroupName;
    }

    public String getCartGroupImage() {
        return cartGroupImage;
    }

    public void setCartGroupImage(String cartGroupImage) {
        this.cartGroupImage = cartGroupImage;
    }

    public int getCgPackageId() {
        return cgPackageId;
    }

    public void setCgPackageId(int cgPackageId) {
        this.cgPackageId = cgPackageId;
    }

    public int getCgFeatureId() {
        return cgFeatureId;
    }

    public void setCgFeatureId(int cgFeatureId) {
        this.cgFeatureId = cgFeatureId;
    }

    public int getCgQty() {
        return cgQty;
    }

    public void setCgQty(int cgQty) {
        this.cgQty = cgQty;
    }

    public int getCgItemPrice() {
        return cgItemPrice;
    }

    public void setCgItemPrice(int cgItemPrice) {
        this.cgItemPrice = cgItemPrice;
    }

    public int getCgPrice() {
        return cgPrice;
    }

    public void setCgPrice(int cgPrice) {
        this.cgPrice = cgPrice;
    }

    public String getCgDurStart() {
        return cgDurStart;
    }

    public void setCgDurStart(String cgDurStart) {
        this.cgDurStart = cgDurStart;
    }

    public String getCgDurEnd() {
        return cgDurEnd;
    }

    public void setCgDurEnd(String cgDurEnd) {
        this.cgDurEnd = cgDurEnd;
    }

    public String getCgDurStartPar() {
        return cgDurStartPar;
    }

    public void setCgDurStartPar(String cgDurStartPar) {
        this.cgDurStartPar = cgDurStartPar;
    }

    public String getCgDurEndPar() {
        return cgDurEndPar;
    }

    public void setCgDurEndPar(String cgDurEndPar) {
        this.cgDurEndPar = cgDurEndPar;
    }

    public int getCgRateDisc() {
        return cgRateDisc;
    }

    public void setCgRateDisc(int cgRateDisc) {
        this.cgRateDisc = cgRateDisc;
    }

    public int getCgRateBill() {
        return cgRateBill;
    }

    public void setCgRateBill(int cgRateBill) {
        this.cgRateBill = cgRateBill;
    }

    public int getCgProrateDur() {
        return cgProrateDur;
    }

    public void setCgProrateDur(int cgProrateDur) {
        this.cgProrateDur = cgProrateDur;
    }

    public int getCgDur() {
        return cgDur;
    }

    public void setCgDur(int cgDur) {
        this.cgDur = cgDur;
    }

    public int getCgProrateAmt() {
        return cgProrateAmt;
    }

    public void setCgProrateAmt(int cgProrateAmt) {
        this.cgProrateAmt = cgProrateAmt;
    }

    public String getCgCouponCode() {
        return cgCouponCode;
    }

    public void setCgCouponCode(String cgCouponCode) {
        this.cgCouponCode = cgCouponCode;
    }

    public int getCgStatus() {
        return cgStatus;
    }

    public void setCgStatus(int cgStatus) {
        this.cgStatus = cgStatus;
    }

    public int getCartGroupPrice() {
        return cartGroupPrice;
    }

    public void setCartGroupPrice(int cartGroupPrice) {
        this.cartGroupPrice = cartGroupPrice;
    }

    public int getCgBillDetailId() {
        return cgBillDetailId;
    }

    public void setCgBillDetailId(int cgBillDetailId) {
        this.cgBillDetailId = cgBillDetailId;
    }

    public RealmList<CartChild> getCartChilds() {
        return cartChilds;
    }

    public void setCartChilds(RealmList<CartChild> cartChilds) {
        this.cartChilds = cartChilds;
    }
}
