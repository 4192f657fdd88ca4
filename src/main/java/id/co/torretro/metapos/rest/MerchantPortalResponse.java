/*
 * Holds a portal reply as Gson fills it: a Result/Message status pair, cashier and summary dates,
 * settled and unsettled figures, totals, and two row lists. Only result and message are renamed
 * through @SerializedName; every other field is bound by its own name.
 */
package id.co.torretro.metapos.rest;

import com.google.gson.annotations.SerializedName;

import id.co.torretro.metapos.models.CashierTrx;
import id.co.torretro.metapos.models.Transaction;

import java.util.List;

public class MerchantPortalResponse {

    /**
     * The JSON key is capitalised as Result while the Java field is lower-case, so renaming the
     * field keeps the mapping, but editing this annotation breaks it.
     */
    @SerializedName("Result")
    private  String result;

    @SerializedName("Message")
    private String message;

    /**
     * Unannotated, these are matched under Gson's default naming against keys spelt exactly as
     * declared, such as DateCashier or UnSettled, so renaming one quietly stops it being filled.
     */
    private String DateCashier, DateSummary;
    /**
     * Primitive ints read 0 when their key is absent, so a zero total cannot be told apart from a
     * missing one.
     */
    private int UnSettled, Settled, TotalAmount, TotalTransaction;
    /**
     * Lists stay null, not empty, when the reply omits them.
     */
    private List<CashierTrx> CashierTransaction;
    private List<Transaction> Transaction;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }


    public String getDateCashier() {
        return DateCashier;
    }

    public void setDateCashier(String dateCashier) {
        DateCashier = dateCashier;
    }

    public List<CashierTrx> getCashierTransaction() {
        return CashierTransaction;
    }

    public void setCashierTransaction(List<CashierTrx> cashierTransaction) {
        CashierTransaction = cashierTransaction;
    }

    public String getDateSummary() {
        return DateSummary;
    }

    public void setDateSummary(String dateSummary) {
        DateSummary = dateSummary;
    }

    public List<Transaction> getTransaction() {
        return Transaction;
    }

    public void setTransaction(List<Transaction> transaction) {
        Transaction = transaction;
    }

    public int getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getSettled() {
        return Settled;
    }

    public void setSettled(int settled) {
        Settled = settled;
    }

    public int getUnSettled() {
        return UnSettled;
    }

    public void setUnSettled(int unSettled) {
        UnSettled = unSettled;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalTransaction() {
        return TotalTransaction;
    }

    public void setTotalTransaction(int totalTransaction) {
        TotalTransaction = totalTransaction;
    }
}
