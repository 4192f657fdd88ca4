/*
 * Reads NewSKU records from Realm and copies each into a NewSKUModel, returning plain ArrayLists
 * that do not change with the database. The three methods differ only in filter and order. They
 * return a catalog of active and inactive SKUs, the active SKUs for the session's store, and an
 * active-SKU name search.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.NewSKUModel;
import id.co.torretro.metapos.models.realm.NewSKU;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class SKUHelper {
    private Realm mRealm;

    public SKUHelper(Realm mRealm) {
        this.mRealm = mRealm;
    }

    public ArrayList<NewSKUModel> getAllSKUKatalog() {
        ArrayList<NewSKUModel> list = new ArrayList<>();
        // Both ACTIVE and INACTIVE statuses pass, so any other status value is left out of the
        // catalog.
        RealmResults<NewSKU> mNewSKU = mRealm.where(NewSKU.class).beginGroup().equalTo("status", Constant.ACTIVE).or().equalTo("status", Constant.INACTIVE).endGroup().findAll();
        // Higher is_special_product values come first, and within each group sku_id runs
        // ascending.
        RealmResults<NewSKU> sKU = mNewSKU.sort("is_special_product", Sort.DESCENDING, "sku_id", Sort.ASCENDING);
        for (int i = 0 ; i < sKU.size() ; i++)
        {
            NewSKU sku = sKU.get(i);
            // Copies all fourteen fields in constructor order; getAllSKU and getAllSKUSearch
            // repeat the same mapping.
            NewSKUModel model = new NewSKUModel(sku.getSku_id(),
                    sku.getSku_name(),
                    sku.getSku_description(),
                    sku.getPrice(),
                    sku.getImage(),
                    sku.getStore_id(),
                    sku.getStore_name(),
                    sku.getMerchant_id(),
                    sku.getMerchant_name(),
                    sku.getCategory_id(),
                    sku.getCategory(),
                    sku.getStatus(),
                    sku.getStatus_value(),
                    sku.getIs_special_product());
            list.add(model);
        }
        return list;
    }

    public ArrayList<NewSKUModel> getAllSKU() {
        ArrayList<NewSKUModel> list = new ArrayList<>();
        // Rows with store_id 0 pass together with rows whose store_id matches the session's store
        // id, and either kind must also be ACTIVE.
        RealmResults<NewSKU> mNewSKU = mRealm.where(NewSKU.class).beginGroup().equalTo("store_id", 0).or().equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId())).endGroup().equalTo("status",Constant.ACTIVE).findAll();
        // Highest sku_id first.
        RealmResults<NewSKU> sKU = mNewSKU.sort("sku_id",Sort.DESCENDING);
        for (int i = 0 ; i < sKU.size() ; i++)
        {
            NewSKU sku = sKU.get(i);
            NewSKUModel model = new NewSKUModel(sku.getSku_id(),
                    sku.getSku_name(),
                    sku.getSku_description(),
                    sku.getPrice(),
                    sku.getImage(),
                    sku.getStore_id(),
                    sku.getStore_name(),
                    sku.getMerchant_id(),
                    sku.getMerchant_name(),
                    sku.getCategory_id(),
                    sku.getCategory(),
                    sku.getStatus(),
                    sku.getStatus_value(),
                    sku.getIs_special_product());
            list.add(model);
        }
        return list;
    }

    public ArrayList<NewSKUModel> getAllSKUSearch(String text) {
        ArrayList<NewSKUModel> list = new ArrayList<>();
        // Matches text anywhere in sku_name regardless of letter case, so "tea" finds "Green TEA".
        // There is no store filter, so active SKUs of every store appear.
        RealmResults<NewSKU> mNewSKU = mRealm.where(NewSKU.class).beginGroup().contains("sku_name",text,Case.INSENSITIVE).endGroup().equalTo("status",Constant.ACTIVE).findAll();
        RealmResults<NewSKU> sKU = mNewSKU.sort("sku_id",Sort.DESCENDING);
        for (int i = 0 ; i < sKU.size() ; i++)
        {
            NewSKU sku = sKU.get(i);
            NewSKUModel model = new NewSKUModel(sku.getSku_id(),
                    sku.getSku_name(),
                    sku.getSku_description(),
                    sku.getPrice(),
                    sku.getImage(),
                    sku.getStore_id(),
                    sku.getStore_name(),
                    sku.getMerchant_id(),
                    sku.getMerchant_name(),
                    sku.getCategory_id(),
                    sku.getCategory(),
                    sku.getStatus(),
                    sku.getStatus_value(),
                    sku.getIs_special_product());
            list.add(model);
        }
        return list;
    }
}
