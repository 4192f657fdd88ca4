package id.co.torretro.metapos.models;

/**
 * One store with its event, from rest.GetStoreEventResponse, parsed by Gson.
 */
public class StoreEvent {

    private int store_id;
    private String store_name;
    private int event_id;
    private String event_name;

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getEvent_id() {
        return event_id;
    }

    public String getEvent_name() {
        return event_name;
    }
}
