/*
 * Carries a result, a message and a store_payment_setting_id integer, with accessors that only
 * read and write those fields.
 */
package id.co.torretro.metapos.rest;

public class ManageStorePaymentResponse {
    private String result;

    /**
     * Primitive, so it defaults to 0 rather than null when unset.
     */
    private int store_payment_setting_id;

    private String message;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getStore_payment_setting_id() {
        return store_payment_setting_id;
    }

    public void setStore_payment_setting_id(int store_payment_setting_id) {
        this.store_payment_setting_id = store_payment_setting_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
