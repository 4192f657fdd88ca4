/*
 * Declares the realmGet$ and realmSet$ pairs that Realm's proxy for the advance promotion model
 * implements. It covers forty-five fields, with every reader first and every writer after in the
 * same order and with the same type. The fields fall into groups by prefix: promotion and payment,
 * the base variant, reward targets for store, promo and variant, join targets, and the start, end
 * and time fields. Only the String accessors can carry null. The int and double ones always hold a
 * number, so a zero cannot be told apart from a field that was never set.
 */
package io.realm;

public interface id_co_torretro_metapos_models_realm_AdvancePromoRealmProxyInterface {
    public int realmGet$merchant_id();
    public int realmGet$store_id();
    public int realmGet$promotion_id();
    public int realmGet$connector();
    public String realmGet$promotion_type();
    public int realmGet$promotion_type_id();
    public int realmGet$payment_id();
    public String realmGet$payment_name();
    public String realmGet$promotion_name();
    public String realmGet$promotion_description();
    /**
     * day is one String, so Realm applies no format to it and leaves any splitting or matching to
     * the caller.
     */
    public String realmGet$day();
    public String realmGet$store_name();
    public int realmGet$variant_id();
    public String realmGet$variant_name();
    public int realmGet$variant_qty();
    public double realmGet$max_disc();
    public double realmGet$amount_condition();
    public double realmGet$variant_amount();
    /**
     * reward_free_flag is an int, not a boolean, so it is read by comparing numbers.
     */
    public int realmGet$reward_free_flag();
    /**
     * Each reward target is a name held beside its id. Nothing in this contract ties the two
     * together, so changing one leaves the other as it was.
     */
    public String realmGet$store_reward_name();
    public int realmGet$store_reward_id();
    public String realmGet$promo_reward_name();
    public int realmGet$promo_reward_id();
    public String realmGet$variant_reward_name();
    public int realmGet$variant_reward_id();
    public int realmGet$variant_reward_qty();
    /**
     * The amount and percent discounts are separate doubles, and this contract does not stop both
     * from being set at once.
     */
    public double realmGet$discount_amount();
    public double realmGet$discount_percent();
    public double realmGet$reward_subtitution_amount();
    public String realmGet$store_join_name();
    public int realmGet$store_join_id();
    public String realmGet$variant_join_name();
    public int realmGet$variant_join_id();
    public int realmGet$variant_join_qty();
    public double realmGet$variant_join_amount();
    /**
     * There are three detail ids, one each for the base, reward and join variants, kept apart from
     * the variant ids above.
     */
    public int realmGet$variant_detail_id();
    public int realmGet$variant_reward_detail_id();
    public int realmGet$variant_join_detail_id();
    /**
     * start, end, timestart and timeend are Strings, so dates and times arrive as text and must be
     * parsed before any range check.
     */
    public String realmGet$start();
    public String realmGet$end();
    public int realmGet$no_expired();
    public String realmGet$timestart();
    public String realmGet$timeend();
    public int realmGet$promo_reward_child_id();
    public String realmGet$promo_reward_child_name();
    /**
     * Each writer takes the type its reader returns, so values copy across field by field with no
     * conversion.
     */
    public void realmSet$merchant_id(int value);
    public void realmSet$store_id(int value);
    public void realmSet$promotion_id(int value);
    public void realmSet$connector(int value);
    public void realmSet$promotion_type(String value);
    public void realmSet$promotion_type_id(int value);
    public void realmSet$payment_id(int value);
    public void realmSet$payment_name(String value);
    public void realmSet$promotion_name(String value);
    public void realmSet$promotion_description(String value);
    public void realmSet$day(String value);
    public void realmSet$store_name(String value);
    public void realmSet$variant_id(int value);
    public void realmSet$variant_name(String value);
    public void realmSet$variant_qty(int value);
    public void realmSet$max_disc(double value);
    public void realmSet$amount_condition(double value);
    public void realmSet$variant_amount(double value);
    public void realmSet$reward_free_flag(int value);
    public void realmSet$store_reward_name(String value);
    public void realmSet$store_reward_id(int value);
    public void realmSet$promo_reward_name(String value);
    public void realmSet$promo_reward_id(int value);
    public void realmSet$variant_reward_name(String value);
    public void realmSet$variant_reward_id(int value);
    public void realmSet$variant_reward_qty(int value);
    public void realmSet$discount_amount(double value);
    public void realmSet$discount_percent(double value);
    public void realmSet$reward_subtitution_amount(double value);
    public void realmSet$store_join_name(String value);
    public void realmSet$store_join_id(int value);
    public void realmSet$variant_join_name(String value);
    public void realmSet$variant_join_id(int value);
    public void realmSet$variant_join_qty(int value);
    public void realmSet$variant_join_amount(double value);
    public void realmSet$variant_detail_id(int value);
    public void realmSet$variant_reward_detail_id(int value);
    public void realmSet$variant_join_detail_id(int value);
    public void realmSet$start(String value);
    public void realmSet$end(String value);
    public void realmSet$no_expired(int value);
    public void realmSet$timestart(String value);
    public void realmSet$timeend(String value);
    public void realmSet$promo_reward_child_id(int value);
    public void realmSet$promo_reward_child_name(String value);
}
