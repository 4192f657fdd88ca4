/*
 * Records a payment setting's status for a store at one moment, read from JSON by Gson and stored
 * by Realm with the created_on text as its key.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StorePaymentTimeline extends RealmObject {
    /**
     * The timestamp string is the primary key, so two entries carrying identical created_on text
     * cannot both be stored, even when their store or setting ids differ.
     */
    @PrimaryKey
    @SerializedName("created_on")
    private String modifiedDate;
    @SerializedName("store_payment_setting_id")
    private int paymentId;
    @SerializedName("store_id")
    private int storeId;
    private int status;

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
