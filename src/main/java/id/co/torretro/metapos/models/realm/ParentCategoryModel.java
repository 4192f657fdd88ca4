/*
 * Keeps one parent category, an id and a name, in Realm. The id is the primary key, so an
 * update-style write with an existing id overwrites the stored name.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ParentCategoryModel extends RealmObject {
    @PrimaryKey
    private int parent_category_id;
    private String parent_category_name;

    public int getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(int parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public String getParent_category_name() {
        return parent_category_name;
    }

    public void setParent_category_name(String parent_category_name) {
        this.parent_category_name = parent_category_name;
    }
}
