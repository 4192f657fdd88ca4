/*
 * Stores a product category in Realm, keyed by category_id. A category names its parent by
 * parent_category_id and a copied parent_category_name instead of a Realm link. The tree is
 * therefore kept only by ids, and Realm does not check that the parent exists.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewCategoryModel extends RealmObject {
    @PrimaryKey
    private int category_id;
    private String category_name;
    /**
     * A fresh object has parent_category_id 0; whether 0 means "no parent" is decided by the code
     * that reads it.
     */
    private int parent_category_id;
    private String parent_category_name;
    private int status;

    public int getCategory_id() {
        return category_id;
    }

    /**
     * Realm rejects a change to the primary key of a managed object, so set this only before the
     * first save.
     */
    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
