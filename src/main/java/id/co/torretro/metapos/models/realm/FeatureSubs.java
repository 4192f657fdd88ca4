/*
 * Persists one subscription feature record in Realm, with two duration strings, a feature value
 * and a package id, each read and written through plain accessors that do no checks or
 * conversions.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;

public class FeatureSubs extends RealmObject
{
    private String duration_start;
    private String duration_end;
    private int feature_value;
    private int package_id;

    public FeatureSubs()
    {
    }

    public String getDuration_start()
    {
        return duration_start;
    }

    public void setDuration_start(String duration_start)
    {
        this.duration_start = duration_start;
    }

    public String getDuration_end()
    {
        return duration_end;
    }

    public void setDuration_end(String duration_end)
    {
        this.duration_end = duration_end;
    }

    public int getFeature_value()
    {
        return feature_value;
    }

    public void setFeature_value(int feature_value)
    {
        this.feature_value = feature_value;
    }

    public int getPackage_id()
    {
        return package_id;
    }

    public void setPackage_id(int package_id)
    {
        this.package_id = package_id;
    }
}
