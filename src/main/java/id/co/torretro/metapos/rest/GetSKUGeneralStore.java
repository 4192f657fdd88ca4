/*
 * Carries the name, description and price of one SKU, a list of SKUStore entries, and a result and
 * message; the accessors store and return values without checks.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.SKUStore;

import java.util.List;

public class GetSKUGeneralStore {
    private String result;

    private String sku_name;

    private String sku_description;

    /**
     * Kept as a String, not a number, so any arithmetic on the price needs parsing by the caller,
     * which must cope with null or non-numeric text.
     */
    private String sku_price;

    /**
     * Null until set.
     */
    private List<SKUStore> store_sku;

    private String message;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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

    public void setSku_description(String sku_description) {
        this.sku_description = sku_description;
    }

    public String getSku_price() {
        return sku_price;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public List<SKUStore> getStore_sku() {
        return store_sku;
    }

    public void setStore_sku(List<SKUStore> store_sku) {
        this.store_sku = store_sku;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
