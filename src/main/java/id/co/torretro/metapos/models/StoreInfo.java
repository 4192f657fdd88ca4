/*
 * Gson fills these private fields by matching each JSON key to a field name, so renaming a field
 * stops that key from being read without any error. A missing key leaves an int field at 0 and a
 * String field at null. There are only getters, so the values come solely from the parsed reply.
 */
package id.co.torretro.metapos.models;

/**
 * The "store" object of the login reply (rest.LoginResponse), parsed by Gson.
 */
public class StoreInfo {

    private int store_id;
    private String store_name;
    private String address;
    private String city;
    private String phone;
    private int merchant_id;
    private String merchant_name;
    private String operation_day;
    private String payment_type;
    private String image;

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getOperation_day() {
        return operation_day;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getImage() {
        return image;
    }
}
