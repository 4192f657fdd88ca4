/*
 * Hosts the payment screen: it shows the amount from the total extra and loads either a payment
 * fragment or an order payment fragment. It may first look for a paired Bluetooth printer.
 * Detection runs only when the session's printer setting selects MPOP and the stored Configuration
 * has cash register inclusion set to 1. The first matching bonded device is kept in the printer
 * field and handed to CoreApplication. A result with request code 101 closes the screen once any
 * split payment is marked paid.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.fragment.PaymentFragment;
import id.co.torretro.metapos.fragment.PaymentOrderFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.SplitPayment;
import id.co.torretro.metapos.printer.Printer;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PaymentActivity extends BaseActivity {

    private Printer printer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_total) TextView tvTotal;
    /**
     * Set from the fragment choice below: false when the extras contain order. It is left at true
     * when no fragment is added.
     */
    boolean allowSplit = true;
    Configuration conf;
    double amount;
    boolean isTablet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        isTablet = getResources().getBoolean(R.bool.isTablet);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.ss_payment));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // This is the first Configuration row, or null. detectPrinter treats null as no cash
        // register.
        conf = realm.where(Configuration.class).findFirst();

        // Cashiers are checked against the eventPrinter session value and Constant.MPOP. Any other
        // role uses the stored printer setting, compared case-insensitively with mpop.
        if (session.getData("NewUserRole").equals(Constant.ROLE_CASHIER + "")){
            String session_event_printer = session.getData("eventPrinter").toString();
            if (session_event_printer.equals(Constant.MPOP))
                detectPrinter();
        } else {
            String session_setting_printer = session.getKeyPrinterSetting();
            if (session_setting_printer.equalsIgnoreCase("mpop"))
                detectPrinter();
        }

        // A missing total extra shows 0.0.
        amount = getIntent().getDoubleExtra("total", 0.0);
        tvTotal.setText(Tools.formatRp(this, amount));

        FragmentManager fm = getSupportFragmentManager();
        // Orientation and fragments are set only on a fresh start. After recreation the
        // FragmentManager restores the existing fragment, so adding it again would stack a second
        // copy.
        if (savedInstanceState == null) {
            if (isTablet)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            else
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // A layout without the right-hand container gets no fragment at all.
            if (findViewById(R.id.fragment_container_right)!= null) {
                FragmentTransaction ft = fm.beginTransaction();
                PaymentFragment paymentFragment = new PaymentFragment();
                PaymentOrderFragment orderFragment = new PaymentOrderFragment();
                Bundle arg = getIntent().getExtras();
                // Both fragments get the full intent extras and the same payment tag. Only the
                // presence of order decides which one is shown and whether splitting is allowed.
                if (!arg.containsKey("order")){
                    allowSplit = true;
                    paymentFragment.setArguments(arg);
                    ft.replace(R.id.fragment_container_right, paymentFragment, "payment");
                }
                else {
                    allowSplit = false;
                    orderFragment.setArguments(arg);
                    ft.replace(R.id.fragment_container_right, orderFragment, "payment");
                }
                ft.commit();
            }
        }
    }

    /**
     * Its single value's name is stored by addItemPrinter as the printer type string.
     */
    public enum TYPE {
        MPOP
    }

    /**
     * Keeps only the first matching printer. An empty or null list leaves any earlier printer in
     * place.
     */
    public void detectPrinter(){
        if (conf != null && conf.getIsCashRegisterInclude() == 1){
            List<Printer> availPrinter = findAvailablePrinter(this);
            if (availPrinter != null){
                if (availPrinter.size() > 0){
                    printer = availPrinter.get(0);

                    CoreApplication.getInstance().setPrinter(printer);
                }
            }
        }
    }

    public List<Printer> findAvailablePrinter(Activity activity) {
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter == null) {
                new UniversalAlertDialog(getString(R.string.adapterbluetooth), R.drawable.ic_caution_red, Constant.DURATION_TYPE, this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                }).showDialog();
            }

            // The enable request uses request code 0, and onActivityResult answers it by running
            // detectPrinter again. This call goes on to read bonded devices without waiting for
            // the user.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(intent, 0);
            }

            // Only paired devices whose name contains the fixed model string are listed, each with
            // status Disconnected. Unpaired printers are not found here.
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            List<Printer> list = new ArrayList<Printer>();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice d : pairedDevices) {
                    if (d.getName() != null && d.getName().contains("STAR mPOP")) {
                        list.add(addItemPrinter(d.getName(), d.getAddress(), "Disconnected", TYPE.MPOP));
                    }
                }
            }
            return list;
        } catch (Exception e){
            Log.e("j.doe","error find printer : " +e);
        }
        return null;
    }

    /**
     * Builds a visible Printer record from the device fields; it does not connect to anything.
     */
    public static Printer addItemPrinter(String name,
                                         String macAddress, String status, TYPE tipe) {
        Printer form = new Printer();
        form.setName(name);
        form.setMac(macAddress);
        form.setStatus(status);
        form.setType(tipe.toString());
        form.setIsVisible(true);
        return form;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0){
            if (resultCode == RESULT_OK){
                detectPrinter();
            }
        } else if (requestCode == 101){
            if (resultCode == RESULT_OK){
                // Request 101 with RESULT_OK closes the screen only if at least one SplitPayment
                // row has the paid status. Otherwise the payment screen stays open.
                RealmResults<SplitPayment> sp = realm.where(SplitPayment.class).equalTo("status", Constant.STAT_SPLIT_PAID).findAll();
                if (sp.size() > 0){
                    finish();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden before the activity loses focus.
        Tools.dismissKeyboard(PaymentActivity.this);
        super.onPause();
    }

    /**
     * This stays null until detection has found a printer.
     */
    public Printer getPrinter(){
        return printer;
    }

}
