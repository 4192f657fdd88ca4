/*
 * Stores a store owner in Realm, keyed by user_owner_store_id. It holds the owner's identity and
 * contact strings and the store they belong to, given by store_id and a copied store_name. Every
 * field has a getter and a setter, so the whole row can be built unmanaged and then saved.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewOwnerStore extends RealmObject {
    @PrimaryKey
    private int user_owner_store_id;
    private int store_id;
    /**
     * store_name is a copy, so renaming the store does not reach rows already saved here.
     */
    private String store_name;
    private String owner_empid;
    private String owner_code;
    private String owner_email;
    private String owner_name;
    private String owner_phone;
    private String image;
    /**
     * has_store is an int, not a boolean; a fresh object reads 0, and nothing here limits it to 0
     * or 1.
     */
    private int has_store;
    private int status;

    public int getUser_owner_store_id() {
        return user_owner_store_id;
    }

    /**
     * Realm rejects a change to the primary key of a managed object, so set this only before the
     * object is first saved.
     */
    public void setUser_owner_store_id(int user_owner_store_id) {
        this.user_owner_store_id = user_owner_store_id;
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

    public String getOwner_empid() {
        return owner_empid;
    }

    public void setOwner_empid(String owner_empid) {
        this.owner_empid = owner_empid;
    }

    public String getOwner_code() {
        return owner_code;
    }

    public void setOwner_code(String owner_code) {
        this.owner_code = owner_code;
    }

    public String getOwner_email() {
        return owner_email;
    }

    public void setOwner_email(String owner_email) {
        this.owner_email = owner_email;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getHas_store() {
        return has_store;
    }

    public void setHas_store(int has_store) {
        this.has_store = has_store;
    }

    public int getStatus() {
        return status;
    }

    /**
     * On a managed object this and the other setters must run inside a Realm write transaction, or
     * Realm throws.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
