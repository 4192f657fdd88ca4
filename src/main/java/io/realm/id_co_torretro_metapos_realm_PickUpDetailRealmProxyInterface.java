/*
 * Accessors for a pickup point linked from an online order: an int id, a String name and an int
 * EventId, a field name also found on order detail lines.
 */
package io.realm;

public interface id_co_torretro_metapos_realm_PickUpDetailRealmProxyInterface {
    public int realmGet$PickUpPointId();
    public void realmSet$PickUpPointId(int value);
    public String realmGet$PickUpPointName();
    public void realmSet$PickUpPointName(String value);
    public int realmGet$EventId();
    public void realmSet$EventId(int value);
}
