/*
 * Keeps one point log entry in Realm, keyed by log_id, carrying a custMerchantId, type, points,
 * redeem amount, description, store name and creation time.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PointLog extends RealmObject {
    @PrimaryKey
    private int log_id;
    private int custMerchantId;
    private int type;
    private int point;
    private int redeem_amount;
    private String description;
    private String storeName;
    /**
     * Text rather than a Date, so sorting on it compares strings, not times.
     */
    private String createdOn;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPoint() {
        return point;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
