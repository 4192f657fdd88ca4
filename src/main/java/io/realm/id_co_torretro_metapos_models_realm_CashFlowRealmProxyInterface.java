/*
 * Declares Realm accessor pairs for five cash flow fields: an int id and type, a double amount,
 * and the Strings createdOn and notes.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_CashFlowRealmProxyInterface {
    public int realmGet$cashflow_id();
    public String realmGet$createdOn();
    public String realmGet$notes();
    public int realmGet$type();
    public double realmGet$amount();
    public void realmSet$cashflow_id(int value);
    public void realmSet$createdOn(String value);
    public void realmSet$notes(String value);
    public void realmSet$type(int value);
    public void realmSet$amount(double value);
}
