/*
 * A mutable room row filled through setters; status can be set but has no getter, so it cannot be
 * read back from this class.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of a models.realm.ListRoom row.
 */
public class ListRoomModel {

    private long room_id;
    private String room_name;
    private int status;
    private int pax;
    /**
     * The canvas is stored as opaque text; no parsing or validation happens here.
     */
    private String canvas;
    /**
     * Set separately from any table list, so it is not recomputed when tables change.
     */
    private int table_count;

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public String getCanvas() {
        return canvas;
    }

    public void setCanvas(String canvas) {
        this.canvas = canvas;
    }

    public int getTable_count() {
        return table_count;
    }

    public void setTable_count(int table_count) {
        this.table_count = table_count;
    }
}
