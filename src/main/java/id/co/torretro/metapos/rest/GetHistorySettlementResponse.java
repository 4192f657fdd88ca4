/*
 * Gson fills result and settlements from the matching JSON keys of the settlement service reply,
 * and an absent settlements key leaves getSettlements null.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Settlement;

import java.util.List;

/**
 * Reply listing the store's past settlements. Answers ApiServiceSettlement.getHistorySettlement.
 */
public class GetHistorySettlementResponse {

    private String result;

    private List<Settlement> settlements;

    public String getResult() {
        return result;
    }

    public List<Settlement> getSettlements() {
        return settlements;
    }
}
