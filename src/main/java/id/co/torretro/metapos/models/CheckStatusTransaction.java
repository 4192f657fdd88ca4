/*
 * Holds a transaction's code, amount and status, all as strings. The amount is never parsed here,
 * so any numeric use needs conversion by the caller. A new object has all three fields null.
 */
package id.co.torretro.metapos.models;

public class CheckStatusTransaction {
    private String TransactionCode;
    private String TransactionAmount;
    private String TransactionStatus;

    public String getTransactionCode() {
        return TransactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    public String getTransactionAmount() {
        return TransactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        TransactionAmount = transactionAmount;
    }

    public String getTransactionStatus() {
        return TransactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        TransactionStatus = transactionStatus;
    }
}
