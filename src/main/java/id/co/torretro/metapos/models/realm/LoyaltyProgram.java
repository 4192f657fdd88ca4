/*
 * Stores a merchant's loyalty program in Realm, keyed by loyaltyProgramId. The point and amount
 * conversion values are ints, so any ratio built from them in int arithmetic truncates; for
 * example, 1000 / 3 gives 333.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoyaltyProgram extends RealmObject {
    /**
     * The primary key has no setter, so it is set only by code that writes the field directly,
     * such as Realm's JSON import.
     */
    @PrimaryKey
    private int loyaltyProgramId;
    private int merchantId;
    private int type;
    private String description;
    private int convertion_point;
    private int convertion_amount;
    private int validity_day;
    private int memberPointNew;

    public int getLoyaltyProgramId() {
        return loyaltyProgramId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getType() {
        return type;
    }

    /**
     * On a managed object, this and the other setters must run inside a Realm write transaction.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getConvertion_point() {
        return convertion_point;
    }

    public int getConvertion_amount() {
        return convertion_amount;
    }

    public int getMemberPointNew() {
        return memberPointNew;
    }
}
