/*
 * Gson fills result and charges from the same-named JSON keys, and getCharges returns the stored
 * list itself, so changes made by a caller reach this reply.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.GetChargesModel;

import java.util.List;

/**
 * Reply listing the store charges (tax/service). Answers ApiService.getCharges.
 */
public class GetChargesResponse {

    private String result;

    private List<GetChargesModel> charges;

    public String getResult() {
        return result;
    }

    public List<GetChargesModel> getCharges() {
        return charges;
    }
}
