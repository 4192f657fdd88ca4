/*
 * Keeps one promotion in Realm, keyed by promo_id: its name and description, int type and method
 * codes, the SKU, variant, event, tenant, store and merchant it targets, its discount amount and
 * percentage, a minimum amount, and when it runs. Targets are held as plain ids with copied names,
 * not as Realm links. The schedule is split across two Dates for the date range, two strings for
 * the time of day and a string of days. All of it is stored as given, with no checking here.
 */
package id.co.torretro.metapos.models.realm;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Promo extends RealmObject {
    /**
     * One row per promo_id. An update-style write with an existing id replaces the whole
     * promotion.
     */
    @PrimaryKey
    private int promo_id;
    private String promo_name;
    private String promo_description;
    /**
     * promo_type and promo_method are int codes whose values this class neither defines nor
     * checks. Both read 0 when unset.
     */
    private int promo_type;
    private int promo_method;
    private int sku_id;
    private String sku_name;
    private int variant_id;
    private String variant_name;
    private int variant_detail_id;
    private int event_id;
    private String event_name;
    private int tenant_id;
    private String store_name;
    private int merchant_id;
    /**
     * A fixed amount and a percentage are both stored, and nothing here chooses between them, so
     * both can be nonzero at once.
     */
    private double disc_amount;
    private double disc_percent;
    /**
     * A double that reads 0.0 when unset.
     */
    private double minAmountToApplied;
    private int faktor;
    private int payment_by;
    /**
     * startTime and endTime are plain strings, kept apart from the Date fields below, so any
     * comparison with the current time has to parse their text first.
     */
    private String startTime;
    private String endTime;
    /**
     * Realm stores these java.util.Date fields as optional timestamps, so each reads null until
     * set.
     */
    private Date promoStartDate;
    private Date promoEndDate;
    /**
     * A single string, stored as given with no parsing or checking here.
     */
    private String promoDays;
    /**
     * An int flag rather than a boolean, reading 0 when unset.
     */
    private int is_special_promo;
    private int status;

    public int getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(int promo_id) {
        this.promo_id = promo_id;
    }

    public String getPromo_name() {
        return promo_name;
    }

    public void setPromo_name(String promo_name) {
        this.promo_name = promo_name;
    }

    public String getPromo_description() {
        return promo_description;
    }

    public void setPromo_description(String promo_description) {
        this.promo_description = promo_description;
    }

    public int getPromo_type() {
        return promo_type;
    }

    public void setPromo_type(int promo_type) {
        this.promo_type = promo_type;
    }

    public int getPromo_method() {
        return promo_method;
    }

    public void setPromo_method(int promo_method) {
        this.promo_method = promo_method;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public int getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(int variant_id) {
        this.variant_id = variant_id;
    }

    public String getVariant_name() {
        return variant_name;
    }

    public void setVariant_name(String variant_name) {
        this.variant_name = variant_name;
    }

    public int getVariant_detail_id() {
        return variant_detail_id;
    }

    public void setVariant_detail_id(int variant_detail_id) {
        this.variant_detail_id = variant_detail_id;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public int getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(int tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public double getDisc_amount() {
        return disc_amount;
    }

    public void setDisc_amount(double disc_amount) {
        this.disc_amount = disc_amount;
    }

    public double getDisc_percent() {
        return disc_percent;
    }

    public void setDisc_percent(double disc_percent) {
        this.disc_percent = disc_percent;
    }

    public double getMinAmountToApplied() {
        return minAmountToApplied;
    }

    public void setMinAmountToApplied(double minAmountToApplied) {
        this.minAmountToApplied = minAmountToApplied;
    }

    public int getFaktor() {
        return faktor;
    }

    public int getPayment_by() {
        return payment_by;
    }

    public void setPayment_by(int payment_by) {
        this.payment_by = payment_by;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Date getPromoStartDate() {
        return promoStartDate;
    }

    public void setPromoStartDate(Date promoStartDate) {
        this.promoStartDate = promoStartDate;
    }

    public Date getPromoEndDate() {
        return promoEndDate;
    }

    public void setPromoEndDate(Date promoEndDate) {
        this.promoEndDate = promoEndDate;
    }

    public void setPromoDays(String promoDays) {
        this.promoDays = promoDays;
    }

    public int getIs_special_promo() {
        return is_special_promo;
    }

    public void setIs_special_promo(int is_special_promo) {
        this.is_special_promo = is_special_promo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
