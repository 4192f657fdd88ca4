package id.co.torretro.metapos.rest;

/**
 * Result of adding, changing or deleting a product, with the product id. Answers
 * ApiService.manageproduct.
 */
public class ManageProductResponse {

    private String result;

    private int product_id;

    private String message;

    public String getResult() {
        return result;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getMessage() {
        return message;
    }
}
