/*
 * Realm-persisted pickup point with its name and event id, linked to from OrderOnlineData. Its
 * primary key keeps one row per PickUpPointId, so orders inserted with copyToRealmOrUpdate that
 * carry the same point share one row.
 */
package id.co.torretro.metapos.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PickUpDetail extends RealmObject{
    @PrimaryKey
    private int PickUpPointId;
    private int EventId;
    private String PickUpPointName;

    public PickUpDetail() {
    }

    public int getPickUpPointId() {
        return PickUpPointId;
    }

    public void setPickUpPointId(int pickUpPointId) {
        PickUpPointId = pickUpPointId;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public String getPickUpPointName() {
        return PickUpPointName;
    }

    public void setPickUpPointName(String pickUpPointName) {
        PickUpPointName = pickUpPointName;
    }
}
