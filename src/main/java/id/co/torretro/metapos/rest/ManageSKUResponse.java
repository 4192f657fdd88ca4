/*
 * Carries a result, a message and the sku_id integer; the int reads 0 if never set, and the
 * accessors only store and return values.
 */
package id.co.torretro.metapos.rest;

public class ManageSKUResponse {
    private String result;

    private int sku_id;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
