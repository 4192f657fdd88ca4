/*
 * Holds a read-only snapshot of one store. The thirteen-argument constructor sets every field
 * once, and nothing changes them afterwards. Only nine fields have getters, so address, phone,
 * owner_store_id and owner_user_code are stored but cannot be read back through this class. The
 * object is plain Java with no Realm base, so its values stay usable after the Realm they came
 * from is closed.
 */
package id.co.torretro.metapos.models;

/**
 * Plain copy of a models.realm.NewStore row. status_name holds the store's status text
 * (NewStore.status_store_value).
 */
public class NewStoreModel {

    private int store_id;
    private String store_name;
    private String address;
    private String city;
    private String phone;
    private String owner_store_id;
    private String owner_user_code;
    private String owner_name;
    private int event_id;
    private String event_name;
    private String status_name;
    private String image;
    private int status_store;

    /**
     * Arguments are positional, and seven Strings run in a row from address to event_name
     * (interrupted only by event_id), so swapping two of them still compiles. status_name and
     * status_store are set independently, and nothing here keeps the text and the int consistent.
     */
    public NewStoreModel(int store_id, String store_name, String address, String city, String phone, String owner_store_id, String owner_user_code, String owner_name, int event_id, String event_name, String status_name, String image, int status_store) {
        this.store_id = store_id;
        this.store_name = store_name;
        this.address = address;
        this.city = city;
        this.phone = phone;
        this.owner_store_id = owner_store_id;
        this.owner_user_code = owner_user_code;
        this.owner_name = owner_name;
        this.event_id = event_id;
        this.event_name = event_name;
        this.status_name = status_name;
        this.image = image;
        this.status_store = status_store;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getCity() {
        return city;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public int getEvent_id() {
        return event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getImage() {
        return image;
    }

    public int getStatus_store() {
        return status_store;
    }
}
