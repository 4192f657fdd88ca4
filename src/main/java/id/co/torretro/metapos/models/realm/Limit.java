/*
 * Holds one limit record as a Realm object keyed by the int limit_id. Its name, description,
 * price, period, subscription status and end period are stored as plain columns, and the accessors
 * only copy values in and out.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Limit extends RealmObject {
    /**
     * Primary key, so each limit_id maps to one row; as a primitive int it defaults to 0, so two
     * objects whose key is never set share the key 0.
     */
    @PrimaryKey
    private int limit_id;

    private String limit_name;
    private String limit_description;
    private double limit_price;
    private String limit_period;
    private int statusSubscribe;
    /**
     * Kept as a String, not a Date, so any date parsing or comparison is left to callers.
     */
    private String end_period;

    public int getLimit_id() {
        return limit_id;
    }

    public void setLimit_id(int limit_id) {
        this.limit_id = limit_id;
    }

    public String getLimit_name() {
        return limit_name;
    }

    public void setLimit_name(String limit_name) {
        this.limit_name = limit_name;
    }

    public String getLimit_description() {
        return limit_description;
    }

    public void setLimit_description(String limit_description) {
        this.limit_description = limit_description;
    }

    public double getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(double limit_price) {
        this.limit_price = limit_price;
    }

    public String getLimit_period() {
        return limit_period;
    }

    public void setLimit_period(String limit_period) {
        this.limit_period = limit_period;
    }

    public int getStatusSubscribe() {
        return statusSubscribe;
    }

    public void setStatusSubscribe(int statusSubscribe) {
        this.statusSubscribe = statusSubscribe;
    }

    public String getEnd_period() {
        return end_period;
    }

    public void setEnd_period(String end_period) {
        this.end_period = end_period;
    }
}
