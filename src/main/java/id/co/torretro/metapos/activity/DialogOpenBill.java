/*
 * Activity sized as a dialog that either opens a new bill or updates the bill whose id the session
 * holds, using the local cart. onCreate sizes the window, loads the Realm bill details and carts,
 * sums the active cart total and turns every cart row into JSON. It builds only one of two arrays,
 * chosen by whether the session bill id is nonzero. The open button validates the form and then
 * calls addBill or updateBill, and the bill id is read again at that point. On success the request
 * returns customer, pax, notes and table to the caller through RESULT_OK.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.BillDetails;
import id.co.torretro.metapos.models.realm.Cart;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.OpenBillResponse;

import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogOpenBill extends BaseActivity{
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.etCustomerName)
    EditText etCustomerName;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.btnOpenBill)
    Button btnOpenBill;
    @BindView(R.id.btnCancelBill)
    Button btnCancelBill;
    @BindView(R.id.ibCustomerList)
    ImageButton ibCustomerList;
    @BindView(R.id.ibAddCust)
    Button ibAddCust;
    @BindView(R.id.etCustomerAmount)
    EditText etCustomerAmount;
    @BindView(R.id.ibRemoveCust)
    Button ibRemoveCust;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.etNotes) EditText etNotes;
    @BindView(R.id.etTableNo) EditText etTableNo;

    /**
     * Created in onCreate from ApiClient and used by both updateBill and addBill.
     */
    ApiService apiService;
    /**
     * Read from R.bool.isTablet; it sets the window width (half or four fifths of the screen) and
     * decides which customer picker activity is launched.
     */
    boolean tabletSize;

    /**
     * Pax count kept in step with etCustomerAmount: the plus and minus buttons change it and write
     * it back, and the text watcher parses typed input into it.
     */
    int countValue = 0;
    /**
     * After onCreate only one of these is non-null: jsonArrayUpdate when the session has a bill id
     * (rows keyed by bill_detail_id, with status), jsonArray otherwise (rows keyed by row_no, with
     * notes).
     */
    JSONArray jsonArray,jsonArrayUpdate;
    int length;

    /**
     * Sum of getTotalItem_price over active carts, sent as the bill total by both requests; it
     * only grows inside onCreate.
     */
    int totalItemPrice = 0;
    /**
     * Details stored for the session's bill; updateBill deletes them from Realm after a successful
     * update.
     */
    RealmResults<BillDetails> detailBills;
    /**
     * carts holds every Cart row and is what gets serialized; cartActive keeps only rows with
     * promo_code 0 and status 1 and is used for the total and for the non-empty check before
     * submitting.
     */
    RealmResults<Cart> carts,cartActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this runs
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        // For example, a 1080 px wide phone gives 864 px and a 1600 px tablet gives 800 px.
        int mWidth = (tabletSize) ? (int)(metrics.widthPixels * 0.5) : (int)(metrics.widthPixels * 0.8);
        setContentView(R.layout.activity_dialog_open_bill);
        ButterKnife.bind(this);
        // Runs after setContentView so the window takes the computed width and wraps its height to
        // the content.
        getWindow().setLayout(mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        apiService = ApiClient.getClient().create(ApiService.class);

        detailBills = realm.where(BillDetails.class).equalTo("bill_id", session.getBillId()).findAll();
        carts = realm.where(Cart.class).findAll();
        cartActive = realm.where(Cart.class).equalTo("promo_code", 0).equalTo("status", 1).findAll();
        if(cartActive.size()>0)
        {
            for(int i=0;cartActive.size()>i;i++)
            {
                // Two active rows of 15000 and 20000 give a totalItemPrice of 35000.
                totalItemPrice += cartActive.get(i).getTotalItem_price();
            }
        }
        // An existing bill is sent with its detail ids so the server can match rows; the other
        // branch builds rows for a new bill.
        if(session.getBillId() !=0){
            jsonArrayUpdate = new JSONArray();
            try {
                for(Cart c : carts){
                    // The cart's boolean void flag is sent as 1 or 0.
                    int isVoid = 0;
                    if(c.isVoid()){
                        isVoid = 1;
                    }
                    else{
                        isVoid = 0;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("bill_detail_id", c.getBill_Detail_id());
                    jsonObject.put("item_sku",c.getItem_sku());
                    jsonObject.put("item_desc", c.getItem_desc());
                    jsonObject.put("item_desc2", c.getItem_desc2());
                    jsonObject.put("item_qty", c.getItem_qty());
                    jsonObject.put("disc_percent", c.getDisc_percent());
                    jsonObject.put("disc_amount", c.getDisc_amount());
                    jsonObject.put("item_price", c.getItem_price());
                    jsonObject.put("totalItem_price", c.getTotalItem_price());
                    jsonObject.put("VAT_amount", c.getVAT_amount());
                    jsonObject.put("isVoid", isVoid);
                    jsonObject.put("void_by", c.getVoid_by());
                    jsonObject.put("promo_code", c.getPromo_code());
                    jsonObject.put("cart_code", c.getCart_code());
                    jsonObject.put("status", c.getStatus());
                    jsonArrayUpdate.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // New-bill rows carry row_no and notes instead of bill_detail_id and status.
            jsonArray = new JSONArray();
            try {
                for(Cart c : carts){
                    int isVoid = 0;
                    if(c.isVoid()){
                        isVoid = 1;
                    }
                    else{
                        isVoid = 0;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("row_no", c.getRow_no());
                    jsonObject.put("item_sku",c.getItem_sku());
                    jsonObject.put("item_desc", c.getItem_desc());
                    jsonObject.put("item_desc2", c.getItem_desc2());
                    jsonObject.put("item_qty", c.getItem_qty());
                    jsonObject.put("disc_percent", c.getDisc_percent());
                    jsonObject.put("disc_amount", c.getDisc_amount());
                    jsonObject.put("item_price", c.getItem_price());
                    jsonObject.put("totalItem_price", c.getTotalItem_price());
                    jsonObject.put("VAT_amount", c.getVAT_amount());
                    jsonObject.put("isVoid", isVoid);
                    jsonObject.put("void_by", c.getVoid_by());
                    jsonObject.put("promo_code", c.getPromo_code());
                    jsonObject.put("cart_code", c.getCart_code());
                    jsonObject.put("notes", c.getNotes());
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String customer = session.getData("customer").toString();
        // Existing bill: prefill from the session and set countValue to the stored pax so the plus
        // and minus buttons start from it.
        if(session.getBillId() != 0){
            etCustomerName.setText(session.getKeyCustomerName());
            etTableNo.setText(""+session.getTableNo());
            etCustomerAmount.setText(""+session.getOpenPax());
            countValue = session.getOpenPax();
            etNotes.setText(session.getNotes());
        }else {
            etNotes.setText("");
            etCustomerAmount.setText("");
            etNotes.setText("");
        }

        // A non-empty session customer overrides the name filled in above, and an empty one clears
        // it, in both the new and existing bill cases.
        if(customer.equalsIgnoreCase("")) {
            etCustomerName.setText("");
        }else{
            etCustomerName.setText(customer);
        }
        // Any edit clears the error that validation set on the name field.
        etCustomerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etCustomerName.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etCustomerName.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCustomerAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set by the plus and minus buttons also passes through here.
                ibRemoveCust.setEnabled(true);
                String custAmount = etCustomerAmount.getText().toString();
                // Input starting with 0 (for example "0" or "05") is wiped. The resulting empty
                // text re-enters this watcher and is skipped by the empty check, so countValue
                // keeps its last value.
                if(custAmount.startsWith("0")){
                    etCustomerAmount.setText("");
                }else {
                    if (!custAmount.equals("")) {
                        countValue = Integer.parseInt(custAmount);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Closing returns RESULT_CANCELED with a slide-down animation.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED,null);
                finish();
                overridePendingTransition(R.anim.stay,R.anim.slide_down);
            }
        });
        // A new bill defaults to 1 pax; the watcher then parses it into countValue.
        if(session.getBillId() == 0) {
            etCustomerAmount.setText("1");
        }
        // Taps outside the window do not dismiss it.
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity; the override adds the slide-down exit animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.stay,R.anim.slide_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Request code 94 matches the customer picker launched from ibCustomerList. The chosen
        // name and id (0 if the extra is absent) are stored in the session, so addBill sends that
        // customer id.
        if(resultCode == RESULT_OK && requestCode == 94){
            session.setKeyCustomer(data.getStringExtra("customerName"), data.getIntExtra("customerId", 0));
            etCustomerName.setText(data.getStringExtra("customerName"));
        }
    }

    @OnClick({R.id.btnOpenBill, R.id.btnCancelBill, R.id.ibCustomerList, R.id.ibAddCust, R.id.ibRemoveCust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnOpenBill:
                // validation runs first; with no active cart row nothing is sent and an alert asks
                // for items.
                if(validation()){
                    if(cartActive.size()>0) {
                        if (session.getBillId() != 0) {
                            // The local details of this bill are deleted only once the update
                            // request succeeds.
                            updateBill();
                        } else {
                            addBill();
                        }
                    }else{
                        Tools.alert(this, getString(R.string.alert), getString(R.string.fill_cart));
                    }
                }
                break;
            case R.id.btnCancelBill:
                // Cancelling a new bill clears the picked customer from the session; an existing
                // bill keeps its customer.
                if(session.getBillId()==0){
                    session.setKeyCustomer("",0);
                }
                finish();
                break;
            case R.id.ibCustomerList:
                // Tablets and phones use different picker activities, and both report back through
                // onActivityResult with code 94.
                Intent intent1 = tabletSize ? new Intent(DialogOpenBill.this, CustomerListActivity.class)
                        : new Intent(DialogOpenBill.this, CustomerActivity.class);
                startActivityForResult(intent1, 94);
                break;
            case R.id.ibAddCust:
                // For example, pax 1 becomes 2 and the minus button switches to its active icon.
                countValue++;
                etCustomerAmount.setText(String.valueOf(countValue));
                if(countValue>1) {
                    ibRemoveCust.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_minus));
                }
                ibRemoveCust.setEnabled(true);
                break;
            case R.id.ibRemoveCust:
                // Pax never drops below 1. Going from 2 to 1 shows the disabled icon but leaves
                // the button enabled; the next press at 1 disables it. The watcher and plus button
                // enable it again.
                if (countValue > 1) {
                    countValue--;
                    etCustomerAmount.setText(String.valueOf(countValue));
                    if (countValue == 1) {
                        ibRemoveCust.setBackground(getApplication().getResources().getDrawable(R.drawable.ic_minus_disabled));
                    }
                } else {
                    ibRemoveCust.setEnabled(false);
                }
                break;
        }
    }
    /**
     * Posts the edited bill with Constant.OPEN_BILL, name, notes, pax, total and jsonArrayUpdate.
     * It succeeds only when the result is "ok" and the message is "success". A non-success HTTP
     * status, another result or another message just dismisses the progress dialog with no message
     * shown; a network failure shows the connection alert.
     */
    private void updateBill(){
        // The progress dialog is created once and reused across calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(DialogOpenBill.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.updating));
        progressDialog.setCancelable(false);
        if (!DialogOpenBill.this.isFinishing()) {
            progressDialog.show();
        }
        // Pax is parsed directly; validation guarantees it is non-empty.
        apiService.updateBill(session.getKeyNewUserCode(),session.getKeyNewUserId(),session.getKeyNewUserToken(),
                session.getBillId(),Constant.OPEN_BILL,etCustomerName.getText().toString(),etNotes.getText().toString() ,
                Integer.parseInt(etCustomerAmount.getText().toString()), totalItemPrice, "", jsonArrayUpdate.toString()).enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        if(response.body().getMessage().equalsIgnoreCase("success")){
                            realm.beginTransaction();
                            detailBills.deleteAllFromRealm();
                            realm.commitTransaction();
                            // Writes zeros and an empty string into the session's open-bill values
                            // after the local details are gone.
                            session.setKeyOpenBill(0,0,0,"");
                            Intent intent= new Intent();
                            intent.putExtra("openBillCustomer",etCustomerName.getText().toString());
                            intent.putExtra("openBillCustomerSum",etCustomerAmount.getText().toString());
                            intent.putExtra("openBillNotes",etNotes.getText().toString());
                            intent.putExtra("openBillTable",etTableNo.getText().toString());
                            setResult(RESULT_OK,intent);
                            finish();
                            // finish only schedules the close, so dismissing right after still
                            // runs while the window exists.
                            dismissProgressDialog();
                        }else {
                            dismissProgressDialog();
                        }
                    }else {
                        dismissProgressDialog();
                    }
                }else {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                dismissProgressDialog();
                UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.internetconnection),
                        R.drawable.ic_caution_red, Constant.DURATION_TYPE, DialogOpenBill.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {


                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
                universalAlertDialog.showDialog();
            }
        });
    }
    /**
     * Posts a new bill built from the form, session ids, the current date and time from Util, and
     * jsonArray. Unlike updateBill, a result of "ok" alone counts as success, and every other
     * outcome shows the connection alert.
     */
    private void addBill(){
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(DialogOpenBill.this, R.style.AppCompatAlertDialogStyle);
        }
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        // The extra isShowing check avoids showing the reused dialog twice.
        if (!((DialogOpenBill.this).isFinishing()) && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // An empty table field sends 0; "12" sends 12.
        int tableId =0;
        if (!etTableNo.getText().toString().equals("")) {
            tableId = Integer.parseInt(etTableNo.getText().toString());
        }
        apiService.addBill(tableId,etNotes.getText().toString(),session.getKeyCustomerId(),etCustomerName.getText().toString(),
                Integer.parseInt(etCustomerAmount.getText().toString()),totalItemPrice,session.getKeyNewUserId(),
                Util.getDate(),Util.getTime(), session.getKeyNewUserCode(),session.getKeyNewUserToken(),jsonArray.toString(),
                session.getKeyNewStoreId(), session.getKeyNewMerchantId()).enqueue(new Callback<OpenBillResponse>() {
            @Override
            public void onResponse(Call<OpenBillResponse> call, Response<OpenBillResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getResult().equalsIgnoreCase("ok")){
                        Intent intent= new Intent();
                        intent.putExtra("openBillCustomer",etCustomerName.getText().toString());
                        intent.putExtra("openBillCustomerSum",etCustomerAmount.getText().toString());
                        intent.putExtra("openBillNotes",etNotes.getText().toString());
                        intent.putExtra("openBillTable",etTableNo.getText().toString());
                        setResult(RESULT_OK,intent);
                        finish();
                        dismissProgressDialog();

                    }else {
                        dismissProgressDialog();
                        UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.internetconnection),
                                R.drawable.ic_caution_red, Constant.DURATION_TYPE, DialogOpenBill.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog dialog) {

                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {

                            }
                        });
                        universalAlertDialog.showDialog();
                    }
                }else {
                    dismissProgressDialog();
                    UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.internetconnection),
                            R.drawable.ic_caution_red, Constant.DURATION_TYPE, DialogOpenBill.this, new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {

                        }

                        @Override
                        public void onNoClick(Dialog dialog) {

                        }

                        @Override
                        public void onTimeUp() {

                        }
                    });
                    universalAlertDialog.showDialog();
                }
            }

            @Override
            public void onFailure(Call<OpenBillResponse> call, Throwable t) {
                dismissProgressDialog();
                UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.internetconnection),
                        R.drawable.ic_caution_red, Constant.DURATION_TYPE, DialogOpenBill.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
                universalAlertDialog.showDialog();
            }
        });
    }
    /**
     * Checks the name and then the pax. The first empty one gets an error and the method returns
     * false, so only one error shows at a time. Both errors use the same string resource, and the
     * table number is read but not checked.
     */
    private boolean validation(){
        String custName = etCustomerName.getText().toString();
        String custAmount = etCustomerAmount.getText().toString();
        String tableNo = etTableNo.getText().toString();
        if(custName.isEmpty()){
            etCustomerName.setError(getString(R.string.notif_add_store));
            return false;
        }else if(custAmount.isEmpty()){
            etCustomerAmount.setError(getString(R.string.notif_add_store));
            return false;
        }
        else {
            return true;
        }

    }
}
