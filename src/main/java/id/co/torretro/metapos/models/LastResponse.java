/*
 * Mutable holder of nineteen String fields describing one transaction: payment and transaction
 * codes, type and status, debit and credit accounts, amount, time stamps, store, POS and merchant
 * identity, notes, intended recipient and QR code data. Every field is text, the amount and times
 * included, so nothing is parsed or validated here and any numeric or date handling falls to
 * callers. No constructor is declared, so each field starts null until its setter runs.
 */
package id.co.torretro.metapos.models;

public class LastResponse {

    private String PaymentCode;

    private String TransactionCode;

    private String TransactionType;

    private String DebitAccount;

    private String CreditAccount;

    /**
     * Kept as text; summing or comparing amounts needs parsing first, and the number format is
     * whatever the setter was given.
     */
    private String Amount;

    /**
     * Stored exactly as set; no time-zone conversion or parsing happens in this class.
     */
    private String UTCTransactionTime;

    private String Notes;

    private String CreatedBy;

    /**
     * A separate string from UTCTransactionTime; the class does not relate the two.
     */
    private String CreatedOn;

    private String StoreCode;

    private String StoreName;

    private String POSCode;

    private String POSName;

    private String TransactionStatus;

    private String IntendedFor;

    /**
     * One opaque string, returned unchanged by its getter.
     */
    private String QRCodeData;

    private String MerchantCode;

    private String MerchantName;

    public String getPaymentCode() {
        return PaymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        // The parameter differs from the field only in case, so the plain assignment reaches the
        // field without this.
        PaymentCode = paymentCode;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(String transactionType) {
        TransactionType = transactionType;
    }

    public String getDebitAccount() {
        return DebitAccount;
    }

    public void setDebitAccount(String debitAccount) {
        DebitAccount = debitAccount;
    }

    public String getCreditAccount() {
        return CreditAccount;
    }

    public void setCreditAccount(String creditAccount) {
        CreditAccount = creditAccount;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getUTCTransactionTime() {
        return UTCTransactionTime;
    }

    public void setUTCTransactionTime(String UTCTransactionTime) {
        // Parameter and field share a name, so this. is required; without it the parameter would
        // be assigned to itself and the field would stay null.
        this.UTCTransactionTime = UTCTransactionTime;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getPOSCode() {
        return POSCode;
    }

    public void setPOSCode(String POSCode) {
        this.POSCode = POSCode;
    }

    public String getPOSName() {
        return POSName;
    }

    public void setPOSName(String POSName) {
        this.POSName = POSName;
    }

    public String getTransactionStatus() {
        return TransactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        TransactionStatus = transactionStatus;
    }

    public String getIntendedFor() {
        return IntendedFor;
    }

    public void setIntendedFor(String intendedFor) {
        IntendedFor = intendedFor;
    }

    public String getQRCodeData() {
        return QRCodeData;
    }

    public void setQRCodeData(String QRCodeData) {
        this.QRCodeData = QRCodeData;
    }

    public String getMerchantCode() {
        return MerchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        MerchantCode = merchantCode;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }
}
