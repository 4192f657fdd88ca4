/*
 * Gson sets result and bank from the JSON keys of those names, and a reply without bank leaves
 * getBank returning null.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Bank;

import java.util.List;

/**
 * Reply listing the bank codes. Answers ApiService.getBankCode.
 */
public class GetBankResponse {

    private String result;

    private List<Bank> bank;

    public String getResult() {
        return result;
    }

    public List<Bank> getBank() {
        return bank;
    }
}
