package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Inventory;

import java.util.List;

/**
 * Reply carrying the inventory summary rows. Answers ApiService.getInventory.
 */
public class GetInventoryResponse {

    private String result;

    private List<Inventory> summary;

    public String getResult() {
        return result;
    }

    public List<Inventory> getSummary() {
        return summary;
    }
}
