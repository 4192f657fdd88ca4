package id.co.torretro.metapos.models;

import java.io.Serializable;

/**
 * Plain copy of a models.realm.FeatureSubs row, kept inside FeatureModel. Serializable because
 * FeatureModel travels as an Intent extra.
 */
public class FeatureSubsModel implements Serializable {

    private int feature_id;
    private String duration_start;
    private String duration_end;
    private int feature_value;

    public void setFeature_id(int feature_id) {
        this.feature_id = feature_id;
    }

    public void setDuration_start(String duration_start) {
        this.duration_start = duration_start;
    }

    public String getDuration_end() {
        return duration_end;
    }

    public void setDuration_end(String duration_end) {
        this.duration_end = duration_end;
    }

    public void setFeature_value(int feature_value) {
        this.feature_value = feature_value;
    }
}
