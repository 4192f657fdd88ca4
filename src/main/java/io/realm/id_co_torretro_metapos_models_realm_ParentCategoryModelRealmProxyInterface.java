/*
 * Declares Realm getter and setter pairs for a parent category's int id and String name.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_ParentCategoryModelRealmProxyInterface {
    public int realmGet$parent_category_id();
    public String realmGet$parent_category_name();
    public void realmSet$parent_category_id(int value);
    public void realmSet$parent_category_name(String value);
}
