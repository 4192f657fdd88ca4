/*
 * Shows the store's active table rooms from the local Realm cache and refreshes that cache from
 * the API. onCreate wires the toolbar, the new-room button and pull-to-refresh, then renders once
 * from Realm through setRecyclerView. Pull-to-refresh and a successful return from the add-room or
 * room-detail screens call getListRoom, which replaces the cached rooms and re-renders.
 * getListTable replaces the cached tables without re-rendering. listRoomModels is the single list
 * handed to the adapter, so it is refilled in place and the adapter is then notified.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.ListRoomAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.ListRoomModel;
import id.co.torretro.metapos.models.realm.ListRoom;
import id.co.torretro.metapos.models.realm.ListTable;
import id.co.torretro.metapos.realm.TableManagementHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ListRoomResponse;
import id.co.torretro.metapos.rest.ListTableResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TableRoomListActivity extends BaseActivity {

	@BindView(R.id.toolbar)Toolbar toolbar;
	@BindView(R.id.btnNewRoom)LinearLayout btnNewRoom;
	@BindView(R.id.recycler_view)RecyclerView recyclerView;
	@BindView(R.id.tv_no_data)TextView tvNoData;
	@BindView(R.id.tv_store_name)TextView tvStore;
	@BindView(R.id.swipeLayout)SwipeRefreshLayout swipeLayout;
	/**
	 * Kept as a field so the same listener instance is both registered on swipeLayout and
	 * reachable later.
	 */
	SwipeRefreshLayout.OnRefreshListener refreshListener;

	/**
	 * Built in onCreate; getListRoom and getListTable both depend on it, so neither may run before
	 * onCreate.
	 */
	private ApiService api;
	private TableManagementHelper helper;
	private ListRoomAdapter adapter;
	/**
	 * Shared with ListRoomAdapter by reference; replacing the list object instead of clearing it
	 * would leave the adapter showing the old list.
	 */
	private ArrayList<ListRoomModel> listRoomModels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_table_list);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Table Group");
		toolbar.setNavigationIcon(R.drawable.back_path);

		api = ApiClient.getClient().create(ApiService.class);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btnNewRoom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TableRoomListActivity.this, AddNewRoomActivity.class);
				// Request code 987 is matched in onActivityResult, where RESULT_OK triggers a room
				// reload.
				startActivityForResult(intent, 987);
			}
		});

		Tools.onCreateSwipeToRefresh(swipeLayout);
		refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner is switched on here; every branch of getListRoom's callbacks is
				// responsible for switching it off.
				swipeLayout.setRefreshing(true);
				getListRoom();
			}
		};
		swipeLayout.setOnRefreshListener(refreshListener);
		// session and realm are not declared in this class, so they come from BaseActivity and
		// must be ready before this point.
		tvStore.setText(session.getStoreName());
		listRoomModels = new ArrayList<>();
		// The helper reads from the activity's realm, so setRecyclerView must not run before this
		// assignment.
		helper = new TableManagementHelper(realm);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// Renders whatever is already cached, without waiting for the network, so the screen is
		// filled immediately on open.
		setRecyclerView();
	}

	/**
	 * Reloads the active rooms from Realm into the shared list, then creates the adapter on the
	 * first call or notifies it on later calls. If getRoomActive throws after clear, the list
	 * stays empty and the no-data message is shown.
	 */
	public void setRecyclerView(){
		try {
			listRoomModels.clear();
			listRoomModels.addAll(helper.getRoomActive());
		} catch (Exception e){e.printStackTrace();}

		if (adapter == null) {
			adapter = new ListRoomAdapter(this, listRoomModels, new ListRoomAdapter.OnItemClickListener() {
				@Override
				public void onClick(ListRoomModel data) {
					Intent intent = new Intent(TableRoomListActivity.this, RoomDetailActivity.class);
					intent.putExtra("roomId", data.getRoom_id());
					// Request code 989 is matched in onActivityResult, which reads the isAddTable
					// and isUpdateTable extras from the result.
					startActivityForResult(intent, 989);
				}
			});
			recyclerView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		Log.d("cekSize", "listRoomModel :  " + listRoomModels.size());
		// Exactly one of the list and the no-data text is visible: with 0 rooms the text shows,
		// with 1 or more the list shows.
		if (listRoomModels.size() > 0) {
			tvNoData.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		} else {
			tvNoData.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For the detail screen, isAddTable reloads rooms and isUpdateTable reloads tables. For
		// example, both true runs both fetches, and both false fetches nothing.
		if(requestCode == 989){
			if (resultCode == RESULT_OK){
				if (data.getBooleanExtra("isAddTable", false) && data.getBooleanExtra("isUpdateTable", false)){
					getListRoom();
					getListTable();
				} else if (data.getBooleanExtra("isAddTable", false)){
					getListRoom();
				} else if (data.getBooleanExtra("isUpdateTable", false)){
					getListTable();
				}
			}
		} else if (requestCode == 987){
			if (resultCode == RESULT_OK){
				getListRoom();
			}
		}
	}

	private void getListTable() {
		// Runs only on an "ok" result. Deletion and insertion are two separate transactions on the
		// UI realm, so the table cache is briefly empty, and stays empty if the response has no
		// tables. Other results are ignored, and a failure is only logged.
		api.getTable(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId()).enqueue(new Callback<ListTableResponse>() {
			@Override
			public void onResponse(Call<ListTableResponse> call, Response<ListTableResponse> response) {
				if (response.isSuccessful()) {
					String result = response.body().getResult();
					if (result.equalsIgnoreCase("ok")) {
						RealmResults<ListTable> listTable = realm.where(ListTable.class).findAll();
						if (listTable.size() > 0) {
							realm.beginTransaction();
							listTable.deleteAllFromRealm();
							realm.commitTransaction();
						}
						if (response.body().getTables() != null) {
							realm.beginTransaction();
							realm.insertOrUpdate(response.body().getTables());
							realm.commitTransaction();
						}
					}
				}
			}

			@Override
			public void onFailure(Call<ListTableResponse> call, Throwable t) {
				t.printStackTrace();
			}
		});
	}

	public void getListRoom() {
		// Fetches rooms for the session's store. An "ok" result replaces the cached rooms, "lg"
		// triggers closeDay, and any other result only stops the refresh spinner. A network
		// failure is logged and stops the refresh spinner.
		api.getListRoom(session.getKeyNewUserCode(), session.getKeyNewUserToken(), session.getKeyNewStoreId()).enqueue(new Callback<ListRoomResponse>() {
			@Override
			public void onResponse(Call<ListRoomResponse> call, final Response<ListRoomResponse> response) {
				if (response.isSuccessful()) {
					String result = response.body().getResult();
					if (result.equalsIgnoreCase("ok")) {
						// The old rooms are deleted synchronously before the asynchronous insert
						// below. Until that insert commits, a render would find no rooms.
						RealmResults<ListRoom> listRooms = realm.where(ListRoom.class).findAll();
						if (listRooms.size() > 0) {
							realm.beginTransaction();
							listRooms.deleteAllFromRealm();
							realm.commitTransaction();
						}
						if (response.body().getRooms() != null) {
							// execute runs on a background thread with its own Realm parameter,
							// which shadows the activity's realm. The room count is stored in the
							// session there too.
							realm.executeTransactionAsync(new Realm.Transaction() {
								@Override
								public void execute(Realm realm) {
									session.setKeyRoomCount(response.body().getRooms().size());
									realm.copyToRealmOrUpdate(response.body().getRooms());
									Log.d("cekTableRoom", "execute");
								}
							}, new Realm.Transaction.OnSuccess() {
								@Override
								public void onSuccess() {
									// onSuccess is delivered after the commit, so the
									// setRecyclerView call below reads the newly inserted rooms
									// from Realm.
									if (TableRoomListActivity.this != null && !TableRoomListActivity.this.isFinishing()) {
										if (swipeLayout.isRefreshing()) {
											swipeLayout.setRefreshing(false);
										}
									}
									setRecyclerView();
								}
							});
						} else {
							// A null room list leaves the cache emptied by the delete above, so
							// the re-render shows the no-data message.
							if (TableRoomListActivity.this != null && !TableRoomListActivity.this.isFinishing()) {
								if (swipeLayout.isRefreshing()) {
									swipeLayout.setRefreshing(false);
								}
							}
							setRecyclerView();
						}
						Log.d("cekTableRoom", "setRecyclerView");
					} else if (result.equalsIgnoreCase("lg")) {
						// The spinner is stopped before closeDay is called, so it is not left
						// running whatever closeDay does next.
						if (TableRoomListActivity.this != null && !TableRoomListActivity.this.isFinishing()) {
							if (swipeLayout.isRefreshing()) {
								swipeLayout.setRefreshing(false);
							}
						}
						CoreApplication.getInstance().closeDay("list room");
					} else {
						if (TableRoomListActivity.this != null && !TableRoomListActivity.this.isFinishing()) {
							if (swipeLayout.isRefreshing()) {
								swipeLayout.setRefreshing(false);
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Call<ListRoomResponse> call, Throwable t) {
				t.printStackTrace();
				// The cached rooms are untouched on failure, so the list keeps what it showed
				// before the refresh.
				if (!TableRoomListActivity.this.isFinishing() && swipeLayout.isRefreshing()) {
					swipeLayout.setRefreshing(false);
				}
			}
		});
	}
}
