/*
 * Confirms either a move of an order from one table to another or a grouping of tables; the
 * session's group-table flag picks the mode. onCreate reads the table names, pax counts, order
 * status and table ids from the intent extras and fills the dialog. Next sends either changeTable
 * or addGroupTable through Retrofit. A result of "ok" shows a success alert whose timeout returns
 * RESULT_OK and finishes. "lg" calls closeDay, any other result shows the server message as a
 * toast, and a network failure shows the connection message.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.Bill;
import id.co.torretro.metapos.models.realm.Reservation;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ChangeDeviceResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableOptionConfirmActivity extends BaseActivity {

    String firstTable = "";
    String secondTable = "";
    ApiService api;
    /**
     * Sent to addGroupTable; true only when the session has a nonzero active group table.
     */
    boolean isTransaction;
    /**
     * Sent to addGroupTable: 1 by default, 2 when a Bill exists for the active group table, 3 when
     * only a Reservation does.
     */
    int statusTable;

    int paxFirst;
    int paxSecond;
    /**
     * Picks the status badge; defaults to 1 when the extra is missing.
     */
    int statusOrder;

    /**
     * Table ids from the "tables" extra, used only to build the grouping request.
     */
    ArrayList<String> groups;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.paxFirst)
    TextView pax_First;

    @BindView(R.id.paxSecond)
    TextView pax_Second;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.statucBadge)
    ImageView statucBadge;

    @BindView(R.id.tableFrom)
    TextView tableFrom;

    @BindView(R.id.tableTo)
    TextView tableTo;

    boolean isTablet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        isTablet = getResources().getBoolean(R.bool.isTablet);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = 0;
        int height = 0;

        // Tablet window is 45% by 50% of the screen, phone 90% by 50%, for example 1200x800 gives
        // 540x400.
        if(isTablet){
            width = (int) (dm.widthPixels * 0.45);
            height = (int) (dm.heightPixels * 0.5);
        }else{
            width = (int) (dm.widthPixels * 0.9);
            height = (int) (dm.heightPixels * 0.5);
        }

        setContentView(R.layout.activity_table_option_confirm);
        ButterKnife.bind(this);
        getWindow().setLayout(width, height);
        setFinishOnTouchOutside(false);
        api = ApiClient.getClient().create(ApiService.class);

        Bundle b = getIntent().getExtras();
        String message = "";
        isTransaction = false;
        statusTable = 1;
        if(b != null) {
            Intent intent = getIntent();
            firstTable = intent.getStringExtra("firstTable");
            secondTable = intent.getStringExtra("secondTable");
            statusOrder = intent.getIntExtra("statusOrder",1);
            paxFirst = intent.getIntExtra("paxFirst",0);
            paxSecond = intent.getIntExtra("paxSecond",0);
            groups = intent.getStringArrayListExtra("tables");
            Log.d("CekTableClicked", firstTable +" "+secondTable+" Status"+statusOrder+" optionConfirm");
        }

        // Move mode shows the table names and pax counts from the extras.
        if(!session.getKeyIsGroupTable()){
            tableFrom.setText(firstTable);
            tableTo.setText(secondTable);

            pax_First.setText(String.valueOf(paxFirst));
            pax_Second.setText(String.valueOf(paxSecond));


            message = String.format(getString(R.string.option_move),firstTable,secondTable);

        }else {
            // Group mode shows fixed labels "1" and "2" and a pax of 6 each instead of the extras.
            tableFrom.setText("1");
            tableTo.setText("2");

            pax_First.setText(String.valueOf(6));
            pax_Second.setText(String.valueOf(6));

            message = getString(R.string.option_group);

            if(session.getKeyActiveGroupTable() != 0){
                isTransaction = true;
                Bill bi = realm.where(Bill.class).equalTo("table_id",session.getKeyActiveGroupTable()).findFirst();
                Reservation r = realm.where(Reservation.class).equalTo("table_id",session.getKeyActiveGroupTable()).findFirst();
                // The Bill check comes first, so a table with both a bill and a reservation gets
                // status 2.
                if(bi != null){
                    statusTable = 2;
                }else if(r != null){
                    statusTable = 3;
                }
            }

        }

        // Values other than 1 to 4 and -1 leave the badge as set in the layout.
        if(statusOrder == 1){
            statucBadge.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_look));
        }else if(statusOrder == 2){
            statucBadge.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_process));
        }else if(statusOrder == 3){
            statucBadge.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_deliv));
        }else if(statusOrder == 4){
            statucBadge.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_pay));
        }else if(statusOrder == -1){
            statucBadge.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_order));
        }

        text.setText(message);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read from the session again at click time, not taken from the state
                // at creation.
                if(!session.getKeyIsGroupTable()){
                    doChangeTable();
                }else{
                    doGroupTable();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Sends the session's move-from and move-to keys, not the firstTable and secondTable fields
     * shown on screen; the callbacks run later, after the request returns.
     */
    public void doChangeTable(){

        api.changeTable(session.getKeyNewUserCode(),session.getKeyNewUserToken(),session.getKeyMoveTableFrom(),session.getKeyMoveTableTo())
                .enqueue(new Callback<ChangeDeviceResponse>() {
                    @Override
                    public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {

                        // An unsuccessful HTTP status is ignored, leaving the dialog open with no
                        // message.
                        if(response.isSuccessful()) {

                            // Result codes are compared without regard to case, so "OK" and "ok"
                            // both count as success.
                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                dismissProgressDialog();
                                showMsg("Pindah Meja Berhasil", R.drawable.ic_succes_withbg_new);
                            }else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                dismissProgressDialog();
                                CoreApplication.getInstance().closeDay("add room");
                            } else {
                                dismissProgressDialog();
                                Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                        dismissProgressDialog();
                        // Skips the alert when the activity is already finishing, so no dialog is
                        // attached to a closing window.
                        if (!isFinishing()) {
                            showMsg(getString(R.string.internetconnection), R.drawable.ic_alert_new);
                        }
                        t.printStackTrace();
                    }
                });

    }

    /**
     * Builds the request body from groups, for example ["3","7"] becomes
     * [{"table_id":"3"},{"table_id":"7"}], with the ids kept as strings.
     */
    public void doGroupTable(){

        JSONArray item = new JSONArray();

        try {

            for (String g : groups) {
                JSONObject table_id = new JSONObject();
                table_id.put("table_id", g);
                item.put(table_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // User id and store id must be numeric strings, since Integer.valueOf throws on anything
        // else before the call is queued.
        api.addGroupTable(session.getKeyNewUserCode(),session.getKeyNewUserToken(),Tools.generateDarkerColor(),Integer.valueOf(session.getKeyNewUserId()),Integer.valueOf(session.getKeyNewStoreId()),item.toString(),isTransaction,statusTable)
                .enqueue(new Callback<ChangeDeviceResponse>() {
                    @Override
                    public void onResponse(Call<ChangeDeviceResponse> call, Response<ChangeDeviceResponse> response) {

                        if(response.isSuccessful()) {

                            if (response.body().getResult().equalsIgnoreCase("ok")) {
                                dismissProgressDialog();
                                showMsg("Gabung Meja Berhasil", R.drawable.ic_succes_withbg_new);
                            }else if (response.body().getResult().equalsIgnoreCase("lg")) {
                                dismissProgressDialog();
                                CoreApplication.getInstance().closeDay("add room");
                            } else {
                                dismissProgressDialog();
                                Toast.makeText(getBaseContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChangeDeviceResponse> call, Throwable t) {
                        dismissProgressDialog();
                        if (!isFinishing()) {
                            showMsg(getString(R.string.internetconnection), R.drawable.ic_alert_new);
                        }
                        t.printStackTrace();
                    }
                });

    }


    /**
     * Only the timeout callback acts: it sets RESULT_OK with an empty intent and finishes. Every
     * message shown here, including the connection-failure one, therefore ends with RESULT_OK.
     */
    public void showMsg(String msg, int idDrawable){
        UniversalAlertDialog alert;
        alert = new UniversalAlertDialog(msg, idDrawable, Constant.DURATION_TYPE, TableOptionConfirmActivity.this, new UniversalAlertDialog.onResponse(){
            @Override
            public void onTimeUp() {
                Intent data = new Intent();
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onNoClick(Dialog dialog) {}

            @Override
            public void onYesClick(Dialog dialog) {}
        });
        alert.showDialog();
    }

}
