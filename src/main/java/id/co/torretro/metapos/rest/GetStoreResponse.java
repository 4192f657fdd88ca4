/*
 * Gson sets result and store from the JSON keys of those names, and getStore returns that stored
 * list itself, or null when absent.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.NewStore;

import java.util.List;

/**
 * Reply listing the merchant's stores. Answers ApiService.getStore.
 */
public class GetStoreResponse {

    private String result;

    private List<NewStore> store;

    public String getResult() {
        return result;
    }

    public List<NewStore> getStore() {
        return store;
    }
}
