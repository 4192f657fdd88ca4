/*
 * Reads ProductModel rows from the given Realm: all rows with status 1 as live results, or the
 * first row with a given variant_store_id, which is null when none match.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class ProductStoreHelper {
    private Realm mRealm;

    public ProductStoreHelper(Realm mRealm) {
        this.mRealm = mRealm;
    }

    public RealmResults<ProductModel> getProducts() {
        return  mRealm.where(ProductModel.class).equalTo("status",1).findAll();
    }

    public ProductModel getProductById(int variant_store_id) {
        return mRealm.where(ProductModel.class).equalTo("variant_store_id", variant_store_id).findFirst();
    }
}
