/*
 * Holds a store id and name, a price and a SKU status as a Realm object with no primary key. Realm
 * therefore accepts duplicate rows with the same store_id and cannot update them by key.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;

public class SKUStore extends RealmObject {
    private int store_id;
    private String store_name;
    /**
     * Kept as a String, so arithmetic needs parsing first, and an unset value reads null.
     */
    private String price;
    private int status_sku;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus_sku() {
        return status_sku;
    }
}
