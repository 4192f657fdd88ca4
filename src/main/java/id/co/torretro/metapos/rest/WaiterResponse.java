/*
 * Reply listing NewWaiter records alongside a result and message.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.NewWaiter;

import java.util.List;

public class WaiterResponse {
    private String result;
    /**
     * The field, and so the key a field-based mapper reads, is waiter_list; the accessors are
     * named getWaiters and setWaiters, which does not affect mapping.
     */
    private List<NewWaiter> waiter_list;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<NewWaiter> getWaiters() {
        return waiter_list;
    }

    public void setWaiters(List<NewWaiter> waiter_list) {
        this.waiter_list = waiter_list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
