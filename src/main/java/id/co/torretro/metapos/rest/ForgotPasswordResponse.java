package id.co.torretro.metapos.rest;

/**
 * Result and message of a forgotten-password request. Answers ApiService.ForgotPassword.
 */
public class ForgotPasswordResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
