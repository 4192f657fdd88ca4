/*
 * Declares the accessors that Realm's proxy for the account settlement model implements. Each of
 * its nine fields has a realmGet$ reader and a realmSet$ writer of the same type, with all readers
 * first and the writers after in the same order.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_AccountSettlementRealmProxyInterface {
    public int realmGet$account_id();
    public String realmGet$bank_account_name();
    public String realmGet$bank_account_number();
    public int realmGet$bank_id();
    public String realmGet$bank_code();
    public String realmGet$bank_name();
    public int realmGet$status();
    /**
     * Both isdefault and status are int rather than boolean, so any check on them is a numeric
     * comparison.
     */
    public int realmGet$isdefault();
    public int realmGet$merchant_id();
    public void realmSet$account_id(int value);
    public void realmSet$bank_account_name(String value);
    public void realmSet$bank_account_number(String value);
    public void realmSet$bank_id(int value);
    public void realmSet$bank_code(String value);
    public void realmSet$bank_name(String value);
    public void realmSet$status(int value);
    public void realmSet$isdefault(int value);
    public void realmSet$merchant_id(int value);
}
