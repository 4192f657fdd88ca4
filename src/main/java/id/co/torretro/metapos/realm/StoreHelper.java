/*
 * Reads NewStore rows from the constructor's Realm and copies them into NewStoreModel lists under
 * different filters and orders. The lists cover active stores (status_store 1), stores with status
 * 1 or 4, stores with event_id 0, and all stores sorted by name or by city. getStoreOwner instead
 * returns the live Realm object for one store_id. Each of the four list methods repeats the same
 * 13-argument copy into NewStoreModel, so a change to that constructor must be made in all four
 * places.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.NewStoreModel;
import id.co.torretro.metapos.models.realm.NewStore;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class StoreHelper {

    private Realm mRealm;

    public StoreHelper(Realm mRealm) {
        this.mRealm = mRealm;
    }

    /**
     * Returns the first NewStore whose store_id matches, or null when none does. The result is a
     * managed Realm object, so it stays usable only while this Realm is open and only on its
     * thread.
     */
    public NewStore getStoreOwner(int store_id){
        NewStore mStore = mRealm.where(NewStore.class).equalTo("store_id",store_id).findFirst();
        return mStore;
    }

    /**
     * Returns the stores whose status_store is 1, sorted by store_name in ascending order. No
     * matches gives an empty list.
     */
    public ArrayList<NewStoreModel> getAllStoreActive(){
        ArrayList<NewStoreModel> mStore = new ArrayList<>();
        RealmResults<NewStore> data = mRealm.where(NewStore.class).equalTo("status_store",1).findAll().sort("store_name", Sort.ASCENDING);
        for (int i = 0; i < data.size(); i++){
            NewStore mNewStore = data.get(i);
            // The arguments are positional and must match the NewStoreModel constructor's order.
            // Values of the same type placed out of order would compile but land in the wrong
            // model fields.
            mStore.add(new NewStoreModel(
                    mNewStore.getStore_id(),
                    mNewStore.getStore_name(),
                    mNewStore.getAddress(),
                    mNewStore.getCity(),
                    mNewStore.getPhone(),
                    mNewStore.getOwner_store_id(),
                    mNewStore.getOwner_user_code(),
                    mNewStore.getOwner_name(),
                    mNewStore.getEvent_id(),
                    mNewStore.getEvent_name(),
                    mNewStore.getStatus_store_value(),
                    mNewStore.getImage(),
                    mNewStore.getStatus_store())
            );
        }
        return mStore;
    }

    public ArrayList<NewStoreModel> getAllStores(){
        ArrayList<NewStoreModel> mStore = new ArrayList<>();
        // or() joins the two equalTo conditions, so a row with status_store 1 or 4 is returned.
        // Rows with any other status are left out.
        RealmResults<NewStore> data = mRealm.where(NewStore.class).equalTo("status_store",1).or().equalTo("status_store",4).findAll().sort("store_name", Sort.ASCENDING);
        for (int i = 0; i < data.size(); i++){
            NewStore mNewStore = data.get(i);
            mStore.add(new NewStoreModel(
                    mNewStore.getStore_id(),
                    mNewStore.getStore_name(),
                    mNewStore.getAddress(),
                    mNewStore.getCity(),
                    mNewStore.getPhone(),
                    mNewStore.getOwner_store_id(),
                    mNewStore.getOwner_user_code(),
                    mNewStore.getOwner_name(),
                    mNewStore.getEvent_id(),
                    mNewStore.getEvent_name(),
                    mNewStore.getStatus_store_value(),
                    mNewStore.getImage(),
                    mNewStore.getStatus_store())
            );
        }
        return mStore;
    }

    /**
     * Returns the stores whose event_id is 0, whatever their status_store, sorted by store_name in
     * ascending order.
     */
    public ArrayList<NewStoreModel> getStoreNonEvent(){
        ArrayList<NewStoreModel> mStore = new ArrayList<>();
        RealmResults<NewStore> data = mRealm.where(NewStore.class).equalTo("event_id",0).findAll().sort("store_name", Sort.ASCENDING);
        for (int i = 0; i < data.size(); i++){
            NewStore mNewStore = data.get(i);
            mStore.add(new NewStoreModel(
                    mNewStore.getStore_id(),
                    mNewStore.getStore_name(),
                    mNewStore.getAddress(),
                    mNewStore.getCity(),
                    mNewStore.getPhone(),
                    mNewStore.getOwner_store_id(),
                    mNewStore.getOwner_user_code(),
                    mNewStore.getOwner_name(),
                    mNewStore.getEvent_id(),
                    mNewStore.getEvent_name(),
                    mNewStore.getStatus_store_value(),
                    mNewStore.getImage(),
                    mNewStore.getStatus_store())
            );
        }
        return mStore;
    }

    /**
     * A nonzero sortBy takes precedence: it sorts by store_name, ascending when sortBy is 1 and
     * descending for any other nonzero value, and sortCity is then ignored. Only when sortBy is 0
     * does sortCity choose city order, ascending for 1 and descending otherwise. For example, (2,
     * 1) gives names Z to A, (0, 1) gives cities A to Z, and (0, 0) gives cities Z to A. No filter
     * is applied, so every store is returned.
     */
    public ArrayList<NewStoreModel> getFilterStore(int sortBy, int sortCity){
        ArrayList<NewStoreModel> mStore = new ArrayList<>();
        RealmResults<NewStore> data;
        if(sortBy != 0){
            data = mRealm.where(NewStore.class).findAll().sort("store_name", sortBy == 1 ? Sort.ASCENDING : Sort.DESCENDING);
        }else{
            data = mRealm.where(NewStore.class).findAll().sort("city", sortCity == 1 ? Sort.ASCENDING : Sort.DESCENDING);
        }
        for (int i = 0; i < data.size(); i++){
            NewStore mNewStore=data.get(i);
            mStore.add(new NewStoreModel(
                    mNewStore.getStore_id(),
                    mNewStore.getStore_name(),
                    mNewStore.getAddress(),
                    mNewStore.getCity(),
                    mNewStore.getPhone(),
                    mNewStore.getOwner_store_id(),
                    mNewStore.getOwner_user_code(),
                    mNewStore.getOwner_name(),
                    mNewStore.getEvent_id(),
                    mNewStore.getEvent_name(),
                    mNewStore.getStatus_store_value(),
                    mNewStore.getImage(),
                    mNewStore.getStatus_store())
            );
        }
        return mStore;
    }

}
