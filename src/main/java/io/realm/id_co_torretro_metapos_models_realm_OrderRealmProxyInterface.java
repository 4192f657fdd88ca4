/*
 * Declares Realm getter and setter pairs for an order summary: amount, cashier, date and time
 * text, ids, status, receipt and table details.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_OrderRealmProxyInterface {
    /**
     * Amount is a boxed Double and tenant_id a boxed Integer, so both can be null; unboxing a
     * null, as in double a = realmGet$Amount(), throws NullPointerException.
     */
    public Double realmGet$Amount();
    public String realmGet$VRCashier();
    public String realmGet$VRDate();
    public String realmGet$VRTime();
    public String realmGet$groupOrder();
    public long realmGet$id();
    public long realmGet$journalId();
    public String realmGet$mobeyDesc();
    /**
     * order_id is a String here although the order line record declares order_id as int, so
     * matching the two needs a conversion.
     */
    public String realmGet$order_id();
    public String realmGet$order_name();
    public int realmGet$order_status();
    public String realmGet$receiptNumber();
    public String realmGet$table_name();
    public Integer realmGet$tenant_id();
    public int realmGet$totalItem();
    public void realmSet$Amount(Double value);
    public void realmSet$VRCashier(String value);
    public void realmSet$VRDate(String value);
    public void realmSet$VRTime(String value);
    public void realmSet$groupOrder(String value);
    public void realmSet$id(long value);
    public void realmSet$journalId(long value);
    public void realmSet$mobeyDesc(String value);
    public void realmSet$order_id(String value);
    public void realmSet$order_name(String value);
    public void realmSet$order_status(int value);
    public void realmSet$receiptNumber(String value);
    public void realmSet$table_name(String value);
    public void realmSet$tenant_id(Integer value);
    public void realmSet$totalItem(int value);
}
