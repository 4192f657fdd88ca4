/*
 * Carries a result, a message and the variant_detail_id integer that the call returns.
 */
package id.co.torretro.metapos.rest;

public class ManageDetailSKUResponse {
    private String result;

    /**
     * A primitive, so it reads 0 when never set, not null.
     */
    private int variant_detail_id;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getVariant_detail_id() {
        return variant_detail_id;
    }

    public void setVariant_detail_id(int variant_detail_id) {
        this.variant_detail_id = variant_detail_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
