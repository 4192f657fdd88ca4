/*
 * Shows the product categories as a searchable list in a bottom sheet, along with buttons to close
 * it and to open the category detail screen. The list adapter is fed from the local Realm, while a
 * server request runs at the same time and brings the local category table in line with the
 * server's list. The fragment's Realm lives from onCreate to onDestroy; the server callback opens
 * and closes its own Realm. Choosing an item only dismisses the sheet.
 */
package id.co.torretro.metapos.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.CategoryDetailActivity;
import id.co.torretro.metapos.adapter.BottomSheetCategoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.realm.CategoryHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProductCategoryResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public class BottomSheetCategoryFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rvCategory) RecyclerView recyclerView;
    @BindView(R.id.closeFragment) LinearLayout closeFragment;
    @BindView(R.id.searchCategory) EditText searchCategory;
    @BindView(R.id.btnAdd) ImageView btnAdd;

    ApiService api;
    Realm realm;
    SessionManagement session;
    CategoryHelper helper;
    ArrayList<NewCategoryModel> dataList;
    RealmResults<NewCategoryModel> categories;
    BottomSheetCategoryAdapter adapter;

    /**
     * Read from the "setpage" argument and passed unchanged to the adapter; stays 0 when no
     * arguments are given.
     */
    int pages=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = CoreApplication.getInstance().getSession();
        // Closed in onDestroy; the helper, the categories query and the copy below all use this
        // instance.
        realm = Realm.getDefaultInstance();
        api = ApiClient.getClient().create(ApiService.class);
        helper = new CategoryHelper(realm);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_category, container, false);
        ButterKnife.bind(this, view);

        if (getArguments()!=null){
            pages = getArguments().getInt("setpage");
        }

        // The request is asynchronous, so the list below first shows whatever categories are
        // already stored locally.
        getproductcategory();
        categories = helper.getAllCategories();
        dataList = new ArrayList<>();
        // dataList holds detached copies of the categories present at this moment; the adapter is
        // given the Realm results, not this list.
        dataList.addAll(realm.copyFromRealm(categories));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CategoryDetailActivity.class);
                startActivity(intent);
            }
        });

        adapter = new BottomSheetCategoryAdapter(getContext(), pages, categories, new BottomSheetCategoryAdapter.onItemClickListener() {
            @Override
            public void onClick(String name, int position) {
                Log.d("cekmasuk", "Masuk onclick");
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        searchCategory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke hands the whole current text to the adapter's filter.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                // Sets the peek height to the full screen height in pixels, so the collapsed sheet
                // is as tall as the display.
                BottomSheetBehavior.from((View) bottomSheetDialog.findViewById(R.id.design_bottom_sheet))
                        .setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            }
        });

        return view;
    }
    public void getproductcategory(){

        // Takes the session's user code, token and merchant id plus a fixed "0"; a failed call or
        // a non-2xx reply leaves local data untouched.
        api.getproductcategory(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                "0").enqueue(new retrofit2.Callback<GetProductCategoryResponse>() {
            @Override
            public void onResponse(Call<GetProductCategoryResponse> call, Response<GetProductCategoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {

                        // A null category list changes nothing; an empty list deletes every stored
                        // category below.
                        if (response.body().getCategory() != null) {
                            // A separate Realm for this callback. The async write's callbacks
                            // close it.
                            final Realm realm = Realm.getDefaultInstance();
                            // These locals shadow the fragment's realm and categories fields, so
                            // the fragment's Realm and its query are not touched in this callback.
                            final List<NewCategoryModel> categories = response.body().getCategory();
                            // Holds the server's category ids, used as the set to keep when stale
                            // rows are deleted.
                            Integer temp[] = new Integer[categories.size()];
                            for (int i = 0; i < categories.size(); i++) {
                                temp[i] = categories.get(i).getCategory_id();
                            }
                            // Example: locally 3, 4 and 5, server returns 3 and 5, so only 4 is
                            // deleted and then 3 and 5 are upserted by the async write.
                            if (categories.size() > 0) {
                                try {
                                    realm.beginTransaction();
                                    RealmResults<NewCategoryModel> categoryModels = realm.where(NewCategoryModel.class).not().in("category_id", temp).findAll();
                                    categoryModels.deleteAllFromRealm();
                                    realm.commitTransaction();
                                } catch (Exception e) {
                                    // On a failure the open transaction is cancelled, so the Realm
                                    // is not left mid-write and the upsert below still runs.
                                    if (realm.isInTransaction()) {
                                        realm.cancelTransaction();
                                    }
                                }
                            } else {
                                // An empty server list means no category should remain, so the
                                // whole table is cleared.
                                realm.beginTransaction();
                                realm.delete(NewCategoryModel.class);
                                realm.commitTransaction();
                            }
                            // Status is set on the response objects before they are written, so
                            // every upserted row is stored with status 1.
                            for (int i = 0; i < categories.size(); i++) {
                                categories.get(i).setStatus(1);
                            }
                            // The upsert runs on a background thread with its own Realm; the
                            // success and error callbacks both close the Realm opened above.
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm r) {
                                    r.copyToRealmOrUpdate(categories);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    if (realm != null && !realm.isClosed()) realm.close();
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    realm.close();
                                }
                            });
                        }
                    }else if(response.body().getResult().equalsIgnoreCase("lg")){
                        // An "lg" result makes the application close the day, passing the label
                        // "history list".
                        CoreApplication.getInstance().closeDay("history list");
                    }else{
                        // The server's message is shown only while the activity is alive and not
                        // finishing.
                        if (getActivity() != null && !getActivity().isFinishing()){
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }

            }

            // Failures are ignored, leaving the locally stored categories as they were.
            @Override
            public void onFailure(Call<GetProductCategoryResponse> call, Throwable t) {

            }
        });
    }
}
