/*
 * Carries a result, a message and a list of Header records in transactionInfo; accessors only
 * store and return fields.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Header;

import java.util.List;

public class LoadTransactionResponse {
    /**
     * Differs from the setter parameter only by case, which Java treats as a separate name, so no
     * this prefix is needed.
     */
    private String Result;

    private String Message;

    private List<Header> transactionInfo;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<Header> getTransactionInfo() {
        return transactionInfo;
    }

    public void setTransactionInfo(List<Header> transactionInfo) {
        this.transactionInfo = transactionInfo;
    }
}
