package id.co.torretro.metapos.rest;

/**
 * Result of updating the lines of an order table. Answers
 * ApiServiceWaiter.updateStatusDetailOrder.
 */
public class UpdateJournalDetailOrderTableResponse {

    private String result;

    public String getResult() {
        return result;
    }
}
