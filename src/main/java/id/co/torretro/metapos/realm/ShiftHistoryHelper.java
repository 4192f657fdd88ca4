/*
 * Runs queries over two shift history classes on the constructor's Realm: ShiftHistoryNew, keyed
 * by shiftId, and ShiftHistory, keyed by shift_id.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.realm.ShiftHistory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ShiftHistoryHelper {

    Realm mRealm;

    public ShiftHistoryHelper(Realm mRealm) {
        this.mRealm = mRealm;
    }

    /**
     * Returns live results with the highest shiftId first.
     */
    public RealmResults<ShiftHistoryNew> getAllShiftHistory() {
        return mRealm.where(ShiftHistoryNew.class).findAll().sort("shiftId", Sort.DESCENDING);
    }

    /**
     * Returns null when no row has the given shiftId.
     */
    public ShiftHistoryNew getShiftHistory(int shift_id) {
        return mRealm.where(ShiftHistoryNew.class).equalTo("shiftId", shift_id).findFirst();
    }

    public RealmResults<ShiftHistory> getListShiftHistory() {
        return mRealm.where(ShiftHistory.class).findAll().sort("shift_id", Sort.DESCENDING);
    }

}
