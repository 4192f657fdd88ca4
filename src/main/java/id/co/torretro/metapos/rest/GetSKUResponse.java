/*
 * Gson sets result and sku from the JSON keys of those names, and an absent sku key leaves getSku
 * returning null.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.NewSKU;

import java.util.List;

/**
 * Reply listing the merchant's SKUs. Answers ApiService.getSKU.
 */
public class GetSKUResponse {

    private String result;

    private List<NewSKU> sku;

    public String getResult() {
        return result;
    }

    public List<NewSKU> getSku() {
        return sku;
    }
}
