/*
 * Shows a read-only cart for the order of the table whose id the session holds as the table timer
 * id. onCreateView opens a Realm instance, hides the editing controls, and calls updateCart.
 * updateCart first fills the list through setRecyclerView, then calls initLayout, which works out
 * the subtotal, discounts, tax and total from OrderDetail rows grouped by journal type. The Realm
 * instance and its live query results are shared by these methods and stay usable only until
 * onDestroyView closes the instance.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.CartOrderAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelperWaiter;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.OrderDetailClone;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.models.realm.OrderTable;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class CartOrderViewFragment extends Fragment {
    private static final String TAG = "Home";

    private ImageButton imgCancel;
    LinearLayout llChangeStatus, llCustomer, llDiscountCustom, llDiscountCashier, llTotal,
            llPPN,llDiscountTenant,llPrintOrder;
    private ImageView txtAdd;
    private TextView txtCustomer, txtOrderNumber, txtOrderDateTime, txtTable, txtSubtotal,
            txtTaxName, txtTaxValue, txtTotalValue, txtDiscountCashier, txtDiscountTenant,
            txtStatusTable;
    private ImageView txtScan;
    private ImageView txtSearch;
    private EditText txtDiscountCustom;
    private Button btnCustomAmount;
    private ImageView btnClear;

    /**
     * Live query of every OrderDetail row for the current table, whatever its journal type or
     * status; initLayout narrows it again to sum the discounts of the non-sales rows.
     */
    RealmResults<OrderDetail> results = null;
    private RealmHelperWaiter helper;
    private RecyclerView recyclerView;
    private CartOrderAdapter adapter;

    SessionManagement session;
    Toolbar toolbar;
    Realm realm;
    boolean isTablet;
    /**
     * Totals recomputed on each initLayout call; discCustom is the exception and changes only when
     * custom-discount rows exist.
     */
    double nett_total = 0;
    double disc = 0;
    double VATAmount = 0;
    double subtotal = 0;
    double discSKU = 0;
    double discTenant = 0;
    double discCashier = 0;
    double discCustom = 0;
    Configuration conf;
    private CheckBox chbDiscountCustom;
    String role = "", mode = "";
    OrderTable orderTable;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private ArrayList<OrderDetailClone> orderDetailClones;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_cart_order, container, false);
        orderDetailClones = new ArrayList<>();
        helper = new RealmHelperWaiter(getActivity());

        // Opened here and closed in onDestroyView, so every query and RealmResults below is valid
        // only while this view exists.
        realm = Realm.getDefaultInstance();
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);

        session = CoreApplication.getInstance().getSession();

        conf = realm.where(Configuration.class).findFirst();
        // Keyed by the session's table timer id, so the session must already hold the selected
        // table before this view is created.
        results = realm.where(OrderDetail.class)
                .equalTo("order_table_id", session.getTableTimerId()).findAll();
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        btnCustomAmount = (Button) view.findViewById(R.id.btnCustomAmount);
        btnClear = (ImageView) view.findViewById(R.id.btnClear);

        txtOrderNumber = (TextView) view.findViewById(R.id.txtOrderNumber);
        txtOrderDateTime = (TextView) view.findViewById(R.id.txtOrderDateTime);
        txtTable = (TextView) view.findViewById(R.id.txtTable);
        txtSubtotal = (TextView) view.findViewById(R.id.txtSubtotal);
        txtTaxName = (TextView) view.findViewById(R.id.txtTaxName);
        txtTaxValue = (TextView) view.findViewById(R.id.txtTaxValue);
        txtTotalValue = (TextView) view.findViewById(R.id.txtTotalValue);
        txtDiscountCashier = (TextView) view.findViewById(R.id.txtDiscountCashier);
        llDiscountCashier = (LinearLayout) view.findViewById(R.id.llDiscountCashier);
        txtDiscountTenant = (TextView) view.findViewById(R.id.txtDiscountTenant);
        txtDiscountCustom = (EditText) view.findViewById(R.id.txtDiscountCustom);
        chbDiscountCustom = (CheckBox) view.findViewById(R.id.chbDiscountCustom);
        // The checkbox only shows whether a custom discount exists; initLayout sets it, and the
        // user cannot toggle it.
        chbDiscountCustom.setClickable(false);
        llDiscountTenant = (LinearLayout) view.findViewById(R.id.llDiscountTenant);
        llDiscountCustom = (LinearLayout) view.findViewById(R.id.llDiscountCustom);
        llPrintOrder = (LinearLayout) view.findViewById(R.id.llPrintOrder);
        llPPN = (LinearLayout) view.findViewById(R.id.llPPN);
        llChangeStatus = (LinearLayout) view.findViewById(R.id.llChangeStatus);

        imgCancel = (ImageButton) view.findViewById(R.id.imgCancel);
        imgCancel.setClickable(false);
        imgCancel.setEnabled(false);
        imgCancel.setVisibility(View.GONE);

        txtScan = (ImageView) view.findViewById(R.id.txtScan);
        txtScan.setClickable(false);
        txtScan.setEnabled(false);
        txtScan.setVisibility(View.GONE);

        txtAdd = (ImageView) view.findViewById(R.id.txtNewCustomer);
        txtAdd.setClickable(false);
        txtAdd.setEnabled(false);
        txtAdd.setVisibility(View.GONE);

        txtSearch = (ImageView) view.findViewById(R.id.txtSearch);
        txtSearch.setClickable(false);
        txtSearch.setEnabled(false);
        txtSearch.setVisibility(View.GONE);

        txtCustomer = (TextView) view.findViewById(R.id.txtCustomer);
        llCustomer = (LinearLayout) view.findViewById(R.id.llCustomer);
        txtStatusTable = (TextView) view.findViewById(R.id.txtStatusTable);

        llTotal = (LinearLayout) view.findViewById(R.id.llTotal);

        // The role decides which customer and discount rows stay visible; a later REQUEST_BILL
        // status in initLayout can show them again.
        role = session.getKeyNewUserRole().toString();
        btnCustomAmount.setVisibility(View.INVISIBLE);
        btnClear.setVisibility(View.GONE);
        if (role.equals(Constant.ROLE_CASHIER + "")) {
            llCustomer.setVisibility(View.GONE);
            llDiscountCustom.setVisibility(View.GONE);
        } else {
            // For roles other than cashier, the customer and custom-discount rows are hidden only
            // when the session's eventTransaction value equals "Central".
            if (session.getData("eventTransaction").toString().equals("Central")) {
                llCustomer.setVisibility(View.GONE);
                llDiscountCustom.setVisibility(View.GONE);
            }
        }

        orderTable = realm.where(OrderTable.class).equalTo("order_table_id", session.getTableTimerId()).findFirst();
        // The cast requires the session to store cust_id as an Integer; a value of 0 means no
        // customer, and the customer row is hidden.
        if ((Integer) session.getData("cust_id") != 0) {
            txtCustomer.setText(session.getData("customer").toString());
        } else {
            llCustomer.setVisibility(View.GONE);
        }

        // Runs once the views are bound, because initLayout writes into the text views and layouts
        // found above.
        updateCart();
        return view;
    }

    /**
     * Reloads the clones from the helper into the shared list; the clear button is enabled only
     * when at least one clone was returned.
     */
    public void refreshData() {
        orderDetailClones.clear();
        orderDetailClones.addAll(helper.findAllOrderDetail());
        if (orderDetailClones.size() > 0)
            btnClear.setEnabled(true);
        else
            btnClear.setEnabled(false);
    }

    public void setRecyclerView() {
        try {
            // A failure while loading is printed and ignored, so the list keeps whatever
            // refreshData had added before the error.
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This role check reads the session key NewUserRole, whereas onCreateView uses
        // getKeyNewUserRole; for a cashier no adapter is ever attached, so the list stays empty.
        if (!session.getData("NewUserRole").toString().equals(Constant.ROLE_CASHIER + "")){
            // The adapter is built on the first call only; later calls just signal the change,
            // because the adapter holds the same list that refreshData refilled.
            if (adapter == null) {


                // All three listener callbacks are empty, so tapping, deleting or changing the
                // status of an item has no effect in this view.
                adapter = new CartOrderAdapter(getActivity(), orderDetailClones,
                        new CartOrderAdapter.OnItemClickListener() {

                            @Override
                            public void onClick(OrderDetailClone item) {


                            }

                            @Override
                            public void onDeleteClick(OrderDetailClone item) {

                            }

                            @Override
                            public void onChangeStatus(OrderDetailClone item) {



                            }


                        });


                recyclerView.setAdapter(adapter);
            } else {


                adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * The list is refreshed before the totals are recomputed, and both steps read the same table
     * id from the session.
     */
    public void updateCart() {

        setRecyclerView();
        initLayout();

    }

    public void initLayout() {

        // Sales rows (journal type S) that are not cancelled; their ItemPrice sum becomes the
        // subtotal.
        RealmResults<OrderDetail> results = realm.where(OrderDetail.class)
                .equalTo("JournalType", "S")
                .notEqualTo("status", Constant.ITEM_CANCELLED)
                .equalTo("order_table_id", session.getTableTimerId())
                .findAll();

        RealmResults<OrderDetail> resultsDS = realm.where(OrderDetail.class)
                .equalTo("JournalType", "DS")
                .notEqualTo("status", Constant.ITEM_CANCELLED)
                .equalTo("order_table_id", session.getTableTimerId())
                .findAll();


        RealmResults<OrderDetail> resultsDT = realm.where(OrderDetail.class)
                .equalTo("JournalType", "DT")
                .notEqualTo("status", Constant.ITEM_CANCELLED)
                .equalTo("order_table_id", session.getTableTimerId())
                .findAll();
        RealmResults<OrderDetail> resultsDE = realm.where(OrderDetail.class)
                .equalTo("JournalType", "DE")
                .notEqualTo("status", Constant.ITEM_CANCELLED)
                .equalTo("order_table_id", session.getTableTimerId())
                .findAll();
        // Custom-discount rows match any journal type containing "DC" and, unlike the other
        // queries, include cancelled rows.
        RealmResults<OrderDetail> resultsDC = realm.where(OrderDetail.class)
                .contains("JournalType", "DC")
                .equalTo("order_table_id", session.getTableTimerId())
                .findAll();

        subtotal = results.sum("ItemPrice").doubleValue();


        // With no custom-discount rows, discCustom keeps its earlier value, which starts at 0.
        if (resultsDC.size() > 0)
            discCustom = resultsDC.sum("Disc").doubleValue();

        // all non-sales rows of this table (the field, not the local sales results)
        disc = this.results.where().notEqualTo("JournalType", "S")
                .notEqualTo("status", Constant.ITEM_CANCELLED).sum("Disc").doubleValue();

        android.content.res.Configuration config = getResources().getConfiguration();
        DecimalFormatSymbols decimalFormatSymbol = DecimalFormatSymbols
                .getInstance(config.locale);
        // Formats with grouping and no fraction digits, using the device locale's separators; for
        // example, 95000.4 becomes "95,000" under an English locale.
        String pattern = "#,###,###";
        DecimalFormat formatter = new DecimalFormat(pattern, decimalFormatSymbol);

        discSKU = resultsDS.sum("Disc").doubleValue();
        discTenant = resultsDT.sum("Disc").doubleValue();
        discCashier = resultsDE.sum("Disc").doubleValue();
        // Tax applies only when the session's tax setting is "1", and it is charged on the amount
        // left after all discounts.
        if (session.getKeyTaxSetting().equals("1")) {
            llPPN.setVisibility(View.VISIBLE);
            txtTaxName.setText(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)");
            // Example: subtotal 100000, disc 10000 and a tax value of "10" give 90000 × 0.10 =
            // 9000; a non-numeric tax value makes Double.valueOf throw.
            VATAmount = (subtotal - disc) * (Double.valueOf(session.getKeyTaxSettingValue()) / 100);
            txtTaxValue.setText(formatter.format(VATAmount));
        } else {
            llPPN.setVisibility(View.GONE);
            VATAmount = 0;
        }

        // Continuing the example, the net total is 100000 - 10000 + 9000 = 99000; disc covers
        // every non-sales type, including DS, DT, DE and DC rows.
        nett_total = subtotal - disc + VATAmount;
        // Only the SKU discount is taken off the shown subtotal, with a floor of 0; for example, a
        // subtotal of 100000 and an SKU discount of 5000 show 95,000.
        txtSubtotal.setText(formatter.format(subtotal - discSKU < 0 ? 0 : subtotal - discSKU)); //tampilan subtotal dikurangi discount SKU

        txtDiscountTenant.setText((discTenant > 0 ? "-" : "") + formatter.format(discTenant));
        txtDiscountCashier.setText((discCashier > 0 ? "-" : "") + formatter.format(discCashier));

        // The checkbox is only ever set to checked here; nothing in initLayout clears it again
        // when discCustom is 0.
        if (discCustom > 0) {
            chbDiscountCustom.setChecked(true);
        }
        txtDiscountCustom.setText(formatter.format(discCustom));

        // Both discount rows are only made visible here; their hidden state, if any, comes from
        // the layout itself.
        if (discTenant > 0)
            llDiscountTenant.setVisibility(View.VISIBLE);

        if (discCashier > 0)
            llDiscountCashier.setVisibility(View.VISIBLE);


        // A positive total is shown as is; otherwise the non-positive total is shown when sales
        // rows exist, and "0" when there are none.
        if (nett_total > 0)
            txtTotalValue.setText(formatter.format(nett_total));
        else {
            // The results checked here are the local sales-only results, so the inner S filter
            // finds the same rows.
            if (results.size() > 0) {
                if (results.where().equalTo("JournalType", "S").findAll().size() > 0) {
                    String btn_title = "Total Rp. " + formatter.format(nett_total);
                    txtTotalValue.setText(formatter.format(nett_total));

                }


            } else
                txtTotalValue.setText("0");
        }
        // orderTable comes from onCreateView; if no OrderTable row matches the table id, these
        // calls throw a NullPointerException.
        txtOrderNumber.setText("Order #" + orderTable.getOrder_table_id());
        // Shows only the first five characters of the trimmed time, so "14:30:15" becomes "14:30";
        // a shorter string throws StringIndexOutOfBoundsException.
        txtOrderDateTime.setText(orderTable.getOrder_date() + " " + orderTable.getOrder_time().trim().substring(0, 5));
        txtTable.setText(getString(R.string.meja) + ": " + orderTable.getTable_name());

        // Delivered and bill-requested orders lose the change-status row; a bill request also
        // shows the customer, discount and total rows, disables the buttons and hides printing.
        if (orderTable.getStatus() == Constant.DELIVERED || orderTable.getStatus() == Constant.REQUEST_BILL) {
            llChangeStatus.setVisibility(View.GONE);
            if (orderTable.getStatus() == Constant.REQUEST_BILL) {
                llCustomer.setVisibility(View.VISIBLE);
                llDiscountCustom.setVisibility(View.VISIBLE);
                llTotal.setVisibility(View.VISIBLE);
                btnCustomAmount.setEnabled(false);
                btnClear.setEnabled(false);
                llPrintOrder.setVisibility(View.GONE);
            }
        }

        // The status is mapped to a label in order: open, waiting confirm, processed, delivered;
        // any other status falls through to the request-bill label.
        txtStatusTable.setText(orderTable.getStatus() == Constant.OPEN_ORDER ? Constant.STR_OPEN_ORDER : ((orderTable.getStatus() == Constant.WAITING_CONFIRM ? Constant.STR_CONFIRMATION
                : (orderTable.getStatus() == Constant.PROCESSED ? Constant.STR_PROCESSED : orderTable.getStatus() == Constant.DELIVERED ? Constant.STR_DELIVERED : Constant.STR_REQUEST_BILL))));

    }


    @Override
    public void onDestroyView() {
        // Closing here makes the results fields and orderTable unusable; onCreateView opens a new
        // instance and queries again when the view is rebuilt.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }
}
