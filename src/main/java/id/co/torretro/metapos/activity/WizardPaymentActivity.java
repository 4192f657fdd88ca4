/*
 * Shows a toolbar whose back icon closes the screen, and places a PaymentNewWizardFragment in the
 * fragment container, which holds all of the screen's real content.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.PaymentNewWizardFragment;

public class WizardPaymentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard_payment);
        // Binding must come after setContentView so the toolbar field is found in the inflated
        // layout, because the toolbar is used right below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationIcon(R.drawable.back_path_white);
        // The icon only closes the screen and sets no result, so a caller waiting for a result
        // receives a cancelled one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Only on first creation; after recreation the manager restores the existing fragment.
        if (savedInstanceState == null) {
            PaymentNewWizardFragment createPayment = new PaymentNewWizardFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,createPayment).commit();
        }

    }
}
