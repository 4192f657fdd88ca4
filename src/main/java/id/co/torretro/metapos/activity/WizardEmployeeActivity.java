/*
 * Opens a screen with a back-arrow toolbar, titled by assign_spv, that hosts an
 * EmployeeDetailFragment in fragment_container. The toolbar must be bound before it becomes the
 * action bar, and the back arrow only finishes the activity.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.EmployeeDetailFragment;

public class WizardEmployeeActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard_employee);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.assign_spv);
        toolbar.setNavigationIcon(R.drawable.back_path_accent);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs only on first creation; after recreation the manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            EmployeeDetailFragment employeeDetailFragment = new EmployeeDetailFragment();
            FragmentManager fm = getSupportFragmentManager();
            // replace removes anything already in the container before adding the fragment, and
            // commit schedules the change instead of running it at once.
            fm.beginTransaction()
                    .replace(R.id.fragment_container, employeeDetailFragment)
                    .commit();
        }
    }
}
