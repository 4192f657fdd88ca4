/*
 * Describes one feature as a Realm-stored object, keyed uniquely by feature_id, carrying prices,
 * flags, numeric codes and a list of FeatureSubs. Every method is a getter or setter for a single
 * field. The status, type and predecessor codes are therefore stored exactly as given, and their
 * meaning is left to the code that reads them.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Feature extends RealmObject{

    @PrimaryKey
    private int feature_id;
    private int active_status;
    private String feature_name;
    /**
     * Both this price and rent_price are whole ints, so any fractional amount has to be scaled or
     * rounded before it is set.
     */
    private int feature_price;
    private String feature_image;
    private int feature_type;
    private boolean is_addon;
    /**
     * This field is read and written through isOneTime and setOneTime, and is_addon through
     * isIs_addon and setIs_addon. Callers must use these accessor names, not names built from the
     * field names.
     */
    private boolean isOneTime;
    /**
     * The type and the value are two independent ints, and nothing here checks that they agree or
     * that either one is in range.
     */
    private int active_predecessor_type;
    private int active_predecessor_value;
    private String description;
    private int rent_price;
    private String feature_code;
    /**
     * Ordered list of linked FeatureSubs objects. On a Feature that has not been stored, it stays
     * null until it is set.
     */
    private RealmList<FeatureSubs> feature_subs;

    /**
     * Realm requires this public constructor with no arguments to create instances when reading
     * from the database.
     */
    public Feature(){

    }

    public int getFeature_id() {
        return feature_id;
    }

    public void setFeature_id(int feature_id) {
        this.feature_id = feature_id;
    }

    public String getFeature_code() {
        return feature_code;
    }

    public void setFeature_code(String feature_code) {
        this.feature_code = feature_code;
    }

    public String getFeature_name() {
        return feature_name;
    }

    public void setFeature_name(String feature_name) {
        this.feature_name = feature_name;
    }

    public int getFeature_price() {
        return feature_price;
    }

    public void setFeature_price(int feature_price) {
        this.feature_price = feature_price;
    }

    public String getFeature_image() {
        return feature_image;
    }

    public void setFeature_image(String feature_image) {
        this.feature_image = feature_image;
    }

    public int getFeature_type() {
        return feature_type;
    }

    public void setFeature_type(int feature_type) {
        this.feature_type = feature_type;
    }

    public boolean isIs_addon() {
        return is_addon;
    }

    public void setIs_addon(boolean is_addon) {
        this.is_addon = is_addon;
    }

    public boolean isOneTime() {
        return isOneTime;
    }

    public void setOneTime(boolean oneTime) {
        isOneTime = oneTime;
    }

    public int getActive_predecessor_type() {
        return active_predecessor_type;
    }

    public void setActive_predecessor_type(int active_predecessor_type) {
        this.active_predecessor_type = active_predecessor_type;
    }

    public int getActive_predecessor_value() {
        return active_predecessor_value;
    }

    public void setActive_predecessor_value(int active_predecessor_value) {
        this.active_predecessor_value = active_predecessor_value;
    }

    public int getActive_status() {
        return active_status;
    }

    public void setActive_status(int active_status) {
        this.active_status = active_status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRent_price() {
        return rent_price;
    }

    public void setRent_price(int rent_price) {
        this.rent_price = rent_price;
    }

    public RealmList<FeatureSubs> getFeature_subs() {
        return feature_subs;
    }

    public void setFeature_subs(RealmList<FeatureSubs> feature_subs) {
        this.feature_subs = feature_subs;
    }
}
