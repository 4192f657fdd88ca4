/*
 * Declares the Realm accessor pairs for a seating table record, one realmGet$/realmSet$ pair per
 * persisted field, so each read or write goes through a method rather than a direct field access.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_ListTableRealmProxyInterface {
    public String realmGet$color();
    public int realmGet$event_id();
    public String realmGet$group_name();
    public int realmGet$pax();
    public String realmGet$position();
    public int realmGet$room_id();
    public int realmGet$status();
    /**
     * table_id is a long while room_id and event_id are int, so an id of 3000000000 fits here but
     * would overflow either of those fields.
     */
    public long realmGet$table_id();
    public String realmGet$table_name();
    public void realmSet$color(String value);
    public void realmSet$event_id(int value);
    public void realmSet$group_name(String value);
    public void realmSet$pax(int value);
    public void realmSet$position(String value);
    public void realmSet$room_id(int value);
    public void realmSet$status(int value);
    public void realmSet$table_id(long value);
    public void realmSet$table_name(String value);
}
