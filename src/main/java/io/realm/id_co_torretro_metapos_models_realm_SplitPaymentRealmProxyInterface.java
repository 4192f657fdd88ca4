/*
 * Exposes read and write accessors for one split-payment entry stored in Realm, pairing a payment
 * name and type with its amount, charge, status and reference data.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_SplitPaymentRealmProxyInterface {
    public String realmGet$paymentName();
    public void realmSet$paymentName(String value);
    /**
     * amount and amountCharge are doubles, while amountString and amountStringCharge hold separate
     * String forms. Nothing here keeps the numeric and String forms in step.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public double realmGet$amountCharge();
    public void realmSet$amountCharge(double value);
    /**
     * status is an int code and statusName is a separate String. No mapping between the two is
     * defined here.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$amountString();
    public void realmSet$amountString(String value);
    public String realmGet$amountStringCharge();
    public void realmSet$amountStringCharge(String value);
    public String realmGet$paymentType();
    public void realmSet$paymentType(String value);
    public String realmGet$statusName();
    public void realmSet$statusName(String value);
    public String realmGet$refNo();
    public void realmSet$refNo(String value);
    public long realmGet$rowNo();
    public void realmSet$rowNo(long value);
    public String realmGet$responseOVO();
    public void realmSet$responseOVO(String value);
}
