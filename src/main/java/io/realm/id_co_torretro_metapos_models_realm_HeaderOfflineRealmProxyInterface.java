/*
 * Declares the Realm accessor pairs for an offline header record: a long header_id, a
 * receiptNumber String, an int billId, a sync-pending flag, and a set of further values all held
 * as String. Each getter has a setter with the same name and type. When a field is added or
 * retyped, both must change together, because Realm reads and writes each field only through these
 * names.
 */
package io.realm;

/*** OFFLINE MODE **/


public interface id_co_torretro_metapos_models_realm_HeaderOfflineRealmProxyInterface {
    public long realmGet$header_id();
    public void realmSet$header_id(long value);
    public String realmGet$receiptNumber();
    public void realmSet$receiptNumber(String value);
    public int realmGet$billId();
    public void realmSet$billId(int value);
    /**
     * isSyncPending is a primitive boolean, so it cannot be null and starts false.
     */
    public boolean realmGet$isSyncPending();
    public void realmSet$isSyncPending(boolean value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$detail();
    public void realmSet$detail(String value);
    /**
     * ovoPoint, ovoEarn and cashUsed are Strings, not numbers, so any arithmetic needs parsing
     * first, and a null or empty value must be handled by the caller.
     */
    public String realmGet$ovoPoint();
    public void realmSet$ovoPoint(String value);
    public String realmGet$ovoEarn();
    public void realmSet$ovoEarn(String value);
    public String realmGet$cashUsed();
    public void realmSet$cashUsed(String value);
    public String realmGet$loyaltyProgramId();
    public void realmSet$loyaltyProgramId(String value);
    /**
     * listJournalId, listOrderId and listOrderTableId each hold one String rather than a Realm
     * list type, so Realm does not link or index their contents.
     */
    public String realmGet$listJournalId();
    public void realmSet$listJournalId(String value);
    public String realmGet$listOrderId();
    public void realmSet$listOrderId(String value);
    public String realmGet$listOrderTableId();
    public void realmSet$listOrderTableId(String value);
}
