/*
 * Holds a result string and the promo list; with no initializer or setter, both stay null unless
 * set while parsing.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.AdvancePromo;

import java.util.List;

/**
 * Reply listing the store's advanced promos. Answers ApiService.getAdvPromoList.
 */
public class AdvancePromoResponse {

    private String result;

    private List<AdvancePromo> promo;

    public String getResult() {
        return result;
    }

    public List<AdvancePromo> getPromo() {
        return promo;
    }
}
