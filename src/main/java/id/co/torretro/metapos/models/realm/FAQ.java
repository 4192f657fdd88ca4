/*
 * Stores one FAQ category in Realm, keyed uniquely by Id, together with its icon, its sub-category
 * and an ordered list of FAQContent entries.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FAQ extends RealmObject {

    @PrimaryKey
    int Id;
    String FaqCategory, FaqIcon, SubFaqCategory;
    /**
     * FAQContent's backlink refers to this field by the name FaqContent, so renaming it breaks
     * that backlink. On an object that has not been stored, it stays null until it is set.
     */
    RealmList<FAQContent> FaqContent;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getFaqCategory() {
        return FaqCategory;
    }

    public void setFaqCategory(String faqCategory) {
        FaqCategory = faqCategory;
    }

    public String getSubFaqCategory() {
        return SubFaqCategory;
    }

    public void setSubFaqCategory(String subFaqCategory) {
        SubFaqCategory = subFaqCategory;
    }

    public RealmList<FAQContent> getFaqContent() {
        return FaqContent;
    }

    public void setFaqContent(RealmList<FAQContent> faqContent) {
        FaqContent = faqContent;
    }

    public String getFaqIcon() {
        return FaqIcon;
    }

    public void setFaqIcon(String faqIcon) {
        FaqIcon = faqIcon;
    }
}
