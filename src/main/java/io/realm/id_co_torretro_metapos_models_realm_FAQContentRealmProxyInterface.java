/*
 * Declares Realm accessors for a FAQ entry: four int and String fields with setters, plus
 * contentsFaq, a RealmResults of FAQ.
 */
package io.realm;

import id.co.torretro.metapos.models.realm.FAQ;

public interface id_co_torretro_metapos_models_realm_FAQContentRealmProxyInterface {
    public int realmGet$Id();
    public int realmGet$Views();
    public String realmGet$Question();
    public String realmGet$Answer();
    /**
     * contentsFaq has no setter, so it can only be read.
     */
    public RealmResults<FAQ> realmGet$contentsFaq();
    public void realmSet$Id(int value);
    public void realmSet$Views(int value);
    public void realmSet$Question(String value);
    public void realmSet$Answer(String value);
}
