/*
 * A read-only view of the current cart: it inflates the cart layout, hides or disables every
 * editing control, and shows the cart lines and totals read from a Realm database. onCreateView
 * opens a Realm instance, sets up the views and calls updateCart. That runs setRecyclerView, which
 * reloads the shared data list and picks an adapter by user role, then initLayout, which sums Cart
 * rows into subtotal, discount and VAT fields and writes them to the screen. onResume and
 * onActivityResult rerun parts of this flow. onDestroyView closes the Realm and drops both
 * adapters, so each new view starts from scratch.
 */
package id.co.torretro.metapos.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.adapter.CartAdapter;
import id.co.torretro.metapos.adapter.CartCashierAdapter;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.StickyHeaderDecor;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetCustomerResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartViewOnlyFragment extends Fragment {
    private RecyclerView recyclerView;
    private CartAdapter adapter;
    private CartCashierAdapter adapterCashier;
    private ArrayList<CartModel> data;
    private RealmHelper helper;
    private TextView txtDiscountTenant, txtDiscountCashier;
    private EditText txtDiscountCustom;
    private TextView txtTaxName, txtTaxValue,txtCustomer;
    ApiService api;
    SessionManagement session;
    private TextView txtVATAmount;

    private TextView txtSubtotal;
    private Button btnPay;
    private ImageView btnClear;
    private static final String TAG = "Home";
    LinearLayout llDiscountTenant,llDiscountCustom,llDiscountCashier,llPPN;
    private ArrayList<String> checkDeleteList;
    View viewUsed;
    private CheckBox chbDiscountCustom;
    Fragment instance;
    RealmResults<Cart> results = null;
    private ImageView txtScan, txtAdd, txtSearch;
    /**
     * Totals from the last initLayout pass, kept as fields so they persist between passes.
     */
    double nett_total=0,disc=0, discTenant=0,discCashier=0,VATAmount=0,subtotal=0,discCustom=0;
    double afterDiscCustom=0;
    LinearLayout llCustomer;
    String role = "";
    ProgressDialog progressDialog;
    private Realm realm;
    /**
     * Request code that onActivityResult matches to trigger a full cart refresh.
     */
    private int CHANGE_QTY = 250;
    Configuration conf;
    private ImageButton imgCancel;
    RelativeLayout rlTobeDisabled;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setHasOptionsMenu(true);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root_view = inflater.inflate(R.layout.fragment_cart_view_only, container, false);
        viewUsed = root_view;
        data = new ArrayList<>();
        checkDeleteList = new ArrayList<>();
        // The Realm opened here is the one every query and write in this fragment uses; it stays
        // open until onDestroyView closes it.
        api = ApiClient.getClient().create(ApiService.class);
        helper = new RealmHelper(getActivity());
        realm = Realm.getDefaultInstance();
        conf = realm.where(Configuration.class).findFirst();
        // Carts with PAY_BILL status; onResume uses the size of this result to choose between a
        // full update and a list-only refresh.
        results = realm.where(Cart.class).equalTo("status",Constant.PAY_BILL).findAll();
        session = new SessionManagement(getActivity());
        instance = this;

        // view-only cart: all editing controls are disabled and hidden
        recyclerView = (RecyclerView) root_view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setClickable(false);
        recyclerView.setEnabled(false);
        btnClear = (ImageView) root_view.findViewById(R.id.btnClear);
        btnClear.setClickable(false);
        btnClear.setEnabled(false);
        btnClear.setVisibility(View.GONE);
        btnPay = (Button) root_view.findViewById(R.id.btnPay);
        btnPay.setClickable(false);
        btnPay.setEnabled(false);
        btnPay.setVisibility(View.GONE);
        txtSubtotal = (TextView) root_view.findViewById(R.id.txtSubtotal);
        txtTaxName = (TextView) root_view.findViewById(R.id.txtTaxName);
        txtTaxValue = (TextView) root_view.findViewById(R.id.txtTaxValue);
        txtVATAmount = (TextView) root_view.findViewById(R.id.VATAmount);
        txtDiscountTenant = (TextView) root_view.findViewById(R.id.txtDiscountTenant);
        txtDiscountCustom = (EditText) root_view.findViewById(R.id.txtDiscountCustom);
        chbDiscountCustom = (CheckBox) root_view.findViewById(R.id.chbDiscountCustom);
        // The checkbox is made non-clickable but stays enabled, so initLayout can still check it
        // when a custom discount exists.
        chbDiscountCustom.setClickable(false);
        llDiscountTenant = (LinearLayout) root_view.findViewById(R.id.llDiscountTenant);
        txtDiscountCashier = (TextView) root_view.findViewById(R.id.txtDiscountCashier);
        llDiscountCashier = (LinearLayout) root_view.findViewById(R.id.llDiscountCashier);
        llDiscountCustom = (LinearLayout) root_view.findViewById(R.id.llDiscountCustom);
        llPPN = (LinearLayout) root_view.findViewById(R.id.llPPN);
        rlTobeDisabled = (RelativeLayout) root_view.findViewById(R.id.rlTobeDisabled);
        imgCancel = (ImageButton) root_view.findViewById(R.id.imgCancel);
        imgCancel.setClickable(false);
        imgCancel.setEnabled(false);
        imgCancel.setVisibility(View.GONE);
        txtScan = (ImageView) root_view.findViewById(R.id.txtScan);
        txtScan.setClickable(false);
        txtScan.setEnabled(false);
        txtScan.setVisibility(View.GONE);
        txtAdd = (ImageView) root_view.findViewById(R.id.txtNewCustomer);
        txtAdd.setClickable(false);
        txtAdd.setEnabled(false);
        txtAdd.setVisibility(View.GONE);
        txtSearch = (ImageView) root_view.findViewById(R.id.txtSearch);
        txtSearch.setClickable(false);
        txtSearch.setEnabled(false);
        txtSearch.setVisibility(View.GONE);
        txtCustomer = (TextView) root_view.findViewById(R.id.txtCustomer);
        llCustomer = (LinearLayout) root_view.findViewById(R.id.llCustomer);


        RealmResults<Cart> dataDisc = realm.where(Cart.class).contains("item_sku","PC").equalTo("isVoid",false).findAll();
        role = session.getKeyNewUserRole().toString();
        // Cashiers never see the customer row. For other roles it is hidden when the event is
        // exactly "Central", compared case-sensitively here.
        if (role.equals(Constant.ROLE_CASHIER+"") ){
            llCustomer.setVisibility(View.GONE);
        }else {
            if(session.getData("eventTransaction").toString().equals("Central")){
                llCustomer.setVisibility(View.GONE);
            }
        }

        // A central event combined with a non-cashier role hides the custom discount row;
        // initLayout uses the same test to hide the tax row.
        if(session.getData("eventTransaction").toString().equalsIgnoreCase("central")&&
                Integer.parseInt(role)!=Constant.ROLE_CASHIER ){
            llDiscountCustom.setVisibility(View.GONE);
        }
        // The session value is cast to Integer, so a value of any other type throws
        // ClassCastException. A nonzero id shows the stored customer name, and zero hides the row.
        if(((Integer) session.getData("cust_id")).intValue()!=0){
            txtCustomer.setText(session.getData("customer").toString());
        }
        else
            llCustomer.setVisibility(View.GONE);

        if(((Integer) session.getData("cust_id")).intValue()!=0){
            txtCustomer.setText(session.getData("customer").toString());
        }
        else
            llCustomer.setVisibility(View.GONE);


        // Clears the session customer by storing an empty name with id 0, the value the rest of
        // the fragment treats as "no customer".
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                session.setKeyCustomer("",0);
                imgCancel.setVisibility(View.GONE);
                txtCustomer.setText(getString(R.string.newcustomer));
            }
        });

        // Fills the list and totals before the view is returned, so the first frame already shows
        // the cart.
        updateCart();
        return root_view;

    }

    @Override
    public void onPause() {
        // The keyboard is dismissed before the fragment pauses.
        Tools.dismissKeyboard(getActivity());
        super.onPause();
    }



    /**
     * On success only the first returned customer is written, replacing any stored record with the
     * same primary key. A body that is "ok" with an empty list writes nothing. Network failures
     * are ignored.
     */
    public void getCustomer(String key){
        // The request carries the user code, token and merchant id from the session plus the
        // INQUIRY action and the search key; the callback runs later, on completion.
        api.getcustomer(session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyNewMerchantId(),Constant.INQUIRY,key).enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok") && response.body().getCustomers()!=null
                            && response.body().getCustomers().size()>0 && !realm.isClosed()){
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(response.body().getCustomers().get(0));
                        realm.commitTransaction();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {

            }
        });
    }

    public void refreshData(){
        // The list is cleared and refilled in place, so it stays the same object that was passed
        // to the adapter constructors.
        data.clear();
        data.addAll(helper.findAllCart());
        if(data.size()>0){
            // This toggles the enabled state of the clear button even though onCreateView hid it.
            btnClear.setEnabled(true);
        }else{
            btnClear.setEnabled(false);
        }
    }

    public void setRecyclerView(){
        try {
            refreshData();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // The adapter type depends on the role. Each adapter is built once per view, and later calls
        // only notify it of changes.
        if(!session.getData("NewUserRole").toString().equals(Constant.ROLE_CASHIER+"")){
            if (adapter == null) {
                adapter = new CartAdapter(getActivity(), data, checkDeleteList, realm, new CartAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(CartModel obj) {
                        obj.getItem_plu().startsWith("99");
                    }

                    @Override
                    public void onDeleteClick(CartModel obj) {

                    }

                    @Override
                    public void onCBClick(CartModel obj, boolean isChecked) {

                    }

                    @Override
                    public void onPlusClick(CartModel obj, TextView txtQtyCart, Button btnIn, Button btnDe) {

                    }

                    @Override
                    public void onMinusClick(CartModel obj, TextView txtQtyCart, Button btnIn, Button btnDe) {

                    }
                });

                recyclerView.setAdapter(adapter);

            } else {
                adapter.notifyDataSetChanged();
            }
        }else{
            if (adapterCashier == null) {
                // The cashier adapter gets no Realm and only a checkbox callback, which does
                // nothing here.
                adapterCashier = new CartCashierAdapter(getActivity(), data, checkDeleteList, new CartCashierAdapter.OnItemClickListener() {
                    @Override
                    public void onCBClick(CartModel obj, boolean isChecked) {

                    }
                });

                recyclerView.setAdapter(adapterCashier);

                // Sticky section headers are drawn by this decoration, so taps on them must be
                // caught here rather than by child views.
                final StickyHeaderDecor decor = new StickyHeaderDecor(adapterCashier);
                recyclerView.addItemDecoration(decor);
                recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                        // Returning true for an ACTION_UP that lands on a header's close button
                        // intercepts the gesture. onTouchEvent is empty, so such a tap is consumed
                        // with no action, and all other touches pass through to the list.
                        if(motionEvent.getAction()==MotionEvent.ACTION_UP && decor.isViewClicked(motionEvent.getX(), motionEvent.getY(), R.id.imgClose)){
                            return true;
                        }else{
                            return false;
                        }
                    }

                    @Override
                    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean b) {

                    }
                });

            } else {
                adapterCashier.notifyDataSetChanged();
            }
        }

    }


    public void updateCart() {
        setRecyclerView();
        initLayout();
    }

    public void initLayout() {
        // This local list shadows the data field; it holds only non-void carts. Discount lines are
        // picked out by whether their SKU contains PT, PE or PC.
        RealmResults<Cart> data = realm.where(Cart.class).equalTo("isVoid", false).findAll();
        RealmResults<Cart> discTenant = realm.where(Cart.class).contains("item_sku","PT").equalTo("isVoid",false).findAll();
        RealmResults<Cart> discCashier = realm.where(Cart.class).contains("item_sku","PE").equalTo("isVoid",false).findAll();
        RealmResults<Cart> discCustom = realm.where(Cart.class).contains("item_sku","PC").equalTo("isVoid",false).findAll();
        // The subtotal is the sum of totalItem_price over all non-void carts, discount lines
        // included.
        subtotal = data.sum("totalItem_price").doubleValue();
        // Resetting to 0 keeps an earlier pass from leaking in when no PC lines remain.
        this.discCustom = 0;
        if(discCustom.size()>0){
            this.discCustom = discCustom.sum("disc_amount").doubleValue();
        }
        // The overall discount sums disc_amount over non-void carts whose cart_code is not 1.
        this.disc = data.where().notEqualTo("cart_code",1).sum("disc_amount").doubleValue();
        if(discCustom.size()==0){
            this.disc = this.disc+ this.discCustom;
        }

        // Grouping symbols follow the device locale. The pattern has no decimal places, so amounts
        // are rounded to whole units; 1234567.6 shows as 1,234,568 in an English locale.
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);

        DecimalFormat df = new DecimalFormat("#,###,###", otherSymbols);
        if(session.getData("eventTransaction").toString().equalsIgnoreCase("central")&&
                Integer.parseInt(role)!=Constant.ROLE_CASHIER ){

            llPPN.setVisibility(View.GONE);
            VATAmount = 0;
        }else {
            if(session.getKeyTaxSetting().equals("1")){
                llPPN.setVisibility(View.VISIBLE);
                txtTaxName.setText(session.getKeyTaxSettingName()+" ("+session.getKeyTaxSettingValue()+"%)");
                // The VAT base is subtotal minus discount. For example, a subtotal of 100000, a
                // discount of 10000 and a 10% rate give (100000-10000)*0.10 = 9000. A non-numeric
                // rate throws NumberFormatException.
                VATAmount = (subtotal - disc)*(Double.valueOf(session.getKeyTaxSettingValue())/100);
                txtTaxValue.setText(df.format(VATAmount));
            }else{
                llPPN.setVisibility(View.GONE);
                VATAmount=0;
            }
        }

        this.discTenant = discTenant.sum("disc_amount").doubleValue();
        this.discCashier = discCashier.sum("disc_amount").doubleValue();


        // Continuing that example gives 90000 + 9000 = 91000. The value is stored in a field and
        // is not shown on screen.
        nett_total = (subtotal-disc)+VATAmount;
        // The displayed subtotal adds the tenant, cashier and custom discounts back onto subtotal
        // minus disc. With a subtotal of 100000, disc 10000, tenant 4000, cashier 1000 and custom
        // 0, it shows 95000.
        txtSubtotal.setText(df.format(subtotal-disc+this.discTenant+this.discCashier+ this.discCustom));
        txtTaxValue.setText(df.format(VATAmount));
        // A minus sign is prefixed only when the discount is positive, so zero shows as "0".
        txtDiscountTenant.setText((this.discTenant>0 ? "-" :"")+df.format(this.discTenant));
        txtDiscountCashier.setText((this.discCashier>0?"-":"")+df.format(this.discCashier));
        // The checkbox is only ever checked here, never unchecked, so once set it stays checked
        // for the life of the view.
        if(this.discCustom>0){
            chbDiscountCustom.setChecked(true);
        }


        txtDiscountCustom.setText(df.format(this.discCustom));

        // These rows are shown when their discount is positive but never hidden here; otherwise
        // they keep their layout visibility.
        if(this.discTenant>0){
            llDiscountTenant.setVisibility(View.VISIBLE);
        }
        if(this.discCashier>0){
            llDiscountCashier.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // The customer row is refreshed on every resume, because a customer may have been picked
        // or cleared while the fragment was paused.
        if(((Integer) session.getData("cust_id")).intValue()!=0){
            txtCustomer.setText(session.getData("customer").toString());
            if(!role.equals(Constant.ROLE_CASHIER+"") && !session.getData("eventTransaction").toString().equals("Central")){
                llCustomer.setVisibility(View.VISIBLE);
            }
        }
        else
            llCustomer.setVisibility(View.GONE);
        realm.where(Cart.class).contains("item_sku","PC").equalTo("isVoid",false).findAll();

        try {
            // With PAY_BILL carts present, the adapter and totals are fully rebuilt. Otherwise
            // only the list contents are reloaded, with no adapter notification and no totals
            // pass. Errors are printed and swallowed.
            if(results.size()>0){
                updateCart();
            }else{
                refreshData();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    public void dismissProgressDialog(){
        // Nothing is dismissed while the host activity is finishing. After a dismissal the
        // reference is set to null, so a repeated call does nothing.
        if(!getActivity().isFinishing()){
            if(progressDialog!=null && progressDialog.isShowing()){
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // The scanner integration returns a non-null result only for its own request code, so scan
        // results never reach the branches below.
        if (result != null) {
            String contents = result.getContents();
        } else {
            getActivity();
            if(resultCode==Activity.RESULT_OK){
                // A quantity change refreshes the cart and, only when the host is a
                // BottomActivity, asks it to recount; other hosts are skipped.
                if(requestCode==CHANGE_QTY){
                    updateCart();
                    FragmentActivity hostActivity = getActivity();
                    if(hostActivity instanceof BottomActivity){
                        ((BottomActivity) hostActivity).getCount();
                    }
                }else if(requestCode==93 || requestCode==94){
                    if(requestCode==94){
                        getCustomer(data.getStringExtra("phone"));
                    }
                    txtCustomer.setText(data.getStringExtra("customerName"));
                    session.setKeyCustomer(txtCustomer.getText().toString(),data.getIntExtra("customerId",0));
                }
            }


        }
    }








    @Override
    public void onDestroyView() {
        // Closing the Realm pairs with its opening in onCreateView. Clearing the adapters makes
        // the next setRecyclerView build new ones bound to the new view and Realm instead of
        // notifying stale ones.
        if (realm != null && !realm.isClosed())
            realm.close();
        adapter = null;
        adapterCashier = null;
        super.onDestroyView();
    }
}
