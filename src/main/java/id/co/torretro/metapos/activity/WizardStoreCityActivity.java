/*
 * Shows a searchable list of Kota records from Realm and returns the one picked to the caller.
 * onCreate reads an optional page number from the extras, sizes the window for tablets and binds
 * the views. It then builds a BottomSheetCityAdapter over the live query results. Tapping a row
 * sets result code 91 with the name and id extras and finishes. The close control finishes without
 * setting a result.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.BottomSheetCityAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.realm.CategoryHelper;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.RealmResults;

import java.util.ArrayList;

public class WizardStoreCityActivity extends BaseActivity {

    @BindView(R.id.rvCategory)
    RecyclerView recyclerView;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;
    @BindView(R.id.searchCity)
    EditText searchCity;

    ArrayList<Kota> dataList;
    CategoryHelper helper;
    RealmResults<Kota> kotas;
    BottomSheetCityAdapter adapter;
    SessionManagement session;
    ApiService api;
    /**
     * Taken from the "setpage" extra and passed to the adapter; it stays 0 when there are no
     * extras or the key is absent.
     */
    int pages = 0;

    private boolean isTablet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read from a resource flag that varies with device configuration; it decides whether the
        // window is shrunk below full screen.
        isTablet = getResources().getBoolean(R.bool.isTablet);

        // Both default to MATCH_PARENT, so non-tablet devices get a full-screen window.
        int screenHeight = WindowManager.LayoutParams.MATCH_PARENT, screenWidth = WindowManager.LayoutParams.MATCH_PARENT;
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            pages = extras.getInt("setpage");
        }

        if (isTablet) {
            // 90% for width, 80% for height
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // For example, a 1600 x 2560 pixel display gives 1440 x 2048; the int cast drops any
            // fraction.
            screenWidth = (int) (dm.widthPixels * 0.90);
            screenHeight = (int) (dm.heightPixels * 0.80);
        }

        setContentView(R.layout.activity_wizard_store_city);
        ButterKnife.bind(this);

        getWindow().setLayout(screenWidth, screenHeight);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Touches outside the window do not close it, so the screen ends through the close
        // control, a row tap or back.
        setFinishOnTouchOutside(false);

        session = CoreApplication.getInstance().getSession();

        helper = new CategoryHelper(realm);
        kotas = realm.where(Kota.class).findAll();


        dataList = new ArrayList<>();
        // copyFromRealm detaches the records into plain objects, unlike kotas, which the adapter
        // receives as a live result.
        dataList.addAll(realm.copyFromRealm(kotas));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WizardStoreCityActivity.this.finish();
                // Called after finish() to swap the default closing animation for the fade pair.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        adapter = new BottomSheetCityAdapter(this,pages,kotas, new BottomSheetCityAdapter.onItemClickListener() {
            @Override
            public void onClick(String name, String id) {
                Intent intent = new Intent();
                intent.putExtra("nameCityPar", name);
                intent.putExtra("idCityPar",id);
                // The caller reads the chosen city from "nameCityPar" and "idCityPar" when the
                // result code is 91.
                setResult(91, intent);
                Log.d("CekCity", name+" "+id);
                WizardStoreCityActivity.this.finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);



        searchCity.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs on every change with the full current text, including when the
                // field is cleared to empty.
                adapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

}
