/*
 * Declares Realm accessors for a store's payment-method setting. It combines method identity and
 * status with bank account details, merchant identifiers and batch tracking, each field as a
 * getter and setter pair.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_StorePaymentSettingRealmProxyInterface {
    /**
     * paymentId and storeId are int keys, while StoreCode holds the store as a String, so the same
     * record names the store both ways.
     */
    public int realmGet$paymentId();
    public void realmSet$paymentId(int value);
    public int realmGet$storeId();
    public void realmSet$storeId(int value);
    public String realmGet$StoreCode();
    public void realmSet$StoreCode(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$paymentMethod();
    public void realmSet$paymentMethod(String value);
    /**
     * Apart from the two ids and status, every field is a String, including MDR and
     * CoordinateLocation, so any numeric use needs parsing first.
     */
    public String realmGet$BankAccNumber();
    public void realmSet$BankAccNumber(String value);
    public String realmGet$BankAccName();
    public void realmSet$BankAccName(String value);
    public String realmGet$CoordinateLocation();
    public void realmSet$CoordinateLocation(String value);
    public String realmGet$MDR();
    public void realmSet$MDR(String value);
    public String realmGet$ktp_number();
    public void realmSet$ktp_number(String value);
    public String realmGet$npwp_number();
    public void realmSet$npwp_number(String value);
    public String realmGet$MID();
    public void realmSet$MID(String value);
    public String realmGet$TID();
    public void realmSet$TID(String value);
    public String realmGet$BankCode();
    public void realmSet$BankCode(String value);
    public String realmGet$BankName();
    public void realmSet$BankName(String value);
    public String realmGet$ovo_logo();
    public void realmSet$ovo_logo(String value);
    /**
     * BatchNo and LastUpdateBatchNo are independent Strings. Setting one does not touch the other.
     */
    public String realmGet$BatchNo();
    public void realmSet$BatchNo(String value);
    public String realmGet$LastUpdateBatchNo();
    public void realmSet$LastUpdateBatchNo(String value);
}
