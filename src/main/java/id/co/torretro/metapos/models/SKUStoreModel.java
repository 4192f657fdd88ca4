package id.co.torretro.metapos.models;

/**
 * Plain copy of a models.realm.SKUStore row: a product's price and status in one store.
 */
public class SKUStoreModel {

    private int store_id;
    private String store_name;
    private String price;
    private int status_sku;

    public SKUStoreModel(int store_id, String store_name, String price, int status_sku) {
        this.store_id = store_id;
        this.store_name = store_name;
        this.price = price;
        this.status_sku = status_sku;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus_sku() {
        return status_sku;
    }
}
