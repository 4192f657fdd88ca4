/*
 * Reply to an online-order status change: a Result/Message pair, the updated OrderOnlineData and
 * the order's numeric id.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.realm.OrderOnlineData;

public class OrderOnlineUpdateStatusResponse {
    private String Result;
    private String Message;
    private OrderOnlineData Order;
    /**
     * A primitive, so an absent id reads as 0, while Order above stays null when absent.
     */
    private int OrderOnlineId;

    public int getOrderOnlineId() {
        return OrderOnlineId;
    }

    public void setOrderOnlineId(int orderOnlineId) {
        OrderOnlineId = orderOnlineId;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public OrderOnlineData getOrder() {
        return Order;
    }

    public void setOrder(OrderOnlineData order) {
        Order = order;
    }
}
