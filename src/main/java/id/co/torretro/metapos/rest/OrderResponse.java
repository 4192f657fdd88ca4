/*
 * Gson fills the orders from the JSON key transaction_info, so the getter keeps that key's
 * spelling and returns null when it is missing.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Order;

import java.util.List;

/**
 * Reply listing orders. Answers ApiService.getOrder.
 */
public class OrderResponse {

    private String result;

    private List<Order> transaction_info;

    public String getResult() {
        return result;
    }

    public List<Order> getTransaction_info() {
        return transaction_info;
    }
}
