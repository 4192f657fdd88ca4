/*
 * Declares Realm getter and setter pairs for an inbox record: int billing_id, inbox_id, type and
 * status, plus String title, message and datenow.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_InboxRealmProxyInterface {
    public int realmGet$billing_id();
    public void realmSet$billing_id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * datenow is held as a String, so Realm cannot sort or filter it as a date.
     */
    public String realmGet$datenow();
    public void realmSet$datenow(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public int realmGet$inbox_id();
    public void realmSet$inbox_id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
