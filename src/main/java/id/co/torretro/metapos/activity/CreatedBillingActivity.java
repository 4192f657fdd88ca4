/*
 * Confirmation screen with two ways out: the detail button opens ActivePaymentActivity and the
 * back button opens PackageActivity. Each one finishes this screen first. The system back press is
 * ignored, so leaving always goes through one of the two buttons.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import id.co.torretro.metapos.R;

public class CreatedBillingActivity extends BaseActivity {
    private Button btnDetil, btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_created_billing);

        btnDetil = (Button)findViewById(R.id.btn_ss_detil);
        btnBack = (Button)findViewById(R.id.btn_ss_back);
        btnDetil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only marks this activity to close, so the startActivity call that follows
                // still runs and opens the next screen.
                finish();
                Intent intent = new Intent(CreatedBillingActivity.this,ActivePaymentActivity.class);
                startActivity(intent);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent intent = new Intent(CreatedBillingActivity.this,PackageActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onBackPressed() {
        return;
    }
}
