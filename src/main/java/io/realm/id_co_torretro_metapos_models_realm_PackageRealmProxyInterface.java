/*
 * Declares Realm getter and setter pairs for a package record: name, description, image, price,
 * active status, start and end text, and a list of FeautureInPackage records.
 */
package io.realm;

import id.co.torretro.metapos.models.realm.FeautureInPackage;

public interface id_co_torretro_metapos_models_realm_PackageRealmProxyInterface {
    public int realmGet$active_status();
    public String realmGet$duration_end();
    public String realmGet$duration_start();
    /**
     * feature is a RealmList of FeautureInPackage, a to-many link; a list read from a managed
     * object belongs to that Realm and is valid only on the thread that opened it.
     */
    public RealmList<FeautureInPackage> realmGet$feature();
    public String realmGet$package_desc();
    public int realmGet$package_id();
    public String realmGet$package_image();
    public String realmGet$package_name();
    public int realmGet$package_price();
    public void realmSet$active_status(int value);
    public void realmSet$duration_end(String value);
    public void realmSet$duration_start(String value);
    public void realmSet$feature(RealmList<FeautureInPackage> value);
    public void realmSet$package_desc(String value);
    public void realmSet$package_id(int value);
    public void realmSet$package_image(String value);
    public void realmSet$package_name(String value);
    public void realmSet$package_price(int value);
}
