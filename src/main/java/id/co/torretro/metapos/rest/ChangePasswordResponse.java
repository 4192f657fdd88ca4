package id.co.torretro.metapos.rest;

/**
 * Result and message of a password change. Answers ApiService.ChangePassword.
 */
public class ChangePasswordResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
