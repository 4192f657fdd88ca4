/*
 * Describes one event as a Realm-stored object whose fields Gson fills from JSON keys of the same
 * names, except urlLogo, which comes from the key image. The fields are public and are also
 * wrapped by plain getters and setters, none of which validates, parses or derives anything. Dates
 * and other values are kept as strings, exactly as they are set.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Event extends RealmObject {

    /**
     * Unique Realm key, so a second Event with the same event_id cannot be stored as a separate
     * row.
     */
    @PrimaryKey
    public int event_id;
    public String event_name;
    public String description;
    public String city;
    public String address;
    /**
     * Start and end dates are plain strings. Ordering or comparing them therefore depends on
     * whatever format the source sends.
     */
    public String start_date;
    public String end_date;
    public String payment_type;
    public String operation_day;
    public String pic_email;
    public String pic_name;
    /**
     * These are two separate store counts, both plain ints, and nothing here ties one to the
     * other.
     */
    public int count_store_event_all;
    public int count_store_event;
    /**
     * The JSON key image is mapped to urlLogo. Renaming the field keeps this mapping, but changing
     * the annotation value breaks it.
     */
    @SerializedName("image")
    public String urlLogo;

    /**
     * Realm requires this public constructor with no arguments to create instances when reading
     * from the database.
     */
    public Event(){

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getOperation_day() {
        return operation_day;
    }

    public void setOperation_day(String operation_day) {
        this.operation_day = operation_day;
    }

    public String getPic_email() {
        return pic_email;
    }

    public void setPic_email(String pic_email) {
        this.pic_email = pic_email;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getUrlLogo() {
        return urlLogo;
    }

    public void setUrlLogo(String urlLogo) {
        this.urlLogo = urlLogo;
    }

    public int getCount_store_event() {
        return count_store_event;
    }

    public void setCount_store_event(int count_store_event) {
        this.count_store_event = count_store_event;
    }

    public int getCount_store_event_all() {
        return count_store_event_all;
    }

    public void setCount_store_event_all(int count_store_event_all) {
        this.count_store_event_all = count_store_event_all;
    }
}
