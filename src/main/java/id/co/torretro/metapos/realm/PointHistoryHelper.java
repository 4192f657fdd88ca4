/*
 * Queries PointHistory rows from the Realm given at construction and returns live RealmResults,
 * which stay tied to that Realm and reflect later changes while it is open.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.realm.PointHistory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class PointHistoryHelper {
    private Realm mRealm;

    public PointHistoryHelper(Realm realm) {
        this.mRealm = realm;
    }

    public RealmResults<PointHistory> getAllPointHistory() {
        // Newest first by log_id; findAll runs before sort, which returns a new sorted view.
        RealmResults<PointHistory> pointHistory = mRealm.where(PointHistory.class).findAll().sort("log_id", Sort.DESCENDING);
        return pointHistory;
    }

    public RealmResults<PointHistory> getRedeemHistory() {
        // Keeps only rows with amount_redeem above 0, newest createdOn first.
        RealmResults<PointHistory> pointHistory = mRealm.where(PointHistory.class).greaterThan("amount_redeem", 0).sort("createdOn", Sort.DESCENDING).findAll();
        return pointHistory;
    }

}
