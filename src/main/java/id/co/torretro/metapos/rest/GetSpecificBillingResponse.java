/*
 * Gson fills result and billing from the matching JSON keys, and billing holds one object, not a
 * list, left null if absent.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.BillingHistory;

/**
 * Reply carrying one subscription bill. Answers ApiService.specificBilling.
 */
public class GetSpecificBillingResponse {

    private String result;

    private BillingHistory billing;

    public String getResult() {
        return result;
    }

    public BillingHistory getBilling() {
        return billing;
    }
}
