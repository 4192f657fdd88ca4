/*
 * Shows a no-internet screen whose try-again button closes the activity. On tablets, a tap
 * anywhere on the tb_no_activity toolbar also closes it. Whether the device counts as a tablet
 * comes from a resource boolean.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import id.co.torretro.metapos.R;

public class NoInternetActivity extends BaseActivity {

    private Button btnTryAgain;
    private boolean isTablet = false;
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        isTablet = getResources().getBoolean(R.bool.isTablet);
        btnTryAgain = (Button) findViewById(R.id.btn_ss_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isTablet){
            // The toolbar is looked up only on tablets, so phone layouts need not contain
            // tb_no_activity.
            toolbar = (Toolbar) findViewById(R.id.tb_no_activity);
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
