/*
 * Holds one notification and is filled field by field through setters; only message can be read
 * back, and a fresh instance has all four fields null.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of a models.realm.OrderNotif row.
 */
public class NotificationListModel {

    private String inbox_id;
    private String datenow;
    private String title;
    private String message;

    public void setInbox_id(String inbox_id) {
        this.inbox_id = inbox_id;
    }

    public void setDatenow(String datenow) {
        this.datenow = datenow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
