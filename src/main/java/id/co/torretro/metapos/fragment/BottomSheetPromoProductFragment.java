/*
 * Shows a full-height bottom sheet listing the active products of one store, read from the local
 * Realm database, with a search box that narrows the list through the adapter's filter. The store
 * comes from the "storeId" argument, or from the session when the user has the tenant supervisor
 * role. A "select default" row writes "all" with id "0" into the product and variant fields of the
 * host NewPromoDetailActivity and closes the sheet. The Realm opened in onCreate is closed in
 * onDestroy, so the live query results handed to the adapter stay usable only between those two
 * calls.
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
import id.co.torretro.metapos.adapter.BottomSheetPromoProductAdapter;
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

public class BottomSheetPromoProductFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rvPromoProduct)
    RecyclerView recyclerView;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;
    @BindView(R.id.searchProduct)
    EditText searchProduct;
    @BindView(R.id.titleBottomSheet)
    TextView titleBottomSheet;
    @BindView(R.id.selectDefault)
    LinearLayout selectDefault;

    BottomSheetPromoProductAdapter adapter;
    ArrayList<ProductModel> dataList;

    /**
     * Stays 0 when there are no arguments and the role is not tenant supervisor, so the query then
     * matches rows whose store_id is 0.
     */
    int storeId = 0;

    SessionManagement session;
    ApiService api;
    Realm realm;
    /**
     * Live results: they follow later writes to the database and become invalid once realm is
     * closed.
     */
    RealmResults<ProductModel> products;

    public BottomSheetPromoProductFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        // The Realm must be closed exactly once for this getDefaultInstance call, which onDestroy
        // does.
        realm = Realm.getDefaultInstance();
        api = ApiClient.getClient().create(ApiService.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing here invalidates products, so the adapter must not read them after the fragment
        // is destroyed.
        realm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_promo_product, container, false);
        ButterKnife.bind(this, view);

        // getInt returns 0 when the bundle lacks the "storeId" key.
        if (getArguments() != null) {
            storeId = getArguments().getInt("storeId");
        }

        // A tenant supervisor always gets the store held in the session, in place of the storeId
        // argument. parseInt throws NumberFormatException if the stored id is not numeric.
        if (session.getKeyNewUserRole().equals("" + Constant.ROLE_SPV_TENANT)) {
            storeId = Integer.parseInt(session.getKeyNewStoreId());
        }
        // Keeps rows with this store_id and status 1, then keeps one row per product_name, so
        // three matching rows named "Tea" in store 5 show as a single "Tea" entry; Realm decides
        // which of the three is kept.
        products = realm.where(ProductModel.class).equalTo("store_id", storeId).equalTo("status", 1).distinct("product_name").findAll();

        dataList = new ArrayList<>();
        // copyFromRealm makes detached copies of the current rows, so dataList does not follow
        // later changes the way products does.
        dataList.addAll(realm.copyFromRealm(products));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The cast assumes the host is NewPromoDetailActivity; any other host throws
        // ClassCastException on click. Product is reset before variant, both to the label "all"
        // with id "0".
        selectDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewPromoDetailActivity) getActivity()).setDataProduct(getString(R.string.all),
                        "0");
                ((NewPromoDetailActivity) getActivity()).setDataVariant(getString(R.string.all), "0", getString(R.string.all),
                        "0");
                dismiss();
            }
        });

        // The adapter is handed the live RealmResults and the store they came from.
        adapter = new BottomSheetPromoProductAdapter(getContext(), storeId, products, new BottomSheetPromoProductAdapter.onItemClickListener() {
            @Override
            public void onClick(String productId, String productName) {
                Log.d("cekmasuk", "Masuk onclick");
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);


        searchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the whole current text to the adapter's Filter, which
                // filters off the main thread and publishes the result back on it.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        // The listener runs once the dialog is on screen, when its design_bottom_sheet container
        // can be looked up to reach the BottomSheetBehavior.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialogc = (BottomSheetDialog) dialog;
                // findViewById returns null if the dialog has no view with this id, and
                // BottomSheetBehavior.from then throws.
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(dialogc.findViewById(R.id.design_bottom_sheet));

                //to set bottom sheet fullscreen
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            }

        });


        return view;
    }
}
