/*
 * Cashier home screen backed by a Realm cart. It places a numpad fragment and a cart fragment as
 * children when the inflated layout has containers for them. Its pay button opens CartActivity and
 * shows the cart total. The Realm instance is opened in onCreateView and closed in onDestroyView,
 * and setButtonPayCashier uses it, so it only works between those two calls. On each resume it
 * recomputes the total and the item badge and asks the host BottomActivity to refresh its counts.
 * The scan menu item starts ScannerActivity with the SCAN request code.
 */
package id.co.torretro.metapos.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class HomeCashierFragment extends Fragment {
    /**
     * Request code passed with the scanner intent and matched in onActivityResult.
     */
    public int SCAN = 95;
    TextView btnPay;
    /**
     * Set in onCreate and not cleared here, so getInstance returns the most recently created
     * fragment, or null before any exists.
     */
    private static HomeCashierFragment instance;
    Configuration conf;
    TextView countBadge;

    public  void funcCount(){
        // The cast requires the host activity to be a BottomActivity.
        final BottomActivity bottomActivity = (BottomActivity)getActivity();
        bottomActivity.getCountData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        instance = this;
    }

    public static HomeCashierFragment getInstance(){
        return instance;
    }

    private Realm realm;
    SessionManagement session;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_home_cashier, container, false);
        btnPay = (TextView) view.findViewById(R.id.btnPay);
        realm = Realm.getDefaultInstance();

        // Null when no Configuration row exists. setButtonPayCashier then skips PPN.
        conf = realm.where(Configuration.class).findFirst();
        FragmentManager fragmentManager = getChildFragmentManager();

        session = CoreApplication.getInstance().getSession();

        countBadge = (TextView) view.findViewById(R.id.countBadge);

        funcCount();


        // Each child fragment is added only if the inflated layout variant contains its container.
        if (view.findViewById(R.id.fragment_container_left_2) != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            NumpadCentralFragment fragment = new NumpadCentralFragment();
            ft.replace(R.id.fragment_container_left_2, fragment,"numpad");
            ft.commit();
        }

        if (view.findViewById(R.id.fragment_container_right) != null) {
            FragmentTransaction ft2 = fragmentManager.beginTransaction();
            CartFragment fragmentCart = new CartFragment();
            ft2.replace(R.id.fragment_container_right, fragmentCart,"cart");
            ft2.commit();
        }

        // btnPay can be absent from the layout. onResume then skips every total, badge and count
        // refresh.
        if(btnPay!=null){
            btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CartActivity.class);
                    startActivity(intent);
                }
            });
        }

        return view;
    }

    public void setBadgeCashier(){

        RealmHelper realmHelper = new RealmHelper(getActivity());
        int total = realmHelper.getTotalItemInCart();

        // 0 shows "0", 1 to 99 show the number, and anything above 99 shows "99+". For example,
        // 150 shows "99+".
        if(total == 0){
            countBadge.setText(""+0);
        }else{
            if(total > 99){
                countBadge.setText("99+");
            }else{
                countBadge.setText(""+total);
            }
        }
    }

    public  void setButtonPayCashier(){
        // Cart rows whose item_desc contains "promo pymt" are deleted in a write transaction
        // before the totals are computed.
        RealmResults<Cart> promo = realm.where(Cart.class).contains("item_desc","promo pymt").findAll();
        if(promo.size() > 0){
            realm.beginTransaction();
            promo.deleteAllFromRealm();
            realm.commitTransaction();
        }

        // Only non-void rows are summed. Discounts from rows with cart_code 1 are left out of
        // discItem.
        RealmResults<Cart> dataCart = realm.where(Cart.class).equalTo("isVoid",false).findAll();
        double grandTotal = dataCart.sum("totalItem_price").doubleValue();
        double discItem = dataCart.where().notEqualTo("cart_code",1).sum("disc_amount").doubleValue();
        double ppn = 0.00;

        if(conf != null && conf.isValid()) {
            if (conf.isPPN()) {
                // PPN is 10% of the net amount. For example, grandTotal 50000 with discItem 5000
                // gives ppn 4500, for a total of 49500.
                ppn = 0.1 * (grandTotal - discItem);
            }
        }

        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        // The pattern has no decimal places, so 49500 is shown as "49,500", or with the grouping
        // separator of the device locale.
        DecimalFormat formatter = new DecimalFormat("#,###,###",dfs);

        double total = ((grandTotal - discItem) + ppn);
        // A zero or negative total disables the button and shows the no_cart text.
        if (total > 0) {
            String text = "Total " + "Rp. " + formatter.format(total);
            btnPay.setEnabled(true);
            btnPay.setText(text);
        } else {
            btnPay.setEnabled(false);
            btnPay.setText(getString(R.string.no_cart));

        }
    }

    @Override
    public void onAttach(Context context) {


        super.onAttach(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 0 is handled. A granted permission rebuilds the options menu.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getActivity().invalidateOptionsMenu();
            }
            return;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem searchView = menu.findItem(R.id.action_search_view);
        // Search is always hidden here. The cart item is also hidden when the isTablet bool
        // resource is true.
        searchView.setVisible(false);
        MenuItem item_cart = menu.findItem(R.id.action_cart);
        if(isAdded() && getResources().getBoolean(R.bool.isTablet)){
            item_cart.setVisible(false);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_scan) {
            Intent scan = new Intent(getActivity(), ScannerActivity.class);
            scan.putExtra("mode_scan", Constant.SCAN_PRODUCT);
            startActivityForResult(scan, SCAN);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On devices with a hardware keyboard that is hidden, the input method picker is shown on
        // every resume.
        if (getResources().getConfiguration().keyboard != android.content.res.Configuration.KEYBOARD_NOKEYS
                && getResources().getConfiguration().hardKeyboardHidden == android.content.res.Configuration.HARDKEYBOARDHIDDEN_YES) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showInputMethodPicker();
        }
        // The pay total is refreshed before the badge and the BottomActivity counts.
        if(btnPay!=null) {
            setButtonPayCashier();
            setBadgeCashier();
            FragmentActivity context = getActivity();
            if(context instanceof BottomActivity){
                final BottomActivity bottomActivity  = ( BottomActivity) context;
                bottomActivity.getCount();
                bottomActivity.getOrderCount();
                funcCount();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        if (resultCode != activity.RESULT_CANCELED) {
            if (requestCode == SCAN) {

            }
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the Realm opened in onCreateView. The guard keeps an already closed instance from
        // being closed again.
        if(realm!=null && !realm.isClosed()){
            realm.close();
        }
        super.onDestroyView();
    }
}
