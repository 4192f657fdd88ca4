/*
 * Carries merchantId, tid, mid and storeCode alongside a reference number and a nested
 * TransactionRequestData. The four identifiers have getters only, so they come from
 * deserialization rather than from callers.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.TransactionRequestData;

public class TransactionRequestDataResponse {

    /**
     * With no setters, code outside the class can read these four but cannot change them after the
     * object is built.
     */
    private String merchantId;
    private String tid;
    private String mid;
    private String storeCode;
    private String referenceNumber;

    /**
     * Nested object; null when the reply omits it.
     */
    private TransactionRequestData transactionRequestData;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public TransactionRequestData getTransactionRequestData() {
        return transactionRequestData;
    }

    public void setTransactionRequestData(TransactionRequestData transactionRequestData) {
        this.transactionRequestData = transactionRequestData;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTid() {
        return tid;
    }

    public String getMid() {
        return mid;
    }

    public String getStoreCode() {
        return storeCode;
    }
}
