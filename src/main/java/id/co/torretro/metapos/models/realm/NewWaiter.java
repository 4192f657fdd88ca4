/*
 * Keeps one waiter user in the local Realm database, keyed by user_id, with the store it belongs
 * to and its contact details and status. The store is held as a plain store_id plus a copied
 * store_name rather than a Realm link, so renaming a store does not change the name stored here.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewWaiter extends RealmObject {
    /**
     * One waiter per user_id. An update-style write with an existing id overwrites that waiter,
     * and a plain insert with a duplicate id throws.
     */
    @PrimaryKey
    private int user_id;
    private String user_code;
    private int store_id;
    private String store_name;
    private String nama;
    private String email;
    private String phone;
    private String address;
    private String city;
    /**
     * A primitive int, so a waiter stored without a status reads 0.
     */
    private int status;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
