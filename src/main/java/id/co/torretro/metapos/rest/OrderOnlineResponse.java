/*
 * Holds a Result/Message status pair plus a list of OrderOnlineData records.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.realm.OrderOnlineData;

import java.util.List;

public class OrderOnlineResponse {
    private String Result;
    private String Message;
    /**
     * Here the OrderData key maps to a list rather than one record; the list is null when the key
     * is absent.
     */
    private List<OrderOnlineData> OrderData;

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

    public List<OrderOnlineData> getOrderData() {
        return OrderData;
    }

    public void setOrderData(List<OrderOnlineData> orderData) {
        OrderData = orderData;
    }
}
