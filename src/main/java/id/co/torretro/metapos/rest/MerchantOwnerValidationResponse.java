package id.co.torretro.metapos.rest;

/**
 * Result and message of checking an owner's email and phone. Answers ApiService.checkOwnerData.
 */
public class MerchantOwnerValidationResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
