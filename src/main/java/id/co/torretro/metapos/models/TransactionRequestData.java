/*
 * Gson fills the three String fields by JSON key name; a key that is absent leaves its field null,
 * and there are no setters.
 */
package id.co.torretro.metapos.models;

/**
 * The "transactionRequestData" object of rest.TransactionRequestDataResponse, parsed by Gson.
 */
public class TransactionRequestData {

    private String phone;
    private String batchNo;
    private String merchantInvoice;

    public String getPhone() {
        return phone;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getMerchantInvoice() {
        return merchantInvoice;
    }
}
