/*
 * Gson fills result and rooms from the matching JSON keys, and getRooms returns the stored list
 * itself, or null when absent.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.ListRoom;

import java.util.List;

/**
 * Reply listing the rooms. Answers ApiService.getListRoom.
 */
public class ListRoomResponse {

    private String result;

    private List<ListRoom> rooms;

    public String getResult() {
        return result;
    }

    public List<ListRoom> getRooms() {
        return rooms;
    }
}
