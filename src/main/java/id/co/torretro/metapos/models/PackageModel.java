/*
 * Holds one package and is filled through setters. A fresh instance reads 0 for the int fields and
 * null for the strings and the feature list. Values are stored exactly as given, with no checks
 * between fields.
 */
package id.co.torretro.metapos.models;

import id.co.torretro.metapos.models.realm.FeautureInPackage;

import io.realm.RealmList;

/**
 * Plain copy of a models.realm.Package row. The feature list is the Package's own RealmList.
 */
public class PackageModel {

    private int package_id;
    private String package_name;
    private String package_desc;
    /**
     * package_price is an int, so it carries whole units only; any fractional part must be dropped
     * before setPackage_price is called.
     */
    private int package_price;
    private String package_image;
    private int active_status;
    private String duration_start;
    private String duration_end;
    /**
     * Holds the caller's list by reference, not a copy, so later changes to that list are seen
     * here too.
     */
    private RealmList<FeautureInPackage> feature;

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPackage_desc() {
        return package_desc;
    }

    public void setPackage_desc(String package_desc) {
        this.package_desc = package_desc;
    }

    public int getPackage_price() {
        return package_price;
    }

    public void setPackage_price(int package_price) {
        this.package_price = package_price;
    }

    public String getPackage_image() {
        return package_image;
    }

    public void setPackage_image(String package_image) {
        this.package_image = package_image;
    }

    /**
     * If the list passed in is a managed RealmList, reading it later needs the owning Realm to be
     * open and to be on that Realm's thread.
     */
    public void setFeatures(RealmList<FeautureInPackage> features) {
        this.feature = features;
    }

    public int getActive_status() {
        return active_status;
    }

    public void setActive_status(int active_status) {
        this.active_status = active_status;
    }

    /**
     * duration_start and duration_end are kept as raw strings; nothing here parses them or checks
     * that start comes before end.
     */
    public void setDuration_start(String duration_start) {
        this.duration_start = duration_start;
    }

    public void setDuration_end(String duration_end) {
        this.duration_end = duration_end;
    }
}
