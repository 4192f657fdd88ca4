/*
 * Builds a subscription cart in Realm. addCart reads today's date, picks a prorate percentage from
 * RateMap, finds or creates a CartGroup, prices it, and rebuilds that group's CartChild rows as a
 * prorate line, a monthly line, or both. setTanggal fills the shared date fields that addCart then
 * reads, and getLastDateInMonth turns a day, month and year into that month's last day as text.
 * These fields are instance state, so each addCart call overwrites the previous call's values.
 * deleteItemCart removes a group with its children, and dapatkanId makes ids from the time of day.
 */
package id.co.torretro.metapos.realm;

import android.content.Context;
import android.util.Log;

import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.CartChild;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.models.realm.RateMap;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SubscriptionHelper {
    private Realm realm;
    private Context context;
    private SessionManagement session;

    /**
     * Working values shared by addCart and setTanggal. Months are 1-based, so January is 1.
     */
    private int day,month,year,dayRate,monthRate,yearRate,dayEnd,monthEnd,yearEnd,monthTemp,monthDur;
    /**
     * Date texts are day/month/year, except startPar and endPar, which put the month first to
     * match the M/d/yyyy output of getLastDateInMonth type 2.
     */
    private String startDate,endDate,dateEndProrate,dateEndBulan,startRate,endRate,startPar,endPar;

    public SubscriptionHelper(Realm realm, Context context, SessionManagement session) {
        this.realm = realm;
        this.context = context;
        this.session = session;
    }

    /**
     * cgDur is the requested number of months and cgRateDisc a percentage off the monthly total. A
     * cartGroupId of 0 makes a group found by name and duration add its stored quantity to cgQty.
     */
    public void addCart(String cartGroupName, String cartGroupImage, int cgPackageId, int cgFeatureId, String cartChildName, int cgQty, int cgDur, int cgItemPrice, int cgRateDisc, String cartType, long cartGroupId, int cgBillDetailId){
        // Every query and write up to the final commitTransaction runs inside this transaction.
        realm.beginTransaction();

        day = month = year = dayRate = monthRate = yearRate = dayEnd = monthEnd = yearEnd = 0;
        monthDur = cgDur;
        startDate = endDate = startRate = endRate= "";

        Calendar calendar = Calendar.getInstance();

        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        // From day 6 to day 15, unless the cart type is 1, one month fewer is billed at the
        // monthly rate. For example, cgDur 3 on day 10 gives monthDur 2, and cgDur 1 gives 0,
        // which leaves only the prorate charge.
        if (day <= 15 && day >= 6 && session.getKeyCartType() != 1) {
            monthDur = cgDur - 1;
        } else {
            monthDur = cgDur;
        }

        // setTanggal reads day, month, year and monthDur, so it must run after they are set.
        setTanggal();
        // Picks the map_type 2 rate whose parameter_start..parameter_end range contains today's
        // day. Its map_value is used as a percentage of one period's price.
        RateMap rateMap = realm.where(RateMap.class)
                .equalTo("map_type",2)
                .lessThanOrEqualTo("parameter_start",day)
                .greaterThanOrEqualTo("parameter_end",day)
                .findFirst();

        if (rateMap == null){
            rateMap = new RateMap();
        }

        CartGroup cartGroup;
        boolean isInsert = false;
        boolean isSameDuration = false;

        // Lookup order: by package id when one is given; by name alone for FEATURE_1, FEATURE_5
        // and FEATURE_6; otherwise by name with cgDur, then with cgDur - 1, then by cartGroupId.
        // isInsert is set only when the chosen path finds nothing.
        if (cgPackageId != 0) {
            cartGroup = realm.where(CartGroup.class).equalTo("cgPackageId", cgPackageId).findFirst();
            if (cartGroup == null) {
                isInsert = true;
                Log.d("printLogCG", "masuk set in if ");
            }
        } else {
            if (cartType.equals(Constant.FEATURE_1) || cartType.equals(Constant.FEATURE_5) || cartType.equals(Constant.FEATURE_6)) {
                cartGroup = realm.where(CartGroup.class).equalTo("cartGroupName", cartGroupName).findFirst();
                if (cartGroup == null) {
                    isInsert = true;
                    Log.d("printLogCG", "masuk set in if ");
                }
            } else{
                cartGroup = realm.where(CartGroup.class).equalTo("cartGroupName", cartGroupName)
                        .equalTo("cgDur", cgDur)
                        .findFirst();
                // Groups are saved with cgDur set to monthDur, which is cgDur - 1 on days 6 to 15,
                // so this retry finds a group saved that way.
                if (cartGroup == null) {
                    cartGroup = realm.where(CartGroup.class).equalTo("cartGroupName", cartGroupName)
                            .equalTo("cgDur", cgDur - 1)
                            .findFirst();
                    if (cartGroup == null) {
                        cartGroup = realm.where(CartGroup.class).equalTo("cartGroupId", cartGroupId).findFirst();
                        if (cartGroup == null) {
                            isInsert = true;
                            Log.d("printLogCG", "masuk set in else ");
                        }
                    } else {
                        isSameDuration = true;
                        // Only a fresh add (cartGroupId 0) merges quantities: a stored qty of 2
                        // plus cgQty 1 gives 3. An edit passes its own id, and its cgQty replaces
                        // the stored one.
                        if (cartGroupId == 0l) {
                            int cartGroupQty = cartGroup.getCgQty();
                            cgQty += cartGroupQty;
                        }
                    }
                } else {
                    isSameDuration = true;
                    if (cartGroupId == 0l) {
                        int cartGroupQty = cartGroup.getCgQty();
                        cgQty += cartGroupQty;
                    }
                }
            }
        }

        Log.d("printLogCG", "bool is insert " + isInsert);

        // All prices are int, and each percentage step truncates. Example: cgQty 2, cgItemPrice
        // 50000, map_value 50, monthDur 3 and cgRateDisc 10 give qtyItemPrice 100000, taxProrate
        // 50000, totalItemPrice 300000, totalDiscPrice 270000 and totalPrice 320000.
        int qtyItemPrice = cgQty * cgItemPrice;
        int taxProrate = (qtyItemPrice * rateMap.getMap_value()) / 100;
        int totalItemPrice = qtyItemPrice * monthDur;
        int totalDiscPrice = totalItemPrice - (cgRateDisc * totalItemPrice)/100;
        int totalPrice = taxProrate + totalDiscPrice;

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String dateStart = startRate;
        String dateEnd = dateEndProrate;
        Date date1 = Util.getSimpleFormatDate(dateStart);
        Date date2 = Util.getSimpleFormatDate(dateEnd);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // Whole days from today (startRate) to the last day of this month (dateEndProrate), as
        // parsed by Util.getSimpleFormatDate. For example, day 20 of a 30-day month gives 10.
        long diff = (cal2.getTimeInMillis() - cal1.getTimeInMillis())/(1000 * 60 * 60 * 24);

        Log.d("printLogFeature",cartGroupId + " CG ID, isSameDuration " + isSameDuration);
        // A new group gets a time-based id, while an existing group keeps its id, so
        // insertOrUpdate overwrites it.
        if (isInsert) {
            cartGroup = new CartGroup();
            cartGroup.setCartGroupId(dapatkanId());
        }

        cartGroup.setCartGroupName(cartGroupName);
        cartGroup.setCartGroupImage(cartGroupImage);
        // From day 6 on, unless the cart type is 1, the prorate amount is added. A one-month cart
        // before day 16 pays the prorate amount alone, because its monthDur is 0. Before day 6, or
        // for cart type 1, only the discounted monthly total is charged.
        if (day >= 6  && session.getKeyCartType() != 1) {
            if (cgDur == 1 && day < 16){
                cartGroup.setCartGroupPrice(taxProrate);
            } else {
                cartGroup.setCartGroupPrice(totalPrice);
            }
        } else {
            cartGroup.setCartGroupPrice(totalDiscPrice);
        }
        cartGroup.setCgPackageId(cgPackageId);
        cartGroup.setCgFeatureId(cgFeatureId);
        cartGroup.setCgQty(cgQty);
        cartGroup.setCgItemPrice(cgItemPrice);
        if (day >= 6  && session.getKeyCartType() != 1) {
            if (cgDur == 1 && day < 16){
                cartGroup.setCgPrice(taxProrate);
            } else {
                cartGroup.setCgPrice(totalPrice);
            }
        } else {
            cartGroup.setCgPrice(totalDiscPrice);
        }
        cartGroup.setCgDurStart(startRate);
        // A one-month cart bought on days 6 to 15 ends on this month's last day; any other cart
        // ends on the last day of its final billed month.
        if (cgDur == 1 && day <= 15 && day >= 6) {
            cartGroup.setCgDurEnd(dateEndProrate);
        } else {
            cartGroup.setCgDurEnd(dateEndBulan);
        }
        cartGroup.setCgDurStartPar(startPar);
        cartGroup.setCgDurEndPar(endPar);
        cartGroup.setCgRateDisc(cgRateDisc);
        cartGroup.setCgRateBill(rateMap.getMap_value());
        cartGroup.setCgProrateDur((int) diff);
        cartGroup.setCgDur(monthDur);
        cartGroup.setCgProrateAmt(taxProrate);
        cartGroup.setCgCouponCode("CPN00");
        cartGroup.setCgStatus(2);

        // The bill detail id is written on every call for cart type 0, but for cart type 1 only
        // when the group is new.
        if ((isInsert && session.getKeyCartType() == 1) || session.getKeyCartType() == 0) {
            cartGroup.setCgBillDetailId(cgBillDetailId);
        }


        realm.insertOrUpdate(cartGroup);

        Long cartGroupIdNext = cartGroup.getCartGroupId();
        // Children are rebuilt on each call: every CartChild linked to this group is deleted
        // before the new lines are inserted.
        RealmResults<CartChild> cartChildResults = realm.where(CartChild.class).equalTo("cartGroupId", cartGroupIdNext).findAll();

        if (cartChildResults.size() > 0){
            cartChildResults.deleteAllFromRealm();
        }

        String countDesc , countDesc1 ;
        // Count texts leave out the quantity when it is 1. The monthly text multiplies by months
        // and the prorate text by days (diff).
        if (cgQty == 1){
            countDesc = "Rp " + Tools.formatWithoutRp(context, cgItemPrice) + " x " + monthDur;
            countDesc1 = "Rp " + Tools.formatWithoutRp(context, cgItemPrice) + " x " + diff;
        } else {
            countDesc = "Rp " + Tools.formatWithoutRp(context, cgItemPrice) + " x " + cgQty + " x " + monthDur;
            countDesc1 = "Rp " + Tools.formatWithoutRp(context, cgItemPrice) + " x " + cgQty + " x " + diff;
        }

        // The prorate line (type "1") is written only for cart type 0 on days 6 to 25. It is
        // priced at taxProrate and runs from today to this month's last day.
        if (day > 5 && day < 26 && session.getKeyCartType() == 0) {
            CartChild cartChild = new CartChild();
            cartChild.setCartChildId(dapatkanId());
            cartChild.setCartGroupId(cartGroupIdNext);
            cartChild.setPackageId(cgPackageId);
            cartChild.setFeatureId(cgFeatureId);
            cartChild.setCartChildName(cartChildName + " " + diff);
            cartChild.setCartChildDesc(rateMap.getMap_value() + "% Prorate");
            cartChild.setCartChildCount(countDesc1);
            cartChild.setCartChildStart(startRate);
            cartChild.setCartChildEnd(dateEndProrate);

            cartChild.setCartChildAmount(cgQty);
            cartChild.setCartChildDuration(cgDur);
            cartChild.setCartChildPrice(taxProrate);
            cartChild.setCartChildRateDiscount(cgRateDisc);
            cartChild.setCartChildRateBill(rateMap.getMap_value());
            cartChild.setCartChildTotalPrice(taxProrate);
            cartChild.setCartChildType("1");
            realm.insert(cartChild);
        }

        // The monthly line (type "2") is skipped only for a one-month cart on days 6 to 15 with a
        // cart type other than 1. For cart type 0 and cgDur 1: day 20 gets both lines, day 10 only
        // the prorate line, and day 3 only this one.
        if (cgDur != 1 || day > 15 || day < 6 || session.getKeyCartType() == 1) {
            CartChild cartChild = new CartChild();
            cartChild.setCartChildId(dapatkanId());
            cartChild.setCartGroupId(cartGroupIdNext);
            cartChild.setPackageId(cgPackageId);
            cartChild.setFeatureId(cgFeatureId);
            cartChild.setCartChildName(cartChildName + " " + monthDur);


            if (cgRateDisc > 0)
                cartChild.setCartChildDesc(monthDur + " x Rp " + Tools.formatWithoutRp(context, cgItemPrice) + " - " + cgRateDisc + "%");
            else
                cartChild.setCartChildDesc(monthDur + " x Rp " + Tools.formatWithoutRp(context, cgItemPrice));
            cartChild.setCartChildCount(countDesc);
            // On days 6 to 25 the monthly line starts on the 1st of next month; on other days it
            // starts today.
            if (day >= 6 && day <= 25)
                cartChild.setCartChildStart(startDate);
            else
                cartChild.setCartChildStart(startRate);
            cartChild.setCartChildEnd(dateEndBulan);
            cartChild.setCartChildAmount(cgQty);
            cartChild.setCartChildDuration(cgDur);
            cartChild.setCartChildPrice(totalDiscPrice);
            cartChild.setCartChildRateDiscount(cgRateDisc);
            cartChild.setCartChildRateBill(rateMap.getMap_value());
            cartChild.setCartChildTotalPrice(totalDiscPrice);
            cartChild.setCartChildType("2");
            realm.insertOrUpdate(cartChild);
        }

        realm.commitTransaction();
    }

    /**
     * Returns false without opening a transaction when no group has this id. Otherwise it deletes
     * the group's children, then the group, in one transaction.
     */
    public boolean deleteItemCart(long cartGroupId) {
        CartGroup cartGroup = realm.where(CartGroup.class).equalTo("cartGroupId", cartGroupId).findFirst();
        boolean isDeleted;
        if (cartGroup != null) {
            realm.beginTransaction();
            RealmResults<CartChild> cartChildRealmResults = realm.where(CartChild.class).equalTo("cartGroupId", cartGroup.getCartGroupId()).findAll();
            cartChildRealmResults.deleteAllFromRealm();
            cartGroup.deleteFromRealm();
            realm.commitTransaction();
            isDeleted = true;
        } else {
            isDeleted = false;
        }

        return isDeleted;
    }

    public void setTanggalCoba(){
    }

    /**
     * Derives the period dates from the fields set by addCart. dayEnd is 1, and monthRate is next
     * month, rolling 12 over to 1 of the next year. monthEnd is month + monthDur, plus one from
     * day 6 on. Both outer branches compute the same values.
     */
    public void setTanggal() {

        setTanggalCoba();

        if (day > 15) {
            dayEnd = 1;
            if (day < 6) {
                monthTemp = month + monthDur;
            } else {
                monthTemp = month + monthDur + 1;
            }

            if (month + 1 > 12) {
                monthRate = 1;
                yearRate = year + 1;
            } else {
                monthRate = month + 1;
                yearRate = year;
            }

            // Subtracting 12 once carries the end month into the next year. For example, month 11,
            // monthDur 3 and day 20 give monthTemp 15, so monthEnd is 3 of year + 1.
            if (monthTemp > 12) {
                monthEnd = monthTemp - 12;
                yearEnd = year + 1;
            } else {
                monthEnd = monthTemp;
                yearEnd = year;
            }
        } else {
            dayEnd = 1;
            if (day < 6) {
                monthTemp = month + monthDur;
            } else {
                monthTemp = month + monthDur + 1;
            }

            if (month + 1 > 12) {
                monthRate = 1;
                yearRate = year + 1;
            } else {
                monthRate = month + 1;
                yearRate = year;
            }

            if (monthTemp > 12) {
                monthEnd = monthTemp - 12;
                yearEnd = year + 1;
            } else {
                monthEnd = monthTemp;
                yearEnd = year;
            }
        }

        // startRate is today, endRate and startDate are both the 1st of next month, and endDate is
        // the 1st of monthEnd.
        startRate = day + "/" + month + "/" + year;
        endRate = dayEnd + "/" + monthRate + "/" + yearRate;

        startDate = dayEnd + "/" + monthRate + "/" + yearRate;

        endDate = dayEnd + "/" + monthEnd + "/" + yearEnd;

        startPar = month + "/" + day + "/" + year;

        if (monthDur == 1 && day <= 15 && day >= 6) {
            endPar = getLastDateInMonth(dayRate, monthRate - 1, yearRate, 2);
        } else {
            endPar = getLastDateInMonth(dayEnd, monthEnd - 1, yearEnd, 2);
        }

        //=== Untuk bulan ini ===//
        dateEndProrate = getLastDateInMonth(day, monthRate - 1, yearRate, 1);
        //=====================//

        //=== Untuk bulan berikutnya ===//
        dateEndBulan = getLastDateInMonth(dayEnd, monthEnd - 1, yearEnd, 1);
        //============================//

    }

    /**
     * month is 1-based, and the formatter's default lenient parsing rolls out-of-range parts over.
     * So month 0 of year Y reads as December of Y - 1, which lets a December caller that passes
     * monthRate - 1 still get December. Type 1 returns d/M/yyyy; any other type returns M/d/yyyy.
     */
    public String getLastDateInMonth(int day, int month, int year, int type) {
        String date = day + "/" + month + "/" + year;
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date dateP = null;
        try {
            dateP = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateP);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        SimpleDateFormat simpleFormat;
        if (type == 1) {
            simpleFormat = new SimpleDateFormat("d/M/yyyy");
        } else {
            simpleFormat = new SimpleDateFormat("M/d/yyyy");
        }

        return simpleFormat.format(calendar.getTime());
    }

    //=== GENERATE ID ===//
    private long dapatkanId() {
        Calendar cal = Calendar.getInstance();
        System.out.println("Current time =&gt; " + cal.getTime());

        // The id is the time of day as HHmmssSSS digits, so 09:05:03.042 becomes 90503042. Two
        // calls in the same millisecond, or at the same clock time on different days, return the
        // same id.
        DateFormat dateFormat = new SimpleDateFormat("HHmmssSSS");
        String formattedDate = dateFormat.format(cal.getTime());
        long id = Long.parseLong(formattedDate);

        return id;
    }
}
