/*
 * Declares Realm getter and setter pairs for a category: its own int id and String name, plus the
 * int id and String name of its parent, and an int status.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_NewCategoryModelRealmProxyInterface {
    public int realmGet$category_id();
    public String realmGet$category_name();
    public int realmGet$parent_category_id();
    public String realmGet$parent_category_name();
    public int realmGet$status();
    public void realmSet$category_id(int value);
    public void realmSet$category_name(String value);
    public void realmSet$parent_category_id(int value);
    public void realmSet$parent_category_name(String value);
    public void realmSet$status(int value);
}
