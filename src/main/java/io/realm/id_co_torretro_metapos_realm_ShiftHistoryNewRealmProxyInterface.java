/*
 * Declares Realm accessors for a shift summary that keeps per-method figures as a RealmList of
 * Payment records rather than fixed per-method fields. It also holds the shift times and overall
 * totals.
 */
package io.realm;

import id.co.torretro.metapos.realm.Payment;

public interface id_co_torretro_metapos_realm_ShiftHistoryNewRealmProxyInterface {
    public int realmGet$shiftId();
    public void realmSet$shiftId(int value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public String realmGet$store_name();
    public void realmSet$store_name(String value);
    /**
     * Recording another payment method means adding a Payment entry to this list; no new accessor
     * is needed.
     */
    public RealmList<Payment> realmGet$payment();
    public void realmSet$payment(RealmList<Payment> value);
    public String realmGet$startShift();
    public void realmSet$startShift(String value);
    public String realmGet$endShift();
    public void realmSet$endShift(String value);
    /**
     * totalAmount, refundCount, refundAmount and difference are long, while trxCount stays int.
     */
    public long realmGet$totalAmount();
    public void realmSet$totalAmount(long value);
    public int realmGet$trxCount();
    public void realmSet$trxCount(int value);
    public long realmGet$refundCount();
    public void realmSet$refundCount(long value);
    public long realmGet$refundAmount();
    public void realmSet$refundAmount(long value);
    public long realmGet$difference();
    public void realmSet$difference(long value);
}
