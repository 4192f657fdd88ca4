/*
 * Declares Realm getter and setter pairs for a payment record: an int amount, a long header id,
 * invoice, phone and reference text, and an int status.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_OVOUnsentRealmProxyInterface {
    /**
     * amount is an int, so the largest value it can store is 2147483647.
     */
    public int realmGet$amount();
    public long realmGet$header_id();
    public String realmGet$invoiceNo();
    public String realmGet$noTelp();
    public String realmGet$referenceNo();
    public int realmGet$status();
    public void realmSet$amount(int value);
    public void realmSet$header_id(long value);
    public void realmSet$invoiceNo(String value);
    public void realmSet$noTelp(String value);
    public void realmSet$referenceNo(String value);
    public void realmSet$status(int value);
}
