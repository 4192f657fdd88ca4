/*
 * Records a quantity for one product variant in a store as a Realm object. The primary key is the
 * variant id alone, so rows for the same variant in different stores share one key and cannot be
 * stored side by side.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class InventoryEvent extends RealmObject{
    private int store_id;
    @PrimaryKey
    private int productVariantDetailId;
    private String variantName;
    private String productName;
    /**
     * qty is a plain int with no sign check, so negative values are stored as given.
     */
    private int qty;

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getProductVariantDetailId() {
        return productVariantDetailId;
    }

    public void setProductVariantDetailId(int productVariantDetailId) {
        this.productVariantDetailId = productVariantDetailId;
    }

    public String getVariantName() {
        return variantName;
    }

    public void setVariantName(String variantName) {
        this.variantName = variantName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
