/*
 * Carries one settlement record as plain fields: amounts, a transaction count, date and time
 * strings, who settled and to whom, payment type, numbering, status, batch data and bank account
 * details. Most values enter together through the one constructor, whose long positional argument
 * list callers must match in order. After that, each field can be read or replaced through its own
 * getter and setter. No method here computes, converts or checks anything, so every getter returns
 * exactly what was last stored, and any validation or formatting belongs to the code that builds
 * or shows the record.
 */
package id.co.torretro.metapos.models;

public class SettlementModel {
    private int settlement_id;
    /**
     * Kept as a binary double, so a decimal value such as 0.1 is not held exactly and sums of many
     * amounts can drift slightly.
     */
    private double amount;
    private int trx_count;
    /**
     * Dates and times are raw strings with no format enforced, so any ordering of them is by text
     * unless the reader parses them first.
     */
    private String settlement_date;
    private String settlement_time;
    private String settlement_byname;
    /**
     * The constructor takes no argument for this field, so it holds 0 until setSettlement_by is
     * called.
     */
    private int settlement_by;
    private String settlement_to;
    private String payment_type;
    private String settlement_no;
    private String created_on;
    private String modified_on;
    /**
     * A plain int with no range check; the meaning of each value is decided by the code that reads
     * it.
     */
    private int status;
    /**
     * Nothing in this class ties amount_ori, mdr and amount together, so a caller that changes one
     * must update the others itself if they are meant to agree.
     */
    private double amount_ori;
    private double mdr;
    private String reason;
    private int batch;
    private String ST_No;
    private String AR_No;
    private String batchDate ;
    private String BankCode;
    private String BankName;
    private String BankAccName;
    private String BankAccNumber;

    /**
     * The bank fields can each be replaced on their own after construction, and the setters accept
     * null with no checks.
     */
    public String getBankCode () {
        return BankCode ;
    }

    public void setBankCode (String bankCode) {
        BankCode = bankCode;
    }

    public String getBankName(){
        return BankName ;
    }

    public void setBankName ( String bankName ) {
        BankName = bankName;
    }

    public String getBankAccName () {
        return BankAccName ;
    }

    public void setBankAccName (String bankAccName) {
        BankAccName = bankAccName;
    }

    public String getBankAccNumber ( ){
        return BankAccNumber ;
    }

    public void setBankAccNumber ( String bankAccNumber ) {
        BankAccNumber = bankAccNumber;
    }
    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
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

    /**
     * Assigns each argument to the field of the same name. Many neighbouring parameters share a
     * type, for example settlement_date, settlement_time, settlement_byname and settlement_to are
     * all Strings, so swapping two arguments still compiles but silently stores the values in the
     * wrong fields.
     */
    public SettlementModel(int settlement_id, double amount, int trx_count, String settlement_date,
                           String settlement_time, String settlement_byname, String settlement_to,
                           String payment_type, String settlement_no, String created_on,
                           String modified_on, int status, double amount_ori, double mdr,
                           String reason, int batch, String ST_No, String AR_No, String batchDate,
                             String BankCode, String BankName, String BankAccName, String BankAccNumber) {
            this.settlement_id = settlement_id;
            this.amount = amount;
            this.trx_count = trx_count;
            this.settlement_date = settlement_date;
            this.settlement_time = settlement_time;
            this.settlement_byname = settlement_byname;
        this.settlement_to = settlement_to;
        this.payment_type = payment_type;
        this.settlement_no = settlement_no;
        this.created_on = created_on;
        this.modified_on = modified_on;
        this.status = status;
        this.amount_ori = amount_ori;
        this.mdr = mdr;
        this.reason = reason;
        this.batch = batch;
        this.ST_No = ST_No;
        this.AR_No = AR_No;
        this.batchDate = batchDate ;
        this.BankCode = BankCode ;
        this.BankName = BankName ;
        this.BankAccName = BankAccName ;
        this.BankAccNumber = BankAccNumber;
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

    public int getSettlement_by() {
        return settlement_by;
    }

    public void setSettlement_by(int settlement_by) {
        this.settlement_by = settlement_by;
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

    public String getBatchDate() {
        return batchDate;
    }

    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }
}
