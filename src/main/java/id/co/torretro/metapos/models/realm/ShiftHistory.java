/*
 * Holds the closing summary of one cashier shift as a single Realm row that is also filled from
 * JSON by Gson. Each row stores who worked and where, the start and end stamps, a count and a
 * total for each payment method, refund totals, and per-method refund figures. All data lives in
 * plain int and String fields behind getters and setters that only copy the value in or out. No
 * method derives or checks a value, so every figure, including the difference and the totals, must
 * be supplied by the caller or the JSON.
 */
package id.co.torretro.metapos.models.realm;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject lets Realm persist instances; an object built with the constructor stays a
 * plain unmanaged bean until it is copied into a Realm, and after that its accessors read and
 * write the database and setters need an open write transaction.
 */
public class ShiftHistory extends RealmObject {

    /**
     * Realm keeps shift_id unique among stored ShiftHistory rows, so copyToRealmOrUpdate with an
     * existing id overwrites that row, while a plain insert with a taken id throws.
     */
    @PrimaryKey
    int shift_id;
    /**
     * The start and end stamps are kept as raw strings, so no parsing, format check or
     * start-before-end check happens in this class.
     */
    String startShift;
    String endShift;
    String user_name;
    String store_name;
    /**
     * Counts and money figures are 32-bit ints, so any sum a caller stores here must fit in
     * 2,147,483,647; one more than that wraps to -2,147,483,648.
     */
    int trxCount;
    int cashSystem;
    int cashCount;
    int ovoCount;
    int mobeyCount;
    int edcCount;
    int giftCount;
    int voucherCount;
    int otherCount;
    /**
     * difference is stored exactly as set; nothing in this class computes it from cashSystem and
     * cashCount.
     */
    int difference;
    int totalAmount;
    int cashTrx;
    int ovoTrx;
    int mobeyTrx;
    int edcTrx;
    int giftTrx;
    int voucherTrx;
    int otherTrx;
    int refundCount;
    /**
     * The JSON key refundTrx fills this field, so the JSON name and the Java name differ, and code
     * that builds JSON by hand must use refundTrx.
     */
    @SerializedName("refundTrx")
    int refundAmount;
    /**
     * As a primitive int this field holds 0 when never set, even with the annotation, so an unset
     * value and a real zero look the same.
     */
    @Nullable
    int nobuCount;
    @Nullable
    int nobuTrx;
    int nobuECount;
    int nobuETrx;
    int userId;
    /**
     * The JSON key is all lowercase zday while the field and its accessors use zDay, so the
     * annotation is what links them.
     */
    @SerializedName("zday")
    String zDay;
    /**
     * These private refund fields carry no SerializedName, so Gson and Realm both use the
     * capitalised field names, such as RefundCashTrx, as keys and column names.
     */
    private int RefundCashTrx;

    private int RefundCashCount;
    private int RefundOvoTrx;
    private int RefundOvoCount;
    private int RefundMobeyTrx;
    private int RefundMobeyCount;
    private int RefundGiftTrx;
    private int RefundGiftCount;
    private int RefundVoucherTrx;
    private int RefundVoucherCount;
    private int RefundEDCTrx;
    private int RefundEDCCount;
    private int RefundOtherTrx;
    private int RefundOtherCount;
    private int RefundNobuTrx;
    private int RefundNobuCount;
    private int RefundNobuETrx;
    private int RefundNobuECount;

    /**
     * amountDetail is stored and returned as given, with no link to the other totals in this
     * class.
     */
    int amountDetail;

    /**
     * Realm needs a public no-argument constructor to create managed proxies, and Gson can use it
     * when building objects from JSON; every field starts at 0 or null.
     */
    public ShiftHistory() {
    }

    public int getShift_id() {
        return shift_id;
    }

    /**
     * Changing the id of an object that is already managed is refused by Realm for a primary key,
     * so set it before the first insert.
     */
    public void setShift_id(int shift_id) {
        this.shift_id = shift_id;
    }

    public String getStartShift() {
        return startShift;
    }

    public void setStartShift(String startShift) {
        this.startShift = startShift;
    }

    public String getEndShift() {
        return endShift;
    }

    public void setEndShift(String endShift) {
        this.endShift = endShift;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getTrxCount() {
        return trxCount;
    }

    public void setTrxCount(int trxCount) {
        this.trxCount = trxCount;
    }

    public int getCashSystem() {
        return cashSystem;
    }

    public void setCashSystem(int cashSystem) {
        this.cashSystem = cashSystem;
    }

    public int getCashCount() {
        return cashCount;
    }

    public void setCashCount(int cashCount) {
        this.cashCount = cashCount;
    }

    public int getOvoCount() {
        return ovoCount;
    }

    public void setOvoCount(int ovoCount) {
        this.ovoCount = ovoCount;
    }

    public int getMobeyCount() {
        return mobeyCount;
    }

    public void setMobeyCount(int mobeyCount) {
        this.mobeyCount = mobeyCount;
    }

    public int getEdcCount() {
        return edcCount;
    }

    public void setEdcCount(int edcCount) {
        this.edcCount = edcCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    public int getDifference() {
        return difference;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getCashTrx() {
        return cashTrx;
    }

    public void setCashTrx(int cashTrx) {
        this.cashTrx = cashTrx;
    }

    public int getOvoTrx() {
        return ovoTrx;
    }

    public void setOvoTrx(int ovoTrx) {
        this.ovoTrx = ovoTrx;
    }

    public int getMobeyTrx() {
        return mobeyTrx;
    }

    public void setMobeyTrx(int mobeyTrx) {
        this.mobeyTrx = mobeyTrx;
    }

    public int getEdcTrx() {
        return edcTrx;
    }

    public void setEdcTrx(int edcTrx) {
        this.edcTrx = edcTrx;
    }

    public int getGiftTrx() {
        return giftTrx;
    }

    public void setGiftTrx(int giftTrx) {
        this.giftTrx = giftTrx;
    }

    public int getVoucherTrx() {
        return voucherTrx;
    }

    public void setVoucherTrx(int voucherTrx) {
        this.voucherTrx = voucherTrx;
    }

    public int getOtherTrx() {
        return otherTrx;
    }

    public void setOtherTrx(int otherTrx) {
        this.otherTrx = otherTrx;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    /**
     * The value returned here is the one read from the refundTrx key, not a key named
     * refundAmount.
     */
    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * The annotation does not change the result, because an int return can never be null; a field
     * that was never set reads as 0.
     */
    @Nullable
    public int getNobuCount() {
        return nobuCount;
    }

    @Nullable
    public int getNobuTrx() {
        return nobuTrx;
    }

    /**
     * Assigns the value as is; the annotation on an int parameter adds no null path.
     */
    public void setNobuCount(@Nullable int nobuCount) {
        this.nobuCount = nobuCount;
    }

    public void setNobuTrx(@Nullable int nobuTrx) {
        this.nobuTrx = nobuTrx;
    }

    public int getNobuECount() {
        return nobuECount;
    }

    public void setNobuECount(int nobuECount) {
        this.nobuECount = nobuECount;
    }

    public int getNobuETrx() {
        return nobuETrx;
    }

    public void setNobuETrx(int nobuETrx) {
        this.nobuETrx = nobuETrx;
    }

    /**
     * The lowercase z in getzDay and setzDay is the accessor naming that follows the zDay field.
     */
    public String getzDay() {
        return zDay;
    }

    public void setzDay(String zDay) {
        this.zDay = zDay;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Per-method refund figures are stored independently, so nothing keeps their sum equal to
     * refundCount or refundAmount.
     */
    public int getRefundCashCount() {
        return RefundCashCount;
    }

    /**
     * The parameter is lowercase while the field starts with a capital letter, which is why no
     * this qualifier is needed here.
     */
    public void setRefundCashCount(int refundCashCount) {
        RefundCashCount = refundCashCount;
    }

    public int getRefundOvoCount() {
        return RefundOvoCount;
    }

    public void setRefundOvoCount(int refundOvoCount) {
        RefundOvoCount = refundOvoCount;
    }

    public int getRefundMobeyCount() {
        return RefundMobeyCount;
    }

    public void setRefundMobeyCount(int refundMobeyCount) {
        RefundMobeyCount = refundMobeyCount;
    }

    public int getRefundGiftCount() {
        return RefundGiftCount;
    }

    public void setRefundGiftCount(int refundGiftCount) {
        RefundGiftCount = refundGiftCount;
    }

    public int getRefundVoucherCount() {
        return RefundVoucherCount;
    }

    public void setRefundVoucherCount(int refundVoucherCount) {
        RefundVoucherCount = refundVoucherCount;
    }

    public int getRefundEDCCount() {
        return RefundEDCCount;
    }

    public void setRefundEDCCount(int refundEDCCount) {
        RefundEDCCount = refundEDCCount;
    }

    public int getRefundOtherCount() {
        return RefundOtherCount;
    }

    public void setRefundOtherCount(int refundOtherCount) {
        RefundOtherCount = refundOtherCount;
    }

    public int getRefundNobuCount() {
        return RefundNobuCount;
    }

    public void setRefundNobuCount(int refundNobuCount) {
        RefundNobuCount = refundNobuCount;
    }

    public int getRefundNobuECount() {
        return RefundNobuECount;
    }

    public void setRefundNobuECount(int refundNobuECount) {
        RefundNobuECount = refundNobuECount;
    }

    /**
     * The Trx refund getters mirror the Count ones one to one for each payment method, and each
     * reads only its own field.
     */
    public int getRefundCashTrx() {
        return RefundCashTrx;
    }

    public void setRefundCashTrx(int refundCashTrx) {
        RefundCashTrx = refundCashTrx;
    }

    public int getRefundOvoTrx() {
        return RefundOvoTrx;
    }

    public void setRefundOvoTrx(int refundOvoTrx) {
        RefundOvoTrx = refundOvoTrx;
    }

    public int getRefundMobeyTrx() {
        return RefundMobeyTrx;
    }

    public void setRefundMobeyTrx(int refundMobeyTrx) {
        RefundMobeyTrx = refundMobeyTrx;
    }

    public int getRefundGiftTrx() {
        return RefundGiftTrx;
    }

    public void setRefundGiftTrx(int refundGiftTrx) {
        RefundGiftTrx = refundGiftTrx;
    }

    public int getRefundVoucherTrx() {
        return RefundVoucherTrx;
    }

    public void setRefundVoucherTrx(int refundVoucherTrx) {
        RefundVoucherTrx = refundVoucherTrx;
    }

    public int getRefundEDCTrx() {
        return RefundEDCTrx;
    }

    public void setRefundEDCTrx(int refundEDCTrx) {
        RefundEDCTrx = refundEDCTrx;
    }

    public int getRefundOtherTrx() {
        return RefundOtherTrx;
    }

    public void setRefundOtherTrx(int refundOtherTrx) {
        RefundOtherTrx = refundOtherTrx;
    }

    public int getRefundNobuTrx() {
        return RefundNobuTrx;
    }

    public void setRefundNobuTrx(int refundNobuTrx) {
        RefundNobuTrx = refundNobuTrx;
    }

    public int getRefundNobuETrx() {
        return RefundNobuETrx;
    }

    public void setRefundNobuETrx(int refundNobuETrx) {
        RefundNobuETrx = refundNobuETrx;
    }

    /**
     * Returns whatever was last set or loaded, 0 on a fresh object.
     */
    public int getAmountDetail() {
        return amountDetail;
    }

    /**
     * Overwrites the previous value with no validation, so negative amounts are accepted as well.
     */
    public void setAmountDetail(int amountDetail) {
        this.amountDetail = amountDetail;
    }
}
