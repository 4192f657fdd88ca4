package id.co.torretro.metapos.rest;

/**
 * Result of adding, changing or deleting a customer, with the customer's ids. Answers
 * ApiService.manageCustomer.
 */
public class ManageCustomerResponse {

    private String result;

    private int customer_id;

    private int customer_merchant_id;

    private String message;

    public String getResult() {
        return result;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public int getCustomer_merchant_id() {
        return customer_merchant_id;
    }

    public String getMessage() {
        return message;
    }
}
