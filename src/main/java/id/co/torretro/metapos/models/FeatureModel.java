/*
 * Holds one feature record as plain fields with a getter and setter for each, plus a list of
 * FeatureSubsModel entries nested under it. It implements Serializable, so an instance can be
 * written out whole by Java serialization. That only succeeds if the objects in feature_subs are
 * serializable too, or if the list is null. No method computes or checks anything: values go in
 * through the full constructor or the setters and come out unchanged through the getters.
 */
package id.co.torretro.metapos.models;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that value, and copies serialized before the change can no longer be read back.
 */
public class FeatureModel implements Serializable {
    private int feature_id;
    private String feature_code;
    private String feature_name;
    private int feature_price;
    private String feature_image;
    private int feature_type;
    private boolean is_addon;
    /**
     * The accessors for this flag are isOneTime and setOneTime. Under JavaBeans naming they
     * describe a property called oneTime, while is_addon's accessors isIs_addon and setIs_addon
     * describe a property called is_addon.
     */
    private boolean isOneTime;
    private int active_predecessor_type;
    private int active_predecessor_value;
    private int active_status;
    private String description;
    private int rent_price;
    /**
     * Held by reference: the constructor and setFeature_subs keep the caller's list object itself,
     * and getFeature_subs hands that same object back. Changes made through either side therefore
     * show on the other.
     */
    private List<FeatureSubsModel> feature_subs;

    /**
     * Leaves every int at 0, both booleans false, and the strings and the list null until the
     * setters are called.
     */
    public FeatureModel(){

    }

    /**
     * Assigns all fourteen fields in declaration order with no checks. Null strings, a null list
     * and negative prices are all kept as given.
     */
    public FeatureModel(int feature_id, String feature_code, String feature_name, int feature_price, String feature_image, int feature_type, boolean is_addon, boolean isOneTime, int active_predecessor_type, int active_predecessor_value, int active_status, String description, int rent_price, List<FeatureSubsModel> feature_subs) {
        this.feature_id = feature_id;
        this.feature_code = feature_code;
        this.feature_name = feature_name;
        this.feature_price = feature_price;
        this.feature_image = feature_image;
        this.feature_type = feature_type;
        this.is_addon = is_addon;
        this.isOneTime = isOneTime;
        this.active_predecessor_type = active_predecessor_type;
        this.active_predecessor_value = active_predecessor_value;
        this.active_status = active_status;
        this.description = description;
        this.rent_price = rent_price;
        this.feature_subs = feature_subs;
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

    /**
     * Assigns without this. because the parameter is named oneTime, which does not shadow the
     * isOneTime field.
     */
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

    public List<FeatureSubsModel> getFeature_subs() {
        return feature_subs;
    }

    public void setFeature_subs(List<FeatureSubsModel> feature_subs) {
        this.feature_subs = feature_subs;
    }
}
