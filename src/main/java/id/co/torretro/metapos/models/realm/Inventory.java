/*
 * Stores one row of stock movement for a product variant as a Realm object. The variant detail id
 * is the primary key, so each variant has at most one row. Product, variant and category are kept
 * as plain names rather than links to other objects.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Inventory extends RealmObject {

    /**
     * This is an ordinary field, so the same value may repeat across rows, unlike the variant id
     * below.
     */
    int log_inventory_id;

    @PrimaryKey
    int product_variant_detail_id;

    String product;

    String variant;

    String category;

    /**
     * Unlike the other fields, image is private and can only be reached through its accessors.
     */
    private String image;

    /**
     * The six counts are separate fields and nothing here derives ending from begining, po, sales,
     * transfer or so. Whoever fills the row must keep them consistent.
     */
    int begining, po, sales, transfer, so, ending;

    public int getLog_inventory_id() {
        return log_inventory_id;
    }

    public void setLog_inventory_id(int log_inventory_id) {
        this.log_inventory_id = log_inventory_id;
    }

    public int getProduct_variant_detail_id() {
        return product_variant_detail_id;
    }

    public void setProduct_variant_detail_id(int product_variant_detail_id) {
        this.product_variant_detail_id = product_variant_detail_id;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getBegining() {
        return begining;
    }

    public void setBegining(int begining) {
        this.begining = begining;
    }

    public int getPo() {
        return po;
    }

    public void setPo(int po) {
        this.po = po;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getTransfer() {
        return transfer;
    }

    public void setTransfer(int transfer) {
        this.transfer = transfer;
    }

    public int getSo() {
        return so;
    }

    public void setSo(int so) {
        this.so = so;
    }

    public int getEnding() {
        return ending;
    }

    public void setEnding(int ending) {
        this.ending = ending;
    }
}
