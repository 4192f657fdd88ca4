/*
 * Carries one category with its parent's id and name, all set once through the constructor; there
 * are no setters.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of a models.realm.NewCategoryModel row.
 */
public class CategoriesProductModel {

    private int category_id;
    private String category_name;
    /**
     * Stored but not exposed: only the parent's name has a getter, so the parent id cannot be read
     * back from this object.
     */
    private int parent_category_id;
    private String parent_category_name;
    private int status;

    public CategoriesProductModel(int category_id, String category_name, int parent_category_id, String parent_category_name, int status) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.parent_category_id = parent_category_id;
        this.parent_category_name = parent_category_name;
        this.status = status;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getParent_category_name() {
        return parent_category_name;
    }
}
