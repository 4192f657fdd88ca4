/*
 * Holds one store's payment configuration, filled from JSON by Gson and persisted by Realm with
 * paymentId as the key. The @SerializedName annotations map snake_case JSON keys onto fields whose
 * Java names differ, such as store_payment_setting_id onto paymentId and bank_account_name onto
 * BankAccName. The accessors do no checking or conversion, so identifiers, account numbers and
 * batch numbers all stay as the strings they arrived as.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StorePaymentSetting extends RealmObject {
    /**
     * Realm primary key taken from store_payment_setting_id, so each stored setting must carry a
     * distinct id.
     */
    @PrimaryKey
    @SerializedName("store_payment_setting_id")
    private int paymentId;
    @SerializedName("store_id")
    private int storeId;
    @SerializedName("store_code")
    private String StoreCode;
    /**
     * Kept as one string; nothing in this class splits it into separate coordinates.
     */
    @SerializedName("geo_location")
    private String CoordinateLocation;
    @SerializedName("bank_account_name")
    private String BankAccName;
    @SerializedName("bank_account_number")
    private String BankAccNumber;
    @SerializedName("bank_name")
    private String BankName;
    @SerializedName("bank_code")
    private String BankCode;
    private String MDR;
    @SerializedName("payment_method")
    private String paymentMethod;
    private String MID;
    private String TID;
    /**
     * Both batch values are plain strings, so nothing here orders, compares or increments them as
     * numbers.
     */
    @SerializedName("batch_no")
    private String BatchNo;
    @SerializedName("last_update_batch_no")
    private String LastUpdateBatchNo;
    /**
     * Plain int whose values are not defined in this class; an unset status reads as 0.
     */
    private int status;
    private String ovo_logo;
    private String ktp_number;
    private String npwp_number;

    public int getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    /**
     * The capitalised field is assigned without this, which works only because the parameter
     * differs in case; renaming the parameter to the field's exact spelling would turn the line
     * into a self-assignment and leave the field unchanged. The other capitalised setters below
     * rely on the same difference.
     */
    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getCoordinateLocation() {
        return CoordinateLocation;
    }

    public void setCoordinateLocation(String coordinateLocation) {
        CoordinateLocation = coordinateLocation;
    }

    public String getBankAccName() {
        return BankAccName;
    }

    public void setBankAccName(String bankAccName) {
        BankAccName = bankAccName;
    }

    public String getBankAccNumber() {
        return BankAccNumber;
    }

    public void setBankAccNumber(String bankAccNumber) {
        BankAccNumber = bankAccNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getMDR() {
        return MDR;
    }

    public void setMDR(String MDR) {
        this.MDR = MDR;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getMID() {
        return MID;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public String getTID() {
        return TID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public String getLastUpdateBatchNo() {
        return LastUpdateBatchNo;
    }

    public void setLastUpdateBatchNo(String lastUpdateBatchNo) {
        LastUpdateBatchNo = lastUpdateBatchNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOvo_logo() {
        return ovo_logo;
    }

    public void setOvo_logo(String ovo_logo) {
        this.ovo_logo = ovo_logo;
    }

    public String getKtp_number() {
        return ktp_number;
    }

    public void setKtp_number(String ktp_number) {
        this.ktp_number = ktp_number;
    }

    public String getNpwp_number() {
        return npwp_number;
    }

    public void setNpwp_number(String npwp_number) {
        this.npwp_number = npwp_number;
    }
}
