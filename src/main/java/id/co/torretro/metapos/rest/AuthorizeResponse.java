package id.co.torretro.metapos.rest;

/**
 * Reply to an owner authorisation: auth tells whether the owner's credentials were accepted.
 * Answers ApiService.authorizeOwner.
 */
public class AuthorizeResponse {

    private String result;

    private boolean auth;

    private String message;

    public String getResult() {
        return result;
    }

    public boolean isAuth() {
        return auth;
    }

    public String getMessage() {
        return message;
    }
}
