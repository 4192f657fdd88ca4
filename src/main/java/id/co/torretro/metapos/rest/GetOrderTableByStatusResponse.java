/*
 * Carries a result, a message and a list of OrderTable entries; every accessor only reads or
 * writes its field, so an unset list comes back as null and callers must check for it before
 * iterating.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.OrderTable;

import java.util.List;

public class GetOrderTableByStatusResponse {

    private String result;

    private List<OrderTable> order_table;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<OrderTable> getOrder_table() {
        return order_table;
    }

    public void setOrder_table(List<OrderTable> order_table) {
        this.order_table = order_table;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
