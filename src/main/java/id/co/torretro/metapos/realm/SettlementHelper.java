/*
 * Splits one store's Settlement rows into two lists by whether AR_No is set: getAllSettlement
 * returns rows that have an AR_No, and getAllSettlementProcess returns rows that do not. Both
 * methods query the Realm given to the constructor, filter on store_id, and copy the same 23
 * values into SettlementModel objects in the same order. Because the filters are complementary,
 * each row of a store lands in exactly one of the two lists. A change to the SettlementModel
 * constructor must be made in both copy blocks.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.SettlementModel;
import id.co.torretro.metapos.models.realm.Settlement;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class SettlementHelper {

    /**
     * Every query in this class runs on this Realm. It is supplied by the caller, and this class
     * never opens or closes it.
     */
    private Realm mRealm;

    public SettlementHelper(Realm mRealm) {
        this.mRealm = mRealm;
    }

    /**
     * Returns the settlements of one store whose AR_No is non-null, in query order. A store with
     * no such rows gives an empty list.
     */
    public ArrayList<SettlementModel> getAllSettlement(int store_id){
        ArrayList<SettlementModel> mSettlementList = new ArrayList<>();

        // isNotNull treats an empty-string AR_No as present, so such rows appear here and not in
        // the process list.
        RealmResults<Settlement> data = mRealm.where(Settlement.class).equalTo("store_id", store_id).isNotNull("AR_No").findAll();
        for (int i = 0; i < data.size(); i++){
            Settlement mSettlement = data.get(i);
            // The arguments are positional and must follow the SettlementModel constructor's
            // parameter order. Swapping two values of the same type would still compile but would
            // fill the wrong model fields.
            SettlementModel mSettlementModel = new SettlementModel(
                    mSettlement.getSettlement_id(),
                    mSettlement.getAmount(),
                    mSettlement.getTrx_count(),
                    mSettlement.getSettlement_date(),
                    mSettlement.getSettlement_time(),
                    mSettlement.getSettlement_byname(),
                    mSettlement.getSettlement_to(),
                    mSettlement.getPayment_type(),
                    mSettlement.getSettlement_no(),
                    mSettlement.getCreated_on(),
                    mSettlement.getModified_on(),
                    mSettlement.getStatus(),
                    mSettlement.getAmount_ori(),
                    mSettlement.getMdr(),
                    mSettlement.getReason(),
                    mSettlement.getBatch(),
                    mSettlement.getST_No(),
                    mSettlement.getAR_No(),
                    mSettlement.getBatchDate(),
                    mSettlement.getBankCode(),
                    mSettlement.getBankName(),
                    mSettlement.getBankAccName(),
                    mSettlement.getBankAccNumber()
            );
            mSettlementList.add(mSettlementModel);
        }

        return mSettlementList;
    }

    /**
     * Returns the store's settlements that have no AR_No yet, which is the complement of
     * getAllSettlement for the same store_id.
     */
    public ArrayList<SettlementModel> getAllSettlementProcess(int store_id){
        ArrayList<SettlementModel> mSettlementList = new ArrayList<>();

        // This query is the same as in getAllSettlement except that it uses isNull on AR_No.
        RealmResults<Settlement> data = mRealm.where(Settlement.class).equalTo("store_id", store_id).isNull("AR_No").findAll();
        for (int i = 0; i < data.size(); i++){
            Settlement mSettlement = data.get(i);
            // This uses the same field mapping as getAllSettlement, and the two must be kept in
            // step.
            SettlementModel mSettlementModel = new SettlementModel(
                    mSettlement.getSettlement_id(),
                    mSettlement.getAmount(),
                    mSettlement.getTrx_count(),
                    mSettlement.getSettlement_date(),
                    mSettlement.getSettlement_time(),
                    mSettlement.getSettlement_byname(),
                    mSettlement.getSettlement_to(),
                    mSettlement.getPayment_type(),
                    mSettlement.getSettlement_no(),
                    mSettlement.getCreated_on(),
                    mSettlement.getModified_on(),
                    mSettlement.getStatus(),
                    mSettlement.getAmount_ori(),
                    mSettlement.getMdr(),
                    mSettlement.getReason(),
                    mSettlement.getBatch(),
                    mSettlement.getST_No(),
                    mSettlement.getAR_No(),
                    mSettlement.getBatchDate(),
                    mSettlement.getBankCode(),
                    mSettlement.getBankName(),
                    mSettlement.getBankAccName(),
                    mSettlement.getBankAccNumber()
            );
            mSettlementList.add(mSettlementModel);
        }

        return mSettlementList;
    }

}
