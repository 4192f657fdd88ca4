/*
 * Tells the user which prerequisite must be subscribed before this feature can be chosen, based on
 * the predecessor type and value in the passed FeatureModel. Type 1 is looked up as a Package by
 * package_id, and its button opens PackageListActivity. Any other type is looked up as a Feature
 * by feature_id, and its button opens PackageActivity. If no record matches, the text keeps its
 * layout default and the predecessor value is logged.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.realm.Feature;
import id.co.torretro.metapos.models.realm.Package;

public class FeatureNonaktifActivity extends BaseActivity {

    private TextView tvText;
    private Button btnSubscribe;

    private FeatureModel fm;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feature_nonaktif);

        // DATA_FEATURE must be present, because fm is used immediately for the toolbar title and
        // the predecessor lookup.
        fm = (FeatureModel) getIntent().getSerializableExtra("DATA_FEATURE");
        btnSubscribe = (Button) findViewById(R.id.btn_ss_subscribe);
        tvText = (TextView) findViewById(R.id.tv_text);

        toolbar = (Toolbar) findViewById(R.id.tb_feature_nonaktif);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(fm.getFeature_name());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The subscribe button is wired in both branches whether or not the lookup found a record.
        if(fm.getActive_predecessor_type()==1){
            Package pack = realm.where(Package.class).equalTo("package_id", fm.getActive_predecessor_value()).findFirst();
            if(pack != null) {
                String desc = "Silahkan subscribe ke " + pack.getPackage_name() +" terlebih dahulu untuk memilih fitur ini.";
                tvText.setText(desc);
            }else{
                Log.d("printLog",String.valueOf(fm.getActive_predecessor_value()));
            }

            btnSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FeatureNonaktifActivity.this, PackageListActivity.class);
                    startActivity(intent);
                }
            });
        }else{
            Feature feature = realm.where(Feature.class).equalTo("feature_id", fm.getActive_predecessor_value()).findFirst();
            if(feature != null) {
                String desc = "Silahkan subscribe ke " + feature.getFeature_name() +" terlebih dahulu untuk memilih fitur ini.";
                Log.d("printLog", desc);
                tvText.setText(desc);
            }else{
                Log.d("printLog",String.valueOf(fm.getActive_predecessor_value()));
            }
            Log.d("printLog","Feature Name");

            btnSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(FeatureNonaktifActivity.this, PackageActivity.class);
                    startActivity(intent);

                }
            });
        }




    }
}
