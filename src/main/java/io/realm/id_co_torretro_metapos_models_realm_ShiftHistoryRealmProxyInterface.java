/*
 * Declares the getter and setter pairs for the fields of a Realm shift-history record, one
 * realmGet$ and one realmSet$ per field. Each setter takes the same type its getter returns. The
 * fields fall into shift identity and times, overall totals, a Count and Trx pair per payment
 * method, the same pairs again with a Refund prefix, and a closing difference.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_ShiftHistoryRealmProxyInterface {
    /**
     * Shift and user keys are plain ints, not links to other Realm objects. Nothing here resolves
     * them to the user_name and store_name strings below.
     */
    public int realmGet$shift_id();
    public void realmSet$shift_id(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public String realmGet$store_name();
    public void realmSet$store_name(String value);
    /**
     * Overall refund figures come first as one count and one amount. The refund split by method
     * comes later as RefundXCount and RefundXTrx pairs.
     */
    public int realmGet$refundCount();
    public void realmSet$refundCount(int value);
    public int realmGet$refundAmount();
    public void realmSet$refundAmount(int value);
    /**
     * Shift start, shift end and zDay are stored as Strings, so any date ordering or arithmetic
     * needs parsing first.
     */
    public String realmGet$startShift();
    public void realmSet$startShift(String value);
    public String realmGet$endShift();
    public void realmSet$endShift(String value);
    public String realmGet$zDay();
    public void realmSet$zDay(String value);
    /**
     * Money and tallies in this interface are int, which caps each at 2,147,483,647. The
     * shift-history interface that holds a Payment list uses long for its totals instead.
     */
    public int realmGet$totalAmount();
    public void realmSet$totalAmount(int value);
    public int realmGet$amountDetail();
    public void realmSet$amountDetail(int value);
    public int realmGet$trxCount();
    public void realmSet$trxCount(int value);
    /**
     * From here, each payment method gets a Count and a Trx pair in a fixed order: cash, edc, ovo,
     * mobey, gift, voucher, other, nobu, nobuE. Cash alone adds a third value, cashSystem.
     */
    public int realmGet$cashCount();
    public void realmSet$cashCount(int value);
    public int realmGet$cashTrx();
    public void realmSet$cashTrx(int value);
    public int realmGet$cashSystem();
    public void realmSet$cashSystem(int value);
    public int realmGet$edcCount();
    public void realmSet$edcCount(int value);
    public int realmGet$edcTrx();
    public void realmSet$edcTrx(int value);
    public int realmGet$ovoCount();
    public void realmSet$ovoCount(int value);
    public int realmGet$ovoTrx();
    public void realmSet$ovoTrx(int value);
    public int realmGet$mobeyCount();
    public void realmSet$mobeyCount(int value);
    public int realmGet$mobeyTrx();
    public void realmSet$mobeyTrx(int value);
    public int realmGet$giftCount();
    public void realmSet$giftCount(int value);
    public int realmGet$giftTrx();
    public void realmSet$giftTrx(int value);
    public int realmGet$voucherCount();
    public void realmSet$voucherCount(int value);
    public int realmGet$voucherTrx();
    public void realmSet$voucherTrx(int value);
    public int realmGet$otherCount();
    public void realmSet$otherCount(int value);
    public int realmGet$otherTrx();
    public void realmSet$otherTrx(int value);
    public int realmGet$nobuCount();
    public void realmSet$nobuCount(int value);
    public int realmGet$nobuTrx();
    public void realmSet$nobuTrx(int value);
    public int realmGet$nobuECount();
    public void realmSet$nobuECount(int value);
    public int realmGet$nobuETrx();
    public void realmSet$nobuETrx(int value);
    /**
     * Refund pairs repeat the sale-method order above, but with a Refund prefix and a capital
     * first letter. For example, realmGet$RefundCashCount sits beside realmGet$cashCount, so the
     * names differ in case as well as prefix.
     */
    public int realmGet$RefundCashCount();
    public void realmSet$RefundCashCount(int value);
    public int realmGet$RefundCashTrx();
    public void realmSet$RefundCashTrx(int value);
    public int realmGet$RefundEDCCount();
    public void realmSet$RefundEDCCount(int value);
    public int realmGet$RefundEDCTrx();
    public void realmSet$RefundEDCTrx(int value);
    public int realmGet$RefundOvoCount();
    public void realmSet$RefundOvoCount(int value);
    public int realmGet$RefundOvoTrx();
    public void realmSet$RefundOvoTrx(int value);
    public int realmGet$RefundMobeyCount();
    public void realmSet$RefundMobeyCount(int value);
    public int realmGet$RefundMobeyTrx();
    public void realmSet$RefundMobeyTrx(int value);
    public int realmGet$RefundGiftCount();
    public void realmSet$RefundGiftCount(int value);
    public int realmGet$RefundGiftTrx();
    public void realmSet$RefundGiftTrx(int value);
    public int realmGet$RefundVoucherCount();
    public void realmSet$RefundVoucherCount(int value);
    public int realmGet$RefundVoucherTrx();
    public void realmSet$RefundVoucherTrx(int value);
    public int realmGet$RefundOtherCount();
    public void realmSet$RefundOtherCount(int value);
    public int realmGet$RefundOtherTrx();
    public void realmSet$RefundOtherTrx(int value);
    public int realmGet$RefundNobuCount();
    public void realmSet$RefundNobuCount(int value);
    public int realmGet$RefundNobuTrx();
    public void realmSet$RefundNobuTrx(int value);
    public int realmGet$RefundNobuECount();
    public void realmSet$RefundNobuECount(int value);
    public int realmGet$RefundNobuETrx();
    public void realmSet$RefundNobuETrx(int value);
    /**
     * This interface only stores difference. Nothing here derives it from the other fields.
     */
    public int realmGet$difference();
    public void realmSet$difference(int value);
}
