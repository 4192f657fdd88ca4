package id.co.torretro.metapos.rest;

/**
 * Result and message of subscribing to a limit. Answers ApiService.subscribeLimit.
 */
public class SubscribeLimitResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
