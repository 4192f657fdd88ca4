/*
 * Offers a small dialog-sized screen to move or merge tables. It returns RESULT_OK to its caller
 * with a "mode" extra of "move" or "group". Move is allowed only when at least one Bill has status
 * 0; otherwise an alert is shown and the screen stays open.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.models.realm.Bill;

import io.realm.RealmResults;

public class TableOptionActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.ll_mergeTable)
    LinearLayout ll_mergeTable;

    @BindView(R.id.ll_moveTable)
    LinearLayout ll_moveTable;

    /**
     * Number of Bill records with status 0, counted once in onCreate and not refreshed while the
     * screen is open.
     */
    int order = 0;
    boolean isTablet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        isTablet = getResources().getBoolean(R.bool.isTablet);
        // Window features must be requested before content is set, so this call precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = 0;
        int height = 0;
        // Window size is a fraction of the screen, for example a 1200x800 tablet gives 600x480 and
        // a 720x1280 phone gives 648x640.
        if(isTablet){
            width = (int) (dm.widthPixels * 0.5);
            height = (int) (dm.heightPixels * 0.6);
        }else{
            width = (int) (dm.widthPixels * 0.9);
            height = (int) (dm.heightPixels * 0.5);
        }

        setContentView(R.layout.activity_table_option);
        ButterKnife.bind(this);
        // Applied after setContentView so the layout size is not reset by the content.
        getWindow().setLayout(width, height);
        // Touching outside does not close the window; only the close icon or a choice does.
        setFinishOnTouchOutside(false);

        RealmResults<Bill> results = realm.where(Bill.class).equalTo("status",0).findAll();
        order = results.size();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_moveTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(order != 0) {
                    Intent data = new Intent();
                    data.putExtra("mode", "move");
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }else{
                    UniversalAlertDialog alert;
                    // All three alert callbacks are empty, so dismissing the alert leaves the
                    // option screen open and no result is set.
                    alert = new UniversalAlertDialog(getString(R.string.cant_move), R.drawable.ic_alert_new, Constant.DURATION_TYPE, TableOptionActivity.this, new UniversalAlertDialog.onResponse(){
                        @Override
                        public void onTimeUp() {}

                        @Override
                        public void onNoClick(Dialog dialog) {}

                        @Override
                        public void onYesClick(Dialog dialog) {}
                    });
                    alert.showDialog();
                }

            }
        });

        // Merge has no bill check and always returns "group".
        ll_mergeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("mode","group");
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

}
