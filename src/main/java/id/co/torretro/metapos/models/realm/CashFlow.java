/*
 * Records one cash flow entry stored by Realm, holding an amount, free-text notes, an integer type
 * and a creation time kept as text, with plain getters and setters and no checks.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CashFlow extends RealmObject {

     /**
      * Realm does not assign this id, so callers must supply one that is unique among CashFlow
      * rows before inserting.
      */
     @PrimaryKey
     private int cashflow_id;
     private double amount;
     private String notes;
     private int type;
     private String createdOn;

    public CashFlow() {

    }

    public int getCashflow_id() {
        return cashflow_id;
    }

    public void setCashflow_id(int cashflow_id) {
        this.cashflow_id = cashflow_id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }
}
