/*
 * Holds one cart group: an id, a name and an image string, plus a block of cg-prefixed values that
 * line up field for field with BillingDetailModel's package, feature, quantity, prices, start and
 * end, rates, proration, duration, coupon and status, and a separate group price. Beside the start
 * and end it keeps a second pair, cgDurStartPar and cgDurEndPar. It implements Serializable, so a
 * whole group can go through Java serialization as one object, since every field is a primitive or
 * a String. There is no logic: the twenty-argument constructor sets everything, the empty one
 * leaves defaults, and each setter replaces one field.
 */
package id.co.torretro.metapos.models;

import java.io.Serializable;

public class CartGroupModel implements Serializable {

    /**
     * A long, unlike the int group id in CartChildModel.
     */
    private long cartGroupId;
    private String cartGroupName;
    private String cartGroupImage;
    private int cgPackageId;
    private int cgFeatureId;
    private int cgQty;
    private int cgItemPrice;
    /**
     * cgPrice and cartGroupPrice are separate fields. Nothing here derives either one from the
     * other or from cgQty times cgItemPrice, so callers must keep them consistent themselves.
     */
    private int cgPrice;
    private String cgDurStart;
    private String cgDurEnd;

    /**
     * A second start and end pair kept beside cgDurStart and cgDurEnd. The class never converts
     * between the two pairs, so each must be set on its own.
     */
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

    public CartGroupModel() {
    }

    /**
     * Takes twenty positional arguments, mostly int, with four adjacent strings in the middle. A
     * swap between same-typed neighbours compiles without warning and puts values in the wrong
     * fields.
     */
    public CartGroupModel(long cartGroupId, String cartGroupName, String cartGroupImage, int cgPackageId, int cgFeatureId, int cgQty, int cgItemPrice, int cgPrice, String cgDurStart, String cgDurEnd, String cgDurStartPar, String cgDurEndPar, int cgRateDisc, int cgRateBill, int cgProrateDur, int cgDur, int cgProrateAmt, String cgCouponCode, int cgStatus, int cartGroupPrice) {
        this.cartGroupId = cartGroupId;
        this.cartGroupName = cartGroupName;
        this.cartGroupImage = cartGroupImage;
        this.cgPackageId = cgPackageId;
        this.cgFeatureId = cgFeatureId;
        this.cgQty = cgQty;
        this.cgItemPrice = cgItemPrice;
        this.cgPrice = cgPrice;
        this.cgDurStart = cgDurStart;
        this.cgDurEnd = cgDurEnd;
        this.cgDurStartPar = cgDurStartPar;
        this.cgDurEndPar = cgDurEndPar;
        this.cgRateDisc = cgRateDisc;
        this.cgRateBill = cgRateBill;
        this.cgProrateDur = cgProrateDur;
        this.cgDur = cgDur;
        this.cgProrateAmt = cgProrateAmt;
        this.cgCouponCode = cgCouponCode;
        this.cgStatus = cgStatus;
        this.cartGroupPrice = cartGroupPrice;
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
}
