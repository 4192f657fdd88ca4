/*
 * Stores a cashier in Realm, keyed by user_cashier_id and tied to a store by store_id together
 * with a copy of store_name. Because the name is copied, renaming the store does not change rows
 * already saved here; they keep the old name until they are rewritten.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewCashier extends RealmObject {
    @PrimaryKey
    private int user_cashier_id;
    private int store_id;
    private String store_name;
    private String cashier_empid;
    private String cashier_code;
    private String cashier_email;
    private String cashier_name;
    private String cashier_phone;
    private String image;
    /**
     * status is an int with no range check, and a fresh object reads 0.
     */
    private int status;

    public int getUser_Cashier_id() {
        return user_cashier_id;
    }

    /**
     * Realm rejects a change to the primary key of a managed object, so set this only before the
     * object is first saved.
     */
    public void setUser_Cashier_id(int user_cashier_id) {
        this.user_cashier_id = user_cashier_id;
    }

    public int getStore_id() {
        return store_id;
    }

    /**
     * store_id and store_name are set independently; nothing here keeps the id and the copied name
     * matching.
     */
    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getCashier_empid() {
        return cashier_empid;
    }

    public void setCashier_empid(String cashier_empid) {
        this.cashier_empid = cashier_empid;
    }

    public String getCashier_code() {
        return cashier_code;
    }

    public void setCashier_code(String cashier_code) {
        this.cashier_code = cashier_code;
    }

    public String getCashier_email() {
        return cashier_email;
    }

    public void setCashier_email(String cashier_email) {
        this.cashier_email = cashier_email;
    }

    public String getCashier_name() {
        return cashier_name;
    }

    public void setCashier_name(String cashier_name) {
        this.cashier_name = cashier_name;
    }

    public String getCashier_phone() {
        return cashier_phone;
    }

    public void setCashier_phone(String cashier_phone) {
        this.cashier_phone = cashier_phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        // On a managed object this and the other setters must run inside a Realm write
        // transaction.
        this.status = status;
    }
}
