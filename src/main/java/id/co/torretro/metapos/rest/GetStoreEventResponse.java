package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.StoreEvent;

import java.util.List;

/**
 * Reply listing the stores with their events for the dashboard. Answers ApiService.getStoreEvent.
 */
public class GetStoreEventResponse {

    private List<StoreEvent> store;

    public List<StoreEvent> getStore() {
        return store;
    }
}
