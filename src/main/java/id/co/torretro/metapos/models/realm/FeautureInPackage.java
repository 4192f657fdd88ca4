/*
 * Persists a feature entry in Realm, keyed by its code, with a display name and an integer value
 * exposed through accessors that do no validation.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FeautureInPackage extends RealmObject
{
    /**
     * Realm keeps feature_code unique: copyToRealmOrUpdate replaces the stored row that has the
     * same code, while copyToRealm throws on a duplicate.
     */
    @PrimaryKey
    private String feature_code;
    private String feature_name;
    private int feature_value;

    public FeautureInPackage()
    {
    }

    public String getFeature_code()
    {
        return feature_code;
    }

    public void setFeature_code(String feature_code)
    {
        this.feature_code = feature_code;
    }

    public String getFeature_name()
    {
        return feature_name;
    }

    public void setFeature_name(String feature_name)
    {
        this.feature_name = feature_name;
    }

    public int getFeature_value()
    {
        return feature_value;
    }

    public void setFeature_value(int feature_value)
    {
        this.feature_value = feature_value;
    }
}
