/*
 * Carries a result, a message, a variant_id integer and an SKU code string.
 */
package id.co.torretro.metapos.rest;

import com.google.gson.annotations.SerializedName;

public class ManageVariantResponse {
    private String result;

    private int variant_id;

    private String message;
    
    /**
     * Gson reads and writes this field under the JSON key Sku_Code rather than the field name
     * sku_code, so the key's capitals must match exactly.
     */
    @SerializedName("Sku_Code")
    private String sku_code;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getVariant_id() {
        return variant_id;
    }

    public void setVariant_id(int variant_id) {
        this.variant_id = variant_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }
}
