/*
 * Lists the charges stored in Realm, read through ChargeHelper, in a vertical RecyclerView.
 * onCreate sets up the toolbar and back navigation, creates the helper on the activity's realm and
 * the layout manager, then renders once with setRecyclerView. Clicking an item does nothing. The
 * toolbar arrow, the home menu item and the back key all end up in finish.
 */
package id.co.torretro.metapos.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ChargeAdapter;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.GetChargesModel;
import id.co.torretro.metapos.realm.ChargeHelper;

import java.util.ArrayList;
import java.util.List;

public class TaxListActivity extends BaseActivity {

	String role = "";

	@BindView(R.id.rvCharge)RecyclerView rvcharge;
	@BindView(R.id.toolbar)Toolbar toolbar;

	private ChargeAdapter adapter;
	private ChargeHelper helper;
	/**
	 * Shared with ChargeAdapter on the first render; setRecyclerView refills it in place.
	 */
	private List<GetChargesModel> plu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tax_list);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.titleTax);
		toolbar.setNavigationIcon(R.drawable.back_path);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		plu = new ArrayList<>();
		helper = new ChargeHelper(realm);

		// Replaces the titleTax title set above, so the toolbar shows the taxlist string.
		getSupportActionBar().setTitle(getString(R.string.taxlist));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Replaces the inherited session with a new SessionManagement for this activity.
		session = new SessionManagement(this);
		LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
		rvcharge.setLayoutManager(llm);
		rvcharge.setItemAnimator(new DefaultItemAnimator());

		setRecyclerView();
	}

	/**
	 * Converts dp to whole pixels using the screen density, then rounds. For example, 15 dp at
	 * density 1.5 gives 22.5, which rounds to 23.
	 */
	private int dpToPx(int dp) {
		Resources r = getResources();
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
	}

	/**
	 * On the first call, the adapter receives plu itself. On later calls, plu is refilled, and a
	 * separate fresh query result is also passed to updateDataOri before notifying. If the query
	 * throws, plu is left empty after clear.
	 */
	public void setRecyclerView() {
		try {
			plu.clear();
			plu.addAll(helper.getAllCharge());
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (adapter == null) {
			adapter = new ChargeAdapter(this, plu, new ChargeAdapter.OnItemClickListener() {
				@Override
				public void onClick(GetChargesModel getChargesModel, int position) {

				}
			});
			rvcharge.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			adapter.updateDataOri(helper.getAllCharge());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if ( id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
