package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.CashFlow;

import java.util.List;

/**
 * Reply carrying the shift's cash-in and cash-out rows. Answers ApiService.addCashFlow,
 * ApiService.getCashFlow.
 */
public class CashFlowResponse {

    private String result;

    private List<CashFlow> cashflows;

    public String getResult() {
        return result;
    }

    public List<CashFlow> getCashflows() {
        return cashflows;
    }
}
