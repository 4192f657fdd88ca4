/*
 * Holds one void entry as seven strings: TransactionCode, Amount, Notes, ReferenceCode, EdcCode,
 * CreditAccount and DebitAccount. There is no constructor taking values, so every field starts as
 * null and is filled only through its setter.
 */
package id.co.torretro.metapos.models;

public class VoidData {
    private String TransactionCode;
    /**
     * Amount is a String, not a number, so callers must parse it before doing arithmetic, and a
     * non-numeric value fails only when it is parsed.
     */
    private String Amount;
    private String Notes;
    private String ReferenceCode;
    private String EdcCode;
    private String CreditAccount;
    private String DebitAccount;

    public String getTransactionCode() {
        return TransactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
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

    public String getReferenceCode() {
        return ReferenceCode;
    }

    public void setReferenceCode(String referenceCode) {
        ReferenceCode = referenceCode;
    }

    public String getEdcCode() {
        return EdcCode;
    }

    public void setEdcCode(String edcCode) {
        EdcCode = edcCode;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }
}
