/*
 * Pairs sku_name with an int total; with no constructor, both start as null and 0 until their
 * setters run.
 */
package id.co.torretro.metapos.models;

public class SkuTrx {
    private String sku_name;
    private int total;

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
