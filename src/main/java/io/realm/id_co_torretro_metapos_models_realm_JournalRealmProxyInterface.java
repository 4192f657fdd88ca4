/*
 * Declares Realm accessors for a journal line: a long journal_id, a long header_id of the same
 * type as the header interface's header_id, store, register and time Strings, and price, discount
 * and tax amounts. Getters are listed first and setters after them. Adding or retyping a field
 * means changing both, and on a managed object each realmSet$ call must run inside a Realm write
 * transaction.
 */
package io.realm;

import java.util.Date;

public interface id_co_torretro_metapos_models_realm_JournalRealmProxyInterface {

    public long realmGet$journal_id();
    public long realmGet$header_id();
    public String realmGet$VRStore();
    public String realmGet$VRStoreId();
    public boolean realmGet$isSync();
    public String realmGet$VRRegNum();
    public String realmGet$VRTime();
    public String realmGet$VRZDay();
    public Integer realmGet$VRTrx();
    /**
     * VRQty is a primitive double, so it can hold a fraction such as 0.5 and can never be null,
     * while VRPrice, VRDisc and VRTax_Amt below are boxed Double and can be null.
     */
    public double realmGet$VRQty();
    public String realmGet$VRItem();
    public String realmGet$VRItem2();
    public String realmGet$VRDesc();
    public String realmGet$TaxDesc();
    public String realmGet$notes();
    public Double realmGet$VRPrice();
    public Double realmGet$VRDisc();
    public String realmGet$VRTax_Code();
    public Double realmGet$VRTax_Amt();
    public String realmGet$JRSTYPE();
    /**
     * VOID_BY is a nullable Integer, so null and zero are distinct values that callers can test
     * for.
     */
    public Integer realmGet$VOID_BY();
    /**
     * order_table_id is a long while order_id is a String, so the two cannot be compared without
     * conversion.
     */
    public long realmGet$order_table_id();
    public String realmGet$order_id();
    /**
     * VRDate is a Date here, so Realm can sort and range-filter journal lines by it, while VRTime
     * and VRZDay stay Strings.
     */
    public Date realmGet$VRDate();
    public int realmGet$VRDept();
    public Double realmGet$VRDiscPercent();
    public Double realmGet$VRItemPrice();
    public int realmGet$promo_code();
    /**
     * cogs is a boxed Double and can be null, while promo_code and VRDept above are primitive int
     * and default to zero.
     */
    public Double realmGet$cogs();
    public long realmGet$table_timer_id();

    public void realmSet$journal_id(long value);
    public void realmSet$header_id(long value);
    public void realmSet$isSync(boolean value);
    public void realmSet$VRStore(String value);
    public void realmSet$VRStoreId(String value);
    public void realmSet$VRRegNum(String value);
    public void realmSet$VRTime(String value);
    public void realmSet$VRZDay(String value);
    public void realmSet$VRTrx(Integer value);
    public void realmSet$VRQty(double value);
    public void realmSet$VRItem(String value);
    public void realmSet$VRItem2(String value);
    public void realmSet$VRDesc(String value);
    public void realmSet$TaxDesc(String value);
    public void realmSet$notes(String value);
    public void realmSet$VRPrice(Double value);
    public void realmSet$VRDisc(Double value);
    public void realmSet$VRTax_Code(String value);
    public void realmSet$VRTax_Amt(Double value);
    public void realmSet$JRSTYPE(String value);
    public void realmSet$VOID_BY(Integer value);
    public void realmSet$order_table_id(long value);
    public void realmSet$order_id(String value);
    public void realmSet$VRDate(Date value);
    public void realmSet$VRDept(int value);
    public void realmSet$VRDiscPercent(Double value);
    public void realmSet$VRItemPrice(Double value);
    public void realmSet$promo_code(int value);
    public void realmSet$cogs(Double value);
    public void realmSet$table_timer_id(long value);
}
