/*
 * Declares Realm getter and setter pairs, one per stored field, for a String feature_code, a
 * String feature_name and an int feature_value.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_FeautureInPackageRealmProxyInterface {
    public String realmGet$feature_code();
    public void realmSet$feature_code(String value);
    public String realmGet$feature_name();
    public void realmSet$feature_name(String value);
    public int realmGet$feature_value();
    public void realmSet$feature_value(int value);
}
