/*
 * Wraps a Realm supplied by the caller to return every stored charge as live, unfiltered results,
 * without ever closing that Realm.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.realm.GetChargesModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChargeHelper {

    private Realm mRealm;

    public ChargeHelper(Realm realm) {
        mRealm = realm;
    }

    public RealmResults<GetChargesModel> getAllCharge() {
        return mRealm.where(GetChargesModel.class).findAll();
    }
}
