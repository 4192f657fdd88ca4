/*
 * Keeps one reservation in Realm, keyed by reservation_id, holding a table id, the name on the
 * order, a phone number, schedule text, notes and pax.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Reservation extends RealmObject {
    @PrimaryKey
    private int reservation_id;
    /**
     * A long while reservation_id is an int, so table ids beyond the int range fit. It is a plain
     * id, not a Realm link.
     */
    private long table_id;
    private String order_name;
    private String phone;
    /**
     * Text rather than a Date, so sorting by it compares strings, not times.
     */
    private String schedule;
    private String notes;
    private int pax;

    public int getReservation_id() {
        return reservation_id;
    }

    public long getTable_id() {
        return table_id;
    }

    public void setTable_id(long table_id) {
        this.table_id = table_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }
}
