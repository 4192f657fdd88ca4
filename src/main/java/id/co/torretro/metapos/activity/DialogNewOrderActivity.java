/*
 * Confirms the start of a new table order from bill details passed in the launch extras. On
 * confirm it stores those details in the session with the current date and time, then opens
 * TableManagementTransaksiActivity with fromWhere 3. It then deletes every Cart row in Realm and
 * closes. Cancel just closes, and tapping outside the dialog does not dismiss it.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.Cart;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogNewOrderActivity extends BaseActivity {

    @BindView(R.id.btnCancel)
    Button btnCancel;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * Without extras, the strings stay null except txtNotesIntent, which starts empty, and the
     * ints stay 0.
     */
    String txtNameIntent, txtPhoneIntent, txtNotesIntent="";
    int txtPaxIntent, txtTableIdIntent = 0, txtMejaIntent;
    boolean tabletSize=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //remove title dialog
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        // Three quarters of the screen width on tablets, 80% elsewhere.
        int width = tabletSize?(int)((double)metrics.widthPixels*0.75):(int)((double)metrics.widthPixels*0.8);

        setContentView(R.layout.activity_dialog_new_order);
        ButterKnife.bind(this);

        getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);

        Bundle bundle = getIntent().getExtras();

        // Missing keys inside the bundle read as null for strings and 0 for ints.
        if (bundle != null) {
            txtNameIntent = bundle.getString("newBillName");
            txtMejaIntent = bundle.getInt("newBillMeja");
            txtPaxIntent = bundle.getInt("newBillPax");
            txtPhoneIntent = bundle.getString("newBillPhone");
            txtNotesIntent = bundle.getString("newBillNotes");
            txtTableIdIntent = bundle.getInt("newBillTableId");
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)   {
                finish();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)   {
                String dateformat = "dd MMM yyyy / HH:mm";
                final SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
                final String currentDateAndTime = sdf.format(new Date());
                int lengthTimeDate = currentDateAndTime.length();
                // With the pattern dd MMM yyyy / HH:mm, the date part ends one character before
                // the last slash, which drops the space. The time part starts two characters after
                // the slash, which skips the slash and the space, and runs to the end of the
                // string.
                String txtDateNow = currentDateAndTime.substring(0, currentDateAndTime.lastIndexOf("/")-1);
                String txtTimeNow = currentDateAndTime.substring(currentDateAndTime.lastIndexOf("/")+2, lengthTimeDate);


                // Pax, table id and meja are stored in the session as strings.
                session.setKeyTableOrderBill(txtNameIntent, txtPhoneIntent, txtDateNow,
                        txtTimeNow, txtNotesIntent, String.valueOf(txtPaxIntent),
                        String.valueOf(txtTableIdIntent), String.valueOf(txtMejaIntent));

                Log.d("cekSessionTableIntent", session.getKeyTableOrderBill().get("openBillName")
                +" "+session.getKeyTableOrderBill().get("openBillDate")
                +"  "+ session.getKeyTableOrderBill().get("openBillTime")
                +"  "+ session.getKeyTableOrderBill().get("openBillNote")
                +"  "+ session.getKeyTableOrderBill().get("paxCountTable")
                +"  "+ txtTableIdIntent
                +" "+txtMejaIntent);

                Intent i = new Intent(DialogNewOrderActivity.this, TableManagementTransaksiActivity.class);
                i.putExtra("fromWhere", 3);
                startActivity(i);
                // Every Cart row is deleted after the table screen is launched and before this
                // dialog closes.
                checkDelete();
                finish();
            }
        });
    }

    /**
     * Function to clear all orders in the cart
     */
    private void checkDelete() {
        RealmResults<Cart> cartData = realm.where(Cart.class).findAll();

        // A transaction is opened only when there are rows to delete.
        if(cartData.size() > 0) { // cek data
            realm.beginTransaction();
            cartData.deleteAllFromRealm();
            realm.commitTransaction(); // delete all data;
        }
    }
}
