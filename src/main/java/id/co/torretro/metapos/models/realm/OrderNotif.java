package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * This is a String-keyed Realm object. JSON "created_on" lands in datenow, while title and message
 * are matched by field name.
 */
public class OrderNotif extends RealmObject {
    /**
     * There is one row per inbox_id, and re-inserting the same value fails unless it is written
     * with copyToRealmOrUpdate.
     */
    @PrimaryKey
    private String inbox_id;
    @SerializedName("created_on")
    private String datenow;
    private String title;
    private String message;

    public String getInbox_id() {
        return inbox_id;
    }

    public void setInbox_id(String inbox_id) {
        this.inbox_id = inbox_id;
    }

    public String getDatenow() {
        return datenow;
    }

    public void setDatenow(String datenow) {
        this.datenow = datenow;
    }

    public String getTitle() {
        return title;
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
