package id.co.torretro.metapos.rest;

/**
 * Result of adding, changing or deleting a promo, with the promo id. Answers ApiService.AddPromo,
 * ApiService.DeletePromo, ApiService.EditPromo.
 */
public class ManagePromoResponse {

    private String result;

    private int promo_id;

    private String message;

    public String getResult() {
        return result;
    }

    public int getPromo_id() {
        return promo_id;
    }

    public String getMessage() {
        return message;
    }
}
