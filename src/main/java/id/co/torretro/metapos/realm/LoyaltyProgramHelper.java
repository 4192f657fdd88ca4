/*
 * Reads LoyaltyProgram objects from the Realm given at construction, either all of them as live
 * results or only the first one stored.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.realm.LoyaltyProgram;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class LoyaltyProgramHelper {

    private Realm mRealm;

    public LoyaltyProgramHelper(Realm realm) {
        mRealm = realm;
    }

    public RealmResults<LoyaltyProgram> getAllLoyaltyProgram() {
        RealmQuery<LoyaltyProgram> query = mRealm.where(LoyaltyProgram.class);
        RealmResults<LoyaltyProgram> results = query.findAll();
        return results;
    }

    public LoyaltyProgram getCurrentLoyaltyProgram() {
        RealmQuery<LoyaltyProgram> query = mRealm.where(LoyaltyProgram.class);
        // findFirst gives null when no LoyaltyProgram is stored, so callers must handle null. No
        // sort is applied before it.
        LoyaltyProgram results = query.findFirst();
        return results;
    }
}
