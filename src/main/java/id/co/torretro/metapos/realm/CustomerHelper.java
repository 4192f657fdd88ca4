/*
 * Looks up stored customers through a Realm supplied by the caller. It returns all customers as
 * live results, or the first match by phone or by merchant id, which is null when nothing matches.
 */
package id.co.torretro.metapos.realm;

import id.co.torretro.metapos.models.realm.Customer;

import io.realm.Realm;
import io.realm.RealmResults;

public class CustomerHelper {

    private Realm mRealm;

    public CustomerHelper(Realm realm) {
        mRealm = realm;
    }

    public RealmResults<Customer> getAllCustomer() {
        return mRealm.where(Customer.class).findAll();
    }

    public Customer getCustomerByPhone(String customerPhone) {
        return mRealm.where(Customer.class).equalTo("customer_phone", customerPhone)
                .findFirst();
    }

    /**
     * The argument is compared with customer_merchant_id, and only the first row Realm returns for
     * it is given back.
     */
    public Customer getCustomerById(int customer_id) {
        mRealm.where(Customer.class).findAll();
        return mRealm.where(Customer.class).equalTo("customer_merchant_id", customer_id)
                .findFirst();
    }

}
