/*
 * Declares Realm getter and setter pairs for a notification with four String fields: date, inbox
 * id, message and title.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_OrderNotifRealmProxyInterface {
    public String realmGet$datenow();
    public String realmGet$inbox_id();
    public String realmGet$message();
    public String realmGet$title();
    public void realmSet$datenow(String value);
    public void realmSet$inbox_id(String value);
    public void realmSet$message(String value);
    public void realmSet$title(String value);
}
