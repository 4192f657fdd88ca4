/*
 * Shows a screen that asks the user to subscribe, using a message passed in by the caller, and
 * routes the subscribe button by user role. onCreate sets the layout, binds the annotated views
 * and then runs initView, which reads the intent extras before it wires the toolbar and the
 * button. Users whose stored role is "2" go on to a package screen. Any other role gets an alert
 * dialog instead.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.UniversalAlertDialog;

public class SubscribeTogoActivity extends BaseActivity {

    @BindView(R.id.btnSubscribeNow)
    Button btnSubscribeNow;
    @BindView(R.id.toolbar_substogo)
    Toolbar toolbarSubstogo;
    @BindView(R.id.tvTitleSubs)
    TextView tvTitleSubs;

    /**
     * These hold values from the intent extras read in initView; without extras they keep these
     * defaults, so the title text is left blank.
     */
    boolean isLimitation = false;
    boolean isAddOn = false;
    String textMesssage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_togo);
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            textMesssage = extras.getString(Constant.MESSAGE_TEXT);
            isLimitation = extras.getBoolean(Constant.SUBSTOGO);
            isAddOn = extras.getBoolean(Constant.IS_ADDON);
        }

        tvTitleSubs.setText(textMesssage);
        setSupportActionBar(toolbarSubstogo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.subscribe_title));


        // The toolbar's up arrow simply closes this screen, returning to whatever started it.
        toolbarSubstogo.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSubscribeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Role "2" continues to purchase: the add-on flag picks PackageActivity, otherwise
                // PackageListActivity, and this screen closes so Back does not return to it.
                if (session.getData("NewUserRole").equals("2")) {
                    Intent intent;
                    if(isAddOn) {
                        intent = new Intent(SubscribeTogoActivity.this, PackageActivity.class);
                    } else {
                        intent = new Intent(SubscribeTogoActivity.this, PackageListActivity.class);
                    }
                    startActivity(intent);
                    finish();
                } else {
                    // Other roles only see a message dialog; all three callbacks are empty, so
                    // whatever the user chooses, they stay on this screen.
                    UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.message_subs_togo), R.drawable.ic_store_svg,
                            Constant.DURATION_TYPE, SubscribeTogoActivity.this, new UniversalAlertDialog.onResponse() {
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
        });
    }
}
