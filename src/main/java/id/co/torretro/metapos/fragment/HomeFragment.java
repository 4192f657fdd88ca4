/*
 * Runs the point-of-sale home screen: it reads barcodes typed or scanned into a hidden text field,
 * looks up the matching active product in Realm, adds it to the cart and refreshes the cart badge
 * and pay button. In two-pane layouts it hosts a product pane and a cart pane as child fragments;
 * otherwise the cart button opens a separate cart screen. Cart totals come from Realm on every
 * refresh, and the host activity (BottomActivity, or TableManagementTransaksiActivity in
 * table-management mode) is asked to recount after each addition. The Realm instance opened in
 * onCreateView is shared by all listeners and is closed in onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.CartActivity;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.activity.TableManagementTransaksiActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.ProductModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class HomeFragment extends Fragment {

    /**
     * Set in onCreate, so getInstance returns the most recently created HomeFragment, or null
     * before any has been created.
     */
    private static HomeFragment instance;
    View rootView;
    TextView btnPay;
    LinearLayout btnCart;
    LinearLayout btnBarcode;
    EditText editBarcode;
    LinearLayout circleWhite;
    TextView countBadge;
    /**
     * Written only by updateNotificationsBadge, which getCount calls with the cart item total.
     */
    int mNotificationCount;
    FragmentManager fragmentManager;
    Configuration conf;
    Toolbar toolbar;
    ImageView imgToolbar,backpath;
    SessionManagement session;
    /**
     * Holds the cart row found and deleted in onResume; it is not read anywhere else.
     */
    Cart discountcustoms = null;
    /**
     * Taken from the "fromWheretoFrag" argument; stays 0 when no arguments are given, and 2 or 3
     * make the tablet back button clear the cart before finishing.
     */
    int fromWhere = 0;
    private Realm realm;
    private boolean isTablet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        instance = this;
    }

    /**
     * Gives other classes access to the fragment so they can call methods such as setIsiBarcode or
     * setFocusOnThere.
     */
    public static HomeFragment getInstance() {
        return instance;
    }

    /**
     * Does nothing in layouts without the left container, and relies on fragmentManager, which is
     * assigned in onCreateView, so it must not be called before the view exists. Reusing the tag
     * "main" keeps the left pane findable under one name.
     */
    public void changeLeftFragment(Fragment fragment) {
        if (rootView.findViewById(R.id.fragment_container_left_2) != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container_left_2, fragment, "main");
            transaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Pan mode keeps the window from resizing when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        session = CoreApplication.getInstance().getSession();
        isTablet = getResources().getBoolean(R.bool.isTablet);
        rootView = v;
        if (getArguments() != null) {
            fromWhere = getArguments().getInt("fromWheretoFrag");
            Log.d("cekBundleTrans", String.valueOf(fromWhere) + " home");
        }

        backpath = v.findViewById(R.id.backpath);
        imgToolbar = v.findViewById(R.id.imgToolbar);
        // Opened for each created view and closed in onDestroyView, so every query in this
        // fragment must run between those two calls.
        realm = Realm.getDefaultInstance();
        toolbar = v.findViewById(R.id.toolbar);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle("");
        // In table-management mode, all Cart rows are wiped each time the view is built, so a
        // table screen starts with an empty cart.
        if (session.getKeyIsTableManagement() == 1) {
            if (isTablet) {
                imgToolbar.setVisibility(View.GONE);
                backpath.setVisibility(View.VISIBLE);
                backpath.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Leaving a fast order resets the stored table bill to blank values and
                        // clears the fast-order flag before the screen closes.
                        if (session.getKeyIsFastOrder() == 1) {
                            session.setKeyTableOrderBill("", "", "", "", "", "", "", "");
                            session.setKeyIsFastOrder(0);
                        }

                        if (fromWhere == 2 || fromWhere == 3) {
                            checkDelete();
                            getActivity().finish();
                        } else {
                            getActivity().finish();
                        }
                    }
                });
            }
            // This clear runs whether or not the device is a tablet.
            checkDelete();

        }

        circleWhite = v.findViewById(R.id.circleWhite);
        btnPay = v.findViewById(R.id.btnPay);
        btnCart = v.findViewById(R.id.btnCart);
        btnBarcode = v.findViewById(R.id.btnBarcode);
        conf = realm.where(Configuration.class).findFirst();
        editBarcode = v.findViewById(R.id.editBarcode);
        // Focus goes to the barcode field so that a scanner acting as a keyboard types straight
        // into it.
        editBarcode.requestFocus();
        editBarcode.setText("");

        countBadge = v.findViewById(R.id.countBadge);
        funcCount();

        editBarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter or Tab from a scanner is consumed here so it does not move focus away; the
                // key-down event is swallowed and only key-up reaches the toast and refocus.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_TAB) {
                    if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }


                    Toast.makeText(getActivity(), "Handle", Toast.LENGTH_LONG).show();

                    // The short delay puts the focus back on the field after the key event has
                    // finished being processed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (editBarcode != null) {
                                editBarcode.requestFocus();
                            }

                        }
                    }, 10);

                    return true;
                }

                return false;
            }
        });

        editBarcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change; after a hit, the field is cleared at the end of this
                // block, and the empty-text check makes that clearing change a no-op.
                if (!TextUtils.isEmpty(s)) {


                    // The barcode column can hold several codes separated by semicolons, and the
                    // four conditions match the typed text as the last, a middle, the first or the
                    // only code. For example, with stored "111;222;333", typing "222" matches
                    // through contains(";222;"). Only active products of the current store are
                    // searched.
                    ProductModel product = realm.where(ProductModel.class)
                            .beginGroup()
                            .endsWith("barcode", ";" + editBarcode.getText().toString())
                            .or()
                            .contains("barcode", ";" + editBarcode.getText().toString() + ";")
                            .or()
                            .beginsWith("barcode", editBarcode.getText().toString() + ";")
                            .or()
                            .equalTo("barcode", editBarcode.getText().toString())
                            .endGroup()
                            .equalTo("store_id", Integer.valueOf(session.getKeyNewStoreId()))
                            .equalTo("status", 1)
                            .findFirst();
                    if (product != null) {
                        if (product.isLoaded()) {

                            RealmHelper realmHelper = new RealmHelper(getActivity());

                            double price = 0;
                            try {
                                // If the stored price does not parse as a number, the stack trace
                                // is printed and the price stays 0.
                                price = Double.valueOf(product.getPrice());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The cart line is keyed by the variant store id and named
                            // "product|variant".
                            realmHelper.addCart(String.valueOf(product.getVariant_store_id()), product.getProduct_name() + "|" + product.getVariant_name(), 1, 0, 0d, price, Constant.FROM_KATALOG, "");
                            realmHelper.processCart();


                            FragmentActivity activity = getActivity();
                            // The host activity that owns the cart counter depends on the mode, so
                            // only the one matching the session flag is refreshed.
                            if (session.getKeyIsTableManagement() == 0) {
                                if (activity instanceof BottomActivity) {
                                    ((BottomActivity) activity).getCount();
                                }


                            } else {
                                if (activity instanceof TableManagementTransaksiActivity) {
                                    ((TableManagementTransaksiActivity) activity).getCount();
                                }

                            }

                            // When the cart pane exists it refreshes the cart itself; otherwise
                            // only this fragment's pay button needs recomputing.
                            CartFragment cartFragment = (CartFragment) getChildFragmentManager().findFragmentByTag("cart");
                            if (cartFragment != null) {
                                cartFragment.updateCart(1);
                            } else {
                                setButtonPay();
                            }

                            editBarcode.getText().clear();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The product and cart panes are added only when the layout contains their containers,
        // which is what distinguishes the two-pane layout.
        fragmentManager = getChildFragmentManager();
        if (v.findViewById(R.id.fragment_container_left_2) != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container_left_2, new MainFragment(), "main");
            transaction.commit();
        }

        if (v.findViewById(R.id.fragment_container_right) != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container_right, new CartFragment(), "cart");
            transaction.commit();
        }

        setButtonPay();



        if (!btnPay.equals(getText(R.string.no_cart))) {
            Log.d("cekbtncart", "masuk sini," + btnPay.getText().toString());
            btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the button stops another tap from launching a second cart screen;
                    // onResume enables it again.
                    btnCart.setEnabled(false);
                    Intent i = new Intent(getActivity(), CartActivity.class);
                    startActivity(i);
                }
            });
        }


        btnBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against taps that arrive while the activity is gone or closing.
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Without camera permission this tap asks for it with request code 0 and does
                    // not open the scanner.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                } else {
                    Intent i = new Intent(getActivity(), ScannerActivity.class);
                    i.putExtra("mode_scan", Constant.SCAN_PRODUCT);
                    // Request code 95 is the one onActivityResult handles; the options-menu scan
                    // action uses the same code.
                    startActivityForResult(i, 95);
                }

            }
        });

        return v;
    }

    /**
     * Reads the count from whichever host activity matches the mode; any other host gives 0. A
     * count of 0 hides the badge, and larger counts are capped in the text, so 150 shows "99+" and
     * 42 shows "42".
     */
    public void funcCount() {
        int countData = 0;
        if (session.getKeyIsTableManagement() == 0) {
            Log.d("cekSessionTable", String.valueOf(session.getKeyIsTableManagement()));
            FragmentActivity activity = getActivity();
            if (activity instanceof BottomActivity) {
                countData = ((BottomActivity) activity).getCountData();
            } else {
                countData = 0;
            }


        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof TableManagementTransaksiActivity) {
                countData = ((TableManagementTransaksiActivity) activity).getCountData();
            }

        }


        if (countData == 0) {
            countBadge.setText("");
            circleWhite.setVisibility(View.GONE);
        } else {
            if (countData > 99) {
                countBadge.setText("99+");
            } else {
                countBadge.setText("" + countData);
            }
            circleWhite.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Lets other screens put the cursor back on the barcode field so the next scan lands there.
     */
    public void setFocusOnThere() {
        if (!editBarcode.isFocused()) {
            editBarcode.requestFocus();
        }
    }

    /**
     * Setting text here goes through the same text watcher as typed input, so a matching barcode
     * is added to the cart immediately.
     */
    public void setIsiBarcode(String s) {

        editBarcode.setText(s);

    }


    /**
     * Rows whose description contains "promo pymt" are deleted before totalling, so they never
     * count toward the shown amount. The total is the sum of non-void, status-1 line prices minus
     * discounts on rows whose cart_code is not 1. For example, lines of 50000 and 25000 with a
     * 5000 discount on a cart_code 2 row give 70000, shown with locale grouping as "Rp. 70,000" or
     * "Rp. 70.000".
     */
    public void setButtonPay() {

        RealmResults<Cart> deleteCart = realm.where(Cart.class).contains("item_desc", "promo pymt").findAll();
        if (deleteCart.size() > 0) {
            realm.beginTransaction();
            deleteCart.deleteAllFromRealm();
            realm.commitTransaction();
        }
        RealmResults<Cart> hasil = realm.where(Cart.class)
                .equalTo("isVoid", false)
                .equalTo("status", 1)
                .findAll();

        double totalPrice = hasil.sum("totalItem_price").doubleValue();
        double discPrice = hasil.where().notEqualTo("cart_code", 1).sum("disc_amount").doubleValue();

        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);

        DecimalFormat formatRp = new DecimalFormat("#,###,###", otherSymbols);


        final double totalPayment = (totalPrice - discPrice) + 0;

        // A positive total is payable; a zero line sum means an empty cart and disables the
        // button, while a discount that cancels a non-zero sum still allows paying "Total Rp. 0".
        if (totalPayment > 0) {
            String total = "Rp. " + formatRp.format(totalPayment);
            btnPay.setEnabled(true);
            btnPay.setText(total);
        } else {
            if (totalPrice == 0) {
                btnPay.setEnabled(false);
                btnPay.setText(getString(R.string.no_cart));
            } else {
                btnPay.setEnabled(true);
                btnPay.setText("Total Rp. " + "0");
            }


        }

    }

    /**
     * Returns the item total from RealmHelper and also keeps it in mNotificationCount.
     */
    public int getCount() {

        RealmHelper realmHelper = new RealmHelper(getActivity());

        int total = realmHelper.getTotalItemInCart();


        updateNotificationsBadge(total);
        return total;


    }

    private void updateNotificationsBadge(int count) {
        mNotificationCount = count;

    }

    /**
     * Removes every Cart row, whatever its status, inside a single transaction; with no rows, no
     * transaction is opened.
     */
    private void checkDelete() {
        RealmResults<Cart> deleteCart = realm.where(Cart.class).findAll();
        if (deleteCart.size() > 0) {
            realm.beginTransaction();
            deleteCart.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // These actions belong to the shared menu and are hidden on this screen; the order action
        // is shown only outside table-management mode.
        menu.findItem(R.id.action_search_view).setVisible(false);
        menu.findItem(R.id.action_rsvp).setVisible(false);
        menu.findItem(R.id.action_notif).setVisible(false);
        MenuItem menuItem = menu.findItem(R.id.action_order);
        if (session.getKeyIsTableManagement() == 1) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(true);
        }

        MenuItem menuItemScan = menu.findItem(R.id.action_scan);
        // The scan action is made visible only on tablets; on phones it keeps whatever visibility
        // the menu resource gives it.
        if (getResources().getBoolean(R.bool.isTablet)) {

            menuItemScan.setVisible(true);
        }


        menu.findItem(R.id.action_cart).setVisible(false);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the same product scanner as the barcode button, with request code 95.
        if (item.getItemId() == R.id.action_scan) {
            Intent i = new Intent(getActivity(), ScannerActivity.class);
            i.putExtra("mode_scan", Constant.SCAN_PRODUCT);
            startActivityForResult(i, 95);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the cart button that was disabled when the cart screen was opened.
        btnCart.setEnabled(true);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);


        // Only the first active Cart row whose SKU contains "PC" is removed on each resume.
        discountcustoms = realm.where(Cart.class).contains("item_sku", "PC").equalTo("status", 1).findFirst();
        if (discountcustoms != null) {
            realm.beginTransaction();
            discountcustoms.deleteFromRealm();
            realm.commitTransaction();
        }


        // On devices with a hardware keyboard that is reported hidden, the input method picker
        // opens on resume.
        if (getResources().getConfiguration().keyboard != android.content.res.Configuration.KEYBOARD_NOKEYS
                && getResources().getConfiguration().hardKeyboardHidden == android.content.res.Configuration.HARDKEYBOARDHIDDEN_YES) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showInputMethodPicker();
        }

        // Refreshes the pay button and the host's cart count on every return, since the cart may
        // have changed on another screen.
        if (btnPay != null) {
            setButtonPay();

            if (session.getKeyIsTableManagement() == 0) {
                FragmentActivity activities = getActivity();
                if (activities instanceof BottomActivity) {
                    ((BottomActivity) activities).getCount();
                }
            } else {
                FragmentActivity activities = getActivity();
                if (activities instanceof TableManagementTransaksiActivity) {
                    ((TableManagementTransaksiActivity) activities).getCount();
                }

            }
        }

        funcCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan with request code 95 is handled; any other result is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 95:
                        RealmHelper realmHelper = new RealmHelper(getActivity());

                        // The scanner returns the variant store id under "sku_id", and the product
                        // is matched on that id and active status, without the store filter used
                        // for typed barcodes.
                        ProductModel product = realm.where(ProductModel.class)
                                .equalTo("variant_store_id", data.getExtras().getInt("sku_id"))
                                .equalTo("status", 1)
                                .findFirst();
                        if (product != null) {
                            if (product.isLoaded()) {

                                double price = 0;
                                try {
                                    price = Double.valueOf(product.getPrice());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                realmHelper.addCart(String.valueOf(product.getVariant_store_id()), product.getProduct_name() + "|" + product.getVariant_name(), 1, 0, 0d, price, Constant.FROM_KATALOG, "");
                                realmHelper.processCart();

                                if (session.getKeyIsTableManagement() == 0) {
                                    FragmentActivity activities = getActivity();
                                    if (activities instanceof BottomActivity) {
                                        ((BottomActivity) activities).getCount();
                                    }

                                } else {
                                    FragmentActivity activities = getActivity();
                                    if (activities instanceof TableManagementTransaksiActivity) {
                                        ((TableManagementTransaksiActivity) activities).getCount();
                                    }

                                }


                                CartFragment cartFragment = (CartFragment) getChildFragmentManager().findFragmentByTag("cart");
                                if (cartFragment != null) {
                                    cartFragment.updateCart(1);
                                } else {
                                    setButtonPay();
                                }

                            } else {
                                // A product that is not found, or not yet loaded, produces the
                                // "not found" toast and leaves the cart unchanged.
                                Toast.makeText(getActivity(), getString(R.string.notfound), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.notfound), Toast.LENGTH_LONG).show();
                        }
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Closes the Realm opened in onCreateView before the view is torn down, which keeps each
        // open paired with one close.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }
}
