/*
 * Declares the accessor pairs that Realm's proxy for the configuration model implements:
 * twenty-one fields, readers first and writers after in the same order. It keeps in one record the
 * receipt text, merchantId, MID and TID, the ovo-prefixed counters, site and store details, and
 * two URL Strings.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_ConfigurationRealmProxyInterface {
    public String realmGet$appId();
    public String realmGet$receiptCity();
    public String realmGet$receiptPhone();
    public String realmGet$receiptAddr();
    /**
     * isPPN is a boolean while isCashRegisterInclude is an int, so the two flags are read and set
     * in different ways.
     */
    public boolean realmGet$isPPN();
    public String realmGet$paymentType();
    public int realmGet$merchantId();
    public int realmGet$heartbeat();
    public String realmGet$MID();
    public String realmGet$TID();
    public String realmGet$secret();
    /**
     * ovoUserRef, ovoRefNo and ovoBatchNo are int, so any of them wraps to a negative number if
     * incremented past 2147483647.
     */
    public int realmGet$ovoUserRef();
    public int realmGet$ovoRefNo();
    public int realmGet$ovoBatchNo();
    public String realmGet$ovoIdentifierRef();
    public int realmGet$isCashRegisterInclude();
    public String realmGet$site_name();
    public String realmGet$site_image();
    public String realmGet$storeCode();
    /**
     * urlApp and urlOvo are plain Strings, and Realm does no URL checking on them.
     */
    public String realmGet$urlApp();
    public String realmGet$urlOvo();
    public void realmSet$appId(String value);
    public void realmSet$receiptCity(String value);
    public void realmSet$receiptPhone(String value);
    public void realmSet$receiptAddr(String value);
    public void realmSet$isPPN(boolean value);
    public void realmSet$paymentType(String value);
    public void realmSet$merchantId(int value);
    public void realmSet$heartbeat(int value);
    public void realmSet$MID(String value);
    public void realmSet$TID(String value);
    public void realmSet$secret(String value);
    public void realmSet$ovoUserRef(int value);
    public void realmSet$ovoRefNo(int value);
    public void realmSet$ovoBatchNo(int value);
    public void realmSet$ovoIdentifierRef(String value);
    public void realmSet$isCashRegisterInclude(int value);
    public void realmSet$site_name(String value);
    public void realmSet$site_image(String value);
    public void realmSet$storeCode(String value);
    public void realmSet$urlApp(String value);
    public void realmSet$urlOvo(String value);
}
