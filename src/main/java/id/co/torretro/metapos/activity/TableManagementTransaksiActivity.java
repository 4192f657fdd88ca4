/*
 * Shows the home screen for a table transaction by placing a HomeFragment in the fragment
 * container. The launch extra "fromWhere" is passed on to the fragment as "fromWheretoFrag". On
 * first creation the activity deletes every Cart record in Realm. The action-bar items are shown
 * or hidden from fromWhere, the session's table-management flag, the user role and the store id.
 * Going back clears the fast-order bill in the session, and also empties the cart again when
 * fromWhere is 2 or 3.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.HomeFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.models.realm.Cart;

import io.realm.RealmResults;

public class TableManagementTransaksiActivity extends BaseActivity {

    int mNotificationCount;
    MenuItem history;
    MenuItem menuSearch;
    MenuItem menuBarcode;
    /**
     * Filled from the session in onCreate and compared with the owner-merchant role constant when
     * the menu is built.
     */
    String role = "";
    /**
     * Stays 0 when the intent has no extras, and 0 makes the order item visible in
     * onCreateOptionsMenu.
     */
    int fromWhere = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_management_transaksi);

        Log.d("cekSessionFast",String.valueOf(session.getKeyIsFastOrder()));

        role = session.getData("NewUserRole").toString();
        Bundle b = getIntent().getExtras();
        if(b != null){

            fromWhere = b.getInt("fromWhere");
            Log.d("cekBundleTrans",String.valueOf(fromWhere));
        }

        // Runs only on first creation; after a recreation the fragment manager restores the
        // fragment itself, so the cart is not wiped and no second fragment is added.
        if(savedInstanceState == null){
            checkDelete();

            // The incoming extras bundle is reused, so the fragment receives every launch extra
            // plus "fromWheretoFrag".
            if(b == null){
                b = new Bundle();
            }
            b.putInt("fromWheretoFrag",fromWhere);
            HomeFragment mFragment = new HomeFragment();
            mFragment.setArguments(b);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().replace(R.id.fragment_container,mFragment).commit();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem rsvp = menu.findItem(R.id.action_rsvp);
        MenuItem order = menu.findItem(R.id.action_order);
        // A later step can still force the order item visible when the session has a real store
        // id, overriding a false here.
        if(fromWhere == 0 || session.getKeyIsTableManagement() == 0)
            order.setVisible(true);
        else
            order.setVisible(false);
        MenuItem cart = menu.findItem(R.id.action_cart);
        cart.setVisible(false);
        history = menu.findItem(R.id.action_history);
        menuSearch = menu.findItem(R.id.action_search);
        menuBarcode = menu.findItem(R.id.action_scan);

        // An owner with store id "0" gets no cart, search or scan item.
        if(role.equals(Constant.ROLE_OWNER_MERCHANT+"") && session.getKeyNewStoreId().equals("0")){
            cart.setVisible(false);
            menuSearch.setVisible(false);
            menuBarcode.setVisible(false);
        }

        if(!session.getKeyNewStoreId().isEmpty() && !session.getKeyNewStoreId().equals("0")){
            order.setVisible(true);
        }

        // rsvp is only ever switched on here; otherwise it keeps the visibility it was inflated
        // with.
        if(session.getKeyIsTableManagement() == 1 ||!role.equals(Constant.ROLE_OWNER_MERCHANT+"")){
            rsvp.setVisible(true);
        }

        return true;
    }

    /**
     * Reads the cart total through RealmHelper, stores it for getCountData and invalidates the
     * menu, so every call rebuilds the action bar.
     */
    public int getCount(){
        int n = new RealmHelper(this).getTotalItemInCart();
        updateNotificationsBadge(n);
        return n;
    }

    public int getCountData(){
        return mNotificationCount;
    }

    private void updateNotificationsBadge(int count) {
        mNotificationCount = count;
        // force the ActionBar to relayout its MenuItems.
        // onCreateOptionsMenu(Menu) will be called again.
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // The system back handling runs first; the session reset and finish follow.
        super.onBackPressed();

        if(session.getKeyIsFastOrder() == 1) {
            // Blanks all eight table-order bill fields before the fast-order flag is turned off.
            session.setKeyTableOrderBill("", "", "", "", "", "", "", "");
            session.setKeyIsFastOrder(0);
        }
        if(fromWhere == 2 || fromWhere == 3){
            checkDelete();
            finish();
        }else {
            finish();
        }
    }

    /**
     * Removes all Cart objects in one write transaction; an empty result skips opening a
     * transaction at all.
     */
    private void checkDelete() {
        RealmResults<Cart> results = realm.where(Cart.class).findAll();
        if(results.size()> 0 ){
            realm.beginTransaction();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }
}
