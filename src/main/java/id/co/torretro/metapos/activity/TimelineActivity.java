/*
 * Opens a status timeline screen that places a TimelineFragment into the fragment_content
 * container and hands it this activity's intent extras as arguments. Before that, it reads the
 * "storeId" extra and looks up that store's OVO payment setting in Realm to get a status. The
 * chosen vertical orientation is saved and restored with the instance state.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.TimelineFragment;
import id.co.torretro.metapos.models.realm.StorePaymentSetting;
import id.co.torretro.metapos.models.timeline.Orientation;

public class TimelineActivity extends BaseActivity {

    public static final String EXTRA_WITH_LINE_PADDING = "EXTRA_WITH_LINE_PADDING";
    public static final String EXTRA_ORIENTATION = "EXTRA_ORIENTATION";
    private Orientation mOrientation;

    Bundle bundle;
    /**
     * Stays 0 unless a matching OVO payment setting is found.
     */
    int status = 0;
    int storeId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);
        bundle = getIntent().getExtras();
        // A missing "storeId" key makes getInt return 0, so the lookup below then searches for
        // store 0.
        storeId = bundle.getInt("storeId");

        // findFirst returns null when no row has both this store id and payment method "OVO".
        StorePaymentSetting storePaymentSetting = realm.where(StorePaymentSetting.class)
                .equalTo("storeId", storeId)
                .equalTo("paymentMethod", "OVO")
                .findFirst();

        if (storePaymentSetting != null) {
            status = storePaymentSetting.getStatus();
        }

        Intent intent = new Intent();

        intent.putExtra(EXTRA_ORIENTATION, Orientation.VERTICAL);
        intent.putExtra(EXTRA_WITH_LINE_PADDING, false);

        if (this.getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Status Timeline");
        }


        mOrientation = Orientation.VERTICAL;

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Check that the activity is using the layout version with
        // the fragment_content container
        if (findViewById(R.id.fragment_content) != null) {

            // Create a new Fragment to be placed in the activity layout
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            TimelineFragment firstFragment = new TimelineFragment();


            // In case this activity was started with special instructions from an
            // Intent, pass the Intent's extras to the fragment as arguments
            firstFragment.setArguments(bundle);

            // Put the fragment into the 'fragment_content' container
            fragmentTransaction.replace(R.id.fragment_content, firstFragment, "timeline");
            // The tag "timeline" lets the fragment be found again through the fragment manager.
            fragmentTransaction.commit();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only a non-null orientation is saved, and the restore below reads it back only when the
        // key is present.
        if (null != mOrientation) {
            outState.putSerializable(EXTRA_ORIENTATION, mOrientation);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(EXTRA_ORIENTATION)) {
                mOrientation = (Orientation) savedInstanceState.getSerializable(EXTRA_ORIENTATION);
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
}
