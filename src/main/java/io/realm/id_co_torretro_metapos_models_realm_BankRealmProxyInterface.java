/*
 * Declares the accessor pairs that Realm's proxy for the bank model implements: seven fields,
 * readers first and writers after in the same order.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_BankRealmProxyInterface {
    public String realmGet$bankName();
    public int realmGet$bank_id();
    public String realmGet$bankCode();
    /**
     * MDR and the two fees are double, so a value such as 0.1 is held as a binary fraction and
     * sums may not be exact.
     */
    public double realmGet$MDR();
    public double realmGet$Fee_vdi();
    public double realmGet$Fee_bank();
    public int realmGet$batchModel();
    public void realmSet$bankName(String value);
    public void realmSet$bank_id(int value);
    public void realmSet$bankCode(String value);
    public void realmSet$MDR(double value);
    public void realmSet$Fee_vdi(double value);
    public void realmSet$Fee_bank(double value);
    public void realmSet$batchModel(int value);
}
