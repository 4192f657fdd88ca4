/*
 * Stores one payment line as a Realm object keyed by rowNo, holding its name, type, a status code
 * with its display name, an amount and a charge, a reference number and a raw response string.
 * Each amount is kept twice, as a primitive double and as a separate string. The accessors only
 * read and write fields, so nothing here keeps the number and the string in step.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SplitPayment extends RealmObject {

    /**
     * Realm primary key, so every stored row needs its own rowNo; two rows both left at the
     * default 0 would claim the same key.
     */
    @PrimaryKey
    private long rowNo;
    private String paymentName;
    private String paymentType;
    private int status;
    private String statusName;
    private double amount;
    /**
     * Text form of amount, written only through setAmountString; setAmount leaves it unchanged.
     */
    private String amountString;
    private double amountCharge;
    private String amountStringCharge;
    private String refNo;
    private String responseOVO;

    public String getResponseOVO() {
        return responseOVO;
    }

    public void setResponseOVO(String responseOVO) {
        this.responseOVO = responseOVO;
    }

    /**
     * Boxes the primitive field, so this never returns null, and a charge that was never set reads
     * as 0.0.
     */
    public Double getAmountCharge() {
        return amountCharge;
    }

    /**
     * The Double is unboxed into a primitive field, so passing null throws NullPointerException
     * here rather than storing an empty value.
     */
    public void setAmountCharge(Double amountCharge) {
        this.amountCharge = amountCharge;
    }

    public String getAmountStringCharge() {
        return amountStringCharge;
    }

    public void setAmountStringCharge(String amountStringCharge) {
        this.amountStringCharge = amountStringCharge;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public long getRowNo() {
        return rowNo;
    }

    public void setRowNo(long rowNo) {
        this.rowNo = rowNo;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Same boxing as getAmountCharge: never null, 0.0 when unset.
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * Needs a non-null argument for the same unboxing reason as setAmountCharge.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getAmountString() {
        return amountString;
    }

    public void setAmountString(String amountString) {
        this.amountString = amountString;
    }
}
