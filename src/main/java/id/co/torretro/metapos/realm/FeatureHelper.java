/*
 * Reads purchasable features and active packages from the caller's Realm and copies them into
 * plain model objects. The hardware and add-on lists each copy a Feature, together with its
 * FeatureSubs, into a FeatureModel holding FeatureSubsModel entries, ordered by feature_id. The
 * lookup by id returns an empty FeatureModel when nothing matches. getListActive first lists
 * active packages, then folds in the unbundled subscriptions of active add-ons. It reformats end
 * dates through Tools and sums quantities for entries that share a name and an end date.
 */
package id.co.torretro.metapos.realm;

import android.util.Log;

import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.ActiveFeatureModel;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.FeatureSubsModel;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.models.realm.FeatureSubs;
import id.co.torretro.metapos.models.realm.Package;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class FeatureHelper {

    private Realm mRealm;

    public FeatureHelper(Realm realm) {
        mRealm = realm;
    }

    //return hardware
    public ArrayList<FeatureModel> getHardware() {
        ArrayList<FeatureModel> list = new ArrayList<FeatureModel>();
        // Hardware is selected by feature_type 1 alone. is_addon is copied but not filtered on, so
        // a type-1 add-on also appears in getAddOnFeature.
        RealmResults<Feature> data = mRealm.where(Feature.class)
                .equalTo("feature_type", 1)
                .findAll().sort("feature_id", Sort.ASCENDING);
        for (Feature feature : data) {
            ArrayList<FeatureSubsModel> list_sub = new ArrayList<FeatureSubsModel>();
            FeatureModel model = new FeatureModel();
            model.setFeature_id(feature.getFeature_id());
            model.setFeature_code(feature.getFeature_code());
            model.setFeature_name(feature.getFeature_name());
            model.setFeature_price(feature.getFeature_price());
            model.setFeature_image(feature.getFeature_image());
            model.setIs_addon(feature.isIs_addon());
            model.setOneTime(feature.isOneTime());
            model.setActive_predecessor_type(feature.getActive_predecessor_type());
            model.setActive_predecessor_value(feature.getActive_predecessor_value());
            model.setActive_status(feature.getActive_status());
            model.setDescription(feature.getDescription());
            model.setRent_price(feature.getRent_price());
            // Each sub-model takes the parent feature's id rather than a value read from the
            // subscription, so every entry in list_sub points back to this feature.
            for (FeatureSubs s : feature.getFeature_subs()) {
                FeatureSubsModel sm = new FeatureSubsModel();
                sm.setFeature_id(feature.getFeature_id());
                sm.setDuration_start(s.getDuration_start());
                sm.setDuration_end(s.getDuration_end());
                sm.setFeature_value(s.getFeature_value());
                list_sub.add(sm);
            }
            model.setFeature_subs(list_sub);
            list.add(model);
        }
        return list;
    }

    //return add-on feature
    public ArrayList<FeatureModel> getAddOnFeature() {
        ArrayList<FeatureModel> list = new ArrayList<FeatureModel>();
        // Add-ons are matched by the is_addon flag alone, whatever their feature_type.
        RealmResults<Feature> data = mRealm.where(Feature.class)
                .equalTo("is_addon", true)
                .findAll().sort("feature_id", Sort.ASCENDING);
        for (Feature feature : data) {
            ArrayList<FeatureSubsModel> subsModelArrayList = new ArrayList<FeatureSubsModel>();
            FeatureModel model = new FeatureModel();
            model.setFeature_id(feature.getFeature_id());
            model.setFeature_code(feature.getFeature_code());
            model.setFeature_name(feature.getFeature_name());
            model.setFeature_price(feature.getFeature_price());
            model.setFeature_image(feature.getFeature_image());
            model.setIs_addon(feature.isIs_addon());
            model.setOneTime(feature.isOneTime());
            model.setActive_predecessor_type(feature.getActive_predecessor_type());
            model.setActive_predecessor_value(feature.getActive_predecessor_value());
            model.setActive_status(feature.getActive_status());
            model.setDescription(feature.getDescription());
            model.setRent_price(feature.getRent_price());
            for (FeatureSubs s : feature.getFeature_subs()) {
                FeatureSubsModel sm = new FeatureSubsModel();
                sm.setFeature_id(feature.getFeature_id());
                sm.setDuration_start(s.getDuration_start());
                sm.setDuration_end(s.getDuration_end());
                sm.setFeature_value(s.getFeature_value());
                subsModelArrayList.add(sm);
            }
            model.setFeature_subs(subsModelArrayList);
            list.add(model);
        }
        return list;
    }


    //return feature by id
    public FeatureModel getFeatureById(int featureId) {
        Feature feature = mRealm.where(Feature.class)
                .equalTo("feature_id", featureId).findFirst();

        // The model is created before the null check, so an unknown id gives a FeatureModel with
        // no fields set instead of null. Callers cannot detect a missing feature by testing for
        // null.
        FeatureModel model = new FeatureModel();
        if (feature != null) {
            ArrayList<FeatureSubsModel> list_sub = new ArrayList<FeatureSubsModel>();
            model.setFeature_id(feature.getFeature_id());
            model.setFeature_code(feature.getFeature_code());
            model.setFeature_name(feature.getFeature_name());
            model.setFeature_price(feature.getFeature_price());
            model.setFeature_image(feature.getFeature_image());
            model.setIs_addon(feature.isIs_addon());
            model.setOneTime(feature.isOneTime());
            model.setActive_predecessor_type(feature.getActive_predecessor_type());
            model.setActive_predecessor_value(feature.getActive_predecessor_value());
            model.setActive_status(feature.getActive_status());
            model.setDescription(feature.getDescription());
            model.setRent_price(feature.getRent_price());
            for (FeatureSubs s : feature.getFeature_subs()) {
                FeatureSubsModel sm = new FeatureSubsModel();
                sm.setFeature_id(feature.getFeature_id());
                sm.setDuration_start(s.getDuration_start());
                sm.setDuration_end(s.getDuration_end());
                sm.setFeature_value(s.getFeature_value());
                list_sub.add(sm);
            }
            model.setFeature_subs(list_sub);
        }
        return model;
    }

    //return active list feature
    public ArrayList<ActiveFeatureModel> getListActive() {
        ArrayList<ActiveFeatureModel> list = new ArrayList<ActiveFeatureModel>();
        // Active packages come first, in ascending package_id order (the default direction of sort
        // with a field name), each with quantity 0.
        RealmResults<Package> data1 = mRealm.where(id.co.torretro.metapos.models.realm.Package.class)
                .equalTo("active_status", 1).findAll().sort("package_id");
        for (Package list1 : data1) {
            // duration_end must contain a space: the text before the last space is kept, which
            // drops the trailing time part. With no space, lastIndexOf returns -1 and substring
            // throws.
            String dueDate = list1.getDuration_end().substring(0, list1.getDuration_end().lastIndexOf(" "));
            String endDate = Tools.formatDateListActive(Tools.getDateFromListPackage(dueDate));

            ActiveFeatureModel model = new ActiveFeatureModel();
            model.setName(list1.getPackage_name());
            model.setEndDate(endDate);
            model.setImage(list1.getPackage_image());
            model.setQty(0);
            list.add(model);
        }
        // Only add-ons that are themselves active are read, in ascending feature_id order, and
        // their subscriptions are merged into the list built above.
        RealmResults<Feature> data2 = mRealm.where(Feature.class)
                .equalTo("is_addon", true)
                .equalTo("active_status", 1)
                .findAll().sort("feature_id", Sort.ASCENDING);

        Log.e("printLogListActive", String.valueOf(data2.size()));
        for (Feature feature : data2) {
            // statusFeature is set to 1 for each unbundled subscription and cleared when an
            // existing entry absorbs that subscription's quantity. A value of 1 after the scan
            // means a new entry is needed.
            int statusFeature = 0;
            for (FeatureSubs f : feature.getFeature_subs()) {
                // only subscriptions not bundled in a package
                if (f.getPackage_id() == 0) {
                    statusFeature = 1;
                    int newQty = f.getFeature_value();
                    int oldQty;
                    int qty = 0;
                    // Feature end dates are cut at the last 'T' rather than at a space. The result
                    // goes through the same formatDateListActive as the packages, so entries from
                    // both sources are compared as equal strings.
                    String dueDate = f.getDuration_end().substring(0, f.getDuration_end().lastIndexOf("T"));
                    String endDate = Tools.formatDateListActive(Tools.getDateFromListFeature(dueDate));
                    int index = 0;
                    // merge quantities of entries with the same name and end date
                    while (index < list.size()) {
                        // Every entry whose name and formatted end date match gets newQty added,
                        // including a package entry of the same name, whose qty 0 becomes newQty.
                        // For example, two unbundled subscriptions of add-on X ending the same day
                        // with values 2 and 3 work like this: the first is appended with qty 2,
                        // and the second finds it and raises it to 5. The scan continues after a
                        // match, so each matching entry is increased.
                        if (list.get(index).getEndDate().equals(endDate) && list.get(index).getName().equals(feature.getFeature_name())) {
                            statusFeature = 0;
                            oldQty = list.get(index).getQty();
                            qty = oldQty + newQty;
                            list.get(index).setQty(qty);
                        }
                        index++;
                    }
                    // No entry matched, so this subscription starts its own entry, using its
                    // feature_value as the quantity.
                    if (statusFeature == 1) {
                        ActiveFeatureModel model = new ActiveFeatureModel();
                        model.setName(feature.getFeature_name());
                        model.setImage(feature.getFeature_image());
                        model.setEndDate(endDate);
                        model.setQty(f.getFeature_value());
                        list.add(model);
                    }
                }
            }

        }
        return list;
    }
}
