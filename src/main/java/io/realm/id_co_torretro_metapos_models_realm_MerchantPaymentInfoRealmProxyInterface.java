/*
 * Declares Realm getter and setter pairs for a merchant's payment details; every field is a String
 * except merchant_id, which is an int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_MerchantPaymentInfoRealmProxyInterface {
    public String realmGet$bank_account_name();
    /**
     * Account and identity numbers are kept as String, so leading zeros survive: stored as an int,
     * 0123 would read back as 123.
     */
    public String realmGet$bank_account_number();
    public String realmGet$bank_code();
    public String realmGet$bank_name();
    public String realmGet$ktp_number();
    public int realmGet$merchant_id();
    public String realmGet$npwp_number();
    public String realmGet$ovo_logo();
    public void realmSet$bank_account_name(String value);
    public void realmSet$bank_account_number(String value);
    public void realmSet$bank_code(String value);
    public void realmSet$bank_name(String value);
    public void realmSet$ktp_number(String value);
    public void realmSet$merchant_id(int value);
    public void realmSet$npwp_number(String value);
    public void realmSet$ovo_logo(String value);
}
