/*
 * Looks up Event rows and counts the stores linked to an event, using the caller's Realm; the
 * event lookups return live managed objects rather than copies.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.realm.Event;
import id.co.torretro.metapos.models.realm.NewStore;

import io.realm.Realm;
import io.realm.RealmResults;

public class EventHelper {

    private Realm mRealm;

    public EventHelper(Realm realm) {
        mRealm = realm;
    }

    //get all event
    public RealmResults<Event> getEvents() {
        return mRealm.where(Event.class).findAll();
    }

    //get event by id
    public Event getEvent(int id) {
        // findFirst gives null when no event has this id.
        return mRealm.where(Event.class).equalTo("event_id", id).findFirst();
    }

    //get total store with event
    public int getStoreEvent() {
        // A store counts when its event_id is anything but 0; when no store matches, the count is
        // 0.
        RealmResults<NewStore> data = mRealm.where(NewStore.class)
                .notEqualTo("event_id", 0).findAll();
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }
}
