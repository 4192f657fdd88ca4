/*
 * Holds one settlement record that Gson fills from JSON and Realm stores locally, keyed by
 * settlement_id. Fields without @SerializedName are read under their own field name, so the JSON
 * keys must match those names exactly, including case, while six fields are mapped to different
 * keys. No method here computes anything: each accessor reads or writes one field, and on a
 * Realm-managed instance the setters only work inside an open write transaction.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Settlement extends RealmObject{
//    Information related to bank
    private String BankCode;
    private String BankName;
    private String BankAccName;
    private String BankAccNumber;
    private String ST_No;
    private String AR_No;

    /**
     * Read from the JSON key trxCount; when that key is missing the count stays at 0.
     */
    @SerializedName("trxCount")
    private int trx_count;

    private int batch;
    /**
     * The JSON key for this field is notes, not reason.
     */
    @SerializedName("notes")
    private String reason;

    private String settlement_no;
    private String created_on;
    private String modified_on;
    /**
     * A bare int with no named values defined here; it reads as 0 when the JSON leaves it out.
     */
    private int status;
    private double amount_ori;
    /**
     * Filled from the JSON key MDR, in capitals.
     */
    @SerializedName("MDR")
    private double mdr;
    /**
     * Date and time are kept as unparsed strings, so Realm sorts and compares them as text, not as
     * points in time.
     */
    private String settlement_date;
    private String settlement_time;
    //settlement by orang siapa
    @SerializedName("settlement_by")
    private String settlement_byname;

    /**
     * Filled from the JSON key bankAcc.
     */
    @SerializedName("bankAcc")
    private String settlement_to;
    private String payment_type;
    private String batchDate;
    private int store_id;
    private double outstandingBalance;
    /**
     * Realm's primary key: no two stored records share an id, and an upsert with an existing id
     * overwrites that row; an id that is never set stays 0, so such records collide on 0.
     */
    @PrimaryKey
    private int settlement_id;
    /**
     * Filled from the JSON key amount_fixMDR and kept apart from amount_ori; nothing in this class
     * derives one from the other or from mdr.
     */
    @SerializedName("amount_fixMDR")
    private double amount;

    /**
     * Realm builds instances through this public no-argument constructor when it reads rows back,
     * so it has to stay.
     */
    public Settlement()
    {}
//    Getter-Setter
    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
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

    public String getST_No() {
        return ST_No;
    }

    public void setST_No(String ST_No) {
        this.ST_No = ST_No;
    }

    public String getAR_No() {
        return AR_No;
    }

    public void setAR_No(String AR_No) {
        this.AR_No = AR_No;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSettlement_no() {
        return settlement_no;
    }

    public void setSettlement_no(String settlement_no) {
        this.settlement_no = settlement_no;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public String getModified_on() {
        return modified_on;
    }

    public void setModified_on(String modified_on) {
        this.modified_on = modified_on;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getAmount_ori() {
        return amount_ori;
    }

    public void setAmount_ori(double amount_ori) {
        this.amount_ori = amount_ori;
    }

    public double getMdr() {
        return mdr;
    }

    public void setMdr(double mdr) {
        this.mdr = mdr;
    }

    public String getSettlement_byname() {
        return settlement_byname;
    }

    public void setSettlement_byname(String settlement_byname) {
        this.settlement_byname = settlement_byname;
    }

    public int getSettlement_id() {
        return settlement_id;
    }

    /**
     * Realm refuses to change the primary key of an object it already manages, so set this before
     * the object is first stored.
     */
    public void setSettlement_id(int settlement_id) {
        this.settlement_id = settlement_id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getTrx_count() {
        return trx_count;
    }

    public void setTrx_count(int trx_count) {
        this.trx_count = trx_count;
    }

    public String getSettlement_date() {
        return settlement_date;
    }

    public void setSettlement_date(String settlement_date) {
        this.settlement_date = settlement_date;
    }

    public String getSettlement_time() {
        return settlement_time;
    }

    public void setSettlement_time(String settlement_time) {
        this.settlement_time = settlement_time;
    }

    public String getSettlement_to() {
        return settlement_to;
    }

    public void setSettlement_to(String settlement_to) {
        this.settlement_to = settlement_to;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getBatchDate() {
        return batchDate;
    }

    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }

    public double getOutstandingBalance() {
        return outstandingBalance;
    }

    public void setOutstandingBalance(double outstandingBalance) {
        this.outstandingBalance = outstandingBalance;
    }
}
