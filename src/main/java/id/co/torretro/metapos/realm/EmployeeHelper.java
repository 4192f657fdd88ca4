/*
 * Reads employee records from the Realm given to the constructor and turns them into lists for
 * display. It covers three stored kinds: NewOwnerStore rows (called supervisors here), NewCashier
 * rows and NewWaiter rows. Each list method runs one or two Realm queries, then copies every
 * matching row field by field into a new EmployeeModel, so cashiers, supervisors and waiters all
 * come back in one shape. A few lookups instead return the live RealmResults or a single managed
 * row, and these stay bound to that Realm. Several supervisor queries leave out the user whose id
 * the current session holds, and no method writes to the Realm.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.models.EmployeeModel;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.NewWaiter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

/**
 * Every query goes through mRealm, so an instance is usable only while that Realm is open and only
 * on the thread that opened it, as Realm requires.
 */
public class EmployeeHelper {

    private Realm mRealm;

    /**
     * Keeps the caller's Realm as given; this class never opens or closes it, so the caller owns
     * its lifetime.
     */
    public EmployeeHelper(Realm realm) {
        mRealm = realm;
    }

    //return list supervisor, excluding the logged-in user
    public ArrayList<EmployeeModel> getAllSupervisor() {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();
        // The session user id is converted to an Integer and used to drop the current user's own
        // supervisor row. Sorting happens on the full result after findAll, with the highest
        // user_owner_store_id first.
        RealmResults<NewOwnerStore> data = mRealm.where(NewOwnerStore.class)
                .notEqualTo("user_owner_store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewUserId()))
                .findAll().sort("user_owner_store_id", Sort.DESCENDING);
        // owner_empid fills IDKaryawan and each owner_* field fills the matching generic user_*
        // setter, so supervisor entries share the model shape used for cashiers.
        for (NewOwnerStore newOwnerStore : data) {
            EmployeeModel model = new EmployeeModel();
            model.setStore_id(newOwnerStore.getStore_id());
            model.setStore_name(newOwnerStore.getStore_name());
            model.setIDKaryawan(newOwnerStore.getOwner_empid());
            model.setProfileImage(newOwnerStore.getImage());
            model.setUser_code(newOwnerStore.getOwner_code());
            model.setUser_email(newOwnerStore.getOwner_email());
            model.setUser_id(newOwnerStore.getUser_owner_store_id());
            model.setUser_name(newOwnerStore.getOwner_name());
            model.setUser_phone(newOwnerStore.getOwner_phone());
            model.setStatus(newOwnerStore.getStatus());
            list.add(model);
        }
        return list;
    }

    //return list supervisor
    public ArrayList<EmployeeModel> getAllSupervisorActive() {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();
        // The two inner groups form (status 1 OR status 2), and the outer group keeps that OR
        // confined so the following notEqualTo applies to both statuses. The result is status in
        // {1, 2} AND not the session user, and a status-3 row is dropped.
        RealmResults<NewOwnerStore> data = mRealm.where(NewOwnerStore.class)
                .beginGroup()
                .beginGroup()
                .equalTo("status", 1)
                .endGroup()
                .or()
                .beginGroup()
                .equalTo("status", 2)
                .endGroup()
                .endGroup()
                .notEqualTo("user_owner_store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewUserId()))
                .findAll().sort("user_owner_store_id", Sort.DESCENDING);

        // The copy is the same as in getAllSupervisor, but only rows with status 1 or 2 reach this
        // loop.
        for (NewOwnerStore newOwnerStore : data) {
            EmployeeModel model = new EmployeeModel();
            model.setStore_id(newOwnerStore.getStore_id());
            model.setStore_name(newOwnerStore.getStore_name());
            model.setIDKaryawan(newOwnerStore.getOwner_empid());
            model.setProfileImage(newOwnerStore.getImage());
            model.setUser_code(newOwnerStore.getOwner_code());
            model.setUser_email(newOwnerStore.getOwner_email());
            model.setUser_id(newOwnerStore.getUser_owner_store_id());
            model.setUser_name(newOwnerStore.getOwner_name());
            model.setUser_phone(newOwnerStore.getOwner_phone());
            model.setStatus(newOwnerStore.getStatus());
            list.add(model);
        }
        return list;
    }

    //return data list
    public ArrayList<EmployeeModel> getAllCashierList() {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();
        // Cashiers from every store, in ascending cashier_name order, with no session or status
        // filter.
        RealmResults<NewCashier> data = mRealm.where(NewCashier.class).findAll().sort("cashier_name", Sort.ASCENDING);
        for (NewCashier newCashier : data) {
            EmployeeModel model = new EmployeeModel();
            // Cashier fields go through the same setters as supervisors: cashier_empid becomes
            // IDKaryawan and user_Cashier_id becomes user_id.
            model.setStore_id(newCashier.getStore_id());
            model.setStore_name(newCashier.getStore_name());
            model.setIDKaryawan(newCashier.getCashier_empid());
            model.setProfileImage(newCashier.getImage());
            model.setUser_code(newCashier.getCashier_code());
            model.setUser_email(newCashier.getCashier_email());
            model.setUser_id(newCashier.getUser_Cashier_id());
            model.setUser_name(newCashier.getCashier_name());
            model.setUser_phone(newCashier.getCashier_phone());
            model.setStatus(newCashier.getStatus());
            list.add(model);
        }
        return list;
    }

    //return data list
    public ArrayList<EmployeeModel> getAllCashierListActive() {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();
        // Only two alternatives are joined, so a bare or() without a group gives cashiers with
        // status 1 or 2 across all stores. Any further condition added after this pair would need
        // a beginGroup/endGroup around it, as getIdleActiveCashier does.
        RealmResults<NewCashier> data = mRealm.where(NewCashier.class)
                .equalTo("status", 1)
                .or()
                .equalTo("status", 2)
                .findAll().sort("cashier_name", Sort.ASCENDING);

        for (NewCashier newCashier : data) {
            EmployeeModel model = new EmployeeModel();
            model.setStore_id(newCashier.getStore_id());
            model.setStore_name(newCashier.getStore_name());
            model.setIDKaryawan(newCashier.getCashier_empid());
            model.setProfileImage(newCashier.getImage());
            model.setUser_code(newCashier.getCashier_code());
            model.setUser_email(newCashier.getCashier_email());
            model.setUser_id(newCashier.getUser_Cashier_id());
            model.setUser_name(newCashier.getCashier_name());
            model.setUser_phone(newCashier.getCashier_phone());
            model.setStatus(newCashier.getStatus());
            list.add(model);
        }
        return list;
    }

    //return data list
    public ArrayList<EmployeeModel> getAllCashier(int storeId) {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();
        // Only cashiers whose store_id equals the argument are returned. A store with no cashiers
        // gives an empty list, not null.
        RealmResults<NewCashier> data = mRealm.where(NewCashier.class)
                .equalTo("store_id", storeId)
                .findAll().sort("cashier_name", Sort.ASCENDING);

        for (NewCashier newCashier : data) {
            EmployeeModel model = new EmployeeModel();
            model.setStore_id(newCashier.getStore_id());
            model.setStore_name(newCashier.getStore_name());
            model.setIDKaryawan(newCashier.getCashier_empid());
            model.setProfileImage(newCashier.getImage());
            model.setUser_code(newCashier.getCashier_code());
            model.setUser_email(newCashier.getCashier_email());
            model.setUser_id(newCashier.getUser_Cashier_id());
            model.setUser_name(newCashier.getCashier_name());
            model.setUser_phone(newCashier.getCashier_phone());
            model.setStatus(newCashier.getStatus());
            list.add(model);
        }
        return list;
    }

    //return data list
    public ArrayList<EmployeeModel> getAllWaiterList() {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();
        // Waiters from all stores, ordered ascending by their nama field.
        RealmResults<NewWaiter> data = mRealm.where(NewWaiter.class).findAll().sort("nama", Sort.ASCENDING);
        for (NewWaiter newWaiter : data) {
            EmployeeModel model = new EmployeeModel();
            // IDKaryawan and profileImage are not set for waiters here, whereas
            // getFilterListWaiterOwner fills both with empty strings.
            model.setStore_id(newWaiter.getStore_id());
            model.setStore_name(newWaiter.getStore_name());
            model.setUser_code(newWaiter.getUser_code());
            model.setUser_email(newWaiter.getEmail());
            model.setUser_id(newWaiter.getUser_id());
            model.setUser_name(newWaiter.getNama());
            model.setUser_phone(newWaiter.getPhone());
            model.setStatus(newWaiter.getStatus());
            list.add(model);
        }
        return list;
    }

    //return data list by store
    public ArrayList<EmployeeModel> getAllUserStore(int storeId) {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();
        // This builds one roster for a store: that store's supervisors sorted by owner_name come
        // first, and its cashiers sorted by cashier_name are appended after them. The session user
        // is not excluded here.
        RealmResults<NewOwnerStore> data = mRealm.where(NewOwnerStore.class)
                .equalTo("store_id", storeId)
                .findAll().sort("owner_name", Sort.ASCENDING);
        for (NewOwnerStore newOwnerStore : data) {
            EmployeeModel model = new EmployeeModel();
            model.setStore_id(newOwnerStore.getStore_id());
            model.setStore_name(newOwnerStore.getStore_name());
            model.setIDKaryawan(newOwnerStore.getOwner_empid());
            model.setProfileImage(newOwnerStore.getImage());
            model.setUser_code(newOwnerStore.getOwner_code());
            model.setUser_email(newOwnerStore.getOwner_email());
            model.setUser_id(newOwnerStore.getUser_owner_store_id());
            model.setUser_name(newOwnerStore.getOwner_name());
            model.setUser_phone(newOwnerStore.getOwner_phone());
            model.setStatus(newOwnerStore.getStatus());
            list.add(model);
        }
        // The two blocks are sorted separately. For owners B and D and cashiers A and C, the list
        // reads B, D, A, C rather than A, B, C, D, and swapping the loops would change that order.
        RealmResults<NewCashier> data3 = mRealm.where(NewCashier.class)
                .equalTo("store_id", storeId)
                .findAll().sort("cashier_name", Sort.ASCENDING);
        for (NewCashier newCashier : data3) {
            EmployeeModel model = new EmployeeModel();
            model.setStore_id(newCashier.getStore_id());
            model.setStore_name(newCashier.getStore_name());
            model.setIDKaryawan(newCashier.getCashier_empid());
            model.setProfileImage(newCashier.getImage());
            model.setUser_code(newCashier.getCashier_code());
            model.setUser_email(newCashier.getCashier_email());
            model.setUser_id(newCashier.getUser_Cashier_id());
            model.setUser_name(newCashier.getCashier_name());
            model.setUser_phone(newCashier.getCashier_phone());
            model.setStatus(newCashier.getStatus());
            list.add(model);
        }
        return list;
    }

    //get new Owner has store = 0
    public RealmResults<NewOwnerStore> getIdleSupervisor() {
        // Selects supervisors with has_store 0 whose status is 1 or 2. The status pair is grouped
        // so that it is ANDed with has_store as a whole, and the live results follow later changes
        // in the Realm.
        return mRealm.where(NewOwnerStore.class)
                .equalTo("has_store", 0)
                .beginGroup()
                .equalTo("status", 1).or().equalTo("status", 2)
                .endGroup()
                .findAll().sort("owner_name", Sort.ASCENDING);
    }

    //find idle cashier
    public RealmResults<NewCashier> getIdleCashier(int storeId) {
        // This is a single OR with no other condition: cashiers of storeId plus those with
        // store_id 0. When storeId is 0, both sides are the same and only store_id 0 cashiers come
        // back.
        return mRealm.where(NewCashier.class)
                .equalTo("store_id", storeId).or().equalTo("store_id", 0)
                .findAll().sort("cashier_name", Sort.ASCENDING);
    }

    //find Idle Active Cashier
    public RealmResults<NewCashier> getIdleActiveCashier(int storeId) {
        // The two groups are implicitly ANDed: (store_id is storeId or 0) AND (status 1 or 2).
        // With storeId 4, a store-4 cashier with status 3 is dropped, while a store_id 0 cashier
        // with status 2 is kept.
        return mRealm.where(NewCashier.class)
                .beginGroup()
                .equalTo("store_id", storeId).or().equalTo("store_id", 0)
                .endGroup()
                .beginGroup()
                .equalTo("status", 1).or().equalTo("status", 2)
                .endGroup()
                .findAll().sort("cashier_name", Sort.ASCENDING);
    }

    //get Supervisor by Id
    public NewOwnerStore getSupervisorById(int id) {
        // findFirst gives null when no supervisor has this id, so callers must check the result
        // before use.
        return mRealm.where(NewOwnerStore.class)
                .equalTo("user_owner_store_id", id)
                .findFirst();
    }

    //get filtered employee
    public ArrayList<EmployeeModel> getFilterEmployee(int filter, int sort, int store_id) {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();
        // sort picks the name order: 1 is ascending and 2 is descending, and any other value skips
        // both branches and returns an empty list. filter 3 lists supervisors other than the
        // session user; any other filter lists the cashiers of store_id.
        if (sort == 1) {
            if (filter == 3) {
                // store_id is ignored in this branch, so supervisors of every store are listed,
                // ordered by owner_name.
                RealmResults<NewOwnerStore> data = mRealm.where(NewOwnerStore.class)
                        .notEqualTo("user_owner_store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewUserId()))
                        .findAll().sort("owner_name", Sort.ASCENDING);
                for (NewOwnerStore newOwnerStore : data) {
                    EmployeeModel model = new EmployeeModel();
                    model.setStore_id(newOwnerStore.getStore_id());
                    model.setStore_name(newOwnerStore.getStore_name());
                    model.setIDKaryawan(newOwnerStore.getOwner_empid());
                    model.setProfileImage(newOwnerStore.getImage());
                    model.setUser_code(newOwnerStore.getOwner_code());
                    model.setUser_email(newOwnerStore.getOwner_email());
                    model.setUser_id(newOwnerStore.getUser_owner_store_id());
                    model.setUser_name(newOwnerStore.getOwner_name());
                    model.setUser_phone(newOwnerStore.getOwner_phone());
                    model.setStatus(newOwnerStore.getStatus());
                    list.add(model);
                }
            } else {
                RealmResults<NewCashier> data2 = mRealm.where(NewCashier.class)
                        .equalTo("store_id", store_id)
                        .findAll().sort("cashier_name", Sort.ASCENDING);
                for (NewCashier newCashier : data2) {
                    EmployeeModel model = new EmployeeModel();
                    model.setStore_id(newCashier.getStore_id());
                    model.setStore_name(newCashier.getStore_name());
                    model.setIDKaryawan(newCashier.getCashier_empid());
                    model.setProfileImage(newCashier.getImage());
                    model.setUser_code(newCashier.getCashier_code());
                    model.setUser_email(newCashier.getCashier_email());
                    model.setUser_id(newCashier.getUser_Cashier_id());
                    model.setUser_name(newCashier.getCashier_name());
                    model.setUser_phone(newCashier.getCashier_phone());
                    model.setStatus(newCashier.getStatus());
                    list.add(model);
                }
            }
        } else if (sort == 2) {
            if (filter == 3) {
                // Same supervisor query as the sort == 1 branch, except that owner_name is in
                // descending order.
                RealmResults<NewOwnerStore> data1 = mRealm.where(NewOwnerStore.class)
                        .notEqualTo("user_owner_store_id", Integer.valueOf(CoreApplication.getInstance().getSession().getKeyNewUserId()))
                        .findAll().sort("owner_name", Sort.DESCENDING);
                for (NewOwnerStore newOwnerStore : data1) {
                    EmployeeModel model = new EmployeeModel();
                    model.setStore_id(newOwnerStore.getStore_id());
                    model.setStore_name(newOwnerStore.getStore_name());
                    model.setIDKaryawan(newOwnerStore.getOwner_empid());
                    model.setProfileImage(newOwnerStore.getImage());
                    model.setUser_code(newOwnerStore.getOwner_code());
                    model.setUser_email(newOwnerStore.getOwner_email());
                    model.setUser_id(newOwnerStore.getUser_owner_store_id());
                    model.setUser_name(newOwnerStore.getOwner_name());
                    model.setUser_phone(newOwnerStore.getOwner_phone());
                    model.setStatus(newOwnerStore.getStatus());
                    list.add(model);
                }
            } else {
                // Same store cashier query as the sort == 1 branch, except that cashier_name is in
                // descending order.
                RealmResults<NewCashier> data3 = mRealm.where(NewCashier.class)
                        .equalTo("store_id", store_id)
                        .findAll().sort("cashier_name", Sort.DESCENDING);
                for (NewCashier newCashier : data3) {
                    EmployeeModel model = new EmployeeModel();
                    model.setStore_id(newCashier.getStore_id());
                    model.setStore_name(newCashier.getStore_name());
                    model.setIDKaryawan(newCashier.getCashier_empid());
                    model.setProfileImage(newCashier.getImage());
                    model.setUser_code(newCashier.getCashier_code());
                    model.setUser_email(newCashier.getCashier_email());
                    model.setUser_id(newCashier.getUser_Cashier_id());
                    model.setUser_name(newCashier.getCashier_name());
                    model.setUser_phone(newCashier.getCashier_phone());
                    model.setStatus(newCashier.getStatus());
                    list.add(model);
                }
            }
        }
        return list;
    }

    //get filtered cashier owner employee
    public ArrayList<EmployeeModel> getFilterListCashierOwner(int filter, int sort, int store_id) {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();
        // Only filter 3 yields rows. Any other filter, or a sort value other than 1 or 2, returns
        // an empty list. The query itself is the store cashier query from getFilterEmployee.
        if (sort == 1) {
            if (filter == 3) {
                RealmResults<NewCashier> data2 = mRealm.where(NewCashier.class)
                        .equalTo("store_id", store_id)
                        .findAll().sort("cashier_name", Sort.ASCENDING);
                for (NewCashier newCashier : data2) {
                    EmployeeModel model = new EmployeeModel();
                    model.setStore_id(newCashier.getStore_id());
                    model.setStore_name(newCashier.getStore_name());
                    model.setIDKaryawan(newCashier.getCashier_empid());
                    model.setProfileImage(newCashier.getImage());
                    model.setUser_code(newCashier.getCashier_code());
                    model.setUser_email(newCashier.getCashier_email());
                    model.setUser_id(newCashier.getUser_Cashier_id());
                    model.setUser_name(newCashier.getCashier_name());
                    model.setUser_phone(newCashier.getCashier_phone());
                    model.setStatus(newCashier.getStatus());
                    list.add(model);
                }
            }
        } else if (sort == 2) {
            if (filter == 3) {
                RealmResults<NewCashier> data3 = mRealm.where(NewCashier.class)
                        .equalTo("store_id", store_id)
                        .findAll().sort("cashier_name", Sort.DESCENDING);
                for (NewCashier newCashier : data3) {
                    EmployeeModel model = new EmployeeModel();
                    model.setStore_id(newCashier.getStore_id());
                    model.setStore_name(newCashier.getStore_name());
                    model.setIDKaryawan(newCashier.getCashier_empid());
                    model.setProfileImage(newCashier.getImage());
                    model.setUser_code(newCashier.getCashier_code());
                    model.setUser_email(newCashier.getCashier_email());
                    model.setUser_id(newCashier.getUser_Cashier_id());
                    model.setUser_name(newCashier.getCashier_name());
                    model.setUser_phone(newCashier.getCashier_phone());
                    model.setStatus(newCashier.getStatus());
                    list.add(model);
                }
            }
        }
        return list;
    }

    //get filter list waiter owner
    public ArrayList<EmployeeModel> getFilterListWaiterOwner(int filter, int sort, int store_id) {
        ArrayList<EmployeeModel> list = new ArrayList<EmployeeModel>();

        if (filter == 3) {
            // A store_id of 0 means no store filter, so waiters of all stores are returned;
            // otherwise only that store's waiters. Unlike the other filter methods, any sort value
            // other than 1 counts as descending, so sort 0 or 3 both give descending nama order.
            RealmResults<NewWaiter> data = store_id == 0 ? mRealm.where(NewWaiter.class).findAll().sort("nama", sort == 1 ? Sort.ASCENDING : Sort.DESCENDING) :
                    mRealm.where(NewWaiter.class).equalTo("store_id", store_id).findAll().sort("nama", sort == 1 ? Sort.ASCENDING : Sort.DESCENDING);
            for (NewWaiter newWaiter : data) {
                EmployeeModel model = new EmployeeModel();
                model.setStore_id(newWaiter.getStore_id());
                model.setStore_name(newWaiter.getStore_name());
                // Waiters get empty strings for employee id and image here, while getAllWaiterList
                // leaves those fields unset.
                model.setIDKaryawan("");
                model.setProfileImage("");
                model.setUser_code(newWaiter.getUser_code());
                model.setUser_email(newWaiter.getEmail());
                model.setUser_id(newWaiter.getUser_id());
                model.setUser_name(newWaiter.getNama());
                model.setUser_phone(newWaiter.getPhone());
                model.setStatus(newWaiter.getStatus());
                list.add(model);
            }
        }
        return list;
    }

}
