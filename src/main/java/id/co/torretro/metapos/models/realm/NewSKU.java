/*
 * Stores one product in Realm, keyed by sku_id. It is tied to a store, a merchant and a category
 * by int ids, with copies of their names. Prices are held as strings, so any sum or comparison
 * needs a parse first, and text that does not parse fails at that point rather than when stored.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewSKU extends RealmObject {
    @PrimaryKey
    private int sku_id;
    private String sku_name;
    private String sku_description;
    /**
     * price and ori_price are Strings, so "10000" and "10000.00" count as different values here.
     */
    private String price;
    private String ori_price;
    private String image;
    private int store_id;
    private String store_name;
    private int merchant_id;
    private String merchant_name;
    private int category_id;
    private String category;
    /**
     * status and status_value are separate columns; setStatus changes only the int, and
     * status_value has no setter, so after setStatus the two may no longer match.
     */
    private int status;
    private String status_value;
    /**
     * is_special_product is an int that is read back as-is, not a boolean.
     */
    private int is_special_product;
    /**
     * isFavourite starts false on a new object and is changed only through setFavourite.
     */
    private boolean isFavourite;

    public int getSku_id() {
        return sku_id;
    }

    /**
     * Realm rejects a change to the primary key of a managed object, so set this only before the
     * first save.
     */
    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public String getSku_description() {
        return sku_description;
    }

    public String getPrice() {
        return price;
    }

    /**
     * On a managed object this and every other setter must run inside a Realm write transaction.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_value() {
        return status_value;
    }

    public int getIs_special_product() {
        return is_special_product;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }
}
