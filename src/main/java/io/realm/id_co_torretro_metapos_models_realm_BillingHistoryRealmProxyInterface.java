/*
 * Declares the accessor pairs that Realm's proxy for the billing history model implements: nine
 * fields, readers first and writers after in the same order.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_BillingHistoryRealmProxyInterface {
    public int realmGet$billing_id();
    public int realmGet$billing_amount();
    public String realmGet$billing_type();
    public String realmGet$billing_date();
    public String realmGet$payment_datetime();
    public String realmGet$expired_bill();
    /**
     * status is a String here, unlike the int status in the detail interface, so the two cannot be
     * compared without conversion.
     */
    public String realmGet$status();
    public String realmGet$billing_invoice();
    public boolean realmGet$is_first_bill();
    public void realmSet$billing_id(int value);
    public void realmSet$billing_amount(int value);
    public void realmSet$billing_type(String value);
    public void realmSet$billing_date(String value);
    public void realmSet$payment_datetime(String value);
    public void realmSet$expired_bill(String value);
    public void realmSet$status(String value);
    public void realmSet$billing_invoice(String value);
    public void realmSet$is_first_bill(boolean value);
}
