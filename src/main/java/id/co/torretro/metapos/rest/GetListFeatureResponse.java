package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Feature;

import java.util.List;

/**
 * Reply listing the subscription features of the merchant. Answers ApiService.listFeature.
 */
public class GetListFeatureResponse {

    private String result;

    private List<Feature> feature;

    public String getResult() {
        return result;
    }

    public List<Feature> getFeature() {
        return feature;
    }
}
