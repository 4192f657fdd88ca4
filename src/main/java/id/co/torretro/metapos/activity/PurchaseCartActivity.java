/*
 * Shows the subscription cart stored in Realm as a list with a pre-tax total and a total including
 * 10 percent PPN, and moves the merchant on to payment. Each time the screen is created, resumed
 * or restarted, it asks the server about unpaid billing history, re-adds cart groups whose start
 * date has passed, reloads the list and recomputes the prices. The shared field isAllowed, set by
 * the asynchronous billing-history reply, decides what the subscribe button does. For cart type 1
 * the confirm path runs two calls in order: it uploads the cart as billing details and, only if
 * that succeeds, clears the local cart and updates the billing status before opening the active
 * payment screen.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.SubscriptionCartAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.CartGroupModel;
import id.co.torretro.metapos.models.realm.BillingHistory;
import id.co.torretro.metapos.models.realm.CartChild;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.realm.SubscriptionHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetBillingHistoryResponse;
import id.co.torretro.metapos.rest.UpdateQtyEventResponse;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseCartActivity extends BaseActivity {
    @BindView(R.id.rv_purchase_cart)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_harga)
    LinearLayout llHarga;
    @BindView(R.id.tv_ss_tagihan)
    TextView tvTagihan;
    @BindView(R.id.tv_ss_harga)
    TextView tvHarga;
    @BindView(R.id.btn_ss_berlangganan2)
    Button ssBerlangganan2;
    @BindView(R.id.btn_ss_keluar)
    Button btnKeluar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_ss_toolbar)
    Toolbar toolbar;

    /**
     * Backing list owned by the activity and handed to the adapter once; it is cleared and
     * refilled in place so the adapter keeps the same reference.
     */
    private ArrayList<CartGroupModel> dataList;
    private boolean isTablet;
    private RealmHelper helper;
    private SubscriptionHelper helperSS;
    /**
     * isAllowed is 0 until the billing-history reply arrives and again after a network failure, 1
     * when the reply has no "Final" entry, and 2 when one does; the subscribe button branches on
     * whatever value it holds at click time.
     */
    private int totalSize, isAllowed;
    SubscriptionCartAdapter adapter;
    private RealmResults<CartGroup> cgList;
    private JSONArray jsonArr;

    ApiService api;
    /**
     * Total including PPN, computed in setPricePembayaran and written to the session as the price
     * when the subscribe button is pressed; updateBillingStatus later reads it back from the
     * session.
     */
    private int totalAfterPPN;
    private int totalAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_cart);
        ButterKnife.bind(this);

        isTablet = getResources().getBoolean(R.bool.isTablet);
        dataList = new ArrayList<>();
        totalSize = 0;
        isAllowed = 0;
        helper = new RealmHelper(this);
        helperSS = new SubscriptionHelper(realm, this, session);
        api = ApiClient.getClient().create(ApiService.class);

        totalAfterPPN =0;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Goes to PackageActivity without finishing this activity, unlike the back key and the
        // exit button, which call finish first.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PurchaseCartActivity.this, PackageActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        });

        // Cart type 1 means an existing bill is being confirmed; it changes the title here and
        // turns the subscribe button into the confirm-and-upload path.
        if(session.getKeyCartType()==1){
            tvTitle.setText(getResources().getString(R.string.ss_confirmation_billing));
        }

        // The billing-history request is asynchronous, so the local refresh steps below run before
        // isAllowed is set.
        getBillingHistoryUnpaid();
        updateData();
        setRecyclerView();
        setVisibleView();

        ssBerlangganan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case 1: no final bill pending, so the cart can proceed; the price is saved first
                // so either branch below has it in the session.
                if(isAllowed==1){
                    session.setKeySsPrice(totalAfterPPN);
                    if(session.getKeyCartType()==1){
                        String message = getResources().getString(R.string.ss_confirm_billing);
                        UniversalAlertDialog alert = new UniversalAlertDialog(
                                message,
                                R.drawable.ss_lock_fix,
                                Constant.YESNO_TYPE,
                                PurchaseCartActivity.this,
                                new UniversalAlertDialog.onResponse() {
                                    @Override
                                    public void onYesClick(Dialog dialog) {
                                        prepareDataAPI();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNoClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onTimeUp() {

                                    }
                                });

                        alert.showDialog();
                    }else{
                        Intent intent;
                        // A stored KTP number that is neither empty nor "0" counts as present and
                        // leads straight to payment; otherwise the merchant is sent to enter it
                        // first.
                        if (!session.getKTPNo().equals("") && !session.getKTPNo().equals("0")) {
                            intent = new Intent(PurchaseCartActivity.this, SubscriptionPaymentActivity.class);
                        } else {
                            intent = new Intent(PurchaseCartActivity.this, MerchantKTPActivity.class);
                        }
                        startActivity(intent);
                    }
                }else if(isAllowed==2){
                    String message = getResources().getString(R.string.ss_actived_bill);
                    UniversalAlertDialog alert = new UniversalAlertDialog(
                            message,
                            R.drawable.ss_lock_fix,
                            Constant.YESNO_TYPE,
                            PurchaseCartActivity.this,
                            new UniversalAlertDialog.onResponse() {
                                @Override
                                public void onYesClick(Dialog dialog) {
                                    Intent intent = new Intent(PurchaseCartActivity.this, ActivePaymentActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNoClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onTimeUp() {

                                }
                            });

                    alert.showDialog();
                }else {
                    Intent intent = new Intent(PurchaseCartActivity.this, NoInternetActivity.class);
                    startActivity(intent);
                }
            }
        });

        btnKeluar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Intent intent = new Intent(PurchaseCartActivity.this, PackageActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
            }
        });

    }

    /**
     * Android calls onStart and onResume after onCreate, and onStart and onResume after onRestart,
     * so on those paths the same refresh sequence runs more than once in a row.
     */
    @Override
    protected void onResume() {
        getBillingHistoryUnpaid();
        updateData();
        setRecyclerView();
        setVisibleView();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        getBillingHistoryUnpaid();
        updateData();
        setRecyclerView();
        setVisibleView();
        super.onRestart();
    }

    /**
     * Toggles the empty-state panel against the price panel; it reads dataList, so it must run
     * after setRecyclerView has refilled the list.
     */
    public void setVisibleView(){
        if(dataList.size()>0){
            llNoData.setVisibility(View.GONE);
            llHarga.setVisibility(View.VISIBLE);
        }else{
            llNoData.setVisibility(View.VISIBLE);
            llHarga.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, PackageActivity.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    public void refreshData(){
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike setRecyclerView, this builds a new adapter without attaching it to the RecyclerView,
     * and the list returned by getAllCartGroup is not stored into dataList.
     */
    public void prepareListData() {
        getAllCartGroup();
        adapter = new SubscriptionCartAdapter(dataList, realm, this, helperSS);
        setPricePembayaran();
        setVisibleView();
    }

    /**
     * Sums getCartGroupPrice over every CartGroup in Realm, not over dataList, so the totals
     * follow the database even if the list copy failed.
     */
    public void setPricePembayaran(){
        totalAll = 0;
        RealmResults<CartGroup> cgroups = realm.where(CartGroup.class).findAll();
        for(CartGroup i:cgroups){
            totalAll+=i.getCartGroupPrice();
        }

        // total plus 10% PPN (VAT)
        totalAfterPPN = totalAll+(totalAll*10/100);

        // The PPN above uses integer arithmetic, so the fraction is dropped: totalAll 12345 gives
        // 123450/100 = 1234 and totalAfterPPN 13579.
        String priceFormated = "Rp "+ Tools.formatWithoutRp(this,totalAll);
        String priceAfterPPN = "Rp "+ Tools.formatWithoutRp(this,totalAfterPPN);
        tvTagihan.setText(priceFormated);
        tvHarga.setText(priceAfterPPN);
    }

    /**
     * Copies each Realm CartGroup, ordered by cgFeatureId, into a plain CartGroupModel so the
     * adapter works on detached objects; an empty cart yields an empty list.
     */
    public ArrayList<CartGroupModel> getAllCartGroup(){
        ArrayList<CartGroupModel> dataModel = new ArrayList<>();
        RealmResults<CartGroup> cgroups = realm.where(CartGroup.class).sort("cgFeatureId").findAll();
        for (CartGroup p : cgroups) {
            CartGroupModel model = new CartGroupModel();

            model.setCartGroupId(p.getCartGroupId());
            model.setCartGroupName(p.getCartGroupName());
            model.setCartGroupImage(p.getCartGroupImage());

            model.setCgPackageId(p.getCgPackageId());
            model.setCgFeatureId(p.getCgFeatureId());
            model.setCgQty(p.getCgQty());
            model.setCgItemPrice(p.getCgItemPrice());
            model.setCgPrice(p.getCgPrice());
            model.setCgDurStart(p.getCgDurStart());
            model.setCgDurEnd(p.getCgDurEnd());
            model.setCgDurStartPar(p.getCgDurStartPar());
            model.setCgDurEndPar(p.getCgDurEndPar());
            model.setCgRateDisc(p.getCgRateDisc());
            model.setCgRateBill(p.getCgRateBill());
            model.setCgProrateDur(p.getCgProrateDur());
            model.setCgDur(p.getCgDur());
            model.setCgProrateAmt(p.getCgProrateAmt());
            model.setCgCouponCode(p.getCgCouponCode());
            model.setCgStatus(p.getCgStatus());
            model.setCartGroupPrice(p.getCartGroupPrice());

            dataModel.add(model);
        }

        return dataModel;
    }

    /**
     * For each cart group whose parsed start date is before the end of yesterday (23:59:59 with
     * the current milliseconds kept), the group is re-added through the subscription helper with
     * the "UPDATEDATE" tag and its own id.
     */
    public void updateData() {
        RealmResults<CartGroup> all = realm.where(CartGroup.class).findAll();
        for (CartGroup c: all) {
            // A fresh Calendar is built for every group; the cutoff is the same for each within
            // one call.
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);
            yesterday.set(Calendar.HOUR_OF_DAY, 23);
            yesterday.set(Calendar.MINUTE,59);
            yesterday.set(Calendar.SECOND,59);
            if(yesterday.getTime().after(Tools.getDateFromListPackage(c.getCgDurStartPar()))) {
                int indexDur = c.getCgDur();
                // Only durations 0, 2, 5 and 11 are stepped up by one, so 0 becomes 1, 2 becomes
                // 3, 5 becomes 6, 11 becomes 12, and any other value passes through unchanged.
                if (indexDur == 0 || indexDur == 2 || indexDur == 5 || indexDur == 11) {
                    indexDur = indexDur + 1;
                }
                helperSS.addCart(
                        c.getCartGroupName(),
                        c.getCartGroupImage(),
                        c.getCgPackageId(),
                        c.getCgFeatureId(),
                        c.getCartGroupName(),
                        c.getCgQty(),
                        indexDur,
                        c.getCgItemPrice(),
                        c.getCgRateDisc(),
                        "UPDATEDATE",
                        c.getCartGroupId(),
                        0);
            }
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException here if the stored merchant id is not a number.
     */
    public void getBillingHistoryUnpaid(){
        api.billingHistory(session.getKeyNewUserCode(),session.getKeyNewUserToken(),-99,-99,
                Integer.valueOf(session.getKeyNewMerchantId()),0)
                .enqueue(new Callback<GetBillingHistoryResponse>() {
                    @Override
                    public void onResponse
                            (Call<GetBillingHistoryResponse> call,
                             Response<GetBillingHistoryResponse> response) {
                        // A non-successful HTTP reply leaves isAllowed at its previous value.
                        if(response.isSuccessful()){
                            // Result "ok" with a null list means no unpaid history and allows the
                            // purchase; with a list, one "Final" entry is enough to set 2 and stop
                            // scanning.
                            if(response.body().getResult().equalsIgnoreCase("ok")){
                                if(response.body().getBilling_histories()!=null){
                                    isAllowed = 1;
                                    for(BillingHistory b:response.body().getBilling_histories()){
                                        if(b.getBilling_type().equals("Final")){
                                            isAllowed = 2;
                                            break;
                                        }
                                    }
                                }else{
                                    isAllowed = 1;
                                }
                            }else if(response.body().getResult().equalsIgnoreCase("lg")){
                                CoreApplication.getInstance().closeDay("main");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBillingHistoryResponse> call,
                                          Throwable t) {
                        isAllowed = 0;
                    }
                });
    }

    /**
     * If copying from Realm throws, the exception is only printed and dataList stays cleared, so
     * the empty-state view is shown.
     */
    public void setRecyclerView(){
        try {
            dataList.clear();
            dataList.addAll(getAllCartGroup());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is created and attached only on the first call; later calls reuse it and
        // just notify it, since it shares dataList.
        if (adapter == null) {
            adapter = new SubscriptionCartAdapter(dataList, realm, this, helperSS);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }

        // Prices are recomputed on every refresh so the two totals track cart changes made through
        // the adapter.
        setPricePembayaran();

        // Only the list and the empty panel are toggled here; the price panel is handled by
        // setVisibleView.
        if(dataList.size()>0){
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * One progress dialog is kept and reused; it is shown only while the activity is not
     * finishing, which avoids showing a window for a closing activity.
     */
    public void prepareDataAPI() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.waitingpayment));
        if(!this.isFinishing())
        {
            progressDialog.show();
        }

        try {
            jsonArr = new JSONArray();
            // Every CartGroup in Realm becomes one JSON object, so the server receives the whole
            // cart in a single array; an empty cart sends "[]".
            cgList = realm.where(CartGroup.class).findAll();
            for (CartGroup cg : cgList) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("billing_detail_id", cg.getCgBillDetailId());
                jsonObj.put("package_id", cg.getCgPackageId());
                jsonObj.put("package_id", cg.getCgPackageId());
                jsonObj.put("feature_id", cg.getCgFeatureId());
                jsonObj.put("qty", cg.getCgQty());
                jsonObj.put("item_price", cg.getCgItemPrice());
                jsonObj.put("price", cg.getCgPrice());
                jsonObj.put("duration_start", cg.getCgDurStartPar());
                jsonObj.put("duration_end", cg.getCgDurEndPar());
                jsonObj.put("rate_discount", cg.getCgRateDisc());
                jsonObj.put("rate_bill", cg.getCgRateBill());
                jsonObj.put("prorate_duration", cg.getCgProrateDur());
                jsonObj.put("duration", cg.getCgDur());
                jsonObj.put("prorate_disc_amount", cg.getCgProrateAmt());
                jsonObj.put("coupon_code", cg.getCgCouponCode());
                jsonObj.put("status", cg.getCgStatus());
                jsonArr.put(jsonObj);
            }
            String jarayString = jsonArr.toString();
            Log.e("APILog", "before detail");
            Log.e("APILog", jarayString);
            // The array is serialised again here; the string is the same one logged above.
            api.updateBillingDetail(session.getKeyNewUserCode(), session.getKeyNewUserToken(),
                    Integer.valueOf(session.getKeyNewMerchantId()), session.getKeyCartBillId(),
                    jsonArr.toString()).enqueue(new Callback<UpdateQtyEventResponse>() {
                @Override
                public void onResponse(Call<UpdateQtyEventResponse> call,
                                       Response<UpdateQtyEventResponse> response) {
                    // The dialog is dismissed before the result is checked so it does not stay
                    // open on any branch.
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // On "ok" all cart groups and cart children are deleted in one transaction
                        // before the status update, so the local cart is empty even if the next
                        // call fails.
                        if (response.body().getResult().equalsIgnoreCase("ok")) {
                            realm.beginTransaction();
                            realm.delete(CartGroup.class);
                            realm.delete(CartChild.class);
                            realm.commitTransaction();
                            updateBillingStatus();
                        } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                            CoreApplication.getInstance().closeDay("main");
                        } else {
                            Log.e("APILog", "masuk else " + response.body().getMessage());
                        }
                    } else {
                        Log.e("APILog", "masuk tidak succes");
                    }
                }

                // A transport failure closes this screen and opens the no-connection screen; the
                // local cart is left as it was.
                @Override
                public void onFailure(Call<UpdateQtyEventResponse> call,
                                      Throwable t) {
                    t.printStackTrace();
                    dismissProgressDialog();
                    finish();
                    Intent intent = new Intent(PurchaseCartActivity.this, NoInternetActivity.class);
                    startActivity(intent);
                    Log.d("APILog", "masuk Failure");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("APILog", "masuk json exception");
        }
    }

    /**
     * Must run only after the billing details were uploaded; it sends the price saved in the
     * session when the subscribe button was pressed.
     */
    public void updateBillingStatus(){
        api.updateBillingStatus(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(), Integer.valueOf(session.getKeyNewMerchantId()),
                session.getKeyCartBillId(),0,2,2,session.getKeySsPrice())
                .enqueue(new Callback<UpdateQtyEventResponse>() {
                    @Override
                    public void onResponse(Call<UpdateQtyEventResponse> call,
                                           Response<UpdateQtyEventResponse> response) {
                        if(response.isSuccessful()){
                            if(response.body().getResult().equalsIgnoreCase("ok")){
                                finish();
                                Intent intent = new Intent(PurchaseCartActivity.this, ActivePaymentActivity.class);
                                // The bill id is read into the extra before it is reset to 0 a few
                                // lines later; reversing that order would pass 0 to the next
                                // screen.
                                intent.putExtra("BILL_ID", session.getKeyCartBillId());
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);

                                // Clearing the bill id and cart type ends the confirm-billing
                                // mode, so a new cart screen starts as a normal purchase.
                                session.setKeyCartBillId(0);
                                session.setKeyCartType(0);
                            }else if(response.body().getResult().equalsIgnoreCase("lg")){
                                CoreApplication.getInstance().closeDay("main");
                            }else{
                                Log.e("printLog", "else");
                            }
                        }else{
                            Log.e("printLog", "else out");
                        }

                    }

                    @Override
                    public void onFailure(Call<UpdateQtyEventResponse> call,
                                          Throwable t) {
                        Log.e("printLog", "onFailure "+t.getMessage());
                        t.printStackTrace();
                        // On failure the cart is already deleted locally, and only the
                        // no-connection screen is shown.
                        finish();
                        Intent intent = new Intent(PurchaseCartActivity.this, NoInternetActivity.class);
                        startActivity(intent);
                    }
                });
    }

}
