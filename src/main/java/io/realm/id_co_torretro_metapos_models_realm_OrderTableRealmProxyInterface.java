/*
 * Declares Realm getter and setter pairs for a table's order session: dates and times as String,
 * the creating and modifying users, and table, journal and status ids as int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_OrderTableRealmProxyInterface {
    /**
     * completed_on, order_date and order_time are String rather than Date, so sorting them follows
     * text order, which matches time order only when every value uses the same fixed-width format.
     */
    public String realmGet$completed_on();
    public String realmGet$created_by();
    public int realmGet$journal_id();
    public String realmGet$modified_by();
    public String realmGet$order_date();
    public int realmGet$order_table_id();
    public String realmGet$order_time();
    public int realmGet$status();
    public int realmGet$table_id();
    public String realmGet$table_name();
    public void realmSet$completed_on(String value);
    public void realmSet$created_by(String value);
    public void realmSet$journal_id(int value);
    public void realmSet$modified_by(String value);
    public void realmSet$order_date(String value);
    public void realmSet$order_table_id(int value);
    public void realmSet$order_time(String value);
    public void realmSet$status(int value);
    public void realmSet$table_id(int value);
    public void realmSet$table_name(String value);
}
