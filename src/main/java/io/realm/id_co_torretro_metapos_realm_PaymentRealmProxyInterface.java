/*
 * Declares Realm accessors for one payment method's figures: name and image URL, sale counts and
 * amounts, and refund counts and amounts.
 */
package io.realm;

public interface id_co_torretro_metapos_realm_PaymentRealmProxyInterface {
    public String realmGet$payment_name();
    public void realmSet$payment_name(String value);
    public String realmGet$url_image();
    public void realmSet$url_image(String value);
    /**
     * Transaction counts total_trx and refund_trx are int, while total_amount, total_count and
     * refund_amount are long.
     */
    public int realmGet$total_trx();
    public void realmSet$total_trx(int value);
    public long realmGet$total_amount();
    public void realmSet$total_amount(long value);
    public long realmGet$total_count();
    public void realmSet$total_count(long value);
    public int realmGet$refund_trx();
    public void realmSet$refund_trx(int value);
    public long realmGet$refund_amount();
    public void realmSet$refund_amount(long value);
}
