/*
 * Keeps one product variant as offered in one store, flattened into a single Realm row keyed by
 * variant_store_id. Product, variant, store and category appear as plain ids with copied names and
 * descriptions, so changing those source records does not update this row. Price, average cost,
 * stock levels and several int flags sit alongside these ids and names, each read and written
 * through plain accessors.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductModel extends RealmObject {
    /**
     * The key is variant_store_id, not product_id or variant_id, so one product or variant can
     * appear in many rows, one per store pairing. An update-style write with an existing
     * variant_store_id replaces that whole row.
     */
    @PrimaryKey
    private int variant_store_id;
    private int variant_id;
    private int product_id;
    private int store_id;
    private int category_id;
    private String category_name;
    private String product_name;
    private String product_description;
    private String variant_name;
    private String variant_description;
    private String description;
    private String sku_code;
    private String barcode;
    private String image;
    private String image_variant;
    /**
     * An int, so only whole amounts are kept.
     */
    private int price;
    /**
     * A boxed Double, which Realm stores as an optional field that reads null until set.
     * getAvg_cogs returns that null, and unboxing it into a double throws NullPointerException.
     */
    private Double avg_cogs;
    /**
     * current_stock and alert_stock are plain ints with no bounds checking here, so any int value,
     * including a negative one, is stored as given.
     */
    private int current_stock;
    private int alert_stock;
    /**
     * isalert, istracking and is_tracking_event are int flags rather than booleans, and each reads
     * 0 when unset.
     */
    private int isalert;
    private int istracking;
    private int is_tracking_event;
    /**
     * status and variant_store_status are separate fields, each set on its own. Updating one does
     * not touch the other.
     */
    private int status;
    private int variant_store_status;

    public int getVariant_store_id() {
        return variant_store_id;
    }

    public void setVariant_store_id(int variant_store_id) {
        this.variant_store_id = variant_store_id;
    }

    public int getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(int variant_id) {
        this.variant_id = variant_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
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

    public String getVariant_name() {
        return variant_name;
    }

    public void setVariant_name(String variant_name) {
        this.variant_name = variant_name;
    }

    public void setVariant_description(String variant_description) {
        this.variant_description = variant_description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_variant() {
        return image_variant;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Double getAvg_cogs() {
        return avg_cogs;
    }

    /**
     * The setter takes a primitive double, so once it has been called this class cannot set the
     * field back to null.
     */
    public void setAvg_cogs(double avg_cogs) {
        this.avg_cogs = avg_cogs;
    }

    public int getCurrent_stock() {
        return current_stock;
    }

    public void setCurrent_stock(int current_stock) {
        this.current_stock = current_stock;
    }

    public int getAlert_stock() {
        return alert_stock;
    }

    public int getIsalert() {
        return isalert;
    }

    public int getIstracking() {
        return istracking;
    }

    public void setIstracking(int istracking) {
        this.istracking = istracking;
    }

    public int getIs_tracking_event() {
        return is_tracking_event;
    }

    public void setIs_tracking_event(int is_tracking_event) {
        this.is_tracking_event = is_tracking_event;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVariant_store_status() {
        return variant_store_status;
    }

    public void setVariant_store_status(int variant_store_status) {
        this.variant_store_status = variant_store_status;
    }
}
