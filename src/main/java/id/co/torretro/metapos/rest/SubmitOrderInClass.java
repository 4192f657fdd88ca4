package id.co.torretro.metapos.rest;

/**
 * Result of submitting an order held on a card, with the table name it went to. Answers
 * ApiService.submitOrderinCard.
 */
public class SubmitOrderInClass {

    private String result;

    private String table_name;

    private String message;

    public String getResult() {
        return result;
    }

    public String getTable_name() {
        return table_name;
    }

    public String getMessage() {
        return message;
    }
}
