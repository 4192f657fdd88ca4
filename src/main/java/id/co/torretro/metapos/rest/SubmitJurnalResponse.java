/*
 * Reply to submitting a journal: a Result/Message pair plus the new journal id and its receipt
 * number.
 */
package id.co.torretro.metapos.rest;

public class SubmitJurnalResponse {
    private String Result;
    /**
     * Mixed casing: Result and Message are capitalised while journal_id and receipt_number are
     * snake-case; journal_id reads 0 when absent.
     */
    private int journal_id;
    private String receipt_number;
    private String Message;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public int getJournal_id() {
        return journal_id;
    }

    public void setJournal_id(int journal_id) {
        this.journal_id = journal_id;
    }

    public String getReceipt_number() {
        return receipt_number;
    }

    public void setReceipt_number(String receipt_number) {
        this.receipt_number = receipt_number;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
