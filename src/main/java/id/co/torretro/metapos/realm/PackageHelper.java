/*
 * Reads subscription packages and add-on features from Realm and turns them into PackageModel
 * objects or session values. The two package getters copy Package rows field by field into new
 * PackageModel instances, so callers get objects separate from the Realm rows.
 * setSessionSubscription scans active add-on Feature rows and writes a table-management flag, a
 * sub-waiter flag and summed limits into the SessionManagement taken from CoreApplication. Every
 * query uses the Realm passed in, so it must stay open while these methods run.
 */
package id.co.torretro.metapos.realm;

import android.util.Log;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.PackageModel;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.models.realm.FeatureSubs;
import id.co.torretro.metapos.models.realm.Package;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class PackageHelper {
    private Realm mRealm;
    /**
     * Assigned only in setSessionSubscription, from CoreApplication, so it is null until that
     * method has run.
     */
    private SessionManagement session;

    public PackageHelper(Realm realm, SessionManagement sessionManagement) {
        this.mRealm = realm;
    }

    public ArrayList<PackageModel> getPackageWithoutBasic() {
        ArrayList<PackageModel> listPackage = new ArrayList<PackageModel>();

        // Skips the row whose package_id is 1 and returns the rest in ascending id order: stored
        // ids 3, 1, 2 give models for 2 then 3.
        for (Package p : mRealm.where(Package.class).notEqualTo("package_id", 1).findAll().sort("package_id", Sort.ASCENDING)) {
            PackageModel packageModel = new PackageModel();
            packageModel.setPackage_id(p.getPackage_id());
            packageModel.setPackage_name(p.getPackage_name());
            packageModel.setPackage_desc(p.getPackage_desc());
            packageModel.setPackage_price(p.getPackage_price());
            packageModel.setPackage_image(p.getPackage_image());
            packageModel.setFeatures(p.getFeatures());
            packageModel.setActive_status(p.getActive_status());
            packageModel.setDuration_start(p.getDuration_start());
            packageModel.setDuration_end(p.getDuration_end());
            listPackage.add(packageModel);
        }

        return listPackage;
    }

    public PackageModel getPackageById(int packageId) {
        // Expects a Package with this id to be stored, since the result of findFirst is read
        // without a check; features are not copied onto this model, unlike getPackageWithoutBasic.
        Package pkg = mRealm.where(Package.class).equalTo("package_id", packageId).findFirst();

        PackageModel packageModel = new PackageModel();
        packageModel.setPackage_id(pkg.getPackage_id());
        packageModel.setPackage_name(pkg.getPackage_name());
        packageModel.setPackage_desc(pkg.getPackage_desc());
        packageModel.setPackage_price(pkg.getPackage_price());
        packageModel.setPackage_image(pkg.getPackage_image());
        packageModel.setActive_status(pkg.getActive_status());
        packageModel.setDuration_start(pkg.getDuration_start());
        packageModel.setDuration_end(pkg.getDuration_end());

        return packageModel;
    }

    public void setSessionSubscription() {
        session = CoreApplication.getInstance().getSession();
        int isTableManagement = 0;
        int waiterLimit = 0;
        int storeLimit = 0;
        int skuLimit = 0;
        int cashierLimit = 0;

        // Only add-on features with active_status 1 count; inactive ones contribute nothing to the
        // flags or limits.
        RealmResults<Feature> featureAddon = mRealm.where(Feature.class).equalTo("is_addon", true).equalTo("active_status", 1).findAll()
                .sort("feature_id", Sort.ASCENDING);
        for (Feature f : featureAddon) {
            if (f.getFeature_code().equals(Constant.FEATURE_1)) {
                session.setKeyIsTableManagement(1);
                isTableManagement = 1;
            }
            if (f.getFeature_code().equals(Constant.FEATURE_2)) {
                session.setKeyIsSubWaiter(true);
                // Limits add up across every sub-entry and across repeated features with the same
                // code: two waiter sub-entries with values 2 and 3 give waiterLimit 5.
                for (FeatureSubs waiterSubs : f.getFeature_subs()) {
                    waiterLimit += waiterSubs.getFeature_value();
                }
            }
            if (f.getFeature_code().equals(Constant.FEATURE_3)) {
                for (FeatureSubs storeSubs : f.getFeature_subs()) {
                    storeLimit += storeSubs.getFeature_value();
                }
            }
            if (f.getFeature_code().equals(Constant.FEATURE_4)) {
                for (FeatureSubs cashierSubs : f.getFeature_subs()) {
                    cashierLimit += cashierSubs.getFeature_value();
                }
            }
        }

        // Clears the table-management flag only when no active add-on set it, so a value left from
        // an earlier call does not persist.
        if (isTableManagement == 0) {
            session.setKeyIsTableManagement(0);
        }

        // Each limit is written on every call, replacing any earlier value, including 0 when no
        // matching sub-entry exists.
        session.setKeySsLimitCashier(cashierLimit);
        session.setKeySsLimitStore(storeLimit);
        session.setKeySsLimitSKU(skuLimit);
        session.setKeySsLimitWaiter(waiterLimit);

        Log.d("cekSession", "" + session.getKeySsLimitCashier());
        Log.d("cekSession", "" + session.getKeySsLimitStore());
        Log.d("cekSession", "" + session.getKeySsLimitSKU());
        Log.d("cekSession", "waiter - " + session.getKeySsLimitWaiter());
    }
}
