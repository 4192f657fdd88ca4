/*
 * Gson, through ApiClient's converter, fills result and cashier from JSON keys of the same names,
 * and an absent key leaves that field null.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.NewCashier;

import java.util.List;

/**
 * Reply listing the merchant's cashiers. Answers ApiService.getCashier.
 */
public class CashierResponse {

    private String result;

    private List<NewCashier> cashier;

    public String getResult() {
        return result;
    }

    public List<NewCashier> getCashier() {
        return cashier;
    }
}
