/*
 * Carries the order lines of one order as a list of OrderDetail, together with a numeric order
 * status, a result and a message; the accessors only get and set fields.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.OrderDetail;

import java.util.List;

public class GetJournalDetailOrderTableResponse {

    private String result;

    private List<OrderDetail> order_detail;

    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int statusOrder;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<OrderDetail> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<OrderDetail> order_detail) {
        this.order_detail = order_detail;
    }

    public int getStatusOrder() {
        return statusOrder;
    }

    public void setStatusOrder(int statusOrder) {
        this.statusOrder = statusOrder;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
