/*
 * Queries LoyaltyReward objects in the Realm given at construction, either those not yet expired
 * or those matching one reward id.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.realm.LoyaltyReward;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

public class LoyaltyRewardHelper {

    private Realm mRealm;

    public LoyaltyRewardHelper(Realm realm) {
        mRealm = realm;
    }

    public RealmResults<LoyaltyReward> getAllLoyaltyReward() {
        RealmQuery<LoyaltyReward> query = mRealm.where(LoyaltyReward.class);
        // new Date() is read once per call, so the query keeps rewards whose expiredOnDate is
        // later than that moment. A reward that expires after the call stays in these live
        // results.
        RealmResults<LoyaltyReward> results = query.greaterThan("expiredOnDate", new Date()).findAll();
        return results;
    }

    public RealmResults<LoyaltyReward> getLoyaltyRewardById(int loyaltyRewardId) {
        RealmQuery<LoyaltyReward> query = mRealm.where(LoyaltyReward.class);
        // Returns results, not one object; they are empty when no reward has this id.
        RealmResults<LoyaltyReward> results = query.equalTo("loyaltyRewardId", loyaltyRewardId).findAll();
        return results;
    }
}
