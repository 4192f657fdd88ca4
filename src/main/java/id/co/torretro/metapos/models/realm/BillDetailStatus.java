/*
 * Records a status value for one bill detail line as a Realm object under its own long primary
 * key. The line is referenced through bill_detail_id as a plain number, not a Realm link.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BillDetailStatus extends RealmObject {
    @PrimaryKey
    private long bill_detail_status_id;
    private long bill_detail_id;
    private int status;

    public BillDetailStatus() {

    }

    public long getBill_detail_status_id() {
        return bill_detail_status_id;
    }

    public void setBill_detail_status_id(long bill_detail_status_id) {
        this.bill_detail_status_id = bill_detail_status_id;
    }

    public long getBill_detail_id() {
        return bill_detail_id;
    }

    public void setBill_detail_id(long bill_detail_id) {
        this.bill_detail_id = bill_detail_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
