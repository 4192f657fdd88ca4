package id.co.torretro.metapos.activity;

import android.os.Bundle;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.ProductNewFragment;

public class WizardProductActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard_product);

        ProductNewFragment productNewFragment = new ProductNewFragment();
        // replace keeps a single fragment in the container, even when onCreate runs again after
        // recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,productNewFragment).commit();
    }
}
