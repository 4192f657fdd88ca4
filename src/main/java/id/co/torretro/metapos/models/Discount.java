/*
 * A mutable holder for one discount line; setters store values unchanged, with no range checks on
 * amount, percentage or affectedItem.
 */
package id.co.torretro.metapos.models;

/**
 * One discount line of a cart or journal item. amount is the total over affectedItem units.
 */
public class Discount {

    private String promo_name;
    /**
     * A total, not a per-unit figure: 6000 over 3 affected items is 2000 each, and dividing by an
     * affectedItem of zero gives Infinity or NaN in double arithmetic rather than an error.
     */
    private double amount;
    private double percentage;
    private int affectedItem;

    public String getPromo_name() {
        return promo_name;
    }

    public void setPromo_name(String promo_name) {
        this.promo_name = promo_name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getAffectedItem() {
        return affectedItem;
    }

    public void setAffectedItem(int affectedItem) {
        this.affectedItem = affectedItem;
    }
}
