package id.co.torretro.metapos.rest;

/**
 * Result of changing an order table's status. Answers ApiServiceWaiter.updateStatusOrder.
 */
public class UpdateStatusOrderTableResponse {

    private String result;

    public String getResult() {
        return result;
    }
}
