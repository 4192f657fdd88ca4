/*
 * Declares Realm accessors for a FAQ category: an int Id, three Strings and a RealmList of
 * FAQContent, each with a reader and a writer.
 */
package io.realm;

import id.co.torretro.metapos.models.realm.FAQContent;

public interface id_co_torretro_metapos_models_realm_FAQRealmProxyInterface {
    public int realmGet$Id();
    public String realmGet$FaqCategory();
    public String realmGet$SubFaqCategory();
    public String realmGet$FaqIcon();
    /**
     * FAQContent points back with a RealmResults of FAQ, the reverse of this list.
     */
    public RealmList<FAQContent> realmGet$FaqContent();
    public void realmSet$Id(int value);
    public void realmSet$FaqCategory(String value);
    public void realmSet$SubFaqCategory(String value);
    public void realmSet$FaqIcon(String value);
    public void realmSet$FaqContent(RealmList<FAQContent> value);
}
