/*
 * Declares Realm accessor pairs for a three-field status record: its two ids are long and its
 * status is an int.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_BillDetailStatusRealmProxyInterface {
    public long realmGet$bill_detail_status_id();
    public long realmGet$bill_detail_id();
    public int realmGet$status();
    public void realmSet$bill_detail_status_id(long value);
    public void realmSet$bill_detail_id(long value);
    public void realmSet$status(int value);
}
