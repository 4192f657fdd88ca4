/*
 * Request body for voiding a payment, fixed at construction from a payment code, a creator and
 * notes.
 */
package id.co.torretro.metapos.rest;

public class VoidRequest {

    /**
     * No setters; a name-based serializer emits PaymentCode and CreatedBy capitalised and notes
     * lower-case.
     */
    private String PaymentCode;
    private String CreatedBy;
    private String notes;

    public VoidRequest(String paymentCode, String createdBy, String notes) {
        PaymentCode = paymentCode;
        CreatedBy = createdBy;
        this.notes = notes;
    }

    public String getPaymentCode() {
        return PaymentCode;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getNotes() {
        return notes;
    }
}
