/*
 * Keeps one point-history entry in Realm, keyed by log_id: its type, points, redeemed amount,
 * ending balance, description, store id and name, and creation time.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PointHistory extends RealmObject {
    @PrimaryKey
    private int log_id;
    private int type;
    private int point;
    private int amount_redeem;
    /**
     * Stored as given; nothing here derives it from point or amount_redeem.
     */
    private int endingBalance;
    private String description;
    private int storeId;
    private String storeName;
    /**
     * Text rather than a Date, so a Realm sort on it compares strings. That matches time order
     * only when the text format sorts that way.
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

    public int getAmount_redeem() {
        return amount_redeem;
    }

    public int getEndingBalance() {
        return endingBalance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
