/*
 * Holds a store id and store name behind getId/setId and getTitle/setTitle accessors; with no
 * arguments the id starts at 0 and the name null.
 */
package id.co.torretro.metapos.models;

public class ProductStoreModel {

    private int store_id;

    private String store_name;

    private int isSelected;

    public ProductStoreModel() {
    }

    public ProductStoreModel(int id, String init_store_name, int is_selected) {
        this.store_id = id;
        this.store_name = init_store_name;
    }

    public int getId() {
        return store_id;
    }

    public void setId(int id) {
        this.store_id = id;
    }

    /**
     * Returns store_name, so code that shows a title gets the store's name.
     */
    public String getTitle() {
        return store_name;
    }

    public void setTitle(String store_name) {
        this.store_name = store_name;
    }

}
