/*
 * A fixed SKU row: the fourteen-argument constructor sets every field and there are no setters.
 * Getters cover id, name, description, price, image, store id, status and the special flag; store
 * name, merchant, category and status_value are stored but cannot be read back.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of a models.realm.NewSKU row.
 */
public class NewSKUModel {

    private int sku_id;
    private String sku_name;
    private String sku_description;
    /**
     * The price is text, so sorting or summing needs parsing first; nothing here checks its
     * format.
     */
    private String price;
    private String image;
    private int store_id;
    private String store_name;
    private int merchant_id;
    private String merchant_name;
    private int category_id;
    private String category;
    /**
     * status is an int code and status_value is separate text; the constructor takes both and does
     * not check that they agree.
     */
    private int status;
    private String status_value;
    private int is_special_product;

    /**
     * Neighbouring String parameters such as sku_name, sku_description and price can be swapped
     * without a compile error, so keep the argument order.
     */
    public NewSKUModel(int sku_id, String sku_name, String sku_description, String price, String image, int store_id, String store_name, int merchant_id, String merchant_name, int category_id, String category, int status, String status_value, int is_special_product) {
        this.sku_id = sku_id;
        this.sku_name = sku_name;
        this.sku_description = sku_description;
        this.price = price;
        this.image = image;
        this.store_id = store_id;
        this.store_name = store_name;
        this.merchant_id = merchant_id;
        this.merchant_name = merchant_name;
        this.category_id = category_id;
        this.category = category;
        this.status = status;
        this.status_value = status_value;
        this.is_special_product = is_special_product;
    }

    public int getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSku_description() {
        return sku_description;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public int getStore_id() {
        return store_id;
    }

    public int getStatus() {
        return status;
    }

    public int getIs_special_product() {
        return is_special_product;
    }
}
