/*
 * Gson fills result and settlementAcc from JSON keys of exactly those names, camel case included,
 * and getSettlementAcc returns null when the key is missing.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.AccountSettlement;

import java.util.List;

/**
 * Reply listing the settlement bank accounts. Answers ApiService.getSettlementAcc.
 */
public class GetSettlementAccountResponse {

    private String result;

    private List<AccountSettlement> settlementAcc;

    public String getResult() {
        return result;
    }

    public List<AccountSettlement> getSettlementAcc() {
        return settlementAcc;
    }
}
