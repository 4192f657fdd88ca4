/*
 * Reads billing records from a Realm supplied by the caller and copies each one, field by field,
 * into a newly built plain model. One method handles billing headers, the other their line
 * details. Neither method sorts, so the lists follow Realm's result order. Neither opens, closes
 * or writes the Realm, which stays owned by the caller.
 */
package id.co.torretro.metapos.realm;

import android.util.Log;

import id.co.torretro.metapos.models.BillingDetailModel;
import id.co.torretro.metapos.models.SubsHistoryModel;
import id.co.torretro.metapos.models.realm.BillingHistory;
import id.co.torretro.metapos.models.realm.BillingHistoryDetail;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class BillingHistoryHelper {

    /**
     * Shared by both queries; as Realm requires, it must be open and used on the thread that
     * created it.
     */
    private Realm mRealm;

    public BillingHistoryHelper(Realm realm) {
        mRealm = realm;
    }

    /**
     * Skips rows whose billing_type is the empty string. Every kept row becomes a new
     * SubsHistoryModel, so callers get no live Realm objects.
     */
    public ArrayList<SubsHistoryModel> getBillingHistory() {
        ArrayList<SubsHistoryModel> listOfSubs = new ArrayList<>();
        RealmResults<BillingHistory> realmResult = mRealm.where(BillingHistory.class)
                .notEqualTo("billing_type", "").findAll();
        for (BillingHistory billingHistory : realmResult) {
            SubsHistoryModel model = new SubsHistoryModel();
            model.setBill_id(billingHistory.getBilling_id());
            model.setBilling_date(billingHistory.getBilling_date());
            model.setBilling_invoice(billingHistory.getBilling_invoice());
            model.setStatus(billingHistory.getStatus());
            model.setBilling_amount(billingHistory.getBilling_amount());
            model.setBilling_type(billingHistory.getBilling_type());
            model.setPayment_datetime(billingHistory.getPayment_datetime());
            model.setExpired_bill(billingHistory.getExpired_bill());
            model.setIs_first_bill(billingHistory.isIs_first_bill());
            listOfSubs.add(model);
        }
        return listOfSubs;
    }

    /**
     * Returns the detail rows of all bills without filtering on a billing id, so the list mixes
     * details of different bills and the copied billing_id tells them apart.
     */
    public ArrayList<BillingDetailModel> getBillingHistoryDetail() {
        ArrayList<BillingDetailModel> listOfSubs = new ArrayList<>();
        RealmResults<BillingHistoryDetail> realmResult = mRealm.where(BillingHistoryDetail.class)
                .findAll();
        Log.d("printLog", "Length Billing History Result" + String.valueOf(realmResult.size()));
        for (BillingHistoryDetail detailBillingHistory : realmResult) {
            BillingDetailModel model = new BillingDetailModel();
            model.setBilling_detail_id(detailBillingHistory.getBilling_detail_id());
            model.setBilling_id(detailBillingHistory.getBilling_id());
            model.setPackage_id(detailBillingHistory.getPackage_id());
            model.setFeature_id(detailBillingHistory.getFeature_id());
            model.setDescription(detailBillingHistory.getDescription());
            model.setQty(detailBillingHistory.getQty());
            model.setItem_price(detailBillingHistory.getItem_price());
            model.setPrice(detailBillingHistory.getPrice());
            model.setDuration_start(detailBillingHistory.getDuration_start());
            model.setDuration_end(detailBillingHistory.getDuration_end());
            model.setRate_discount(detailBillingHistory.getRate_discount());
            model.setRate_bill(detailBillingHistory.getRate_bill());
            model.setProrate_duration(detailBillingHistory.getProrate_duration());
            model.setDuration(detailBillingHistory.getDuration());
            // The source field prorate_disc_amount is stored in the model's prorate_amt.
            model.setProrate_amt(detailBillingHistory.getProrate_disc_amount());
            model.setCoupon_code(detailBillingHistory.getCoupon_code());
            model.setStatus(detailBillingHistory.getStatus());
            model.setIs_show_ui(detailBillingHistory.isIs_show_ui());
            listOfSubs.add(model);
        }
        return listOfSubs;
    }
}
