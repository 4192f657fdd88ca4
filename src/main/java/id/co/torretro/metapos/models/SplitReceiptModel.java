/*
 * Holds resaCode, refNo, a payment name and two boxed Double amounts, all filled through setters
 * after the empty constructor.
 */
package id.co.torretro.metapos.models;

public class SplitReceiptModel {

    private String resaCode;
    /**
     * Declared Double rather than double, so an unset amount or excess is null, and unboxing it
     * into a double throws NullPointerException.
     */
    private Double paymentAmount;
    private Double paymentExcess;
    private String refNo;
    private String paymentName;

    /**
     * Creates an instance with every field null; the caller fills it in through the setters.
     */
    public SplitReceiptModel() {

    }

    public String getResaCode() {
        return resaCode;
    }

    public void setResaCode(String resaCode) {
        this.resaCode = resaCode;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public Double getPaymentExcess() {
        return paymentExcess;
    }

    public void setPaymentExcess(Double paymentExcess) {
        this.paymentExcess = paymentExcess;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

}
