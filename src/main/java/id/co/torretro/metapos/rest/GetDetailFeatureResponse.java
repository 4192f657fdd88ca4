/*
 * Carries a result, a message and a list of feature images; each ImageFeatures entry holds one
 * image string, and the accessors only store and return what they are given.
 */
package id.co.torretro.metapos.rest;

import java.util.List;

public class GetDetailFeatureResponse {

    private String result;

    private List<ImageFeatures> detail_feature;

    private String message;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ImageFeatures> getDetail_feature() {
        return detail_feature;
    }

    public void setDetail_feature(List<ImageFeatures> detail_feature) {
        this.detail_feature = detail_feature;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing
     * GetDetailFeatureResponse instance.
     */
    public class ImageFeatures{

        private String feature_image;

        public String getFeature_image() {
            return feature_image;
        }

        public void setFeature_image(String feature_image) {
            this.feature_image = feature_image;
        }
    }
}
