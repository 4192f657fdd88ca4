/*
 * Stores one promotion in Realm, keyed by promotion_id. Every part of the promotion is kept in
 * flat columns, with no nested objects or lists. Only some fields have accessors; the rest can
 * only be filled by code that writes fields directly, such as Realm's JSON import, and cannot be
 * read through this class. Reading any field of a managed row must happen on the thread that owns
 * its Realm.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdvancePromo extends RealmObject {
    private int merchant_id;
    private int store_id;
    /**
     * promotion_id is the primary key and has no setter; a second row with the same id replaces
     * the first when saved with insert-or-update.
     */
    @PrimaryKey
    private int promotion_id;
    private int connector;
    private String promotion_type;
    private int promotion_type_id;
    private int payment_id;
    private String payment_name;
    private String promotion_name;
    private String promotion_description;
    private String day;
    private String store_name;
    private int variant_id;
    private String variant_name;
    private int variant_qty;
    /**
     * Money and percent values are doubles, so an amount like 0.1 is stored only approximately,
     * and the caller must do any rounding for totals or display.
     */
    private double max_disc;
    private double amount_condition;
    private double variant_amount;
    private int reward_free_flag;
    private String store_reward_name;
    private int store_reward_id;
    private String promo_reward_name;
    private int promo_reward_id;
    private String variant_reward_name;
    private int variant_reward_id;
    private int variant_reward_qty;
    /**
     * discount_amount and discount_percent are separate columns; nothing here decides which one
     * applies when both are non-zero.
     */
    private double discount_amount;
    private double discount_percent;
    private double reward_subtitution_amount;
    private String store_join_name;
    private int store_join_id;
    private String variant_join_name;
    private int variant_join_id;
    private int variant_join_qty;
    private double variant_join_amount;
    private int variant_detail_id;
    private int variant_reward_detail_id;
    private int variant_join_detail_id;
    /**
     * start and end are kept as the strings received, so comparing them with a date needs parsing
     * in the matching format.
     */
    private String start;
    private String end;
    private int no_expired;
    /**
     * timestart and timeend are stored apart from start and end; combining a day and a time of day
     * is left to the reader.
     */
    private String timestart;
    private String timeend;
    private int promo_reward_child_id;
    private String promo_reward_child_name;

    public int getMerchant_id() {
        return merchant_id;
    }

    /**
     * Like every setter on a managed Realm object, this must be called inside a write transaction.
     */
    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getPromotion_id() {
        return promotion_id;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public int getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public String getPromotion_description() {
        return promotion_description;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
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

    public double getDiscount_amount() {
        return discount_amount;
    }

    public double getDiscount_percent() {
        return discount_percent;
    }

    public int getVariant_detail_id() {
        return variant_detail_id;
    }

    public void setVariant_detail_id(int variant_detail_id) {
        this.variant_detail_id = variant_detail_id;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
