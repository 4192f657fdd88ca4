/*
 * Gson fills result and data from the same-named JSON keys, so the cities arrive under the generic
 * key data.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Kota;

import java.util.List;

/**
 * Reply listing the cities. Answers ApiService.getKota.
 */
public class GetProvinceCityResponse {

    private String result;

    private List<Kota> data;

    public String getResult() {
        return result;
    }

    public List<Kota> getData() {
        return data;
    }
}
