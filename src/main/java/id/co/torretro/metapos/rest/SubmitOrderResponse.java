package id.co.torretro.metapos.rest;

/**
 * Result of submitting an order, with the server's order id. Answers ApiService.SubmitOrder.
 */
public class SubmitOrderResponse {

    private String result;

    private String order_id;

    private String message;

    public String getResult() {
        return result;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getMessage() {
        return message;
    }
}
