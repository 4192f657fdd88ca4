/*
 * Inflates a layout with a fragment container and fills it with a new ProductNewFragment, on first
 * creation only; it binds no views of its own.
 */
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

        // Only on first creation; after recreation the manager restores the existing fragment.
        if (savedInstanceState == null) {
            ProductNewFragment productNewFragment = new ProductNewFragment();
            // replace() removes any fragment already in the container before adding the new one.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,productNewFragment).commit();
        }
    }
}
