/*
 * Wraps a Result/Message status pair and a single OrderOnlineData record for one online order.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.realm.OrderOnlineData;

public class OrderOnlineIdResponse {
    private String Result;
    private String Message;
    /**
     * Stays null when the reply omits OrderData; read Result before using it.
     */
    private OrderOnlineData OrderData;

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

    public OrderOnlineData getOrderData() {
        return OrderData;
    }

    public void setOrderData(OrderOnlineData orderData) {
        OrderData = orderData;
    }
}
