/*
 * Holds one inventory line for a product variant: a detail id, text for the product, variant,
 * category and image, and six stock figures named begining, po, sales, transfer, so and ending.
 * Each figure is stored and returned exactly as given. The class neither computes ending from the
 * others nor checks that the figures add up.
 */
package id.co.torretro.metapos.models;

public class InventoryModel {
    private int product_variant_detail_id;
    private String product;
    /**
     * Three String fields share one declaration, and each starts null.
     */
    private String variant,category,image;
    /**
     * These six ints have no access modifier, so other classes in id.co.torretro.metapos.models
     * can read and write them directly without the setters. Each starts at 0, which looks the same
     * as a stored zero.
     */
    int begining,po,sales,transfer,so,ending;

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
}
