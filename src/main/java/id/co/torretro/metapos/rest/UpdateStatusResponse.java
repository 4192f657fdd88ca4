package id.co.torretro.metapos.rest;

/**
 * Result and message of a status change. Answers ApiService.manageReservation,
 * ApiService.updateCancelOrder, ApiService.updateStatus.
 */
public class UpdateStatusResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
