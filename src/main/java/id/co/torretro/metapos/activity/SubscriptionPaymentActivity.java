/*
 * Shows the subscription price, lets the user pick one of four payment methods, and on pay sends
 * the whole Realm cart to the billing API. Each method tile's click handler restyles all four
 * tiles and records the choice in paymentMetode, which the pay button checks before it calls
 * prepareDataAPI. prepareDataAPI builds a JSON array from every CartGroup row and posts it with
 * the session credentials. An "ok" result clears both cart tables and moves on to
 * CreatedBillingActivity, while a network failure moves to NoInternetActivity.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.CartChild;
import id.co.torretro.metapos.models.realm.CartGroup;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.CreateBillingResponse;

import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionPaymentActivity extends BaseActivity {

    private boolean isTablet;
    private TextView tvCredit, tvMobey, tvOvo, tvPrice, tvCIMBVA;
    private Button btnBayar;
    private Toolbar toolbar;
    /**
     * Empty string means no method has been chosen. The tile handlers set it to "CIMB VA",
     * "Kredit", "Mobey" or "OVO", and that text is passed unchanged as the payment method argument
     * of createBilling.
     */
    private String paymentMetode;
    /**
     * Rebuilt from scratch on each prepareDataAPI call, so a repeated attempt never carries items
     * from an earlier one.
     */
    private JSONArray jsonArr;
    ApiService api;
    /**
     * Realm query result holding the cart rows that are sent in the billing request.
     */
    private RealmResults<CartGroup> cgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_payment);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        toolbar = findViewById(R.id.tb_payment);
        tvCredit = findViewById(R.id.tv_credit);
        tvMobey = findViewById(R.id.tv_mobey);
        tvOvo = findViewById(R.id.tv_ovo);
        tvPrice = findViewById(R.id.tv_price);
        tvCIMBVA = findViewById(R.id.tv_cimb_va);
        btnBayar = findViewById(R.id.btn_bayar);

        // The pay button starts disabled with this label, and the click handler disables it again
        // before a request is sent.
        btnBayar.setText("Coming Soon");
        btnBayar.setEnabled(false);
        paymentMetode = "";
        // One Retrofit service instance, reused for the billing call in prepareDataAPI.
        api = ApiClient.getClient().create(ApiService.class);

        // The same session price is sent as the amount argument (billingAmount) in prepareDataAPI, so the
        // shown and billed figures come from one value.
        String realPrice = Tools.formatWithoutRp(this, session.getKeySsPrice());
        String priceText = "Rp. " + realPrice;
        tvPrice.setText(priceText);

        // finish() only schedules teardown and does not return, so the listener setup below still
        // runs when there is no connection.
        if (!Tools.checkConnection(this)) {
            finish();
        }

        // All four tile handlers follow one pattern: every tile is reset to the inactive drawable
        // and dark text, then the tapped tile gets the active drawable and white text, so exactly
        // one tile looks selected at a time.
        tvCIMBVA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBackgroundResource(tvCredit, R.drawable.item_master);
                updateBackgroundResource(tvMobey, R.drawable.item_master);
                updateBackgroundResource(tvOvo, R.drawable.item_master);
                updateBackgroundResource(tvCIMBVA, R.drawable.item_master_active);

                tvCredit.setTextColor(Color.parseColor("#1E272E"));
                tvMobey.setTextColor(Color.parseColor("#1E272E"));
                tvOvo.setTextColor(Color.parseColor("#1E272E"));
                tvCIMBVA.setTextColor(Color.parseColor("#FFFFFF"));

                paymentMetode = "CIMB VA";
            }
        });
        tvCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBackgroundResource(tvCredit,R.drawable.item_master_active);
                updateBackgroundResource(tvMobey,R.drawable.item_master);
                updateBackgroundResource(tvOvo,R.drawable.item_master);
                updateBackgroundResource(tvCIMBVA,R.drawable.item_master);

                tvCredit.setTextColor(Color.parseColor("#FFFFFF"));
                tvMobey.setTextColor(Color.parseColor("#1E272E"));
                tvOvo.setTextColor(Color.parseColor("#1E272E"));
                tvCIMBVA.setTextColor(Color.parseColor("#1E272E"));

                // The stored label goes to createBilling as it stands, so changing this text
                // changes what is sent.
                paymentMetode = "Kredit";
            }
        });
        tvMobey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBackgroundResource(tvCredit,R.drawable.item_master);
                updateBackgroundResource(tvMobey,R.drawable.item_master_active);
                updateBackgroundResource(tvOvo,R.drawable.item_master);
                updateBackgroundResource(tvCIMBVA,R.drawable.item_master);

                tvCredit.setTextColor(Color.parseColor("#1E272E"));
                tvMobey.setTextColor(Color.parseColor("#FFFFFF"));
                tvOvo.setTextColor(Color.parseColor("#1E272E"));
                tvCIMBVA.setTextColor(Color.parseColor("#1E272E"));

                paymentMetode = "Mobey";
            }
        });
        tvOvo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateBackgroundResource(tvCredit,R.drawable.item_master);
                updateBackgroundResource(tvMobey,R.drawable.item_master);
                updateBackgroundResource(tvOvo,R.drawable.item_master_active);
                updateBackgroundResource(tvCIMBVA,R.drawable.item_master);

                tvCredit.setTextColor(Color.parseColor("#1E272E"));
                tvMobey.setTextColor(Color.parseColor("#1E272E"));
                tvOvo.setTextColor(Color.parseColor("#FFFFFF"));
                tvCIMBVA.setTextColor(Color.parseColor("#1E272E"));

                paymentMetode = "OVO";
            }
        });
        btnBayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no method chosen, an alert is shown whose three callbacks are empty, so
                // nothing else happens and no request is made.
                if (paymentMetode.equals("")) {
                    UniversalAlertDialog dialog;
                    dialog = new UniversalAlertDialog(getString(R.string.ss_payment_alert), R.drawable.ss_lock_fix, Constant.DURATION_TYPE, SubscriptionPaymentActivity.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onTimeUp() {

                        }

                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }
                    });
                    dialog.showDialog();
                } else {
                    // Disabled before the request so that a second tap cannot start another
                    // billing call while this one is pending.
                    btnBayar.setEnabled(false);
                    prepareDataAPI();
                }

            }
        });

        //region TOOLBAR STUFF
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //endregion
    }

    /**
     * setBackgroundResource can replace a view's padding with the new drawable's own padding. The
     * four padding values are therefore read first and put back afterwards, so the tile keeps its
     * size. It is static and uses only its arguments.
     */
    public static void updateBackgroundResource(TextView myView, int drawable) {
        int bottom = myView.getPaddingBottom(), top = myView.getPaddingTop(),
                right = myView.getPaddingRight(), left = myView.getPaddingLeft();
        myView.setBackgroundResource(drawable);
        myView.setPadding(left, top, right, bottom);
    }

    /**
     * Shows a wait dialog that the user cannot cancel, serializes the cart and enqueues the
     * billing call. Retrofit runs the callbacks later on the main thread, and each callback
     * dismisses the dialog itself.
     */
    public void prepareDataAPI() {
        // The dialog is created only on the first call and reused on later ones.
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.waitingpayment));
        // show() is skipped while the activity is finishing, for example after the no-connection
        // finish() in onCreate, because its window may already be going away.
        if (!isFinishing()) progressDialog.show();
        try {

            // The raw session price is sent as a plain string, unlike the "Rp."-formatted text
            // shown in tvPrice.
            String billingAmount = String.valueOf(session.getKeySsPrice());
            String merchantVa = Tools.getMerchantVA(this);

            jsonArr = new JSONArray();
            cgList = realm.where(CartGroup.class).findAll();
            // Builds one JSON object per CartGroup row. An empty cart yields an empty array, and
            // the request is still sent.
            for (CartGroup cg : cgList) {
                JSONObject data = new JSONObject();
                data.put("package_id", cg.getCgPackageId());
                data.put("feature_id", cg.getCgFeatureId());
                data.put("qty", cg.getCgQty());
                data.put("item_price", cg.getCgItemPrice());
                data.put("price", cg.getCgPrice());
                data.put("duration_start", cg.getCgDurStartPar());
                data.put("duration_end", cg.getCgDurEndPar());
                data.put("rate_discount", cg.getCgRateDisc());
                data.put("rate_bill", cg.getCgRateBill());
                data.put("prorate_duration", cg.getCgProrateDur());
                data.put("duration", cg.getCgDur());
                data.put("prorate_disc_amount", cg.getCgProrateAmt());
                data.put("coupon_code", cg.getCgCouponCode());
                data.put("status", cg.getCgStatus());
                // Sent as 1 for every item, whatever the row holds.
                data.put("is_show_ui", 1);
                jsonArr.put(data);
            }

            // User code, token and merchant id come from the session. The literals "", "", "0",
            // "3" and true are fixed for this screen, and the items travel as a single JSON
            // string.
            api.createBilling(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewMerchantId(),
                    "", "", "0", "3", billingAmount, merchantVa, paymentMetode, true, jsonArr.toString())
                    .enqueue(new Callback<CreateBillingResponse>() {
                        @Override
                        public void onResponse(Call<CreateBillingResponse> call, Response<CreateBillingResponse> response) {
                            // Dismissed before any branch is taken, so the dialog never outlives
                            // the response.
                            dismissProgressDialog();
                            if (response.isSuccessful()) {
                                // On "ok", both cart tables are deleted in one transaction so that
                                // they empty together, then this screen is replaced by
                                // CreatedBillingActivity.
                                if (response.body().getResult().equalsIgnoreCase("ok")) {
                                    realm.beginTransaction();
                                    realm.delete(CartGroup.class);
                                    realm.delete(CartChild.class);
                                    realm.commitTransaction();
                                    // Calling finish() before startActivity keeps this payment
                                    // screen off the back stack.
                                    finish();
                                    Intent intent = new Intent(SubscriptionPaymentActivity.this, CreatedBillingActivity.class);
                                    startActivity(intent);
                                } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                    // An "lg" result is handed to
                                    // CoreApplication.closeDay("main"), and this screen is not
                                    // finished here.
                                    CoreApplication.getInstance().closeDay("main");
                                } else {
                                    // Any other result is only logged, and the screen stays open.
                                    Log.e("APILog", "masuk else " + response.body().getMessage());
                                }
                            } else {
                                Log.e("APILog", "masuk tidak succes");
                            }
                        }

                        @Override
                        public void onFailure(Call<CreateBillingResponse> call, Throwable t) {
                            // A network or conversion failure closes this screen and opens
                            // NoInternetActivity in its place.
                            t.printStackTrace();
                            dismissProgressDialog();
                            finish();
                            Intent intent = new Intent(SubscriptionPaymentActivity.this, NoInternetActivity.class);
                            startActivity(intent);
                            Log.d("APILog", "masuk Failure");
                        }
                    });
        } catch (JSONException e) {
            // A JSONException while building the items stops before the request is enqueued. It is
            // only logged, and no request is made.
            e.printStackTrace();
            Log.d("APILog", "masuk json exception");
        }
    }
}
