/*
 * Shows three employee role rows, and each opens NewEmployeeActivity with an int extra naming the
 * list to load: 1 for the supervisor row, 2 for cashier, 3 for waiter. The supervisor row is
 * removed when the signed-in user's role equals the supervisor-tenant role constant. Views are
 * bound right after setContentView, before any field is touched.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;

public class EmployeeRoleActivity extends BaseActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.llSupervisor) LinearLayout supervisor;
    @BindView(R.id.llCashier) LinearLayout cashier;
    @BindView(R.id.llWaiter) LinearLayout waiter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_role);
        // Must follow setContentView, because binding looks the ids up in the layout installed
        // just above.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.employee);
        toolbar.setNavigationIcon(R.drawable.back_path);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The session keeps the role as a string, so the numeric constant is turned into a string
        // by appending "" before the comparison.
        if (session.getKeyNewUserRole().equals(Constant.ROLE_SPV_TENANT+"")) {
            // GONE takes the row out of the layout as well as hiding it, so its click listener
            // below can never fire for these users.
            supervisor.setVisibility(View.GONE);
        }

        supervisor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmployeeRoleActivity.this, NewEmployeeActivity.class);
                // The extra is an int under the key "getListEmployee", so the receiving screen has
                // to read it as an int.
                intent.putExtra("getListEmployee", 1);
                startActivity(intent);
            }
        });

        cashier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmployeeRoleActivity.this, NewEmployeeActivity.class);
                intent.putExtra("getListEmployee", 2);
                startActivity(intent);
            }
        });

        waiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmployeeRoleActivity.this, NewEmployeeActivity.class);
                intent.putExtra("getListEmployee", 3);
                startActivity(intent);
            }
        });

    }
}
