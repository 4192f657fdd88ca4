/*
 * Declares the accessor pairs that Realm's proxy for the bill model implements: eighteen fields,
 * readers first and writers after in the same order. Only bill_id is a long. Every other numeric
 * field, total included, is an int, and the date and creation fields are Strings.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_BillRealmProxyInterface {
    public long realmGet$bill_id();
    public int realmGet$customer_id();
    public String realmGet$customer_name();
    public String realmGet$phone();
    public String realmGet$note();
    public int realmGet$table_number();
    public int realmGet$table_id();
    public int realmGet$pax_count();
    /**
     * total is an int, so it holds only whole numbers up to 2147483647 and cannot store a
     * fractional amount.
     */
    public int realmGet$total();
    public int realmGet$status_order();
    public int realmGet$status();
    /**
     * bill_date, bill_time and created_on are Strings, so Realm keeps them as text with no date
     * checking.
     */
    public String realmGet$bill_date();
    public String realmGet$bill_time();
    /**
     * merchantid and storeid are separate ints with no link between them in this contract.
     */
    public int realmGet$merchantid();
    public int realmGet$storeid();
    public String realmGet$created_on();
    public int realmGet$created_by();
    public int realmGet$modified_by();
    public void realmSet$bill_id(long value);
    public void realmSet$customer_id(int value);
    public void realmSet$customer_name(String value);
    public void realmSet$phone(String value);
    public void realmSet$note(String value);
    public void realmSet$table_number(int value);
    public void realmSet$table_id(int value);
    public void realmSet$pax_count(int value);
    public void realmSet$total(int value);
    public void realmSet$status_order(int value);
    public void realmSet$status(int value);
    public void realmSet$bill_date(String value);
    public void realmSet$bill_time(String value);
    public void realmSet$merchantid(int value);
    public void realmSet$storeid(int value);
    public void realmSet$created_on(String value);
    public void realmSet$created_by(int value);
    public void realmSet$modified_by(int value);
}
