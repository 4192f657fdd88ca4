/*
 * Holds five int limits for a merchant, covering SKUs, stores, promos, cashiers and events, each
 * with a plain getter and setter and no logic.
 */
package id.co.torretro.metapos.models;

import android.support.annotation.Nullable;

public class MerchantLimitInfo {

    /**
     * The field is a primitive int, so an unset limit reads 0 rather than null.
     */
    @Nullable
    private int limit_sku;

    @Nullable
    private int limit_store;

    @Nullable
    private int limit_promo;

    @Nullable
    private int limit_cashier;

    @Nullable
    private int limit_event;

    /**
     * Returns 0 when the limit was never set, so callers cannot tell a zero limit from an absent
     * one.
     */
    public int getLimit_sku() {
        return limit_sku;
    }

    public void setLimit_sku(int limit_sku) {
        this.limit_sku = limit_sku;
    }

    public int getLimit_store() {
        return limit_store;
    }

    public void setLimit_store(int limit_store) {
        this.limit_store = limit_store;
    }

    public int getLimit_promo() {
        return limit_promo;
    }

    public void setLimit_promo(int limit_promo) {
        this.limit_promo = limit_promo;
    }

    public int getLimit_cashier() {
        return limit_cashier;
    }

    public void setLimit_cashier(int limit_cashier) {
        this.limit_cashier = limit_cashier;
    }

    public int getLimit_event() {
        return limit_event;
    }

    public void setLimit_event(int limit_event) {
        this.limit_event = limit_event;
    }
}
