/*
 * Presents a bottom sheet of product categories; choosing one dismisses the sheet and passes the
 * chosen position to the ProductAllItemsFragment instance. The list is built from categories
 * already in the Realm store, while getproductcategory refreshes that store from the server in the
 * background. One Realm opened in onCreate is shared by CategoryHelper and ProductHelper and
 * closed in onDestroy, so neither helper may be used after onDestroy. The network callback works
 * on its own Realm.
 */
package id.co.torretro.metapos.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.SelectCategoryAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.CategoriesProductModel;
import id.co.torretro.metapos.models.realm.NewCategoryModel;
import id.co.torretro.metapos.realm.CategoryHelper;
import id.co.torretro.metapos.realm.ProductHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetProductCategoryResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectCategoryFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rvCategory)
    RecyclerView recyclerView;
    SelectCategoryAdapter adapter;
    CategoryHelper helper;
    ProductHelper helperProduct;
    ArrayList<CategoriesProductModel> dataList;
    SessionManagement session;
    Realm realm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session= CoreApplication.getInstance().getSession();
        // Owned by this fragment for its whole lifetime; both helpers read through it.
        realm= Realm.getDefaultInstance();
        helper=new CategoryHelper(realm);
        helperProduct=new ProductHelper(realm);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_select_category, container, false);
        ButterKnife.bind(this,view);
        dataList=new ArrayList<>();
        // The request runs asynchronously, so the list built next comes from what is stored now,
        // not from this response. The onSuccess below does nothing further, so new rows do not
        // reach the open list from this class.
        getproductcategory();

        dataList=helper.getAllCategoriesListFilter();
        // Passes the category id currently held by ProductAllItemsFragment together with the
        // product helper.
        adapter=new SelectCategoryAdapter(getContext(), dataList, helperProduct, ProductAllItemsFragment.getInstance().getCategoryId(), new SelectCategoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // The sheet is dismissed first, then the clicked adapter position is handed to
                // ProductAllItemsFragment.
                dismiss();
                ProductAllItemsFragment.getInstance().setDataCategory(position);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // When the dialog shows, its design_bottom_sheet container is set to STATE_EXPANDED, so
        // the whole list opens at once instead of at the peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        return view;
    }

    /**
     * Requests the merchant's categories with the session credentials and a fixed "0" argument. An
     * "ok" result with a non-null category list replaces the stored categories, and an "lg" result
     * calls closeDay.
     */
    public void getproductcategory() {
        ApiService requestservice = ApiClient.getClient().create(ApiService.class);

        Call<GetProductCategoryResponse> call = requestservice.getproductcategory(
                session.getKeyNewUserCode(),session.getKeyNewUserToken(),
                session.getKeyNewMerchantId(),
                "0");
        call.enqueue(new retrofit2.Callback<GetProductCategoryResponse>() {
            @Override
            public void onResponse(Call<GetProductCategoryResponse> call, Response<GetProductCategoryResponse> response) {
                if (response.isSuccessful()) {

                    // Opened for a successful HTTP response and closed at the end of this branch,
                    // whatever the result string.
                    Realm realm= Realm.getDefaultInstance();
                    if(response.body().getResult().equalsIgnoreCase("ok")) {

                        // A null category list leaves the stored categories untouched.
                        if(response.body().getCategory()!=null){
                            RealmResults<NewCategoryModel> results2 = realm.where(NewCategoryModel.class).findAll();
                            // Deleting before the async insert removes categories the server no
                            // longer returns.
                            realm.beginTransaction();
                            results2.deleteAllFromRealm();
                            realm.commitTransaction();

                            final List<NewCategoryModel> categories = response.body().getCategory();
                            // Every incoming category is given status 1 before it is saved.
                            for (int i=0;i<categories.size();i++) {
                                categories.get(i).setStatus(1);

                            }

                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm bgRealm) {
                                    bgRealm.copyToRealmOrUpdate(categories);
                                }
                            }, new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    // Transaction was a success.
                                }
                            });
                        }
                    }
                    else if(response.body().getResult().equalsIgnoreCase("lg")){
                        // An "lg" result hands control to closeDay, with "employee detail" as its
                        // label.
                        CoreApplication.getInstance().closeDay("employee detail");
                    }

                    realm.close();
                }
            }

            // Failures are ignored; the sheet keeps showing the stored categories.
            @Override
            public void onFailure(Call<GetProductCategoryResponse> call, Throwable t) {

            }

        });

    }


}
