/*
 * Keeps one product in Realm, keyed by product_id, with its code, name, description, category id,
 * image and status. Unlike ProductModel it holds no store id, price or stock.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductGeneralModel extends RealmObject {
    /**
     * One row per product_id. An update-style write with an existing id overwrites the row.
     */
    @PrimaryKey
    private int product_id;
    private String product_code;
    private String product_name;
    private String product_description;
    /**
     * A plain int, not a Realm link, so the category must be looked up separately. An unset value
     * reads 0.
     */
    private int category_id;
    private String image;
    /**
     * A primitive int that reads 0 when unset.
     */
    private int status;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
