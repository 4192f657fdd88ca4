/*
 * Gson sets result and customers from the JSON keys of those names, and a reply without customers
 * leaves getCustomers returning null.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Customer;

import java.util.List;

/**
 * Reply listing customers. Answers ApiService.getcustomer.
 */
public class GetCustomerResponse {

    private String result;

    private List<Customer> customers;

    public String getResult() {
        return result;
    }

    public List<Customer> getCustomers() {
        return customers;
    }
}
