/*
 * A mutable holder filled through setters; each field stays null or zero until set, and nothing is
 * checked or converted.
 */
package id.co.torretro.metapos.models;

/**
 * One row of the active package/feature list: name, image, end date and quantity.
 */
public class ActiveFeatureModel {

    private String name;
    private String image;
    /**
     * Stored as text exactly as set; no date parsing happens here.
     */
    private String endDate;
    private int qty;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
