/*
 * Stores one amount row in Realm under its own primary key settlement_detail_id, linked to a
 * header only through the plain int header_id.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SettlementDetail extends RealmObject{
    private double amount;
    @PrimaryKey
    private int settlement_detail_id;
    /**
     * A plain int, not a Realm link, so Realm does not check that a matching header exists, and a
     * header's rows must be found by querying this field.
     */
    private int header_id;

    public SettlementDetail()
    {}

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getSettlement_detail_id() {
        return settlement_detail_id;
    }

    public void setSettlement_detail_id(int settlement_detail_id) {
        this.settlement_detail_id = settlement_detail_id;
    }

    public int getHeader_id() {
        return header_id;
    }

    public void setHeader_id(int header_id) {
        this.header_id = header_id;
    }

}
