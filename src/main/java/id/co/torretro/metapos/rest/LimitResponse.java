/*
 * Gson sets result and limit from the JSON keys of those names, and an absent limit key leaves
 * getLimit returning null.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Limit;

import java.util.List;

/**
 * Reply listing the subscription limits. Answers ApiService.getListLimit.
 */
public class LimitResponse {

    private String result;

    private List<Limit> limit;

    public String getResult() {
        return result;
    }

    public List<Limit> getLimit() {
        return limit;
    }
}
