/*
 * Shows the same order rows as the order screen, read from the local Realm database through
 * TableListHelper, as a plain list with no refresh, search, swipe or back handling. Rows come only
 * from Realm, when the screen is created or when setRecyclerView runs again; nothing here fetches
 * from the server.
 */
package id.co.torretro.metapos.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.TableOrderCardAdapter;
import id.co.torretro.metapos.models.TableOrderListModel;
import id.co.torretro.metapos.realm.TableListHelper;

import java.util.ArrayList;

public class OrderHistoryAllActivity extends BaseActivity {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  private TableOrderCardAdapter adapter;
  private ArrayList<TableOrderListModel> mData;
  private TableListHelper helper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_history_all);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    helper = new TableListHelper(realm);

    mData = new ArrayList<>();
    mData.clear();
    mData.addAll(helper.getOrderTableManagement());
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    setRecyclerView();
  }

  /**
   * The first call creates the adapter with a tap handler that does nothing. Later calls refill
   * the same mData instance and notify, so the adapter's reference stays valid.
   */
  public void setRecyclerView() {
    if (adapter == null) {
      adapter = new TableOrderCardAdapter(this, mData, 2, realm, new TableOrderCardAdapter.OnItemClickListener() {
        @Override
        public void onClick(TableOrderListModel dataModel) {
        }
      });
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    } else {
      mData.clear();
      mData.addAll(helper.getOrderTableManagement());
      adapter.notifyDataSetChanged();
    }
  }
}
