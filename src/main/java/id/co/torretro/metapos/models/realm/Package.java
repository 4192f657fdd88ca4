/*
 * Describes one sellable package as a Realm row keyed by package_id: name, description, integer
 * price, image, an active flag, start and end strings, and a list of FeautureInPackage objects.
 * Because the list is a RealmList, copying the package into Realm also copies and links the
 * objects it holds.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Package extends RealmObject {
    @PrimaryKey
    private int package_id;
    private String package_name;
    private String package_desc;
    private int package_price;
    private String package_image;
    /**
     * int flag that reads 0 when never set; nothing here limits its values.
     */
    private int active_status;
    private String duration_start;
    private String duration_end;

    /**
     * The field is named feature while its accessors say Features. Gson keys and Realm queries go
     * by the field name, so JSON must use feature.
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

    public RealmList<FeautureInPackage> getFeatures() {
        return feature;
    }

    /**
     * Replaces the list reference outright; on a managed object this must run in a write
     * transaction and replaces the stored links.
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

    public String getDuration_start() {
        return duration_start;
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
}
