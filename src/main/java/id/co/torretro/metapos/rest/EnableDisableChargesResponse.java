package id.co.torretro.metapos.rest;

/**
 * Result and message of switching a charge (tax/service) on or off. Answers
 * ApiService.enabledisablecharges.
 */
public class EnableDisableChargesResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
