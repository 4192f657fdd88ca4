/*
 * A fixed promo row: the twenty-argument constructor sets every field and there are no setters.
 * Only seven fields have getters (id, name, description, store id and name, and the two discount
 * values); the type, SKU, event, method, minimum amount, payment, time window, special flag and
 * status are stored but cannot be read back.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of a promo for the promo lists, built from models.realm.Promo or
 * models.realm.AdvancePromo. Amounts are kept as text, as String.valueOf of the stored double.
 */
public class NewPromoModel {

    private int promo_id;
    private String promo_name;
    private String promo_description;
    private int promo_type;
    private int sku_id;
    private String sku_name;
    private int event_id;
    private String event_name;
    private int store_id;
    private String store_name;
    private int merchant_id;
    private int promo_method;
    /**
     * Text, not a number: as the class comment says, a stored 5000.0 arrives as "5000.0", so
     * display or arithmetic needs parsing and may show the trailing .0.
     */
    private String discount_amount;
    private String discount_percent;
    private String min_amount;
    private int payment_by;
    /**
     * start_time and end_time are text; nothing here compares them with the current time.
     */
    private String start_time;
    private String end_time;
    private int is_special_promo;
    private int status;

    /**
     * Argument order matters because neighbouring parameters share a type; discount_amount,
     * discount_percent and min_amount are all String, so swapping two of them compiles without
     * error.
     */
    public NewPromoModel(int promo_id, String promo_name, String promo_description, int promo_type, int sku_id, String sku_name, int event_id, String event_name, int store_id, String store_name, int merchant_id, int promo_method, String discount_amount, String discount_percent, String min_amount, int payment_by, String start_time, String end_time, int is_special_promo, int status) {
        this.promo_id = promo_id;
        this.promo_name = promo_name;
        this.promo_description = promo_description;
        this.promo_type = promo_type;
        this.sku_id = sku_id;
        this.sku_name = sku_name;
        this.event_id = event_id;
        this.event_name = event_name;
        this.store_id = store_id;
        this.store_name = store_name;
        this.merchant_id = merchant_id;
        this.promo_method = promo_method;
        this.discount_amount = discount_amount;
        this.discount_percent = discount_percent;
        this.min_amount = min_amount;
        this.payment_by = payment_by;
        this.start_time = start_time;
        this.end_time = end_time;
        this.is_special_promo = is_special_promo;
        this.status = status;
    }

    public int getPromo_id() {
        return promo_id;
    }

    public String getPromo_name() {
        return promo_name;
    }

    public String getPromo_description() {
        return promo_description;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getDiscount_percent() {
        return discount_percent;
    }
}
