/*
 * Stores one inbox message on the device as a Realm object. It is keyed by inbox_id, so each id
 * appears at most once. The JSON key created_on is read into datenow as a plain string, and no
 * date parsing happens here.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Inbox extends RealmObject {
    /**
     * type and status are plain ints, and this class checks no range or meaning for them.
     */
    private int type;
    private int status;
    @PrimaryKey
    private int inbox_id;
    @SerializedName("created_on")
    private String datenow;
    private String title;
    private String message;
    /**
     * Only the billing number is kept here, with no link to another Realm object.
     */
    private int billing_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInbox_id() {
        return inbox_id;
    }

    public void setInbox_id(int inbox_id) {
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

    public int getBilling_id() {
        return billing_id;
    }

    public void setBilling_id(int billing_id) {
        this.billing_id = billing_id;
    }
}
