/*
 * Stores a loyalty reward in Realm, keyed by loyaltyRewardId. It points to its program through the
 * int loyaltyProgramId rather than a Realm link, so Realm neither checks that the program exists
 * nor removes rewards along with it.
 */
package id.co.torretro.metapos.models.realm;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoyaltyReward extends RealmObject {
    @PrimaryKey
    private int loyaltyRewardId;
    private int loyaltyProgramId;
    private int type;
    private String description;
    private int reward_point;
    private int reward_amount;
    /**
     * MinMaxRedeemValue starts with a capital letter, unlike the other fields; any name-based
     * mapping must use this exact spelling.
     */
    private int MinMaxRedeemValue;
    private String storeName;
    /**
     * expiredOn keeps the expiry as text, and expiredOnDate holds a Date that is set separately;
     * setExpiredOnDate leaves expiredOn untouched, so the two agree only if the caller derives one
     * from the other.
     */
    private String expiredOn;
    private Date expiredOnDate;

    public int getLoyaltyRewardId() {
        return loyaltyRewardId;
    }

    public int getLoyaltyProgramId() {
        return loyaltyProgramId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getReward_point() {
        return reward_point;
    }

    public int getReward_amount() {
        return reward_amount;
    }

    public int getMinMaxRedeemValue() {
        return MinMaxRedeemValue;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getExpiredOn() {
        return expiredOn;
    }

    /**
     * On a managed object this must run inside a Realm write transaction.
     */
    public void setExpiredOnDate(Date expiredOnDate) {
        this.expiredOnDate = expiredOnDate;
    }
}
