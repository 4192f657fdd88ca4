package id.co.torretro.metapos.rest;

/**
 * Plain result and message reply shared by the event quantity, billing and support-mail calls.
 * Answers ApiService.sendEmailFunction, ApiService.updateBillingDetail,
 * ApiService.updateBillingStatus, ApiService.updateQtyEvent.
 */
public class UpdateQtyEventResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
