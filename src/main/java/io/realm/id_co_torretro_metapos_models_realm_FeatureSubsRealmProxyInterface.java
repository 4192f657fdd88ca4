/*
 * Declares the Realm accessor pairs for this model, one realmGet$ getter and one realmSet$ setter
 * per stored field: an int feature_value, the duration_start and duration_end Strings, and an int
 * package_id.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_FeatureSubsRealmProxyInterface {
    public int realmGet$feature_value();
    public void realmSet$feature_value(int value);
    public String realmGet$duration_start();
    public void realmSet$duration_start(String value);
    public String realmGet$duration_end();
    public void realmSet$duration_end(String value);
    public int realmGet$package_id();
    public void realmSet$package_id(int value);
}
