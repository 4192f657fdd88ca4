/*
 * Hosts a HistoryFragment in the timeline layout and passes it the launching intent's extras, with
 * a "summary" value of 1 added, as its arguments. It also keeps an Orientation value across state
 * saves and maps the toolbar home button to back.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.HistoryFragment;
import id.co.torretro.metapos.models.timeline.Orientation;

public class SummaryHistoryActivity extends BaseActivity {
    public static final String EXTRA_ORIENTATION = "EXTRA_ORIENTATION";

    private Orientation mOrientation;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);

        bundle = getIntent().getExtras();
        // The "summary" flag is added to the intent's own extras bundle, which then becomes the
        // fragment's arguments.
        bundle.putInt("summary", 1);

        FragmentManager fm = getSupportFragmentManager();

        // Runs on every onCreate, including recreation, and only when the layout has the
        // fragment_content container. replace() with tag "history" swaps out any fragment already
        // there.
        if (findViewById(R.id.fragment_content) != null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            HistoryFragment historyFragment = new HistoryFragment();
            historyFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.fragment_content, historyFragment, "history");
            fragmentTransaction.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home/up arrow behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved only when set, and onRestoreInstanceState reads it back under the same key.
        if (mOrientation != null) outState.putSerializable(EXTRA_ORIENTATION, mOrientation);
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
