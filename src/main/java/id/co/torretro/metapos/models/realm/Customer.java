/*
 * Holds one customer record as a Realm-stored object that Gson can also fill from JSON. Fields
 * marked with SerializedName take their values from the differently named JSON keys given there,
 * and the rest match JSON keys by field name under Gson's default naming. Every accessor reads or
 * writes exactly one field, so nothing is checked, converted or derived here. Dates and the point
 * expiry stay strings.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Customer extends RealmObject {

    /**
     * Realm's unique key for this class, so two Customer rows can never share a
     * customer_merchant_id. The customer_id and merchantid fields below carry no such uniqueness
     * rule, and several rows may repeat them.
     */
    @PrimaryKey
    private int customer_merchant_id;

    private String province;
    private String gender;
    private int identityType;
    private int identityNumber;
    private int storeId;
    private String barcodeCustomer;
    private int merchantid;
    /**
     * Kept as text rather than a date, so any parsing, comparison or expiry check has to be done
     * by the caller.
     */
    private String expiredPoint;

    /**
     * Filled from the JSON key createdOn, while the getter and setter keep the member_since name,
     * so the JSON name and the Java name differ for this field.
     */
    @SerializedName("createdOn")
    private String member_since;
    @SerializedName("storeName")
    private String store_name;
    private int customer_id;
    private String customer_name;
    @SerializedName("phone")
    private String customer_phone;
    @SerializedName("email")
    private String customer_email;
    /**
     * Birth date read from the JSON key birthDate and stored as raw text, with no format enforced.
     */
    @SerializedName("birthDate")
    private String customer_dob;
    @SerializedName("address")
    private String customer_addr;
    @SerializedName("city")
    private String customer_city;
    /**
     * Point balance read from the JSON key point. Because it is an int, a missing key leaves it at
     * 0 rather than null, so 0 can mean either no points or no value sent.
     */
    @SerializedName("point")
    private int customer_point;

    private String ovo_id;

    /**
     * Realm needs a public constructor with no arguments to build instances when reading from the
     * database, so this one must stay even though it does nothing.
     */
    public Customer(){

    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getCustomer_merchant_id() {
        return customer_merchant_id;
    }

    public void setCustomer_merchant_id(int customer_merchant_id) {
        this.customer_merchant_id = customer_merchant_id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(int identityNumber) {
        this.identityNumber = identityNumber;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getBarcodeCustomer() {
        return barcodeCustomer;
    }

    public void setBarcodeCustomer(String barcodeCustomer) {
        this.barcodeCustomer = barcodeCustomer;
    }

    public int getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(int merchantid) {
        this.merchantid = merchantid;
    }

    public String getExpiredPoint() {
        return expiredPoint;
    }

    public void setExpiredPoint(String expiredPoint) {
        this.expiredPoint = expiredPoint;
    }

    public String getMember_since() {
        return member_since;
    }

    public void setMember_since(String member_since) {
        this.member_since = member_since;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public String getCustomer_dob() {
        return customer_dob;
    }

    public void setCustomer_dob(String customer_dob) {
        this.customer_dob = customer_dob;
    }

    public String getCustomer_addr() {
        return customer_addr;
    }

    public void setCustomer_addr(String customer_addr) {
        this.customer_addr = customer_addr;
    }

    public String getCustomer_city() {
        return customer_city;
    }

    public void setCustomer_city(String customer_city) {
        this.customer_city = customer_city;
    }

    public int getCustomer_point() {
        return customer_point;
    }

    public void setCustomer_point(int customer_point) {
        this.customer_point = customer_point;
    }

    public String getOvo_id() {
        return ovo_id;
    }

    public void setOvo_id(String ovo_id) {
        this.ovo_id = ovo_id;
    }
}
