/*
 * Pairs an int Amount with a PaymentType string; both fields are public, so they can be set
 * directly or through the setters.
 */
package id.co.torretro.metapos.models;

public class Transaction {
    public int Amount;
    public String PaymentType;

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String paymentType) {
        PaymentType = paymentType;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }
}
