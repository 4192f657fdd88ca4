/*
 * Looks up a customer by the typed phone number, then moves on to the loyalty screen, to the
 * customer detail screen for registering or updating, or past both to payment. The check button's
 * label is also its mode: the "check" label calls the server through getcustomer, and any other
 * label opens CustomerDetailActivity. That screen's result starts a fresh lookup. A found customer
 * with a nonzero merchant id is written to Realm and the session, and LoyaltyActivity starts with
 * this screen's extras. Skipping adds tax to the "total" extra when the tax setting is on, writes
 * one tax line to the cart or order, and opens the payment or split-payment screen.
 */
package id.co.torretro.metapos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.split.SplitPaymentActivity;
import id.co.torretro.metapos.adapter.LoyaltyProgramAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.LoyaltyReward;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.realm.CustomerHelper;
import id.co.torretro.metapos.realm.LoyaltyProgramHelper;
import id.co.torretro.metapos.realm.LoyaltyRewardHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetCustomerResponse;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckMembershipActivity extends BaseActivity {
    @BindView(R.id.btnCheckMember)
    Button btnCheckMember;
    @BindView(R.id.txtPhoneCheckMember)
    MaterialEditText memberPhone;
    @BindView(R.id.tvRewardNotFoundCheckMember)
    TextView rewardNotFound;
    @BindView(R.id.rvAvailableLoyaltyProgramCheckMembership)
    RecyclerView rvRewardProgram;
    @BindView(R.id.tvNewMemberPoint)
    TextView tvNewMemberPoint;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    CustomerHelper customerHelper;
    LoyaltyRewardHelper loyaltyRewardHelper;
    LoyaltyProgramHelper loyaltyProgramHelper;
    /**
     * Last customer returned by a lookup, or null after a lookup found none; a non-null value
     * makes the detail screen open in update mode with the customer's fields.
     */
    Customer cust = null;
    /**
     * True when the launching intent carries an "order" extra; savetax then writes an OrderDetail
     * tax line for the current table instead of a Cart line.
     */
    boolean isFromOrder = false;
    ApiService api;
    LoyaltyProgramAdapter adapter;
    /**
     * Live Realm query, held in a field so the change listener added in onCreate stays tied to
     * this activity for its lifetime.
     */
    private RealmResults<LoyaltyReward> rewards;

    /**
     * btnSave and txtTitle are only looked up on tablets, where the custom toolbar layout replaces
     * the app bar; on phones they stay null.
     */
    Button btnSave;
    TextView txtTitle;
    boolean isTablet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Width and theme are worked out before super.onCreate because a theme must be set before
        // the content view is inflated. On a tablet 1280 px wide the window becomes 768 px.
        int width = 0;

        isTablet = getResources().getBoolean(R.bool.isTablet);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if(isTablet){
            width = (int) (metrics.widthPixels*0.6);
            setTheme(R.style.AppTheme_ThemeDialog);
        }else{
            width = metrics.widthPixels*1;
            setTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_membership);
        ButterKnife.bind(this);
        api = ApiClient.getClient().create(ApiService.class);

        // Clears the static flag shared with LoyaltyConfirmActivity each time this screen is
        // created.
        LoyaltyConfirmActivity.fromLoyaltyConfirm = false;

        // getExtras() is null when the launcher passed no extras, which would throw here; skip and
        // the lookup success path also copy these extras onward.
        isFromOrder = getIntent().getExtras().containsKey("order");

        //hide appbar layout for tablet and show layout toolbar instead
        if(isTablet){
            // The dialog-themed window is resized to the computed width and full height.
            getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
            appBar.setVisibility(View.GONE);
            findViewById(R.id.layoutToolbar).setVisibility(View.VISIBLE);

            btnSave = (Button) findViewById(R.id.btnSaveToolbar);
            txtTitle = (TextView) findViewById(R.id.txtTitle);

            // On tablets the toolbar button performs skip, standing in for the options-menu item
            // hidden in onCreateOptionsMenu.
            btnSave.setText(getString(R.string.skip));
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    skip();
                }
            });
            txtTitle.setText(getString(R.string.checkmembershipactivity_title));
        }else{
            mToolbar.setTitle(getString(R.string.checkmembershipactivity_title));
            mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    if(isTablet) overridePendingTransition(R.anim.stay, R.anim.slide_down);
                }
            });
            setSupportActionBar(mToolbar);
        }



        customerHelper = new CustomerHelper(realm);
        loyaltyRewardHelper = new LoyaltyRewardHelper(realm);
        loyaltyProgramHelper = new LoyaltyProgramHelper(realm);
        LoyaltyProgram loyaltyProgram = loyaltyProgramHelper.getCurrentLoyaltyProgram();
        // With no current loyalty program the new-member text keeps its layout default and stays
        // visible.
        if (loyaltyProgram != null) {
            if (loyaltyProgram.getMemberPointNew() > 0) {
                // The text is the "get" string, a space, the point count, then the pointnewmember
                // string with no space between, then " !".
                String txtNewMemberPoint = getString(R.string.get) + " " + String.valueOf(loyaltyProgram.getMemberPointNew()) + getString(R.string.pointnewmember) + " !";
                tvNewMemberPoint.setText(txtNewMemberPoint);
            } else tvNewMemberPoint.setVisibility(View.GONE);
        }

        btnCheckMember.setEnabled(false);
        memberPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Every edit resets the label to "check", so an edited number is looked up again
                // rather than reusing the register or update mode. Fewer than 8 characters
                // disables the button.
                btnCheckMember.setText(getString(R.string.check));
                // Example: "0812345" (7 chars) disables the button, "08123456" enables it, and
                // "62812345678" stays disabled because it does not begin with "08".
                if (charSequence.toString().isEmpty() || charSequence.length() < 8) {
                    btnCheckMember.setEnabled(false);
                } else {
                    btnCheckMember.setEnabled(charSequence.subSequence(0, 2).toString().equals("08"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        rewards = loyaltyRewardHelper.getAllLoyaltyReward();
        // Visibility is decided once here; the change listener below only refreshes the adapter,
        // so the empty-text view does not toggle when rewards are added or removed later.
        if(rewards.size() > 0){
            rvRewardProgram.setVisibility(View.VISIBLE);
            rewardNotFound.setVisibility(View.GONE);
        }else{
            rvRewardProgram.setVisibility(View.GONE);
            rewardNotFound.setVisibility(View.VISIBLE);
        }
        rewards.addChangeListener(new RealmChangeListener<RealmResults<LoyaltyReward>>() {
            @Override
            public void onChange(RealmResults<LoyaltyReward> element) {
                // adapter is assigned by setRecyclerView a few lines below, before control returns
                // to the looper that delivers Realm notifications.
                adapter.notifyDataSetChanged();
            }
        });
        rvRewardProgram.setLayoutManager(new LinearLayoutManager(this));
        setRecyclerView();

        btnCheckMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.dismissKeyboard(CheckMembershipActivity.this);
                // Any label other than "check" (register or update-data) means a lookup already
                // ran, so the typed number goes to the detail screen instead.
                if (btnCheckMember.getText().toString().equals(getString(R.string.check))) {
                    getcustomer();
                }
                else {
                    Intent intent = new Intent(CheckMembershipActivity.this, CustomerDetailActivity.class);
                    if (getResources().getBoolean(R.bool.isTablet)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    }
                    intent.putExtra("phonenumber", memberPhone.getText().toString());
                    if (cust != null) {
                        intent.putExtra("updateData", 1);
                        intent.putExtra("customer_name", cust.getCustomer_name());
                        intent.putExtra("customerId", cust.getCustomer_id());
                        intent.putExtra("email", cust.getCustomer_email());
                        intent.putExtra("gender", cust.getGender());
                        intent.putExtra("birthDate", cust.getCustomer_dob());
                        intent.putExtra("address", cust.getCustomer_addr());
                        intent.putExtra("city", cust.getCustomer_city());
                        // A null OVO id is sent as an empty string.
                        intent.putExtra("ovo_id", cust.getOvo_id() == null ? "" : cust.getOvo_id());
                    }
                    // Request code 93 is the one onActivityResult reacts to with a new lookup.
                    startActivityForResult(intent, 93);
                    if (getResources().getBoolean(R.bool.isTablet)) {
                        overridePendingTransition(R.anim.slide_up, R.anim.stay);
                    }
                }
            }
        });
    }

    /**
     * Sends an inquiry with the session's user code, token and merchant id plus the typed phone;
     * only the first customer in the reply is used. A nonzero merchant id continues to
     * LoyaltyActivity and closes this screen, a zero id keeps the customer and switches the button
     * to update mode, and an empty list switches it to register mode with cust cleared. A result
     * of "lg" triggers closeDay. An unsuccessful HTTP reply, any other result, or a network
     * failure only dismisses the dialog, leaving the button as it was.
     */
    public void getcustomer() {
        // One ProgressDialog is reused across lookups; it is shown only when the activity is not
        // finishing, so no dialog is attached to a closing window.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setMessage(getString(R.string.retrieve_customer));
        progressDialog.setCancelable(false);
        if(!isFinishing())
            progressDialog.show();

        api.getcustomer(session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyNewMerchantId(),Constant.INQUIRY,memberPhone.getText().toString()).enqueue(new Callback<GetCustomerResponse>() {
            @Override
            public void onResponse(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        if (response.body().getCustomers() != null && response.body().getCustomers().size() > 0) {
                            if (response.body().getCustomers().get(0).getCustomer_merchant_id()!=0) {
                                session.setKeyCustomer(response.body().getCustomers().get(0).getCustomer_name(), response.body().getCustomers().get(0).getCustomer_merchant_id());
                                cust = response.body().getCustomers().get(0);
                                realm.beginTransaction();
                                // Inserts or updates by primary key; cust remains the unmanaged
                                // object from the response, not the managed copy.
                                realm.copyToRealmOrUpdate(cust);
                                realm.commitTransaction();
                                // All original extras, including "total", are forwarded so the
                                // loyalty screen receives the same payment data.
                                CheckMembershipActivity.this.startActivity(new Intent(CheckMembershipActivity.this, LoyaltyActivity.class).putExtras(CheckMembershipActivity.this.getIntent().getExtras()));
                                CheckMembershipActivity.this.finish();
                            }else {
                                Tools.alert(CheckMembershipActivity.this, getString(R.string.notice), getString(R.string.checkmemberavaiablenotconnected));
                                cust = response.body().getCustomers().get(0);
                                btnCheckMember.setText(getString(R.string.updatedataregister));
                            }
                        } else {
                            Tools.alert(CheckMembershipActivity.this, "Notice", getString(R.string.checkmembernotavaiable));
                            btnCheckMember.setText(getString(R.string.register));
                            cust = null;
                        }
                    } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                        CoreApplication.getInstance().closeDay("cart activity");
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCustomerResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Builds the adapter once with a no-op click listener; a later call rebinds it to the current
     * rewards result and redraws.
     */
    private void setRecyclerView(){
        if(adapter == null){
            adapter = new LoyaltyProgramAdapter(CheckMembershipActivity.this, rewards, -1, new LoyaltyProgramAdapter.onItemClickListener() {
                @Override
                public void onClick(LoyaltyReward item, LoyaltyProgramAdapter.ViewHolder viewHolder, LinearLayout ll, int position) {
                }
            });
            rvRewardProgram.setAdapter(adapter);
        }else{
            adapter.updateData(rewards);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        // The result code is not checked: any returned Intent on request 93 repeats the lookup for
        // the typed number, so a customer just registered or updated is found again.
        if (requestCode == 93 && data != null) {
            getcustomer();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check_member, menu);
        if(isTablet){
            // Tablets already offer skip through the toolbar button.
            menu.findItem(R.id.action_skip).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        else if(item.getItemId() == R.id.action_skip){
            skip();
        }
        // Home and skip still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens SplitPaymentActivity when any split payment has paid status, otherwise
     * PaymentActivity, with this screen's extras and a recomputed "total". With tax on, the tax is
     * truncated to a whole number: total 9,999 at rate "10" gives 999.9, stored as 999, so the new
     * total is 10,998. A missing "total" reads as 0.0, and a non-numeric rate makes parseDouble
     * throw.
     */
    private void skip(){
        Intent intent = new Intent(CheckMembershipActivity.this, PaymentActivity.class);
        RealmResults<SplitPayment> splitPayment = realm.where(SplitPayment.class).
                equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
        if(splitPayment.size()!=0)
            intent = new Intent(CheckMembershipActivity.this, SplitPaymentActivity.class);
        intent.putExtras(getIntent().getExtras());
        // The old total is removed and replaced after tax is added, so the next screen sees one
        // tax-inclusive value.
        intent.removeExtra("total");
        double grandTotal = getIntent().getExtras().getDouble("total");
        if (session.getKeyTaxSetting().equals("1")) {
            int tax = (int) ((grandTotal * Double.parseDouble(session.getKeyTaxSettingValue())) / 100);
            double taxAmount = (double) tax;
            grandTotal += taxAmount;
            savetax(taxAmount);
        }
        intent.putExtra("total", grandTotal);

        startActivity(intent);
        finish();
    }

    /**
     * The id is the time of day as HHmmssSSS digits, e.g. 13:05:07.042 gives 130507042. Leading
     * zeros drop, and values repeat every day, so one already held by a cart row is skipped.
     */
    private long dapatkanId() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time =&gt; " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("HHmmssSSS");
        String formattedDate = df.format(c.getTime());
        long id = Long.parseLong(formattedDate);
        // Example: if 130507042 is already a row_no, the loop tries 130507043, and so on until one
        // is free.
        while (realm.where(Cart.class).equalTo("row_no", id).findFirst() != null) {
            id++;
        }
        return id;
    }

    private void savetax(double taxAmount) {
        if (!isFromOrder) {
            // The sku "TC" marks the tax line. The old line is deleted and the new one added in
            // one transaction, so the cart holds one tax line.
            Cart cartTax = realm.where(Cart.class).equalTo("item_sku", "TC").findFirst();
            realm.beginTransaction();
            if (cartTax != null && cartTax.isValid()) {
                cartTax.deleteFromRealm();
            }
            Cart cart = new Cart();
            cart.setRow_no(dapatkanId());
            // A setting named "Tax" with value "10" gives the description "Tax (10%)".
            cart.setItem_desc(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "" + "%)");
            cart.setDisc_percent(Double.valueOf(0));
            cart.setDisc_amount(Double.valueOf(0));
            cart.setItem_sku("TC");
            cart.setItem_price(Double.valueOf(0));
            // Quantity 1 and zero prices mean the line adds nothing to item totals; the tax is
            // carried only in VAT_amount.
            cart.setItem_qty(1);
            cart.setTotalItem_price(Double.valueOf(0));
            cart.setVAT_amount(taxAmount);
            cart.setPromo_code(0);
            cart.setVoid(false);
            cart.setStatus(1);
            realm.copyToRealmOrUpdate(cart);
            realm.commitTransaction();
        } else {
            // Matches any JournalType containing "TC" for the current table timer id. The delete
            // is committed in its own transaction before a second transaction adds the replacement
            // line.
            OrderDetail orderTax = realm.where(OrderDetail.class).contains("JournalType", "TC").equalTo("order_table_id", session.getTableTimerId()).findFirst();
            realm.beginTransaction();
            if (orderTax != null && orderTax.isValid()) {
                orderTax.deleteFromRealm();
            }
            realm.commitTransaction();
            realm.beginTransaction();

            OrderDetail orderDetail = new OrderDetail();
            orderDetail.setJournal_detail_id(Util.setId());
            orderDetail.setDesc(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "" + "%)");
            orderDetail.setDiscPercent(0.0);
            orderDetail.setDisc(0.0);
            orderDetail.setJournalType("TC");
            orderDetail.setItemPrice(0);
            orderDetail.setQty(1);
            orderDetail.setPrice(0);
            // The order line stores tax as an int, dropping any fraction.
            orderDetail.setTaxAmt((int) taxAmount);
            orderDetail.setPromo_code(0);
            orderDetail.setStatus(Constant.ITEM_OPEN);
            orderDetail.setOrder_table_id(session.getTableTimerId());
            // The store id is parsed from the session string; a non-numeric value throws
            // NumberFormatException.
            orderDetail.setStore(Integer.valueOf(session.getKeyNewStoreId()));
            realm.copyToRealmOrUpdate(orderDetail);
            realm.commitTransaction();
        }
    }
}
