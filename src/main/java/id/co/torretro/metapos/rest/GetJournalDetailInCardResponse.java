package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.OrderDetail;

import java.util.List;

/**
 * Reply carrying the order lines held on a card and the order table they belong to (0 when none).
 * Answers ApiService.getJournalDetailinCard.
 */
public class GetJournalDetailInCardResponse {

    private String result;

    private int order_table_id;

    private List<OrderDetail> order_detail;

    private String message;

    public String getResult() {
        return result;
    }

    public int getOrder_table_id() {
        return order_table_id;
    }

    public List<OrderDetail> getOrder_detail() {
        return order_detail;
    }

    public String getMessage() {
        return message;
    }
}
