/*
 * Reads SplitPayment rows from the constructor's Realm. It lists them by rowNo and totals their
 * amounts for the paid or the unpaid status.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.models.realm.SplitPayment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SplitPaymentHelper {
    private Realm mRealm;

    public SplitPaymentHelper(Realm mRealm) {
        this.mRealm = mRealm;
    }

    /**
     * Rows are ordered by rowNo ascending. The query runs on the Realm given to the constructor.
     */
    public RealmResults<SplitPayment> getAllSplitPayment() {
        return mRealm.where(SplitPayment.class).findAll().sort("rowNo", Sort.ASCENDING);
    }

    // Builds a numeric id from the current time of day (HHmmssSSS).
    private long dapatkanId(){
        Calendar now = Calendar.getInstance();
        System.out.println("Current time =&gt; "+now.getTime());

        SimpleDateFormat simpleDate =  new SimpleDateFormat("HHmmssSSS");
        String strDt = simpleDate.format(now.getTime());
        // For example, 09:05:07.123 formats to 090507123 and parses to 90507123. The leading zero
        // is dropped, and the same value recurs at that time on any day.
        return Long.parseLong(strDt);
    }

    /**
     * Adds up the amount of every row whose status equals Constant.STAT_SPLIT_PAID and returns 0.0
     * when none match. The rowNo sort does not affect the sum.
     */
    public Double getAllSplitPaymentPaid() {
        Double sum = 0.0;
        RealmResults<SplitPayment> data = mRealm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll().sort("rowNo", Sort.ASCENDING);
        for (int i = 0; i < data.size(); i++) {
            SplitPayment mSplitPayment = data.get(i);
            // sum is a boxed Double, so each addition unboxes the value and boxes the result
            // again.
            sum = sum + mSplitPayment.getAmount();
        }
        return sum;
    }

    /**
     * Works the same way as getAllSplitPaymentPaid but matches Constant.STAT_SPLIT_UNPAID.
     */
    public Double getAllSplitPaymentUnpaid() {
        Double sum = 0.0;
        RealmResults<SplitPayment> data = mRealm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_UNPAID).findAll().sort("rowNo", Sort.ASCENDING);
        for (int i = 0; i < data.size(); i++) {
            SplitPayment mSplitPayment = data.get(i);
            sum = sum + mSplitPayment.getAmount();
        }
        return sum;
    }
}
