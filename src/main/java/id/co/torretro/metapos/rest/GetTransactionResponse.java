/*
 * Carries a result, a message and a list of Journal entries in journalDetail, with accessors that
 * pass each field through unchanged.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Journal;

import java.util.List;

public class GetTransactionResponse {
    /**
     * Capitalised so the setters assign it without this; Java treats Result and result as
     * different names.
     */
    private String Result;

    private String Message;

    private List<Journal> journalDetail;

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

    public List<Journal> getJournalDetail() {
        return journalDetail;
    }

    public void setJournalDetail(List<Journal> journalDetail) {
        this.journalDetail = journalDetail;
    }
}
