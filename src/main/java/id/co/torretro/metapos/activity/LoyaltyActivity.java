/*
 * Shows a member's loyalty points, the rewards they can redeem and their redeem history, and
 * computes the points a sale earns from the loyalty program's conversion rule, rounded down to a
 * multiple of 10. With a type 1 program ("or"), choosing a reward or adding points each goes
 * straight to LoyaltyConfirmActivity. With any other type ("and"), a chosen reward is kept in
 * static fields, the earned points are recomputed on the discounted total, and addpoint later
 * sends both together. When the amount is too small to earn points, a continue control leads to
 * payment instead: it adds tax to the total and writes a tax line to the cart or the order. The
 * point history is fetched from the server and replaces the locally stored rows.
 */
package id.co.torretro.metapos.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.split.SplitPaymentActivity;
import id.co.torretro.metapos.adapter.LoyaltyProgramAdapter;
import id.co.torretro.metapos.adapter.LoyaltyRedeemHistoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.models.realm.Customer;
import id.co.torretro.metapos.models.realm.LoyaltyProgram;
import id.co.torretro.metapos.models.realm.LoyaltyReward;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.models.realm.PointHistory;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.realm.CustomerHelper;
import id.co.torretro.metapos.realm.LoyaltyProgramHelper;
import id.co.torretro.metapos.realm.LoyaltyRewardHelper;
import id.co.torretro.metapos.realm.PointHistoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetPointHistoryResponse;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The realm and session objects used throughout are not declared here; they come from
 * BaseActivity.
 */
public class LoyaltyActivity extends BaseActivity  {
    /**
     * Live Realm results of all rewards; the reward adapter shows them, and a change listener
     * redraws the adapter when they change.
     */
    private RealmResults<LoyaltyReward> header;
    /**
     * Redeem history rows; this stays null when the query in onCreate throws, and then the history
     * list is hidden and never gets an adapter.
     */
    private RealmResults<PointHistory> pointHistories;

    RecyclerView rvLoyaltyProgram,rvLoyaltyProgramUsed,rvLoyaltyHistory,rvItemLoyaltyCart;
    LoyaltyProgramAdapter adapter;
    LoyaltyRedeemHistoryAdapter historyAdapter;
    ApiService api;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    TextView txtTitle;
    Button btnSave;
    boolean isTablet;
    public double totalAmt;
    @BindView(R.id.tvMemberName)
    TextView tvMemberName;
    @BindView(R.id.tvMemberPhone)
    TextView tvMemberPhone;

    @BindView(R.id.tvCurrentPoint)
    TextView tvCurrentPoint;

    @BindView(R.id.tvSubtotalLoyalty)
    TextView tvSubtotalLoyalty;

    @BindView(R.id.tvTotalLoyalty)
    TextView tvTotalLoyalty;

    @BindView(R.id.tvTypeProgram)
    TextView tvTypeProgram;
    @BindView(R.id.tvEndingBalance)
    TextView tvEndingBalance;
    @BindView(R.id.tvUsedPoint)
    TextView tvUsedPoint;
    @BindView(R.id.btnAddPoint)
    Button btnAddPoint;
    @BindView(R.id.btnAddPointSM)
    Button btnAddPointSM;
    @BindView(R.id.tvRewardHistoryNotFound)
    TextView rewardHistoryNotFound;
    @BindView(R.id.tvRewardNotFound)
    TextView rewardNotFound;
    @BindView(R.id.llHistoryShowHide)
    LinearLayout llHistoryShowHide;
    @BindView(R.id.llRedeemOption)
    LinearLayout llRedeemOption;
    @BindView(R.id.llRedeemReview)
    LinearLayout llRedeemReview;
    @BindView(R.id.tglVisibility)
    TextView tglVisibility;
    @BindView(R.id.llFirstMethod)
    LinearLayout llFirstMethod;
    @BindView(R.id.llSecondMethod)
    LinearLayout llSecondMethod;
    @BindView(R.id.rvLoyaltySM)
    RecyclerView rvLoyaltySM;
    @BindView(R.id.tvRewardNotFoundSM)
    TextView tvRewardNotFoundSM;


    /**
     * Total after a reward discount, written by the reward click handler just before updatePoint
     * reads it.
     */
    double totalForUpdate=0;
    /**
     * Read by onCreateOptionsMenu; set on phones when the amount is too small to earn points, so
     * the continue menu item appears.
     */
    boolean isShowContinue=false;
    /**
     * True when the launching intent carries an "order" extra; it is forwarded as "order"=1 and
     * makes savetax write an OrderDetail instead of a Cart line.
     */
    boolean isFromOrder=false;

    LoyaltyRewardHelper loyaltyRewardHelper;
    LoyaltyProgramHelper loyaltyProgramHelper;
    PointHistoryHelper pointHistoryHelper;
    CustomerHelper customerHelper;

    /**
     * Type of the current loyalty program; 1 selects the first method, and addpoint treats only 2
     * as the combined redeem-and-earn flow.
     */
    int typeProgram=0;
    /**
     * Points earned by this sale, always a multiple of 10 once computed; 0 when the amount is
     * below the conversion amount.
     */
    int hasilPoint=0;
    boolean firstMethod=true;
    /**
     * Customer's point balance at entry; it stays 0 when no customer matches the session id.
     */
    int currPoint=0;


    /**
     * These static fields hold the reward picked in the second method (id, total, subtotal, used
     * points, discount, ending balance); the reward click handler sets them and addpoint reads
     * them only when IR_TP is non-zero.
     */
    public static double AD_TP;
    public static int IR_TP;
    public static double TL_TP;
    public static double ST_TP;
    public static int UP_TP;
    public static int EB_TP;
    /**
     * Launching intent's extras; the reward click handler writes the discounted total back into
     * this bundle under "total".
     */
    public static Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On tablets the screen runs as a dialog at 60% of the display width, e.g. 1280 px wide
        // gives 768; on phones it takes the full width.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int width = 1;
        if (isTablet) {
            width = (int) (displayMetrics.widthPixels * 0.6);
        }else {
            width = 1 * displayMetrics.widthPixels;
        }
        // The theme is chosen before super.onCreate and setContentView so that it applies to the
        // window being built.
        if (isTablet) {
            setTheme(R.style.AppTheme_ThemeDialog);
        } else {
            setTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);
        ButterKnife.bind(this);
        // This static flag on the confirm screen is cleared every time this screen opens.
        LoyaltyConfirmActivity.fromLoyaltyConfirm = false;

        if (isTablet) {
            // A height of MATCH_PARENT keeps the tablet dialog at full height at the reduced
            // width.
            getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
            // Tablets hide the app bar and use an in-layout toolbar whose continue button stays
            // INVISIBLE, keeping its space, until the amount turns out too small to earn points.
            appBar.setVisibility(View.GONE);
            findViewById(R.id.layoutToolbar).setVisibility(View.VISIBLE);

            txtTitle = (TextView) findViewById(R.id.txtTitle);
            btnSave = (Button) findViewById(R.id.btnSaveToolbar);

            // On tablets this button plays the role of the action_confirm menu item used on
            // phones.
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    continuePayment();
                }
            });
            btnSave.setText(getString(R.string.continued));
            btnSave.setVisibility(View.INVISIBLE);
            txtTitle.setText(getString(R.string.loyaltyprogram));
        } else {
            // Phones use the toolbar as the action bar, with a close icon that finishes the
            // screen.
            mToolbar.setTitle(getString(R.string.loyaltyprogram));
            mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    if (isTablet)
                        overridePendingTransition(R.anim.stay, R.anim.slide_down);
                }
            });

            setSupportActionBar(mToolbar);
        }

        rvLoyaltyProgram = (RecyclerView) findViewById(R.id.rvLoyalty);
        rvLoyaltyHistory = (RecyclerView) findViewById(R.id.rvLoyaltyHistory);
        rvLoyaltyProgramUsed = (RecyclerView) findViewById(R.id.rvLoyaltyProgramUsed);
        rvItemLoyaltyCart = (RecyclerView) findViewById(R.id.rvItemLoyaltyCart);

        // The history section starts collapsed and opens through tglVisibility.
        llHistoryShowHide.setVisibility(View.GONE);
        // All four helpers share this activity's Realm instance.
        loyaltyRewardHelper = new LoyaltyRewardHelper(realm);
        loyaltyProgramHelper = new LoyaltyProgramHelper(realm);
        pointHistoryHelper = new PointHistoryHelper(realm);
        customerHelper = new CustomerHelper(realm);

        api = ApiClient.getClient().create(ApiService.class);

        // The request is asynchronous, so the local history below may be replaced later by the
        // server's copy.
        getHistory();
        // If no customer matches, the member fields keep their layout text and currPoint stays 0.
        Customer customer = customerHelper.getCustomerById(session.getKeyCustomerId());

        if(customer!=null){
            currPoint=customer.getCustomer_point();
            tvMemberName.setText(customer.getCustomer_name());
            tvMemberPhone.setText(customer.getCustomer_phone());
            tvCurrentPoint.setText(String.valueOf(currPoint));
        }

        // The same current program is read again in updatePoint and in the reward click handler,
        // so all three use one conversion rule.
        LoyaltyProgram loyaltyProgram = loyaltyProgramHelper.getCurrentLoyaltyProgram();
        typeProgram = loyaltyProgram.getType();


        // Type 1 shows the "or" label and the first-method layout; any other type switches to the
        // second-method list and add button.
        if(typeProgram==1){
            tvTypeProgram.setText(getString(R.string.or));
            firstMethod=true;
        }
        else {
            tvTypeProgram.setText(getString(R.string.and));
            firstMethod=false;

            llFirstMethod.setVisibility(View.GONE);
            llSecondMethod.setVisibility(View.VISIBLE);

            btnAddPoint.setVisibility(View.GONE);
            btnAddPointSM.setVisibility(View.VISIBLE);
        }
        // The "order" key only needs to be present; its value is not read here.
        extras=getIntent().getExtras();
        isFromOrder=extras.containsKey("order");

        if (extras != null){
            // Earned points are based on the "subtotalPoint" extra, not on "total".
            double subtotal = extras.getDouble("subtotalPoint");


            //rule from loyalty program
            int sourcePoint = loyaltyProgram.getConvertion_point();
            int sourceAmount = (loyaltyProgram.getConvertion_amount());

            totalAmt=subtotal;

            // Below the conversion amount no points can be earned, so both add buttons are
            // disabled and the continue control is shown so payment can still go ahead.
            if(totalAmt<sourceAmount){
                btnAddPoint.setEnabled(false);
                btnAddPointSM.setEnabled(false);
                btnAddPoint.setText(getString(R.string.nosufficientamount));
                btnAddPointSM.setText(getString(R.string.nosufficientamount));

                if(isTablet){
                    btnSave.setVisibility(View.VISIBLE);

                }
                else {
                    isShowContinue=true;
                    invalidateOptionsMenu();
                }
            }
            else {
                // Example: conversion amount 10000 and conversion point 5 with a subtotal of 57000
                // give 5.7 * 5 = 28.5, which is cast to 28 and rounded down to 20.
                double hasil = (totalAmt/sourceAmount)*(double)sourcePoint;
                hasilPoint = roundDown((int)hasil,10);
                String viewTotal = getString(R.string.add)+hasilPoint+" "+getString(R.string.tocurrentpoint);
                String viewTotalSM = getString(R.string.add)+hasilPoint+" "+getString(R.string.continuetrans);

                btnAddPoint.setText(viewTotal);
                btnAddPointSM.setText(viewTotalSM);

                btnAddPoint.setEnabled(true);
                btnAddPointSM.setEnabled(true);
            }
        }

        // A failed history query is only logged; pointHistories then stays null and decides the
        // visibility below.
        try {
            pointHistories = pointHistoryHelper.getRedeemHistory();
        }
        catch (Exception e)
        {
            Log.e("No Data",e.toString());
        }


        // Which reward list and which "not found" label are used depends on firstMethod; only that
        // pair is updated.
        header = loyaltyRewardHelper.getAllLoyaltyReward();

        if(firstMethod){
            if (header.size() > 0)
            {
                rvLoyaltyProgram.setVisibility(View.VISIBLE);
                rewardNotFound.setVisibility(View.GONE);
            }
            else
            {
                rvLoyaltyProgram.setVisibility(View.GONE);
                rewardNotFound.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (header.size() > 0)
            {
                rvLoyaltySM.setVisibility(View.VISIBLE);
                tvRewardNotFoundSM.setVisibility(View.GONE);
            }
            else
            {
                rvLoyaltySM.setVisibility(View.GONE);
                tvRewardNotFoundSM.setVisibility(View.VISIBLE);
            }
        }



        // Reward changes redraw the shared adapter, which setRecyclerView creates further down in
        // this method.
        header.addChangeListener(new RealmChangeListener<RealmResults<LoyaltyReward>>() {
            @Override
            public void onChange(RealmResults<LoyaltyReward> element) {
                adapter.notifyDataSetChanged();
            }
        });

        if(pointHistories!=null) {
            pointHistories.addChangeListener(new RealmChangeListener<RealmResults<PointHistory>>() {
                @Override
                public void onChange(RealmResults<PointHistory> element) {
                    historyAdapter.notifyDataSetChanged();
                }
            });
        }

        // Both reward lists get a layout manager because setRecyclerView attaches the same adapter
        // to both.
        rvLoyaltyProgram.setLayoutManager(new LinearLayoutManager(this));
        rvLoyaltySM.setLayoutManager(new LinearLayoutManager(this));

        rvLoyaltyHistory.setLayoutManager(new LinearLayoutManager(this));
        // show recyclerview for rewards
        setRecyclerView();
        // The history adapter is built only when the redeem history query returned results.
        if(pointHistories!=null) {
            setHistoryRecyclerView();
        }
        if(pointHistories!=null) {
            rewardHistoryNotFound.setVisibility(View.GONE);
            rvLoyaltyHistory.setVisibility(View.VISIBLE);
        }
        else {
            rewardHistoryNotFound.setVisibility(View.VISIBLE);
            rvLoyaltyHistory.setVisibility(View.GONE);
        }

        // Both add buttons call addpoint, which branches on typeProgram rather than on which
        // button was pressed.
        btnAddPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addpoint();
            }
        });

        btnAddPointSM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addpoint();
            }
        });

        // The label's current text, not a separate flag, holds the open or closed state: the show
        // text opens the section and any other text closes it.
        tglVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tglVisibility.getText().toString().equalsIgnoreCase(getString(R.string.show))){
                    tglVisibility.setText(getString(R.string.hide));
                    llHistoryShowHide.setVisibility(View.VISIBLE);
                }
                else {
                    tglVisibility.setText(getString(R.string.show));
                    llHistoryShowHide.setVisibility(View.GONE);
                }

            }
        });


    }

    /**
     * Rounds down toward negative infinity to a multiple of roundBy; 28 by 10 gives 20, and -3 by
     * 10 gives (-3 - 10 + 1) / 10 * 10 = -10. roundBy must not be zero, or the division throws
     * ArithmeticException.
     */
    public int roundDown(int input,int roundBy) {
        if (input < 0)
            return (input - roundBy + 1) / roundBy * roundBy;
        return input / roundBy * roundBy;
    }

    private void addpoint(){

        // The earned points are copied into a local so that the dialog listener below, an
        // anonymous class, can capture them.
        int finalHasilPoint=this.hasilPoint;

        // In the combined flow, a stored reward (IR_TP non-zero) is sent as reward_type 3 together
        // with the earned points; without one, the user is asked whether to go on without
        // redeeming.
        if(typeProgram==2) {
            if (IR_TP!=0)
            {
                Intent intent = new Intent(LoyaltyActivity.this, LoyaltyConfirmActivity.class);
                if(isFromOrder)
                    intent.putExtra("order",1);
                intent.putExtra("reward_type", 3);
                intent.putExtra("id_reward", IR_TP);
                intent.putExtra("total", TL_TP);
                intent.putExtra("subtotal", ST_TP);
                intent.putExtra("subtotalPoint",extras.getDouble("subtotalPoint"));
                intent.putExtra("used_point", UP_TP);
                // EB_TP already includes the earned points, because the click handler ran
                // updatePoint before computing it.
                intent.putExtra("point_earned", hasilPoint);
                intent.putExtra("amount_disc", AD_TP);
                intent.putExtra("ending_balance", EB_TP);

                startActivity(intent);
                finish();
            }
            else {
                // Choosing no only closes the dialog and leaves the user on this screen to pick a
                // reward.
                final AlertDialog alertDialog = new AlertDialog.Builder(LoyaltyActivity.this, R.style.AppCompatAlertDialogStyle).create();
                alertDialog.setTitle(getString(R.string.without_redeem_title));
                alertDialog.setMessage(getString(R.string.without_redeem));
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        // Example: a balance of 150 plus 20 earned points gives an ending balance
                        // of 170, with 0 points used and reward_type 2.
                        int endingBalance = currPoint+finalHasilPoint;
                        Intent intent = new Intent(LoyaltyActivity.this, LoyaltyConfirmActivity.class);

                        if(isFromOrder)
                            intent.putExtra("order",1);

                        intent.putExtra("reward_type", 2);
                        intent.putExtra("ending_balance", endingBalance);
                        intent.putExtra("point_earned", finalHasilPoint);
                        intent.putExtra("used_point", 0);
                        // totalAmt holds the subtotalPoint value from onCreate, or the discounted
                        // total once updatePoint has run.
                        intent.putExtra("total", totalAmt);
                        intent.putExtra("VAT",extras.getDouble("VAT"));
                        intent.putExtra("subtotal", extras.getDouble("subtotal"));
                        intent.putExtra("subtotalPoint",extras.getDouble("subtotalPoint"));

                        startActivity(intent);
                        finish();

                    }
                });
                alertDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(LoyaltyActivity.this, R.drawable.rounded_white));
                alertDialog.show();
                // The method returns here, and the yes handler launches the confirm screen later,
                // when the user taps it.
                return;
            }
        }else {
            //no redeem: only add the earned points
            int endingBalance = currPoint+finalHasilPoint;
            Intent intent = new Intent(LoyaltyActivity.this, LoyaltyConfirmActivity.class);

            if(isFromOrder)
                intent.putExtra("order",1);

            intent.putExtra("reward_type", 2);
            intent.putExtra("ending_balance", endingBalance);
            intent.putExtra("point_earned", finalHasilPoint);
            intent.putExtra("used_point", 0);
            intent.putExtra("total", totalAmt);
            intent.putExtra("VAT",extras.getDouble("VAT"));
            intent.putExtra("subtotal", extras.getDouble("subtotal"));
            intent.putExtra("subtotalPoint",extras.getDouble("subtotalPoint"));

            startActivity(intent);
            finish();
        }
    }

    /**
     * Recomputes the earned points and button labels from totalForUpdate, the total after a
     * discount, and stores it in the totalAmt field; the local of the same name only shadows the
     * field. Example: 45000 with a rule of 10000 to 5 gives 22.5, then 22, then 20 points.
     */
    public void updatePoint(){
        LoyaltyProgram loyaltyProgram = loyaltyProgramHelper.getCurrentLoyaltyProgram();
        double totalAmt=totalForUpdate;
        //rule from loyalty program
        int sourcePoint = loyaltyProgram.getConvertion_point();
        int sourceAmount = (loyaltyProgram.getConvertion_amount());

        this.totalAmt=totalAmt;

        // A discount can push the total below the conversion amount; then earning is disabled and
        // the continue control is shown, as in onCreate.
        if(totalAmt<sourceAmount){
            btnAddPoint.setEnabled(false);
            btnAddPointSM.setEnabled(false);
            btnAddPoint.setText(getString(R.string.nosufficientamount));
            btnAddPointSM.setText(getString(R.string.nosufficientamount));
            if(isTablet){
                btnSave.setVisibility(View.VISIBLE);

            }
            else {
                isShowContinue=true;
                invalidateOptionsMenu();
            }
        }
        else {
            double hasil = (totalAmt/sourceAmount)*(double)sourcePoint;
            hasilPoint = roundDown((int)hasil,10);
            // Unlike onCreate, these labels join the points and the suffix with no space between
            // them.
            String viewTotal = getString(R.string.add)+hasilPoint+getString(R.string.tocurrentpoint);
            String viewFinal = getString(R.string.add)+hasilPoint+getString(R.string.continuetrans);
            btnAddPoint.setText(viewTotal);
            btnAddPointSM.setText(viewFinal);
        }
    }



    /**
     * Fetches the member's point history through Retrofit; the callbacks run on the main thread.
     * An "ok" result with a history list replaces the local PointHistory rows and then calls
     * setRecyclerView, an "lg" result calls closeDay, and failures or unsuccessful responses are
     * ignored.
     */
    public void getHistory()
    {
        api.getPointistory(session.getKeyNewUserCode(), session.getKeyNewUserToken(), String.valueOf(session.getKeyCustomerId()), session.getKeyNewMerchantId())
                .enqueue(new Callback<GetPointHistoryResponse>() {
                    @Override
                    public void onResponse(Call<GetPointHistoryResponse> call, Response<GetPointHistoryResponse> response) {
                        if (response.isSuccessful())
                        {
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                if (response.body().getHistory()!= null)
                                {
                                    // All local rows are deleted in a synchronous transaction
                                    // before the insert, so the server list becomes the whole
                                    // local set rather than being merged into it.
                                    RealmResults<PointHistory> data = realm.where(PointHistory.class).findAll();
                                    realm.beginTransaction();
                                    data.deleteAllFromRealm();
                                    realm.commitTransaction();


                                    final List<PointHistory> histories = response.body().getHistory();

                                    // The insert runs on a background Realm; the pointHistories
                                    // listener sees the new rows once it commits.
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm bgRealm) {
                                            bgRealm.copyToRealmOrUpdate(histories);
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            setRecyclerView();
                                        }
                                    });
                                }
                            }
                            else if (response.body().getResult().equalsIgnoreCase("lg"))
                            {
                                CoreApplication.getInstance().closeDay("history list");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetPointHistoryResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Creates the reward adapter once and attaches it to both reward lists; later calls only
     * rebind header and redraw.
     */
    private void setRecyclerView()
    {
        if(adapter == null)
        {
           adapter = new LoyaltyProgramAdapter(this, header, -1, new LoyaltyProgramAdapter.onItemClickListener() {
                @Override
                public void onClick(LoyaltyReward reward, LoyaltyProgramAdapter.ViewHolder holder, LinearLayout container, int position) {
                    // Customer and program are read again at click time, so the balance check uses
                    // the current stored points.
                    Customer customer = new CustomerHelper(realm).getCustomerById(session.getKeyCustomerId());

                    LoyaltyProgramHelper loyaltyProgramHelper = new LoyaltyProgramHelper(realm);
                    LoyaltyProgram loyaltyProgram = loyaltyProgramHelper.getCurrentLoyaltyProgram();


                    int rewardPoint = (reward.getReward_point());
                    int rewardAmount = (reward.getReward_amount());
                    // The reward applies only when the customer's points cover its cost; otherwise
                    // the click does nothing.
                    if (customer.getCustomer_point() >= rewardPoint) {

                        // These come from the launching intent's extras, not from the static
                        // extras bundle that is updated below.
                        double total = getIntent().getExtras().getDouble("total");
                        double subtotal = getIntent().getExtras().getDouble("subtotal");

                        // if type = amount
                        if(reward.getType()==1) {
                            // validation minimum transaction
                            if (total>=reward.getMinMaxRedeemValue()){
                                // An amount reward larger than the total is cut down to the total;
                                // e.g. a total of 30000 with a reward of 50000 gives -20000, so
                                // the reward becomes 30000 and the total becomes 0.
                                total-=rewardAmount;
                                if(total<0){
                                    rewardAmount+=total;
                                    total=0;
                                }
                            }
                        }
                        else {
                            // For a percent reward, rewardAmount is the percentage; e.g. 10% of
                            // 200000 is 20000, which a non-zero cap of 15000 lowers to 15000,
                            // leaving a total of 185000 and a discount of 15000. A cap of 0 means
                            // no cap.
                            double calcDisc = (rewardAmount / 100.0 * total);
                            //if type is percent, cap the discount at the max redeem value
                            boolean flagDisc=false;
                            if(reward.getMinMaxRedeemValue()!=0 && (int)calcDisc >= reward.getMinMaxRedeemValue()){
                                calcDisc=reward.getMinMaxRedeemValue();
                                flagDisc=true;
                            }

                            int multiDisc = flagDisc?(int) (calcDisc):(int) calcDisc;

                            total=total - multiDisc;

                            rewardAmount=(int) calcDisc;
                        }

                        // The balance after redeeming does not include earned points; e.g. 150 -
                        // 100 = 50.
                        int endingBalance = customer.getCustomer_point() - reward.getReward_point();
                        // The discounted total is written into the static bundle; continuePayment
                        // still reads "total" from getIntent().
                        extras.remove("total");
                        extras.putDouble("total",total);

                        // With a type 1 program a redeem goes straight to the confirm screen with
                        // point_earned 0, so no points are earned when a reward is used.
                        if(loyaltyProgram.getType()==1){
                            if(reward.getType()==1) {
                                // validation minimum transaction amount
                                if(getIntent().getExtras().getDouble("total")>=reward.getMinMaxRedeemValue()) {
                                    //proceed if amount
                                    Intent intent = new Intent(LoyaltyActivity.this.getBaseContext(), LoyaltyConfirmActivity.class);

                                    // The minimum is checked against the launching total again, so
                                    // an amount reward below its minimum shows a toast instead of
                                    // proceeding.
                                    if (isFromOrder)
                                        intent.putExtra("order", 1);

                                    intent.putExtra("reward_type", 1);
                                    intent.putExtra("id_reward", reward.getLoyaltyRewardId());
                                    // Totals are floored before they are sent.
                                    intent.putExtra("total", Math.floor(total));
                                    intent.putExtra("subtotal", Math.floor(subtotal));
                                    intent.putExtra("used_point", rewardPoint);
                                    intent.putExtra("point_earned", 0);
                                    intent.putExtra("amount_disc", rewardAmount);
                                    intent.putExtra("ending_balance", endingBalance);
                                    intent.putExtra("subtotalPoint", extras.getDouble("subtotalPoint"));
                                    startActivity(intent);
                                    finish();
                                }
                                else
                                {
                                    // The toast is the only feedback, and the screen stays open.
                                    Toast.makeText(LoyaltyActivity.this.getBaseContext(), "Pembelian tidak mencukupi syarat", Toast.LENGTH_LONG).show();
                                }
                            }
                            else {
                                //proceed if %
                                Intent intent = new Intent(LoyaltyActivity.this.getBaseContext(), LoyaltyConfirmActivity.class);

                                if(isFromOrder)
                                    intent.putExtra("order",1);

                                intent.putExtra("reward_type", 1);
                                intent.putExtra("id_reward", reward.getLoyaltyRewardId());
                                intent.putExtra("total", Math.floor(total));
                                intent.putExtra("subtotal", Math.floor(subtotal));
                                intent.putExtra("subtotalPoint",extras.getDouble("subtotalPoint"));
                                intent.putExtra("used_point", rewardPoint);
                                intent.putExtra("point_earned", 0);
                                intent.putExtra("amount_disc", rewardAmount);
                                intent.putExtra("ending_balance", endingBalance);

                                startActivity(intent);
                                finish();
                            }
                        }
                        else {
                            // In the combined flow nothing is launched here: the choice is stored
                            // in the static fields and the item's display changes, and addpoint
                            // sends it later.
                            if (reward.getType() == 1) {
                                if(getIntent().getExtras().getDouble("total")>=reward.getMinMaxRedeemValue()) {
                                    //keep the redeem to be applied when points are added
                                    totalForUpdate = total;
                                    // updatePoint must run before EB_TP is computed, so that
                                    // hasilPoint reflects the discounted total; e.g. 50 + 20 = 70.
                                    updatePoint();

                                    IR_TP=reward.getLoyaltyRewardId();
                                    TL_TP=total;
                                    ST_TP=subtotal;
                                    UP_TP=rewardPoint;
                                    AD_TP=rewardAmount;
                                    EB_TP=hasilPoint+endingBalance;

                                    Toast.makeText(LoyaltyActivity.this.getBaseContext(), "Redeem Sukses", Toast.LENGTH_LONG).show();
                                    // The clicked position goes to the adapter, and the list is
                                    // then redrawn.
                                    adapter.updateVisibility(position);
                                    adapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    Toast.makeText(LoyaltyActivity.this.getBaseContext(), "Pembelian tidak mencukupi syarat", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                //keep the redeem to be applied when points are added
                                totalForUpdate = total;
                                // Percent rewards take the same path without the minimum check,
                                // because for them the MinMax value is a cap rather than a
                                // minimum.
                                updatePoint();

                                IR_TP=reward.getLoyaltyRewardId();
                                TL_TP=total;
                                ST_TP=subtotal;
                                UP_TP=rewardPoint;
                                AD_TP=rewardAmount;
                                EB_TP=hasilPoint+endingBalance;

                                Toast.makeText(LoyaltyActivity.this.getBaseContext(), "Redeem Sukses", Toast.LENGTH_LONG).show();
                                adapter.updateVisibility(position);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            // Only one of the two lists is visible, chosen by firstMethod, so sharing one adapter
            // is enough.
            rvLoyaltyProgram.setAdapter(adapter);
            rvLoyaltySM.setAdapter(adapter);
        }
        else {
            // The adapter is rebound to the same header results before it is redrawn.
            adapter.updateData(header);
            adapter.notifyDataSetChanged();
        }
    }



    /**
     * The confirm item appears only when isShowContinue is set; invalidateOptionsMenu in onCreate
     * or updatePoint rebuilds the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);

        MenuItem item = menu.findItem(R.id.action_confirm);
        if(isShowContinue){
            item.setTitle(getString(R.string.continued));
            item.setVisible(true);
        }
        else item.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Goes to PaymentActivity, or to SplitPaymentActivity when any split payment with paid status
     * exists, and passes on every launching extra except "total", which is replaced by the
     * launching total plus tax.
     */
    public void continuePayment(){
        Intent i = new Intent(LoyaltyActivity.this, PaymentActivity.class);

        RealmResults<SplitPayment> splitPaymentRealmResults = realm.where(SplitPayment.class)
                .equalTo("status", Constant.STAT_SPLIT_PAID).findAll();

        if(splitPaymentRealmResults.size()!=0){
            i = new Intent(LoyaltyActivity.this, SplitPaymentActivity.class);
        }
        i.putExtras(getIntent().getExtras());
        i.removeExtra("total");
        double total = getIntent().getExtras().getDouble("total");

        if (session.getKeyTaxSetting().equals("1"))
        {
            // Tax is truncated to a whole number; e.g. a rate of 10.5 on 12345 gives 1296.225,
            // stored as 1296.
            double vat_amount = ((int)((Double.parseDouble(session.getKeyTaxSettingValue()))*total/100));
            total = total + vat_amount;
            // The tax line is written before the next screen starts, so that screen can find it.
            savetax(vat_amount);
        }
        i.putExtra("total", total);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Both menu handlers fall through to the superclass call.
        if(item.getItemId() == R.id.action_confirm)
        {
            continuePayment();
        }
        else if(item.getItemId() == android.R.id.home)
        {
            finish();
            if (isTablet)
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the history adapter once; later calls swap in the current pointHistories and redraw.
     */
    private void setHistoryRecyclerView()
    {
        if(historyAdapter == null)
        {
            historyAdapter = new LoyaltyRedeemHistoryAdapter(this, pointHistories);
            rvLoyaltyHistory.setAdapter(historyAdapter);
        }
        else {
            historyAdapter.updateData(pointHistories);
            historyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes the tax as one line: a Cart item with sku "TC" in the cart flow, or an OrderDetail
     * with journal type "TC" for the session's table in the order flow. In both flows the first
     * existing line is deleted before a new one with a fresh Util.setId id is inserted.
     */
    private void savetax(double vat_amount)
    {

        if(!this.isFromOrder){
            Cart cartTax = realm.where(Cart.class)
                    .equalTo("item_sku", "TC").findFirst();

            realm.beginTransaction();
            // isValid guards against an object already deleted from Realm; deleting it again would
            // throw.
            if(cartTax != null && cartTax.isValid()){
                cartTax.deleteFromRealm();
            }
            cartTax = new Cart();
            cartTax.setRow_no(Util.setId());
            // The description combines the tax name and its percentage, e.g. a name followed by
            // "(10%)".
            cartTax.setItem_desc(session.getKeyTaxSettingName()+" ("+session.getKeyTaxSettingValue()+"%)");
            cartTax.setDisc_percent(0.00);
            cartTax.setDisc_amount(0.00);
            cartTax.setItem_sku("TC");
            cartTax.setItem_price(0.00);
            cartTax.setItem_qty(1);
            cartTax.setTotalItem_price(0.00);
            // The cart line has zero price and carries the tax only in its VAT amount.
            cartTax.setVAT_amount(vat_amount);
            cartTax.setPromo_code(0);
            cartTax.setVoid(false);
            cartTax.setStatus(1);
            realm.copyToRealmOrUpdate(cartTax);
            realm.commitTransaction();
        }
        else {
            // The lookup matches any journal type that contains "TC", limited to the session's
            // table.
            OrderDetail journal = realm.where(OrderDetail.class)
                    .contains("JournalType", "TC")
                    .equalTo("order_table_id", Long.valueOf(session.getTableTimerId())).findFirst();

            // Deleting the old journal and inserting the new one are done in two separate
            // transactions.
            realm.beginTransaction();
            if(journal != null && journal.isValid()){
                journal.deleteFromRealm();
            }
            realm.commitTransaction();

            realm.beginTransaction();
            journal = new OrderDetail();
            journal.setJournal_detail_id(Util.setId());
            journal.setDesc(session.getKeyTaxSettingName()+" ("+session.getKeyTaxSettingValue()+"%)");
            journal.setDiscPercent(0.00);
            journal.setDisc(0.00);
            journal.setJournalType("TC");
            journal.setItemPrice(0);
            journal.setQty(1);
            journal.setPrice(0);
            // In the order flow the tax amount is stored truncated to an int, while the cart flow
            // keeps the double.
            journal.setTaxAmt((int)vat_amount);
            journal.setPromo_code(0);
            journal.setStatus(Constant.ITEM_OPEN);
            journal.setOrder_table_id(session.getTableTimerId());
            journal.setStore(Integer.valueOf(session.getKeyNewStoreId()));

            realm.copyToRealmOrUpdate(journal);
            realm.commitTransaction();
        }
    }
}
