/*
 * Reply to submitting a journal detail against an order table, with lower-case result and message
 * and the resulting OrderTableModel.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.OrderTableModel;

public class SubmitJournalDetailOrderTableResponse {
    private String result, message;
    /**
     * Null when the reply omits order_table; the snake-case key must match exactly for a
     * name-based mapper.
     */
    private OrderTableModel order_table;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public OrderTableModel getOrder_table() {
        return order_table;
    }

    public void setOrder_table(OrderTableModel order_table) {
        this.order_table = order_table;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
