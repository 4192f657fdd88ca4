/*
 * Declares the accessor pairs that Realm's proxy for the customer model implements: twenty fields,
 * readers first and writers after in the same order. Ids, points and the identity fields are int.
 * Dates, contact details and address parts are Strings.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_CustomerRealmProxyInterface {
    /**
     * merchantid and customer_merchant_id are separate int fields, so setting one leaves the other
     * unchanged.
     */
    public int realmGet$merchantid();
    public int realmGet$storeId();
    public String realmGet$store_name();
    /**
     * member_since, customer_dob and expiredPoint are Strings, so any date check needs parsing
     * first.
     */
    public String realmGet$member_since();
    public String realmGet$customer_email();
    public String realmGet$customer_phone();
    public String realmGet$customer_name();
    public String realmGet$customer_dob();
    public String realmGet$customer_addr();
    public String realmGet$customer_city();
    public String realmGet$gender();
    public int realmGet$customer_id();
    public String realmGet$barcodeCustomer();
    public int realmGet$customer_point();
    public int realmGet$customer_merchant_id();
    public String realmGet$expiredPoint();
    public String realmGet$ovo_id();
    public int realmGet$identityType();
    /**
     * identityNumber is an int, so it holds at most 2147483647, which is ten digits. A leading
     * zero is lost, so 0123 reads back as 123.
     */
    public int realmGet$identityNumber();
    public String realmGet$province();
    public void realmSet$merchantid(int value);
    public void realmSet$storeId(int value);
    public void realmSet$store_name(String value);
    public void realmSet$member_since(String value);
    public void realmSet$customer_email(String value);
    public void realmSet$customer_phone(String value);
    public void realmSet$customer_name(String value);
    public void realmSet$customer_dob(String value);
    public void realmSet$customer_addr(String value);
    public void realmSet$customer_city(String value);
    public void realmSet$gender(String value);
    public void realmSet$customer_id(int value);
    public void realmSet$barcodeCustomer(String value);
    public void realmSet$customer_point(int value);
    public void realmSet$customer_merchant_id(int value);
    public void realmSet$expiredPoint(String value);
    public void realmSet$ovo_id(String value);
    public void realmSet$identityType(int value);
    public void realmSet$identityNumber(int value);
    public void realmSet$province(String value);
}
