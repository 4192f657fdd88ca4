/*
 * Keeps a price and a stock count for one product in Realm. Because product_id is the primary key,
 * each product has at most one row, and an update-style write replaces it.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductPriceStock extends RealmObject {
    @PrimaryKey
    private int product_id;
    private int price;
    private int stock;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
