/*
 * Stores a city as a Realm object keyed by its String city_id, with city_name as the only other
 * column, each exposed through a plain getter and setter.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Kota extends RealmObject {
    @PrimaryKey
    private String city_id;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    private String city_name;
}
