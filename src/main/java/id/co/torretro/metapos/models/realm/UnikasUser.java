/*
 * Holds a user's merchant, store, POS and QR codes together with a store id as a Realm object
 * keyed by user_id. It carries no Gson annotations, so if it is read from JSON the keys must match
 * the field names exactly as written.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UnikasUser extends RealmObject {

    /**
     * int primary key; a user whose id is never set stores 0, so separate users need ids set
     * explicitly and kept distinct.
     */
    @PrimaryKey
    private int user_id;
    private String u_merchant_code;
    private String u_store_code;
    private String u_pos_code;
    private String u_qr_code;
    /**
     * A bare int rather than a Realm reference, so nothing here ensures that a matching store
     * record exists.
     */
    private int store_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getU_merchant_code() {
        return u_merchant_code;
    }

    public void setU_merchant_code(String u_merchant_code) {
        this.u_merchant_code = u_merchant_code;
    }

    public String getU_store_code() {
        return u_store_code;
    }

    public void setU_store_code(String u_store_code) {
        this.u_store_code = u_store_code;
    }

    public String getU_pos_code() {
        return u_pos_code;
    }

    public void setU_pos_code(String u_pos_code) {
        this.u_pos_code = u_pos_code;
    }

    public String getU_qr_code() {
        return u_qr_code;
    }

    public void setU_qr_code(String u_qr_code) {
        this.u_qr_code = u_qr_code;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }
}
