/*
 * Reads every SKUStore row from the Realm passed to the constructor and copies the store id, store
 * name, price and SKU status of each into a new SKUStoreModel list, so callers get model objects
 * rather than Realm objects.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.SKUStoreModel;
import id.co.torretro.metapos.models.realm.SKUStore;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class SKUStoreHelper {

    private Realm mRealm;

    public SKUStoreHelper(Realm mRealm) {
        this.mRealm = mRealm;
    }

    /**
     * Takes no id and applies no filter, so every SKUStore row is returned in query order. An
     * empty table yields an empty list.
     */
    public ArrayList<SKUStoreModel> getAllSKUStoreByID(){
        ArrayList<SKUStoreModel> mSKUList = new ArrayList<>();

        RealmResults<SKUStore> data = mRealm.where(SKUStore.class).findAll();
        for (int i = 0; i < data.size(); i++){
            SKUStore mSKUStore = data.get(i);
            mSKUList.add(new SKUStoreModel(mSKUStore.getStore_id(), mSKUStore.getStore_name(), mSKUStore.getPrice(), mSKUStore.getStatus_sku()));
        }

        return mSKUList;
    }

}
