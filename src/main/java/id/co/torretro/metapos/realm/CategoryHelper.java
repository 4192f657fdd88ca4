/*
 * Serves product categories from a Realm supplied by the caller in several shapes: live results of
 * active categories, name-sorted lists of plain CategoriesProductModel objects, detached copies of
 * active categories, and copies of parent categories. Two of the methods first make sure a
 * pseudo-category named All with id -999 exists, writing it in its own transaction. The contents
 * of the other lists therefore depend on whether either of those methods has run before.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.CategoriesProductModel;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.models.realm.ParentCategoryModel;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class CategoryHelper {

    private Realm mRealm;

    public CategoryHelper(Realm realm) {
        mRealm = realm;
    }

    /**
     * Live results filtered on Constant.ACTIVE. They reflect later writes and can only be used
     * while the Realm is open.
     */
    public RealmResults<NewCategoryModel> getAllCategories() {
        return mRealm.where(NewCategoryModel.class).equalTo("status", Constant.ACTIVE).findAll();
    }

    public ArrayList<CategoriesProductModel> getAllCategoriesList() {
        ArrayList<CategoriesProductModel> arrChildCat = new ArrayList<>();
        // Includes categories of every status, and includes the All row only if
        // getAllCategoriesListFilter or getCategories has already created it.
        RealmResults<NewCategoryModel> list = mRealm.where(NewCategoryModel.class).findAll().sort("category_name", Sort.ASCENDING);

        for (int i = 0; i < list.size(); i++) {
            NewCategoryModel category = list.get(i);
            CategoriesProductModel item = new CategoriesProductModel(
                    category.getCategory_id(),
                    category.getCategory_name(),
                    category.getParent_category_id(),
                    category.getParent_category_name(),
                    category.getStatus()
            );
            arrChildCat.add(item);
        }
        return arrChildCat;
    }

    public ArrayList<CategoriesProductModel> getAllCategoriesListFilter() {
        ArrayList<CategoriesProductModel> arrChildCat = new ArrayList<>();

        // ensure the "All" pseudo-category exists
        NewCategoryModel findIfAll = mRealm.where(NewCategoryModel.class).equalTo("category_id", -999)
                .findFirst();
        // -999 is passed to createObject as the primary key, so the lookup above stops the row
        // from being written twice. Sorting by name later places All alphabetically, not
        // necessarily first.
        if (findIfAll == null) {
            mRealm.beginTransaction();
            NewCategoryModel allCategory = mRealm.createObject(NewCategoryModel.class, -999);
            allCategory.setCategory_name("All");
            allCategory.setParent_category_id(-999);
            allCategory.setParent_category_name("All");
            allCategory.setStatus(Constant.ACTIVE);
            mRealm.commitTransaction();
        }

        RealmResults<NewCategoryModel> list = mRealm.where(NewCategoryModel.class).findAll().sort("category_name", Sort.ASCENDING);
        for (int i = 0; i < list.size(); i++) {
            NewCategoryModel category = list.get(i);
            CategoriesProductModel item = new CategoriesProductModel(
                    category.getCategory_id(),
                    category.getCategory_name(),
                    category.getParent_category_id(),
                    category.getParent_category_name(),
                    category.getStatus()
            );
            arrChildCat.add(item);
        }
        return arrChildCat;
    }

    public ArrayList<NewCategoryModel> getCategories() {
        ArrayList<NewCategoryModel> categoryModels = new ArrayList<>();

        // ensure the "All" pseudo-category exists
        NewCategoryModel findIfAll = mRealm.where(NewCategoryModel.class).equalTo("category_id", -999)
                .findFirst();
        // This is the same -999 guard as in getAllCategoriesListFilter, so whichever of the two
        // methods runs first creates the row for both.
        if (findIfAll == null) {
            mRealm.beginTransaction();
            NewCategoryModel allCategory = mRealm.createObject(NewCategoryModel.class, -999);
            allCategory.setCategory_name("All");
            allCategory.setParent_category_id(-999);
            allCategory.setParent_category_name("All");
            allCategory.setStatus(Constant.ACTIVE);
            mRealm.commitTransaction();
        }

        RealmResults<NewCategoryModel> listOfCategoriesToUse = mRealm.where(NewCategoryModel.class)
                .equalTo("status", Constant.ACTIVE)
                .sort("category_name")
                .findAll();
        // copyFromRealm detaches the sorted active rows, so the returned list can still be used
        // after the Realm closes but no longer tracks changes.
        categoryModels.addAll(mRealm.copyFromRealm(listOfCategoriesToUse));
        return categoryModels;
    }

    public ArrayList<ParentCategoryModel> getParentCategorie() {
        ArrayList<ParentCategoryModel> listOfParentCategory = new ArrayList<>();
        RealmResults<ParentCategoryModel> realmResult = mRealm.where(ParentCategoryModel.class).findAll();
        for (ParentCategoryModel parentCategory : realmResult) {
            // Builds new unmanaged objects that hold only the parent id and name.
            ParentCategoryModel model = new ParentCategoryModel();
            model.setParent_category_id(parentCategory.getParent_category_id());
            model.setParent_category_name(parentCategory.getParent_category_name());
            listOfParentCategory.add(model);
        }
        return listOfParentCategory;
    }
}
