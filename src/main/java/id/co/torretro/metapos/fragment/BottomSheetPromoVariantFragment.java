/*
 * Shows a full-height bottom sheet listing the active variants of one product in one store, one
 * entry per variant name, read from the local Realm database, with a search box that narrows the
 * list. Store and product ids come from the "storeId" and "productId" arguments; for the tenant
 * supervisor role the query uses the store id held in the session. Its "select default" row resets
 * only the variant in the host NewPromoDetailActivity to "all" with id "0". The Realm opened in
 * onCreate backs the live results given to the adapter and is closed in onDestroy.
 */
package id.co.torretro.metapos.fragment;

import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.NewPromoDetailActivity;
import id.co.torretro.metapos.adapter.BottomSheetPromoVariantAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.ProductModel;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class BottomSheetPromoVariantFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rvPromoProduct)
    RecyclerView recyclerView;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;
    @BindView(R.id.searchVariant)
    EditText searchVariant;
    @BindView(R.id.titleBottomSheet)
    TextView titleBottomSheet;
    @BindView(R.id.selectDefault)
    LinearLayout selectDefault;

    BottomSheetPromoVariantAdapter adapter;
    ArrayList<ProductModel> dataList;

    /**
     * Both ids stay 0 without arguments, so the query then matches only rows with those zero ids.
     */
    int storeId = 0;
    int productId = 0;

    SessionManagement session;
    ApiService api;
    Realm realm;
    RealmResults<ProductModel> variants;

    public BottomSheetPromoVariantFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        // Must be matched by the close in onDestroy, which also ends the life of variants.
        realm = Realm.getDefaultInstance();
        api = ApiClient.getClient().create(ApiService.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_promo_variant, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            storeId = getArguments().getInt("storeId");
            // getInt yields 0 for a missing key, so a bundle without "productId" selects product
            // 0.
            productId = getArguments().getInt("productId");

            Log.d("cekbundle",String.valueOf(productId));
        }

        // Integer.parseInt below throws NumberFormatException when the session store id is not
        // numeric.
        if (session.getKeyNewUserRole().equals("" + Constant.ROLE_SPV_TENANT)) {
            int storeIds = Integer.parseInt(session.getKeyNewStoreId());
            // The session store id is used only in this query; the storeId field keeps the
            // argument value.
            variants = realm.where(ProductModel.class).equalTo("store_id", storeIds).equalTo("status", 1).equalTo("product_id", productId).distinct("variant_name").findAll();
        } else {
            // Same filters as the branch above, with the store taken from the argument: status 1,
            // the given product_id, and one row per variant_name, so two rows named "Large" appear
            // once.
            variants = realm.where(ProductModel.class).equalTo("store_id", storeId).equalTo("status", 1).equalTo("product_id", productId).distinct("variant_name").findAll();

        }

        dataList = new ArrayList<>();
        // Detached copies taken now; unlike variants they do not follow later database changes.
        dataList.addAll(realm.copyFromRealm(variants));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Resets only the variant, leaving the chosen store and product as they are; the cast
        // needs NewPromoDetailActivity as host.
        selectDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewPromoDetailActivity) getActivity()).setDataVariant(getString(R.string.all), "0", getString(R.string.all),
                        "0");
                dismiss();
            }
        });

        // The adapter receives the session, both ids and the live variants, not dataList.
        adapter = new BottomSheetPromoVariantAdapter(getContext(), session,storeId,productId, variants, new BottomSheetPromoVariantAdapter.onItemClickListener() {
            @Override
            public void onClick(String variantId, String variantName, String statusName, String productName) {

                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);


        searchVariant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change hands the full query string to the adapter's Filter, which
                // filters off the main thread.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        // Runs after the dialog is shown, so design_bottom_sheet can be found; peek set to the
        // screen height opens it fully expanded.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialogc = (BottomSheetDialog) dialog;
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(dialogc.findViewById(R.id.design_bottom_sheet));

                //to set bottom sheet fullscreen
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            }

        });


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing invalidates variants, so nothing may read them after this point.
        realm.close();
    }
}
