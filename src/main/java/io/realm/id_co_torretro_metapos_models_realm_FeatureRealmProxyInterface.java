/*
 * Declares the read and write contract for a stored feature record used with Realm. Each field
 * gets a realmGet$ method to read it and a realmSet$ method to write it, named exactly after the
 * field. Code holding an object of this type works with its values through these pairs.
 */
package io.realm;

import id.co.torretro.metapos.models.realm.FeatureSubs;

public interface id_co_torretro_metapos_models_realm_FeatureRealmProxyInterface {
    public String realmGet$feature_name();
    public void realmSet$feature_name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$feature_code();
    public void realmSet$feature_code(String value);
    public int realmGet$feature_id();
    public void realmSet$feature_id(int value);
    /**
     * isOneTime and is_addon are the only boolean fields; status, type, predecessor and price
     * values are all int.
     */
    public boolean realmGet$isOneTime();
    public void realmSet$isOneTime(boolean value);
    public int realmGet$active_predecessor_type();
    public void realmSet$active_predecessor_type(int value);
    public boolean realmGet$is_addon();
    public void realmSet$is_addon(boolean value);
    public int realmGet$active_status();
    public void realmSet$active_status(int value);
    public int realmGet$active_predecessor_value();
    public void realmSet$active_predecessor_value(int value);
    public int realmGet$feature_type();
    public void realmSet$feature_type(int value);
    public int realmGet$feature_price();
    public void realmSet$feature_price(int value);
    /**
     * The related FeatureSubs entries are read as a RealmList, and the setter takes a whole
     * RealmList.
     */
    public RealmList<FeatureSubs> realmGet$feature_subs();
    public void realmSet$feature_subs(RealmList<FeatureSubs> value);
    public String realmGet$feature_image();
    public void realmSet$feature_image(String value);
    public int realmGet$rent_price();
    public void realmSet$rent_price(int value);
}
