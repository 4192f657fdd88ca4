/*
 * Pairs a cashier name with a whole-number amount. Both fields are public and also have accessors,
 * and they start as null and 0.
 */
package id.co.torretro.metapos.models;

public class CashierTrx {
    public String cashier_name;
    public int amount;

    public String getCashier_name() {
        return cashier_name;
    }

    public void setCashier_name(String cashier_name) {
        this.cashier_name = cashier_name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
