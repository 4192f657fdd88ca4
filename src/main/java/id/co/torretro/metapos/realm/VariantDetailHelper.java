/*
 * Looks up ProductModel rows by variant_id in the caller's Realm and returns the live results,
 * which stay tied to that Realm and its thread.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class VariantDetailHelper {
    private Realm mRealm;

    public VariantDetailHelper(Realm realm) {
        this.mRealm = realm;
    }

    public RealmResults<ProductModel> getVariantDetailByVariantId(int variant_id) {
        return mRealm.where(ProductModel.class).equalTo("variant_id", variant_id).findAll();
    }
}
