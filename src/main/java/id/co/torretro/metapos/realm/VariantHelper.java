/*
 * Queries ProductModel rows for one product id within the store id held in the application
 * session, returning live Realm results.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class VariantHelper {
    private Realm mRealm;

    public VariantHelper(Realm realm) {
        this.mRealm = realm;
    }

    public RealmResults<ProductModel> getAllVariantById(int variantId) {
        // Keeps any variant_store_status other than 0; the session store id must parse as an
        // integer, or Integer.valueOf throws NumberFormatException.
        return mRealm.where(ProductModel.class).equalTo("product_id", variantId).equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId())).notEqualTo("variant_store_status", 0).findAll();
    }

    public RealmResults<ProductModel> getAllVariantSelection(int variantId) {
        // Stricter than getAllVariantById: both status and variant_store_status must equal 1.
        return mRealm.where(ProductModel.class).equalTo("product_id", variantId).equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId())).equalTo("status", 1).equalTo("variant_store_status", 1).findAll();
    }
}
