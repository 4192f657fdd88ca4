/*
 * Gson fills result, inventories and message from the JSON keys of those names, and any key the
 * reply leaves out stays null, so callers may get an inventories list without a message.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.InventoryEvent;

import java.util.List;

/**
 * Reply listing the event inventory. Answers ApiService.getInventoryEvent.
 */
public class GetInventoryEventResponse {

    private String result;

    private List<InventoryEvent> inventories;

    private String message;

    public String getResult() {
        return result;
    }

    public List<InventoryEvent> getInventories() {
        return inventories;
    }

    public String getMessage() {
        return message;
    }
}
