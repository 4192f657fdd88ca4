/*
 * A mutable table row filled through setters. room_id and event_id can be set but have no getters,
 * so they cannot be read back, while every other field has both. Because the class is
 * Serializable, each field must stay serializable; all of them are currently primitives or String.
 */
package id.co.torretro.metapos.models;

import java.io.Serializable;

/**
 * Plain copy of a models.realm.ListTable row. Serializable because RoomDetailActivity passes a
 * list of them to AddTableActivity as an Intent extra.
 */
public class ListTableModel implements Serializable {

    /**
     * A long here while room_id and event_id are int, so a room id taken from
     * ListRoomModel.getRoom_id, which is a long, must be narrowed to fit setRoom_id.
     */
    private long table_id;
    private String table_name;
    private int status;
    /**
     * The position is kept as opaque text; no format is checked.
     */
    private String position;
    private int room_id;
    private int event_id;
    private int pax;
    private String group_name;
    /**
     * The colour is text; its format is not checked.
     */
    private String color;

    public long getTable_id() {
        return table_id;
    }

    public void setTable_id(long table_id) {
        this.table_id = table_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
