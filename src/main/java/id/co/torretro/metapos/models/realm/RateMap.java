/*
 * Keeps one mapping row in Realm, keyed by map_id: an int range from parameter_start to
 * parameter_end, a map type, the value mapped to, and a status. Nothing here checks that start
 * does not exceed end or that ranges do not overlap. Whether the range ends are inclusive is
 * decided by the code that matches against them.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RateMap extends RealmObject {
    @PrimaryKey
    private int map_id;
    private int parameter_start;
    private int parameter_end;
    private int map_type;
    private int map_value;
    private int status;

    public int getMap_id() {
        return map_id;
    }

    public void setMap_id(int map_id) {
        this.map_id = map_id;
    }

    public int getParameter_start() {
        return parameter_start;
    }

    public void setParameter_start(int parameter_start) {
        this.parameter_start = parameter_start;
    }

    public int getParameter_end() {
        return parameter_end;
    }

    public void setParameter_end(int parameter_end) {
        this.parameter_end = parameter_end;
    }

    public int getMap_type() {
        return map_type;
    }

    public void setMap_type(int map_type) {
        this.map_type = map_type;
    }

    public int getMap_value() {
        return map_value;
    }

    public void setMap_value(int map_value) {
        this.map_value = map_value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
