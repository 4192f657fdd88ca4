/*
 * Gson sets result and inboxes from the same-named JSON keys, and getInboxes returns the stored
 * list itself, or null when absent.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Inbox;

import java.util.List;

/**
 * Reply listing the inbox messages. Answers ApiServiceSettlement.getInbox.
 */
public class GetInboxResponse {

    private String result;

    private List<Inbox> inboxes;

    public String getResult() {
        return result;
    }

    public List<Inbox> getInboxes() {
        return inboxes;
    }
}
