/*
 * Reads promotions from Realm and flattens each one into a NewPromoModel, returning plain
 * ArrayLists instead of live results. getAllPromo and the three-argument getFilterPromo read Promo
 * records. The two-argument getFilterPromo reads AdvancePromo records and fills the fields
 * AdvancePromo lacks with fixed values. The filter methods choose a sort from titlePosition and
 * orderPosition, and any titlePosition outside 0 to 4 falls back to a merchant-filtered,
 * id-ordered query. All methods use the Realm passed to the constructor and must run where that
 * Realm may be read.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.NewPromoModel;
import id.co.torretro.metapos.models.realm.AdvancePromo;
import id.co.torretro.metapos.models.realm.Promo;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class PromoHelper {
    private Realm mRealm;

    public PromoHelper(Realm mRealm) {
        this.mRealm = mRealm;
    }

    /**
     * Builds the list from Promo records only, in tenant_id descending then promo_id ascending
     * order. disc_amount, disc_percent and the minimum amount are turned into strings with
     * String.valueOf.
     */
    public  ArrayList<NewPromoModel> getAllPromo() {
        NewPromoModel model;
        ArrayList<NewPromoModel> list = new ArrayList<>();
        RealmResults<Promo> mPromo = mRealm.where(Promo.class).findAll();
        RealmResults<AdvancePromo> mAdv = mRealm.where(AdvancePromo.class).findAll();
        String role = CoreApplication.getInstance().getSession().getKeyNewUserRole();
        RealmQuery<Promo> mRealmQuery =mRealm.where(Promo.class).beginGroup();
        // The two grouped branches differ only on event_id, so together they keep every Promo
        // whose merchant_id is not 0, whatever its event_id; a record with merchant_id 0 is never
        // returned.
        RealmResults<Promo> query =mRealmQuery.equalTo("event_id",0).notEqualTo("merchant_id",0).or().notEqualTo("event_id",0).notEqualTo("merchant_id",0).endGroup().findAll();
        RealmResults<AdvancePromo> adv = mRealm.where(AdvancePromo.class).findAll();
        // tenant_id decides first, descending, and promo_id only breaks ties. For example, rows
        // (tenant 3, promo 5), (tenant 7, promo 9) and (tenant 7, promo 2) come out as 7/2, 7/9,
        // 3/5.
        RealmResults<Promo> promo = query.sort(new String[] {"tenant_id", "promo_id"},new Sort[] {Sort.DESCENDING, Sort.ASCENDING });
        for (int i = 0 ; i < promo.size() ; i++)
        {
            Promo promoM = promo.get(i);
            // Each Promo becomes one NewPromoModel built from values read at this point, so the
            // list keeps its contents after the Realm changes or closes.
            model = new NewPromoModel(promoM.getPromo_id(),
                    promoM.getPromo_name(),
                    promoM.getPromo_description(),
                    promoM.getPromo_type(),
                    promoM.getSku_id(),
                    promoM.getSku_name(),
                    promoM.getEvent_id(),
                    promoM.getEvent_name(),
                    promoM.getTenant_id(),
                    promoM.getStore_name(),
                    promoM.getMerchant_id(),
                    promoM.getPromo_method(),
                    String.valueOf(promoM.getDisc_amount()),
                    String.valueOf(promoM.getDisc_percent()),
                    String.valueOf(promoM.getMinAmountToApplied()),
                    promoM.getPayment_by(),
                    promoM.getStartTime(),
                    promoM.getEndTime(),
                    promoM.getIs_special_promo(),
                    promoM.getStatus());
            list.add(model);
        }
        return list;
    }
    /**
     * titlePosition picks the order. 0 sorts by store_name, ascending only when orderPosition is 1
     * and descending for any other value. 1 and 2 sort by start, newest and oldest first.
     * 3 and 4 sort by promotion_name ascending and descending.
     */
    public ArrayList<NewPromoModel> getFilterPromo(int titlePosition, int orderPosition) {
        // Returns a fresh list on each call; an empty AdvancePromo table gives an empty list.
        NewPromoModel model;
        ArrayList<NewPromoModel> list = new ArrayList<>();
        RealmResults<AdvancePromo> mPromo = mRealm.where(AdvancePromo.class).findAll();
        RealmQuery<AdvancePromo> mRealmQuery =mRealm.where(AdvancePromo.class).beginGroup();
        // This merchant_id filter applies only in the fallback branch; titlePosition 0 to 4 sorts
        // every AdvancePromo record, including those with merchant_id 0.
        RealmResults<AdvancePromo> query =mRealmQuery.notEqualTo("merchant_id",0).endGroup().findAll();
        RealmResults<AdvancePromo> promo ;
        if (titlePosition == 0) {
            promo = mRealm.where(AdvancePromo.class).findAll().sort("store_name",orderPosition==1?Sort.ASCENDING:Sort.DESCENDING);
        } else if (titlePosition==1) {
            promo = mRealm.where(AdvancePromo.class).findAll().sort("start",Sort.DESCENDING);
        } else if (titlePosition==2) {
            promo = mRealm.where(AdvancePromo.class).findAll().sort("start",Sort.ASCENDING);
        } else if (titlePosition==3) {
            promo = mRealm.where(AdvancePromo.class).findAll().sort("promotion_name",Sort.ASCENDING);
        }  else if (titlePosition==4) {
            promo = mRealm.where(AdvancePromo.class).findAll().sort("promotion_name",Sort.DESCENDING);
        } else {
            // Any titlePosition outside 0 to 4 gets the store and promotion order that matches
            // the tenant and promo order of getAllPromo.
            promo = query.sort(new String[] {"store_id", "promotion_id"},new Sort[] {Sort.DESCENDING, Sort.ASCENDING });
        }
        for (int i = 0 ; i < promo.size() ; i++)
        {
            AdvancePromo promoM = promo.get(i);
            // AdvancePromo supplies no event, method, minimum amount or special flag here. Those
            // arguments are filled with 0, an empty event name and "0", and the status is always
            // 1.
            model = new NewPromoModel(promoM.getPromotion_id(),
                    promoM.getPromotion_name(),
                    promoM.getPromotion_description(),
                    Integer.parseInt(promoM.getPromotion_type()),
                    promoM.getVariant_id(),
                    promoM.getVariant_name(),
                    0,
                    "",
                    promoM.getStore_id(),
                    promoM.getStore_name(),
                    promoM.getMerchant_id(),
                    0,
                    String.valueOf(promoM.getDiscount_amount()),
                    String.valueOf(promoM.getDiscount_percent()),
                    String.valueOf(0),
                    promoM.getPayment_id(),
                    promoM.getStart(),
                    promoM.getEnd(),
                    0,
                    1);
            list.add(model);
        }
        return list;
    }

    /**
     * Runs the same query, sort and mapping as getAllPromo() with no argument, so both return
     * equal lists for the same data.
     */
    public  ArrayList<NewPromoModel> getAllPromo(boolean isKeyword) {
        NewPromoModel model;
        ArrayList<NewPromoModel> list = new ArrayList<>();
        RealmResults<Promo> mPromo = mRealm.where(Promo.class).findAll();
        RealmResults<AdvancePromo> mAdv = mRealm.where(AdvancePromo.class).findAll();
        String role = CoreApplication.getInstance().getSession().getKeyNewUserRole();
        RealmQuery<Promo> mRealmQuery =mRealm.where(Promo.class).beginGroup();
        RealmResults<Promo> query =mRealmQuery.equalTo("event_id",0).notEqualTo("merchant_id",0).or().notEqualTo("event_id",0).notEqualTo("merchant_id",0).endGroup().findAll();
        RealmResults<AdvancePromo> adv = mRealm.where(AdvancePromo.class).findAll();
        RealmResults<Promo> promo = query.sort(new String[] {"tenant_id", "promo_id"},new Sort[] {Sort.DESCENDING, Sort.ASCENDING });
        for (int i = 0 ; i < promo.size() ; i++)
        {
            Promo promoM = promo.get(i);
            model = new NewPromoModel(promoM.getPromo_id(),
                    promoM.getPromo_name(),
                    promoM.getPromo_description(),
                    promoM.getPromo_type(),
                    promoM.getSku_id(),
                    promoM.getSku_name(),
                    promoM.getEvent_id(),
                    promoM.getEvent_name(),
                    promoM.getTenant_id(),
                    promoM.getStore_name(),
                    promoM.getMerchant_id(),
                    promoM.getPromo_method(),
                    String.valueOf(promoM.getDisc_amount()),
                    String.valueOf(promoM.getDisc_percent()),
                    String.valueOf(promoM.getMinAmountToApplied()),
                    promoM.getPayment_by(),
                    promoM.getStartTime(),
                    promoM.getEndTime(),
                    promoM.getIs_special_promo(),
                    promoM.getStatus());
            list.add(model);
        }
        return list;
    }
    /**
     * Promo counterpart of the AdvancePromo getFilterPromo. titlePosition 0 sorts by store_name,
     * ascending only when orderPosition is 1. Positions 1 and 2 sort by promoStartDate descending
     * and ascending, and 3 and 4 by promo_name ascending and descending.
     */
    public ArrayList<NewPromoModel> getFilterPromo(int titlePosition, int orderPosition,boolean isKeyword) {
        NewPromoModel model;
        ArrayList<NewPromoModel> list = new ArrayList<>();
        RealmResults<Promo> mPromo = mRealm.where(Promo.class).findAll();
        RealmQuery<Promo> mRealmQuery =mRealm.where(Promo.class).beginGroup();
        // As in getAllPromo, this grouping keeps only Promo records with a nonzero merchant_id,
        // but it feeds only the fallback branch; positions 0 to 4 sort all Promo records.
        RealmResults<Promo> query =mRealmQuery.equalTo("event_id",0).notEqualTo("merchant_id",0).or().notEqualTo("event_id",0).notEqualTo("merchant_id",0).endGroup().findAll();
        RealmResults<Promo> promo ;
        if (titlePosition == 0) {
            promo = mRealm.where(Promo.class).findAll().sort("store_name",orderPosition==1?Sort.ASCENDING:Sort.DESCENDING);
        } else if (titlePosition==1) {
            promo = mRealm.where(Promo.class).findAll().sort("promoStartDate",Sort.DESCENDING);
        } else if (titlePosition==2) {
            promo = mRealm.where(Promo.class).findAll().sort("promoStartDate",Sort.ASCENDING);
        } else if (titlePosition==3) {
            promo = mRealm.where(Promo.class).findAll().sort("promo_name",Sort.ASCENDING);
        }  else if (titlePosition==4) {
            promo = mRealm.where(Promo.class).findAll().sort("promo_name",Sort.DESCENDING);
        } else {
            // Any titlePosition outside 0 to 4, for example 5 or -1, yields exactly the filter and
            // order of getAllPromo.
            promo = query.sort(new String[] {"tenant_id", "promo_id"},new Sort[] {Sort.DESCENDING, Sort.ASCENDING });
        }
        for (int i = 0 ; i < promo.size() ; i++)
        {
            Promo promoM = promo.get(i);
            // The mapping matches getAllPromo field for field, so callers can treat the filtered
            // and unfiltered lists alike.
            model = new NewPromoModel(promoM.getPromo_id(),
                    promoM.getPromo_name(),
                    promoM.getPromo_description(),
                    promoM.getPromo_type(),
                    promoM.getSku_id(),
                    promoM.getSku_name(),
                    promoM.getEvent_id(),
                    promoM.getEvent_name(),
                    promoM.getTenant_id(),
                    promoM.getStore_name(),
                    promoM.getMerchant_id(),
                    promoM.getPromo_method(),
                    String.valueOf(promoM.getDisc_amount()),
                    String.valueOf(promoM.getDisc_percent()),
                    String.valueOf(promoM.getMinAmountToApplied()),
                    promoM.getPayment_by(),
                    promoM.getStartTime(),
                    promoM.getEndTime(),
                    promoM.getIs_special_promo(),
                    promoM.getStatus());
            list.add(model);
        }
        return list;
    }
}
