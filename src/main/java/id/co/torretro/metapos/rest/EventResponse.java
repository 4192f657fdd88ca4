/*
 * Gson fills result and events from the matching JSON keys, and getEvents hands back that stored
 * list itself, or null when absent.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Event;

import java.util.List;

/**
 * Reply listing the merchant's events. Answers ApiService.getEvent.
 */
public class EventResponse {

    private String result;

    private List<Event> events;

    public String getResult() {
        return result;
    }

    public List<Event> getEvents() {
        return events;
    }
}
