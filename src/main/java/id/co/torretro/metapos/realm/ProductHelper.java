/*
 * Finds the products that can be sold at the session's current store, plus simple product listings
 * and counts. The store-scoped methods first query ProductModel variant rows and collect their
 * distinct product_id values. They then fetch the ProductGeneralModel rows with status 1 whose ids
 * are in that set. The RealmResults methods return live results bound to mRealm, and the List
 * methods return detached copies made with copyFromRealm. When no variant qualifies, they return
 * ProductGeneralModel rows with status 3 instead.
 */
package id.co.torretro.metapos.realm;

import android.util.Log;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

public class ProductHelper {
    /**
     * Realm supplied by the caller; every query and copyFromRealm call runs on it, so the helper
     * must be used on that Realm's thread and only while it is open.
     */
    private Realm mRealm;

    public ProductHelper(Realm realm) {
        this.mRealm = realm;
    }

    /**
     * Live results of every ProductGeneralModel whose status is anything but 0, with no store
     * filter.
     */
    public RealmResults<ProductGeneralModel> getAllProduct() {
        RealmQuery query = mRealm.where(ProductGeneralModel.class);
        return query.notEqualTo("status", 0).findAll();
    }
    /**
     * Counts ProductModel rows, not distinct products, whose status is not 0. A category of -999
     * drops the category_id filter, so -999 counts rows across all categories.
     */
    public int getProductCategoryCount(int category) {
        RealmResults<ProductModel> mProductModel;

        if (category == -999) {
            mProductModel = mRealm.where(ProductModel.class).notEqualTo("status", 0).findAll();
        } else {
            mProductModel = mRealm.where(ProductModel.class).equalTo("category_id", category).notEqualTo("status", 0).findAll();
        }

        return mProductModel.size();
    }

    /**
     * Returns live results bound to mRealm; getAllProductStoreList builds the same set as detached
     * copies.
     */
    public RealmResults<ProductGeneralModel> getAllProductStore() {
        RealmQuery<ProductModel> query = mRealm.where(ProductModel.class);
        // A variant qualifies when its status is 1 and it is either tracked (istracking 1) with
        // current_stock above 0 or untracked (istracking 0). It must also have
        // variant_store_status 1 and belong to the session's store, and distinct keeps one row per
        // product_id.
        RealmResults<ProductModel> mProductModel = query.equalTo("status", 1).beginGroup().equalTo("istracking", 1).greaterThan("current_stock", 0).or().equalTo("istracking", 0).endGroup().equalTo("variant_store_status", 1).equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId())).distinct("product_id").findAll();
        // Checking the size keeps in() from being built with an empty id array; with no qualifying
        // variant the method falls back to ProductGeneralModel rows whose status is 3.
        if (mProductModel.size() > 0) {
            Integer[] products = new Integer[mProductModel.size()];
            for (int i = 0; i < products.length; i++){
                products[i] = mProductModel.get(i).getProduct_id();
            }
            // Only products whose own status is 1 survive, so a product id collected above can
            // still be dropped here.
            RealmResults<ProductGeneralModel> mProdGenModel = mRealm.where(ProductGeneralModel.class).equalTo("status", 1).in("product_id", products).findAll();
            return mProdGenModel;
        } else {
            RealmResults<ProductGeneralModel> mProdGenModel = mRealm.where(ProductGeneralModel.class).equalTo("status", 3).findAll();
            return mProdGenModel;
        }

    }

    public ArrayList<ProductGeneralModel> getAllProductStoreList() {
        RealmQuery<ProductModel> query = mRealm.where(ProductModel.class);
        RealmResults<ProductModel> mProductModel = query.equalTo("status", 1).beginGroup().equalTo("istracking", 1).greaterThan("current_stock", 0).or().equalTo("istracking", 0).endGroup().equalTo("variant_store_status", 1).equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId())).distinct("product_id").findAll();
        if (mProductModel.size() > 0) {
            Integer[] products = new Integer[mProductModel.size()];
            for (int i = 0; i < products.length; i++){
                products[i] = mProductModel.get(i).getProduct_id();
            }
            RealmResults<ProductGeneralModel> mProdGenModel = mRealm.where(ProductGeneralModel.class).equalTo("status", 1).in("product_id", products).findAll();
            // copyFromRealm detaches the rows, so the list stays usable after mRealm closes but no
            // longer follows database changes.
            return new ArrayList<>(mRealm.copyFromRealm(mProdGenModel));
        } else {
            RealmResults<ProductGeneralModel> mProdGenModel = mRealm.where(ProductGeneralModel.class).equalTo("status", 3).findAll();
            return  new ArrayList<>(mRealm.copyFromRealm(mProdGenModel));
        }

    }

    public RealmResults<ProductGeneralModel> getProductStoreByCat(int category_id) {
        RealmQuery<ProductModel> query = mRealm.where(ProductModel.class);
        // Same filters as getAllProductStore plus category_id, so a category whose only variants
        // are tracked and out of stock yields the status 3 fallback.
        RealmResults<ProductModel> mProductModel = query.equalTo("status", 1).beginGroup().equalTo("istracking", 1).greaterThan("current_stock", 0).or().equalTo("istracking", 0).endGroup().equalTo("category_id", category_id).equalTo("variant_store_status", 1).equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId())).distinct("product_id").findAll();
        if (mProductModel.size() > 0) {
            Integer[] products = new Integer[mProductModel.size()];
            for (int i = 0; i < products.length; i++){
                products[i] = mProductModel.get(i).getProduct_id();
            }
            RealmResults<ProductGeneralModel> mProdGenModel = mRealm.where(ProductGeneralModel.class).equalTo("status", 1).in("product_id", products).findAll();
            Log.d("logProduct", "pgm size inside : " + mProdGenModel.size());
            return mProdGenModel;
        } else {
            RealmResults<ProductGeneralModel> mProdGenModel = mRealm.where(ProductGeneralModel.class).equalTo("status", 3).findAll();
            return mProdGenModel;
        }

    }

    public ArrayList<ProductGeneralModel> getProductStoreByCatList(int category_id) {
        RealmQuery<ProductModel> query = mRealm.where(ProductModel.class);
        RealmResults<ProductModel> mProductModel = query.equalTo("status", 1).beginGroup().equalTo("istracking", 1).greaterThan("current_stock", 0).or().equalTo("istracking", 0).endGroup().equalTo("category_id", category_id).equalTo("variant_store_status", 1).equalTo("store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewStoreId())).distinct("product_id").findAll();
        if (mProductModel.size() > 0) {
            Integer[] products = new Integer[mProductModel.size()];
            for (int i = 0; i < products.length; i++){
                products[i] = mProductModel.get(i).getProduct_id();
            }
            RealmResults<ProductGeneralModel> mProdGenModel = mRealm.where(ProductGeneralModel.class).equalTo("status", 1).in("product_id", products).findAll();
            return  new ArrayList<>(mRealm.copyFromRealm(mProdGenModel));
        } else {
            RealmResults<ProductGeneralModel> mProdGenModel = mRealm.where(ProductGeneralModel.class).equalTo("status", 3).findAll();
            return  new ArrayList<>(mRealm.copyFromRealm(mProdGenModel));
        }

    }
}
