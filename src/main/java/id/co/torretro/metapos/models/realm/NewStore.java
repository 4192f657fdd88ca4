/*
 * Keeps one store record in the local Realm database, keyed by store_id, with its contact details,
 * owner fields, business type, omset, event, operating day, payment type, status and a favourite
 * flag. Every field is persisted by Realm and reached through plain accessors, with no logic
 * between them. Adding, renaming or retyping a field changes the Realm schema, so an existing
 * database needs a migration.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NewStore extends RealmObject {
    /**
     * Realm allows one object per store_id. An update-style write with an existing id replaces
     * that store's fields, while a plain insert with a duplicate id throws.
     */
    @PrimaryKey
    private int store_id;
    private String store_name;
    private String city;
    private String phone;
    private String address;
    private String image;
    private String owner_store_id;
    private String owner_name;
    private String owner_user_code;
    private String businessType;
    /**
     * A double, so fractional values are kept; a store written without it reads 0.0.
     */
    private double omset;
    /**
     * A primitive int, so an unset event reads 0 and cannot be told apart from an event whose id
     * is 0.
     */
    private int event_id;
    private String event_name;
    private String operation_day;
    private String payment_type;
    /**
     * Kept beside status_store_value, and the two setters write them independently. Code that
     * changes one must also set the other to keep them matching.
     */
    private int status_store;
    private String status_store_value;
    /**
     * The accessors use the JavaBean boolean form isFavourite/setFavourite. The flag reads false
     * until it is set.
     */
    private boolean isFavourite;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOwner_store_id() {
        return owner_store_id;
    }

    public void setOwner_store_id(String owner_store_id) {
        this.owner_store_id = owner_store_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_user_code() {
        return owner_user_code;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public double getOmset() {
        return omset;
    }

    public void setOmset(double omset) {
        this.omset = omset;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getOperation_day() {
        return operation_day;
    }

    public void setOperation_day(String operation_day) {
        this.operation_day = operation_day;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public int getStatus_store() {
        return status_store;
    }

    public void setStatus_store(int status_store) {
        this.status_store = status_store;
    }

    public String getStatus_store_value() {
        return status_store_value;
    }

    public void setStatus_store_value(String status_store_value) {
        this.status_store_value = status_store_value;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }
}
