package id.co.torretro.metapos.rest;

/**
 * Plain result and message reply. Answers ApiService.checkLogPayment.
 */
public class GlobalResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
