/*
 * Shows a loyalty payment confirmation screen and, once the user confirms, records the reward
 * discount and tax as line items before moving on to payment. onCreate reads the customer from the
 * session, lists the cart rows (or order detail rows when the intent carries "order"), computes
 * tax on the passed total, and fills the point and amount labels from intent extras. The amounts
 * it derives (totalO, subtotalO, vatO, subtotalPointO) stay in fields that confirm, save and
 * savetax read later. confirm writes a discount row and possibly a tax row to Realm, then starts
 * PaymentActivity or SplitPaymentActivity with the figures forwarded.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.split.SplitPaymentActivity;
import id.co.torretro.metapos.adapter.LoyaltyProgramAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.RealmHelperWaiter;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.OrderDetailClone;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.LoyaltyReward;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.realm.CustomerHelper;
import id.co.torretro.metapos.realm.LoyaltyRewardHelper;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

public class LoyaltyConfirmActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.cartLayoutLC)
    LinearLayout llCartLayout;
    @BindView(R.id.tvMemberNameLC)
    TextView tvMemberName;
    @BindView(R.id.tvMemberPhoneLC)
    TextView tvMemberPhone;
    @BindView(R.id.tvCurrentPointLC)
    TextView tvCurrentPoint;
    @BindView(R.id.tvUsedPoint)
    TextView tvUsedPoint;
    @BindView(R.id.tvEarnedPoint)
    TextView tvEarnedPoint;
    @BindView(R.id.llEarnedPoint)
    LinearLayout llEarnedPoint;
    @BindView(R.id.llUsedPoint)
    LinearLayout llUsedPoint;
    @BindView(R.id.tvSubtotalLoyalty)
    TextView tvSubTotalLoyalty;
    @BindView(R.id.tvTotalLoyalty)
    TextView tvTotalLoyalty;

    @BindView(R.id.tvEndingBalance)
    TextView tvEndingBalance;

    @BindView(R.id.tvlabelPointEarned)
    TextView tvlabelPointEarned;
    @BindView(R.id.tvlabelPointUsed)
    TextView tvlabelPointUsed;

    @BindView(R.id.rvLoyaltyProgramUsed)
    RecyclerView rvLoyaltyProgramUsed;

    @BindView(R.id.rvItemLoyaltyCart)
    RecyclerView rvItemLoyaltyCart;

    @BindView(R.id.noRewardUsed)
    TextView noRewardUsed;

    @BindView(R.id.llTax)
    LinearLayout llTax;

    @BindView(R.id.txtTaxName)
    TextView txtTaxName;

    @BindView(R.id.txtTaxValue)
    TextView txtTaxValue;

    /**
     * Created lazily by setRecyclerView, and only when a reward id was passed; it stays null in
     * the no-reward branch.
     */
    LoyaltyProgramAdapter adapter;

    Customer customer;

    RealmHelper helper;
    /**
     * Filled in onCreate. totalO is the intent "total" plus the truncated tax, and vatO stays 0
     * unless tax is enabled and the truncated tax is above zero.
     */
    double totalO = 0;
    double subtotalO = 0;
    double vatO = 0;
    /**
     * The "subtotalPoint" extra; save subtracts the raw intent "total" from it to get the discount
     * amount it stores.
     */
    double subtotalPointO = 0;

    /**
     * Query result for the chosen reward id, assigned only when "id_reward" is non-zero.
     */
    private RealmResults<LoyaltyReward> rewards;

    CustomerHelper customerHelper;
    LoyaltyRewardHelper loyaltyRewardHelper;

    /**
     * True whenever the launching intent has an "order" key, whatever its value. It routes reads
     * and writes to OrderDetail rows instead of Cart rows.
     */
    boolean isFromOrder = false;
    //TABLET
    boolean isTablet;
    Button btnSave;
    TextView txtTitle;
    /**
     * Static flag that onCreate sets to true; nothing in this class sets it back to false.
     */
    public static boolean fromLoyaltyConfirm = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be chosen before super.onCreate and setContentView, or it will not
        // apply. On tablets the screen becomes a dialog 60% of the display wide, e.g. 1280 px
        // gives (int)(768.0) = 768 px.
        isTablet = getResources().getBoolean(R.bool.isTablet);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels * 1;
        if (isTablet) {
            width = (int) (dm.widthPixels * 0.6);
            this.setTheme(R.style.AppTheme_ThemeDialog);
        } else {
            this.setTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_confirm);
        ButterKnife.bind(this);

        fromLoyaltyConfirm = true;
        // Tablets hide the app bar and use an inline toolbar whose button calls confirm;
        // onCreateOptionsMenu hides the menu confirm item there so it is not offered twice.
        if (isTablet) {
            getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);

            appBar.setVisibility(View.GONE);
            findViewById(R.id.layoutToolbar).setVisibility(View.VISIBLE);

            btnSave = (Button) findViewById(R.id.btnSaveToolbar);
            txtTitle = (TextView) findViewById(R.id.txtTitle);

            btnSave.setText(getString(R.string.confirm));
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirm();
                }
            });

            txtTitle.setText(getString(R.string.confirmpayment));
        } else {
            mToolbar.setTitle(getString(R.string.confirmpayment));
            mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    if (isTablet)
                        overridePendingTransition(R.anim.stay, R.anim.slide_down);
                }
            });
            setSupportActionBar(mToolbar);
        }

        // Resets six static fields of LoyaltyActivity to zero each time this screen is created.
        LoyaltyActivity.IR_TP = 0;
        LoyaltyActivity.TL_TP = 0;
        LoyaltyActivity.ST_TP = 0;
        LoyaltyActivity.UP_TP = 0;
        LoyaltyActivity.AD_TP = 0;
        LoyaltyActivity.EB_TP = 0;

        session = CoreApplication.getInstance().getSession();
        customerHelper = new CustomerHelper(realm);
        loyaltyRewardHelper = new LoyaltyRewardHelper(realm);
        helper = new RealmHelper(this);

        // The session's customer id must resolve to a stored customer, because the result is
        // dereferenced right away with no null check.
        customer = customerHelper.getCustomerById(session.getKeyCustomerId());

        int customer_point = customer.getCustomer_point();

        tvMemberName.setText(customer.getCustomer_name());
        tvMemberPhone.setText(customer.getCustomer_phone());
        tvCurrentPoint.setText(String.valueOf(customer_point));

        // getExtras() is used without a null check throughout, so the intent must always carry a
        // bundle.
        isFromOrder = getIntent().getExtras().containsKey("order");

        if (!isFromOrder) {
            // Cart mode builds one horizontal row per cart line, with the description on the left
            // and the line total on the right.
            ArrayList<CartModel> listCartLayout = helper.findAllCart();
            LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < listCartLayout.size(); i++) {
                LinearLayout child = new LinearLayout(this);
                child.setOrientation(LinearLayout.HORIZONTAL);
                llCartLayout.addView(child, LLParams);
                // Both text views get weight 1.0, so name and price split the row width equally.
                LinearLayout.LayoutParams childTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                String catName = listCartLayout.get(i).getItem_desc();
                // Every description must contain a "|", because catNames[1] is read
                // unconditionally. If both halves match ignoring case, only the first is shown:
                // "Tea|tea" shows "Tea", while "Tea|Milk" shows the whole string.
                String[] catNames = catName.split("\\|");

                TextView t1 = new TextView(this);
                if (catNames[0].equalsIgnoreCase(catNames[1])) {
                    t1.setText(catNames[0]);
                } else {
                    t1.setText(catName);

                }
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
                t1.setTextColor(ContextCompat.getColor(this, R.color.midnight));

                TextView t2 = new TextView(this);
                t2.setText(Tools.formatRp(this, listCartLayout.get(i).getTotalItem_price()));
                t2.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_END);
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
                t2.setTextColor(ContextCompat.getColor(this, R.color.midnight));

                child.addView(t1, childTextParams);
                child.addView(t2, childTextParams);
            }

        } else {
            // Order mode reads the waiter's order details and lays them out the same way, using
            // the unit price instead of a line total.
            RealmHelperWaiter helperWaiter = new RealmHelperWaiter(this);
            ArrayList<OrderDetailClone> listCartLayout = helperWaiter.findAllOrderDetail();
            LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < listCartLayout.size(); i++) {
                LinearLayout child = new LinearLayout(this);
                child.setOrientation(LinearLayout.HORIZONTAL);
                llCartLayout.addView(child, LLParams);
                LinearLayout.LayoutParams childTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                OrderDetailClone orderDetail = listCartLayout.get(i);
                String catName = orderDetail.getDesc();
                // The same rule as the cart rows, but the separator is "-": "Soup-soup" shows
                // "Soup", and the description must contain at least one "-".
                String[] catNames = catName.split("-");


                TextView t1 = new TextView(this);
                if (catNames[0].equalsIgnoreCase(catNames[1])) {
                    t1.setText(catNames[0]);
                } else {
                    t1.setText(catName);
                }
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
                t1.setTextColor(ContextCompat.getColor(this, R.color.midnight));

                TextView t2 = new TextView(this);
                t2.setText(Tools.formatRp(this, orderDetail.getPrice()));
                t2.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_END);
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
                t2.setTextColor(ContextCompat.getColor(this, R.color.midnight));

                // Cancelled items are struck through. The else branch clears the flag, so a row
                // never keeps strike-through from earlier paint flags.
                if(orderDetail.getStatus() == Constant.ITEM_CANCELLED) {
                    t1.setPaintFlags(t1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    t2.setPaintFlags(t1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else {
                    t1.setPaintFlags(t1.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                    t2.setPaintFlags(t2.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                }

                child.addView(t1, childTextParams);
                child.addView(t2, childTextParams);
            }
        }


        // A missing "id_reward" key reads as 0, so this branch runs only when a reward was
        // actually chosen.
        if (getIntent().getExtras().getInt("id_reward") != 0) {

            int id_reward = getIntent().getExtras().getInt("id_reward");
            double total = getIntent().getExtras().getDouble("total");

            // Tax applies only when the session tax setting is exactly "1", and the rate string
            // must parse as a double. The amount is truncated: rate 10 on a total of 25,550 gives
            // 2555, so the total becomes 28,105. The tax row appears only when the truncated value
            // is above zero.
            if (session.getKeyTaxSetting().equals("1")) {
                double taxvalue = Double.parseDouble(session.getKeyTaxSettingValue());
                int vat = (int) (taxvalue * total / 100.0);
                if (vat > 0) {
                    vatO = vat;
                    txtTaxName.setText(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)");
                    txtTaxValue.setText(Tools.formatRp(this, vatO));
                    llTax.setVisibility(View.VISIBLE);
                }
                total += vat;
            }

            totalO = total;
            // Here the subtotal keeps its fractional part, while the no-reward branch below
            // truncates it to a whole number.
            subtotalO = getIntent().getExtras().getDouble("subtotal");
            subtotalPointO = getIntent().getExtras().getDouble("subtotalPoint");
            int ending_balance = getIntent().getExtras().getInt("ending_balance");
            int used_point = getIntent().getExtras().getInt("used_point");
            int point_earned = getIntent().getExtras().getInt("point_earned");
            rewards = loyaltyRewardHelper.getLoyaltyRewardById(id_reward);

            tvSubTotalLoyalty.setText(Tools.formatRp(this, subtotalPointO));
            tvTotalLoyalty.setText(Tools.formatRp(this, totalO));
            // Point values arrive already computed by the caller; this screen only displays them
            // and forwards them in confirm.
            tvEndingBalance.setText(String.valueOf(ending_balance) + " Points");

            // The used and earned rows are hidden when their value is 0 or missing, since getInt
            // returns 0 for an absent key.
            if (used_point > 0) {
                tvUsedPoint.setText(String.valueOf(used_point) + " Points");
            } else {
                llUsedPoint.setVisibility(View.GONE);
            }

            if (point_earned > 0) {
                tvEarnedPoint.setText(String.valueOf(point_earned) + " Points");
            } else {
                llEarnedPoint.setVisibility(View.GONE);
            }

            rvLoyaltyProgramUsed.setVisibility(View.VISIBLE);
            noRewardUsed.setVisibility(View.GONE);

            // The listener refreshes the adapter whenever the reward results change. It depends on
            // setRecyclerView below having assigned the adapter before the first notification is
            // delivered.
            rewards.addChangeListener(new RealmChangeListener<RealmResults<LoyaltyReward>>() {
                @Override
                public void onChange(RealmResults<LoyaltyReward> element) {

                    adapter.notifyDataSetChanged();
                }
            });
            rvLoyaltyProgramUsed.setLayoutManager(new LinearLayoutManager(this));
            setRecyclerView();
        } else {
            int ending_balance = getIntent().getExtras().getInt("ending_balance");
            int used_point = getIntent().getExtras().getInt("used_point");
            int point_earned = getIntent().getExtras().getInt("point_earned");

            double total = getIntent().getExtras().getDouble("total");
            totalO = total;
            // The cast drops any fractional part of the subtotal in this branch only, e.g.
            // 12,500.75 becomes 12,500.0.
            subtotalO = (int) getIntent().getExtras().getDouble("subtotal");
            subtotalPointO = getIntent().getExtras().getDouble("subtotalPoint");

            if (session.getKeyTaxSetting().equals("1")) {
                double taxvalue = Double.parseDouble(session.getKeyTaxSettingValue());
                int vat = (int) (taxvalue * total / 100.0);
                if (vat > 0) {
                    vatO = vat;
                    txtTaxName.setText(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)");
                    txtTaxValue.setText(Tools.formatRp(this, vatO));
                    llTax.setVisibility(View.VISIBLE);
                }
                total += vat;
            }
            totalO = total;
            tvSubTotalLoyalty.setText(Tools.formatRp(this, subtotalPointO));
            tvTotalLoyalty.setText(Tools.formatRp(this, totalO));
            tvEndingBalance.setText(String.valueOf(ending_balance) + " Points");

            if (used_point > 0) {
                tvUsedPoint.setText(String.valueOf(used_point) + " Points");
            } else {
                llUsedPoint.setVisibility(View.GONE);
            }

            if (point_earned > 0) {
                tvEarnedPoint.setText(String.valueOf(point_earned) + " Points");
            } else {
                llEarnedPoint.setVisibility(View.GONE);
            }

            rvLoyaltyProgramUsed.setVisibility(View.GONE);
            noRewardUsed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call builds the adapter with the "amount_disc" extra cast to int, or -1 when that
     * extra is absent, and a click handler that does nothing, so the list is display-only. Later
     * calls only swap in the current rewards and refresh.
     */
    private void setRecyclerView() {
        if (adapter == null) {
            adapter = new LoyaltyProgramAdapter(this, rewards, (int) getIntent().getDoubleExtra("amount_disc", -1),
                    new LoyaltyProgramAdapter.onItemClickListener() {
                        @Override
                        public void onClick(LoyaltyReward loyaltyReward, LoyaltyProgramAdapter.ViewHolder view,
                                            LinearLayout pointer, int position) {
                        }
                    });
            rvLoyaltyProgramUsed.setAdapter(adapter);
        } else {
            adapter.updateData(rewards);
            adapter.notifyDataSetChanged();
        }


    }


    /**
     * Tablets hide the menu confirm action because their toolbar button already calls confirm.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        if (isTablet) {
            MenuItem save = menu.findItem(R.id.action_confirm);
            save.setVisible(false);
        }
        return true;
    }

    /**
     * Both handled items still fall through to the superclass, and the method returns whatever it
     * returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_confirm) {
            confirm();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The reward is looked up again by id. A missing "id_reward" gives 0, which normally finds
     * nothing.
     */
    private void confirm() {
        int id_reward = getIntent().getExtras().getInt("id_reward");
        LoyaltyReward reward = realm.where(LoyaltyReward.class)
                .equalTo("loyaltyRewardId", id_reward).findFirst();

        // Reward type 3 writes a "CT" row and allows no reward, which falls back to "Customer
        // Earn" with 0. Type 1 writes a "CR" row and dereferences the reward directly, so it must
        // exist. Any other type writes no discount row. Only rewards of type 2 pass their reward
        // amount as the percent, e.g. a type-2 reward with amount 15 stores 15, while any other
        // type stores 0.
        if (getIntent().getExtras().getInt("reward_type") == 3) {
            if (reward == null) {
                save("CT", 0, "Customer Earn", 0);
            } else {
                if (reward.getType() == 2) {
                    save("CT", reward.getLoyaltyRewardId(), reward.getDescription(), reward.getReward_amount());
                } else
                    save("CT", reward.getLoyaltyRewardId(), reward.getDescription(), 0);
            }
        } else if (getIntent().getExtras().getInt("reward_type") == 1) {
            if (reward.getType() == 2) {
                save("CR", reward.getLoyaltyRewardId(), reward.getDescription(), reward.getReward_amount());
            } else
                save("CR", reward.getLoyaltyRewardId(), reward.getDescription(), 0);
        }

        // A tax row is written when tax is enabled and either the "eventTransaction" value is not
        // "central" or the role is cashier. The role string must parse as an int, and getData must
        // not return null.
        if ((!session.getData("eventTransaction").toString().equalsIgnoreCase("central") || Integer.parseInt(session.getKeyNewUserRole()) == Constant.ROLE_CASHIER) && session.getKeyTaxSetting().equals("1")) {
            savetax(vatO);
        }

        // Any SplitPayment already marked paid sends the flow to the split payment screen instead
        // of the normal payment screen.
        Intent intent = new Intent(this, PaymentActivity.class);
        RealmResults<SplitPayment> s = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
        if (s.size() != 0)
            intent = new Intent(this, SplitPaymentActivity.class);

        if (this.isFromOrder) {
            intent.putExtra("order", 1);
        }
        // Point figures are copied unchanged from the incoming intent. "total", "subtotal" and
        // "VAT" carry the values computed here, so "total" already includes the tax.
        intent.putExtra("reward_type", getIntent().getExtras().getInt("reward_type"));
        intent.putExtra("id_reward", getIntent().getExtras().getInt("id_reward"));
        intent.putExtra("ending_balance", getIntent().getExtras().getInt("ending_balance"));
        intent.putExtra("used_point", getIntent().getExtras().getInt("used_point"));
        intent.putExtra("point_earned", getIntent().getExtras().getInt("point_earned"));
        intent.putExtra("total", totalO);
        intent.putExtra("subtotal", subtotalO);
        intent.putExtra("VAT", vatO);


        startActivity(intent);
        // Finishing here removes this screen from the back stack, so pressing back from payment
        // does not return to it.
        finish();
    }

    /**
     * Replaces the loyalty discount line, as a DP journal row for the current table in order mode
     * or as a cart row keyed by item_sku in cart mode. disc_percent is the reward amount, or 0
     * when the caller passes 0.
     */
    private void save(String item_sku, int reward_id, String description, double disc_percent) {
        if (isFromOrder) {
            // In order mode, only the first OrderDetail for the table whose JournalType contains
            // "DP" is removed before the new one is added.
            OrderDetail orderDetailTemp = realm.where(OrderDetail.class).contains("JournalType", "DP").equalTo("order_table_id", session.getTableTimerId()).findFirst();

            // The delete and the insert share one transaction, so the old discount row is never
            // removed without the new one being committed with it.
            realm.beginTransaction();
            if (orderDetailTemp != null && orderDetailTemp.isValid()) {
                orderDetailTemp.deleteFromRealm();
            }

            OrderDetail orderDetail = new OrderDetail();
            orderDetail.setJournal_detail_id(Util.setId());
            orderDetail.setDesc(description);
            orderDetail.setDiscPercent((int) disc_percent);

            int disc = 0;
            if (item_sku.equals("CT") || item_sku.equals("CR")) {
                // The discount is the point subtotal minus the raw intent total, before tax,
                // truncated to int. For example, 50,000 − 40,000 stores 10,000. The percent is
                // also truncated to int in this path.
                disc = (int) (subtotalPointO - getIntent().getDoubleExtra("total", 0));
            }

            orderDetail.setDisc(disc);
            orderDetail.setJournalType("DP");
            orderDetail.setQty(1);
            orderDetail.setSku_id(reward_id);
            orderDetail.setOrder_table_id(session.getTableTimerId());
            orderDetail.setStatus(Constant.ITEM_OPEN);

            realm.copyToRealmOrUpdate(orderDetail);
            realm.commitTransaction();

        } else {
            // The match is an exact test on item_sku, and only the first hit is removed.
            Cart cartTemp = realm.where(Cart.class).equalTo("item_sku", item_sku).findFirst();

            realm.beginTransaction();
            if (cartTemp != null && cartTemp.isValid()) {
                cartTemp.deleteFromRealm();
            }

            // The discount cart row has zero price, zero total and zero VAT. Its value sits in
            // disc_amount, kept with full double precision, and promo_code holds the reward id.
            Cart cart = new Cart();
            cart.setRow_no(Util.setId());
            cart.setItem_desc(description);
            cart.setDisc_percent(disc_percent);

            double disc = 0;
            if (item_sku.equals("CT") || item_sku.equals("CR")) {
                disc = subtotalPointO - getIntent().getDoubleExtra("total", 0);
            }

            cart.setDisc_amount(disc);
            cart.setItem_sku(item_sku);
            cart.setItem_price(0.0);
            cart.setItem_qty(1);
            cart.setTotalItem_price(0.0);
            cart.setPromo_code(reward_id);
            cart.setVoid(false);
            cart.setVAT_amount(0.0);
            cart.setStatus(1);

            realm.copyToRealmOrUpdate(cart);
            realm.commitTransaction();
        }
    }

    /**
     * Replaces the tax line, as a TC journal row for the current table in order mode or as the
     * cart row whose item_sku is "TC".
     */
    private void savetax(double amount_vatO) {
        if (isFromOrder) {
            OrderDetail orderDetailTemp = realm.where(OrderDetail.class).contains("JournalType", "TC").equalTo("order_table_id", session.getTableTimerId()).findFirst();

            // The delete commits in its own transaction before the insert starts, so the old tax
            // row stays gone even if building the new row throws.
            realm.beginTransaction();
            if (orderDetailTemp != null && orderDetailTemp.isValid()) {
                orderDetailTemp.deleteFromRealm();
            }
            realm.commitTransaction();
            realm.beginTransaction();
            OrderDetail orderDetail = new OrderDetail();
            orderDetail.setJournal_detail_id(Util.setId());
            orderDetail.setDesc(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)");
            orderDetail.setDiscPercent(0);
            orderDetail.setDisc(0);
            orderDetail.setJournalType("TC");
            orderDetail.setItemPrice(0);
            orderDetail.setQty(1);
            orderDetail.setPrice(0);
            // The tax is stored truncated to int here. The store id comes from the session string
            // through Integer.valueOf, so it must be numeric.
            orderDetail.setTaxAmt((int) amount_vatO);
            orderDetail.setPromo_code(0);
            orderDetail.setStatus(Constant.ITEM_OPEN);
            orderDetail.setOrder_table_id(session.getTableTimerId());
            orderDetail.setStore(Integer.valueOf(session.getKeyNewStoreId()));
            realm.copyToRealmOrUpdate(orderDetail);
            realm.commitTransaction();

        } else {
            Cart cartTemp = realm.where(Cart.class).equalTo("item_sku", "TC").findFirst();

            realm.beginTransaction();
            if (cartTemp != null && cartTemp.isValid()) {
                cartTemp.deleteFromRealm();
            }

            // The cart tax row carries the amount only in VAT_amount, with zero price and
            // discount, and keeps the full double value.
            Cart cart = new Cart();
            cart.setRow_no(Util.setId());
            cart.setItem_desc(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)");
            cart.setDisc_percent(0.0);
            cart.setDisc_amount(0.0);
            cart.setItem_sku("TC");
            cart.setItem_price(0.0);
            cart.setItem_qty(1);
            cart.setTotalItem_price(0.0);
            cart.setVAT_amount(amount_vatO);
            cart.setPromo_code(0);
            cart.setVoid(false);
            cart.setStatus(1);

            realm.copyToRealmOrUpdate(cart);
            realm.commitTransaction();
        }
    }

}
