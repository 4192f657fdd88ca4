/*
 * Carries one billing detail line as plain values. These are ids tying it to a billing, a package
 * and a feature, a quantity with item and total prices, a start and an end held as strings, rate,
 * proration and duration figures, a coupon code, a status and a UI visibility flag. It has no
 * logic. The full constructor fills every field at once, while the empty one leaves numbers at 0,
 * strings null and the flag false for the setters to fill later.
 */
package id.co.torretro.metapos.models;

public class BillingDetailModel {

    /**
     * All ids, amounts and counts are int, so amounts carry no fraction and every value must fit
     * in int, up to 2147483647.
     */
    private int billing_detail_id;
    private int billing_id;
    private int package_id;
    private int feature_id;
    private String description;
    private int qty;
    private int item_price;
    private int price;
    /**
     * Start and end are kept as raw strings. Nothing here parses or compares them, so their format
     * is whatever the caller stores.
     */
    private String duration_start;
    private String duration_end;
    private int rate_discount;
    private int rate_bill;
    private int prorate_duration;
    private int duration;
    private int prorate_amt;
    private String coupon_code;
    private int status;

    /**
     * As a plain boolean this is false after the empty constructor until setIs_show_ui(true) is
     * called.
     */
    private boolean is_show_ui;

    public BillingDetailModel() {
    }

    /**
     * Takes eighteen parameters, matched by position. Most neighbours share a type (int for most,
     * String for the two durations), so swapping two arguments compiles without error and stores
     * values in the wrong fields.
     */
    public BillingDetailModel(int billing_detail_id, int billing_id, int package_id, int feature_id, String description, int qty, int item_price, int price, String duration_start, String duration_end, int rate_discount, int rate_bill, int prorate_duration, int duration, int prorate_amt, String coupon_code, int status, boolean is_show_ui) {
        this.billing_detail_id = billing_detail_id;
        this.billing_id = billing_id;
        this.package_id = package_id;
        this.feature_id = feature_id;
        this.description = description;
        // qty and the two prices are stored as given. No product such as qty times item_price is
        // computed here or checked against price.
        this.qty = qty;
        this.item_price = item_price;
        this.price = price;
        this.duration_start = duration_start;
        this.duration_end = duration_end;
        this.rate_discount = rate_discount;
        this.rate_bill = rate_bill;
        this.prorate_duration = prorate_duration;
        this.duration = duration;
        this.prorate_amt = prorate_amt;
        this.coupon_code = coupon_code;
        this.status = status;
        this.is_show_ui = is_show_ui;
    }

    public int getBilling_detail_id() {
        return billing_detail_id;
    }

    public void setBilling_detail_id(int billing_detail_id) {
        this.billing_detail_id = billing_detail_id;
    }

    public int getBilling_id() {
        return billing_id;
    }

    public void setBilling_id(int billing_id) {
        this.billing_id = billing_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getFeature_id() {
        return feature_id;
    }

    public void setFeature_id(int feature_id) {
        this.feature_id = feature_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getItem_price() {
        return item_price;
    }

    public void setItem_price(int item_price) {
        this.item_price = item_price;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDuration_start() {
        return duration_start;
    }

    public void setDuration_start(String duration_start) {
        this.duration_start = duration_start;
    }

    public String getDuration_end() {
        return duration_end;
    }

    public void setDuration_end(String duration_end) {
        this.duration_end = duration_end;
    }

    public int getRate_discount() {
        return rate_discount;
    }

    public void setRate_discount(int rate_discount) {
        this.rate_discount = rate_discount;
    }

    public int getRate_bill() {
        return rate_bill;
    }

    public void setRate_bill(int rate_bill) {
        this.rate_bill = rate_bill;
    }

    public int getProrate_duration() {
        return prorate_duration;
    }

    public void setProrate_duration(int prorate_duration) {
        this.prorate_duration = prorate_duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getProrate_amt() {
        return prorate_amt;
    }

    public void setProrate_amt(int prorate_amt) {
        this.prorate_amt = prorate_amt;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The getter follows the JavaBeans boolean pattern of "is" plus the field name, which gives
     * the doubled prefix isIs_show_ui.
     */
    public boolean isIs_show_ui() {
        return is_show_ui;
    }

    public void setIs_show_ui(boolean is_show_ui) {
        this.is_show_ui = is_show_ui;
    }
}
