/*
 * Wraps an order-table reply: a result string, a message, and an OrderTableModel read from the
 * nested "order_table" object.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.OrderTableModel;

public class CreateOrderTableResponse {
    private String result;
    /**
     * Null when the reply has no order_table key, so check it before use.
     */
    private OrderTableModel order_table;
    private String message;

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
