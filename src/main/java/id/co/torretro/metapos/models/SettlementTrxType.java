/*
 * Holds the settlement total of one payment type, fixed by the constructor. paymentType and
 * paymentTypeCode are independent strings with nothing tying them together. trxCount is a double,
 * so a count built by adding ones stays exact only up to 2^53.
 */
package id.co.torretro.metapos.models;

/**
 * Settlement total of one payment type: amount and number of transactions.
 */
public class SettlementTrxType {

    private String paymentType;
    private String paymentTypeCode;
    private double amount;
    private double trxCount;

    public SettlementTrxType(String paymentType, String paymentTypeCode, double amount, double trxCount) {
        this.paymentType = paymentType;
        this.paymentTypeCode = paymentTypeCode;
        this.amount = amount;
        this.trxCount = trxCount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode;
    }

    public double getAmount() {
        return amount;
    }

    public double getTrxCount() {
        return trxCount;
    }
}
