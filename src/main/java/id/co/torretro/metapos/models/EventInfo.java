/*
 * A read-only view of the event data: the fields have getters but no setters or constructor, so
 * values arrive only through reflection-based parsing such as Gson's, and any key missing from the
 * reply leaves its field null, zero or false.
 */
package id.co.torretro.metapos.models;

/**
 * The "events" object of the login reply (rest.LoginResponse), parsed by Gson.
 */
public class EventInfo {

    private int event_id;
    private String event_name;
    private String address;
    private String city;
    private String payment_type;
    private String image;
    private int statusEvent;
    private String transaction_type;
    private int printerType;
    private int tenantManage;
    private String operation_day;
    /**
     * With Gson's default field naming the key must be spelled PPN exactly; because the type is
     * boolean the getter is isPPN.
     */
    private boolean PPN;

    public int getEvent_id() {
        return event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getImage() {
        return image;
    }

    public int getStatusEvent() {
        return statusEvent;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public int getPrinterType() {
        return printerType;
    }

    public int getTenantManage() {
        return tenantManage;
    }

    public String getOperation_day() {
        return operation_day;
    }

    public boolean isPPN() {
        return PPN;
    }
}
