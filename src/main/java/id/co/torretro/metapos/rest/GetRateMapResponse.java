/*
 * Carries a result, a message and a list of RateMap entries in rate_maps; every accessor only
 * stores or returns its field, so an unset list is null and must be checked before use.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.RateMap;

import java.util.List;

public class GetRateMapResponse {

    private String result;

    private List<RateMap> rate_maps;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<RateMap> getRate_maps() {
        return rate_maps;
    }

    public void setRate_maps(List<RateMap> rate_maps) {
        this.rate_maps = rate_maps;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
