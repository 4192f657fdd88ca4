/*
 * Base class for the app's screens. It wraps the context with the saved locale and the Calligraphy
 * font wrapper. In onCreate it fetches the shared session and a default Realm instance for
 * subclasses, registers the broadcastReceiver field and sends one broadcast. Subclasses share its
 * progressDialog. dismissProgressDialog closes it during normal use, and onDestroy closes it along
 * with the Realm and the receiver.
 */
package id.co.torretro.metapos.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.LocaleManager;
import id.co.torretro.metapos.helper.SessionManagement;

import io.realm.Realm;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {
    protected ProgressDialog progressDialog;
    protected SessionManagement session;
    protected Realm realm;
    BroadcastReceiver broadcastReceiver;
    @Override
    protected void attachBaseContext(Context base) {
        // Applies the locale first, then wraps the result for Calligraphy fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses can use session and realm only after calling super.onCreate.
        session = CoreApplication.getInstance().getSession();
        realm = Realm.getDefaultInstance();
        broadcastAction();
    }

    public static final String BROADCAST = "id.co.torretro.metapos.android.action.broadcast";
    private void broadcastAction() {
        IntentFilter filterBroadcast = new IntentFilter(BROADCAST);
        // Registers the broadcastReceiver field for the BROADCAST action, then sends one broadcast
        // on that action carrying a "send_data" string.
        registerReceiver(broadcastReceiver,filterBroadcast);
        Intent sendIntent = new Intent(BROADCAST);
        Bundle bundle = new Bundle();
        bundle.putString("send_data","test");
        sendIntent.putExtras(bundle);
        sendBroadcast(sendIntent);
    }
    public void dismissProgressDialog() {
        // Does nothing while the screen is finishing, leaving the dialog to onDestroy. Setting the
        // field to null makes the next caller build a new dialog.
        if(!isFinishing()){
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                progressDialog = null;
            }
        }

    }

    @Override
    protected void onDestroy() {

        // Errors on close are printed so the rest of the teardown still runs.
        try{
        if (realm != null && !realm.isClosed())
            realm.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        // The receiver is unregistered only when the field is non-null.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }


    }

}
