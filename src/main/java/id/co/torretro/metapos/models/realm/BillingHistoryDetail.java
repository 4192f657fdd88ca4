/*
 * Persists one billing-history detail row as a Realm object. Each field becomes a stored column,
 * read and written only through its paired getter and setter. Rows are keyed by billing_detail_id.
 * billing_id, package_id and feature_id are plain numbers, not Realm links, so nothing in this
 * class ties a detail to another row or checks that those ids exist.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BillingHistoryDetail extends RealmObject {

    /**
     * Realm keeps one row per billing_detail_id, and an unset id reads as 0. Two new objects
     * inserted without setting it therefore collide: an insert of the second one fails, while an
     * update-style save overwrites the first.
     */
    @PrimaryKey private int billing_detail_id;
    private int billing_id;
    private int package_id;
    private int feature_id;
    /**
     * Strings are nullable columns, so description and coupon_code read as null until they are
     * set.
     */
    private String description;
    private int qty;
    private int item_price;
    private int price;
    /**
     * Both bounds are kept as free-form strings. No parsing or start-before-end check happens
     * here, so whatever text the caller writes is stored unchanged.
     */
    private String duration_start;
    private String duration_end;
    /**
     * These rate, duration and amount fields are primitive ints. A value never set reads as 0
     * rather than null, fractions cannot be stored, and anything above 2147483647 wraps before it
     * reaches Realm.
     */
    private int rate_discount;
    private int rate_bill;
    private int prorate_duration;
    private int duration;
    private int prorate_disc_amount;
    private String coupon_code;
    private int status;

    /**
     * This is a primitive boolean, so rows saved without setting it read as false.
     */
    private boolean is_show_ui;

    /**
     * Realm needs this public no-argument constructor to create instances when it loads rows.
     */
    public BillingHistoryDetail() {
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

    public int getProrate_disc_amount() {
        return prorate_disc_amount;
    }

    public void setProrate_disc_amount(int prorate_disc_amount) {
        this.prorate_disc_amount = prorate_disc_amount;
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
     * The getter is named isIs_show_ui because the is prefix is added to a field name that already
     * starts with is_.
     */
    public boolean isIs_show_ui() {
        return is_show_ui;
    }

    public void setIs_show_ui(boolean is_show_ui) {
        this.is_show_ui = is_show_ui;
    }
}
