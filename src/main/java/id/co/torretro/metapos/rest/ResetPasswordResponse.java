package id.co.torretro.metapos.rest;

/**
 * Result and message of an employee password reset. Answers ApiService.resetPassword.
 */
public class ResetPasswordResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
