/*
 * Picks the discount rate rows (RateMap with map_type 1) that apply to a package or feature, based
 * on how many months remain until it ends. The constructor fixes type and value: with type 1,
 * value is a package_id, and with any other type it is a feature_id. Package 1 with type 1 takes
 * every rate row. getRateMapDiscount looks up the item's end date and turns it into a month bucket
 * with getMonthDur. It keeps the rates whose parameter_start is at most that bucket, copied into
 * RateMapModel objects.
 */
package id.co.torretro.metapos.realm;

import android.util.Log;

import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.RateMapModel;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.models.realm.RateMap;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RateMapHelper {
    private Realm mRealm;
    protected SessionManagement session;
    private int type;
    private int value;

    public RateMapHelper(Realm mRealm, SessionManagement sessionManagement, int type , int value) {
        this.mRealm = mRealm;
        this.session = sessionManagement;
        this.type = type;
        this.value = value;
    }

    public ArrayList<RateMapModel> getRateMapDiscount() {
        ArrayList<RateMapModel> listMap = new ArrayList<>();
        RealmResults<RateMap> rateMap = null;
        int key = value;
        if (key == 1 && type ==1) {
            rateMap = mRealm.where(RateMap.class).equalTo("map_type", 1).findAll().sort("parameter_start", Sort.ASCENDING);
        } else if (type ==1){
            // Only an active package (active_status 1) counts; when none matches, rateMap stays
            // null and an empty list is returned.
            id.co.torretro.metapos.models.realm.Package mPackageCat = mRealm.where(id.co.torretro.metapos.models.realm.Package.class).equalTo("active_status", 1).equalTo("package_id", key).findFirst();
            if (mPackageCat != null) {
                String diff = Tools.formatDateyMd1(Tools.getDateFromListPackage(mPackageCat.getDuration_end()));
                int dur = getMonthDur(diff);
                // With a bucket of 3, rows with parameter_start 1 and 3 are kept and rows with 6
                // or 12 are dropped. A bucket of 0 keeps only rows starting at 0 or below.
                rateMap = mRealm.where(RateMap.class).equalTo("map_type", 1).lessThanOrEqualTo("parameter_start",dur).findAll().sort("parameter_start", Sort.ASCENDING);
            }
        } else {
            Feature mFeatureCat = mRealm.where(Feature.class).equalTo("active_status", 1).equalTo("feature_id", key).findFirst();
            if (mFeatureCat != null) {
                // Uses the first entry of feature_subs, so an active feature with no subscription
                // entries throws instead of returning an empty list.
                int dur = getMonthDur(mFeatureCat.getFeature_subs().get(0).getDuration_end());
                Log.e("printLogDur",String.valueOf(dur) + " la");
                rateMap = mRealm.where(RateMap.class).equalTo("map_type", 1).lessThanOrEqualTo("parameter_start",dur).findAll().sort("parameter_start", Sort.ASCENDING);
            }
            Log.e("printLogDur",String.valueOf(rateMap == null ? 0 : rateMap.size()));
        }
        if (rateMap == null) {
            return listMap;
        }
        for (RateMap rate : rateMap) {
            RateMapModel rateMapModel = new RateMapModel();
            rateMapModel.setMap_id(rate.getMap_id());
            rateMapModel.setParameter_start(rate.getParameter_start());
            rateMapModel.setParameter_end(rate.getParameter_end());
            rateMapModel.setMap_type(rate.getMap_type());
            rateMapModel.setMap_value(rate.getMap_value());
            rateMapModel.setStatus(rate.getStatus());
            listMap.add(rateMapModel);
        }
        return listMap;
    }

    /**
     * Takes a date written year-month-day with dashes and returns 0, 1, 3, 6 or 12 from the whole
     * days left until that date. The text must contain dashes and at least two characters after
     * the last one, or substring throws.
     */
    public int getMonthDur(String dateEnd){
        int dur = 0;
        Date date = new Date();
        int year_int = dateEnd.indexOf("-");


        String year = dateEnd.substring(0,year_int);
        String month = dateEnd.substring(dateEnd.indexOf("-")+1,dateEnd.lastIndexOf("-"));
        String day = dateEnd.substring(dateEnd.lastIndexOf("-")+1,dateEnd.lastIndexOf("-")+3);
        String date2 = day+"/"+month+"/"+year;


        Log.e("printLog","dateEnd " + date2);

        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
        long result = 0;

        try {
            // A parse failure is only printed, which leaves result at 0 and makes the method
            // return 0.
            Date date1 = myFormat.parse(date2);
            long diff = date1.getTime() - date.getTime();

            Log.d("printLog", String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)));
            result = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 30 to 89 days give 1, 90 to 179 give 3, 180 to 354 give 6, and 355 or more give 12.
        // Under 30, including past dates with a negative count, gives 0; for example, 100 days
        // give 3.
        if (result >= 30 && result < 90) {
            dur = 1;
        } else if (result >= 90 && result < 180) {
            dur = 3;
        } else if (result >= 180 && result < 355) {
            dur = 6;
        } else if (result > 354) {
            dur = 12;
        }

        Log.d("printLog", String.valueOf(dur));
        return dur;
    }
}
