/*
 * Carries a billing reply as five strings: result, invoice, expiry, draft invoice and message,
 * each with a plain getter and setter.
 */
package id.co.torretro.metapos.rest;

public class CreateBillingResponse {
    /**
     * Under Gson's default mapping each field fills from the JSON key with the same name, so
     * renaming a field stops it being read; an absent key leaves it null.
     */
    private String result;
    private String billing_invoice;
    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    private String billing_expiry;
    private String billing_draft_invoice;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getBilling_invoice() {
        return billing_invoice;
    }

    public void setBilling_invoice(String billing_invoice) {
        this.billing_invoice = billing_invoice;
    }

    public String getBilling_expiry() {
        return billing_expiry;
    }

    public void setBilling_expiry(String billing_expiry) {
        this.billing_expiry = billing_expiry;
    }

    public String getBilling_draft_invoice() {
        return billing_draft_invoice;
    }

    public void setBilling_draft_invoice(String billing_draft_invoice) {
        this.billing_draft_invoice = billing_draft_invoice;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
