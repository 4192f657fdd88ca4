/*
 * Gson fills result and promo from the same-named JSON keys, and promo holds a list despite its
 * singular name.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Promo;

import java.util.List;

/**
 * Reply listing the store's promos. Answers ApiService.getListPromo.
 */
public class PromoResponse {

    private String result;

    private List<Promo> promo;

    public String getResult() {
        return result;
    }

    public List<Promo> getPromo() {
        return promo;
    }
}
