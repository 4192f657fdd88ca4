/*
 * Declares Realm accessors for a header record, listing every getter first and then every setter
 * in the same order with the same types. header_id is a long, the same type as header_id in the
 * journal interface, and linkJournalId is a long like journal_id, so values can be copied between
 * the two without conversion. When a field is added or retyped, its getter and setter must both
 * change, because Realm reads and writes each field only through these names. On a managed object,
 * every realmSet$ call must run inside a Realm write transaction.
 */
package io.realm;

import java.util.Date;

public interface id_co_torretro_metapos_models_realm_HeaderRealmProxyInterface {

    public long realmGet$header_id();
    public String realmGet$receiptNumber();
    public int realmGet$site_id();
    public int realmGet$status_header();
    public String realmGet$description();
    public int realmGet$event_id();
    public int realmGet$custMerchantID();
    public String realmGet$refReceipt();

    /**
     * endingBalance and the point and reward fields are primitive int, so they cannot be null and
     * stay within the 32-bit range; a sum past about 2.1 billion wraps around.
     */
    public int realmGet$endingBalance();
    public int realmGet$pointCorrection();
    public int realmGet$pointUsed();
    public int realmGet$pointEarn();
    public int realmGet$rewardType();
    public int realmGet$rewardId();
    public int realmGet$HeaderType();

    public boolean realmGet$isSync();
    public String realmGet$reason_type();
    public String realmGet$reason();
    public int realmGet$settlement_id();
    public String realmGet$customerName();
    public String realmGet$status();
    public String realmGet$OVO_approval();
    public String realmGet$mobeyDesc();
    /**
     * rowcount is a boxed Integer, unlike the int fields above, so it can be null and must be
     * checked before unboxing.
     */
    public Integer realmGet$rowcount();
    /**
     * timeSpan is a java.util.Date, while VRDate, VRTime and the VROrder fields below are Strings,
     * so only timeSpan can be sorted or range-filtered as a time by Realm.
     */
    public Date realmGet$timeSpan();

    public long realmGet$linkJournalId();

    public String realmGet$VRStore();
    public String realmGet$VRRegNum();
    /**
     * VRDate is a String here but a Date in the journal interface, so copying it between the two
     * needs an explicit parse or format.
     */
    public String realmGet$VRDate();
    public String realmGet$VRTime();
    public String realmGet$VRZDay();
    public Integer realmGet$VRTrx();
    public String realmGet$VROrderDate();
    public String realmGet$VROrderTime();
    public String realmGet$VRCashier();
    public String realmGet$VRTableNum();
    public String realmGet$VRServer();
    /**
     * Subtotal and Total are boxed Double and may be null, so callers must null-check them before
     * arithmetic; VRTrx above is likewise a nullable Integer.
     */
    public Double realmGet$Subtotal();
    public Double realmGet$Total();


    public void realmSet$header_id(long value);
    public void realmSet$receiptNumber(String value);
    public void realmSet$site_id(int value);
    public void realmSet$status_header(int value);
    public void realmSet$description(String value);
    public void realmSet$event_id(int value);
    public void realmSet$custMerchantID(int value);
    public void realmSet$refReceipt(String value);
    public void realmSet$endingBalance(int value);
    public void realmSet$pointCorrection(int value);
    public void realmSet$pointUsed(int value);
    public void realmSet$pointEarn(int value);
    public void realmSet$rewardType(int value);
    public void realmSet$rewardId(int value);
    public void realmSet$HeaderType(int value);


    public void realmSet$isSync(boolean value);
    public void realmSet$reason_type(String value);
    public void realmSet$reason(String value);
    public void realmSet$settlement_id(int value);
    public void realmSet$customerName(String value);
    public void realmSet$status(String value);
    public void realmSet$OVO_approval(String value);
    public void realmSet$mobeyDesc(String value);
    public void realmSet$rowcount(Integer value);
    public void realmSet$timeSpan(Date value);

    public void realmSet$linkJournalId(long value);

    public void realmSet$VRStore(String value);
    public void realmSet$VRRegNum(String value);
    public void realmSet$VRDate(String value);
    public void realmSet$VRTime(String value);
    public void realmSet$VRZDay(String value);
    public void realmSet$VRTrx(Integer value);
    public void realmSet$VROrderDate(String value);
    public void realmSet$VROrderTime(String value);
    public void realmSet$VRCashier(String value);
    public void realmSet$VRTableNum(String value);
    public void realmSet$VRServer(String value);
    public void realmSet$Subtotal(Double value);
    public void realmSet$Total(Double value);



}
