/*
 * A fixed inbox message: the seven-argument constructor sets every field and only getters follow,
 * so any change, such as a new status, needs a new instance built from the old values.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of a models.realm.Inbox row.
 */
public class InboxModel {

    private int inbox_id;
    /**
     * Kept as text exactly as given; no date parsing is done.
     */
    private String datenow;
    private String title;
    private String message;
    private int type;
    private int status;
    /**
     * Passed in separately from inbox_id; this class does not relate the two.
     */
    private int billingId;

    public InboxModel(int inbox_id, String datenow, String title, String message, int type, int status, int billingId) {
        this.inbox_id = inbox_id;
        this.datenow = datenow;
        this.title = title;
        this.message = message;
        this.type = type;
        this.status = status;
        this.billingId = billingId;
    }

    public int getInbox_id() {
        return inbox_id;
    }

    public String getDatenow() {
        return datenow;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getBillingId() {
        return billingId;
    }
}
