/*
 * Shows a full-height bottom sheet listing every store whose status_store equals Constant.ACTIVE,
 * read from the local Realm database, with a search box that narrows the list through the
 * adapter's filter. Unlike the product and variant sheets it takes no arguments and does not look
 * at the user role. Its "select default" row resets store, product and variant in the host
 * NewPromoDetailActivity to "all" with id "0". The Realm opened in onCreate backs the live results
 * handed to the adapter and is closed in onDestroy.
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
import id.co.torretro.metapos.adapter.BottomSheetPromoStoreAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class BottomSheetPromoStoreFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rvPromoStore)
    RecyclerView recyclerView;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;
    @BindView(R.id.searchStore)
    EditText searchStore;
    @BindView(R.id.titleBottomSheet)
    TextView titleBottomSheet;
    @BindView(R.id.selectDefault)
    LinearLayout selectDefault;

    BottomSheetPromoStoreAdapter adapter;
    ArrayList<NewStore> dataList;

    SessionManagement session;
    ApiService api;

    Realm realm;
    /**
     * Live results tied to realm; they stop being usable after onDestroy closes it.
     */
    RealmResults<NewStore> stores;

    public BottomSheetPromoStoreFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        // Paired with the close in onDestroy; each getDefaultInstance call needs its own close.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this close, stores and any adapter still holding them can no longer be read.
        realm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_promo_store, container, false);
        ButterKnife.bind(this, view);

        // No store filter applies here, so all active stores in the database are listed, in the
        // order Realm returns them.
        stores = realm.where(NewStore.class).equalTo("status_store", Constant.ACTIVE).findAll();

        dataList = new ArrayList<>();
        // Detached copies of the stores at this moment; later database writes do not reach
        // dataList.
        dataList.addAll(realm.copyFromRealm(stores));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // All three levels are reset because product and variant choices depend on the store; the
        // cast fails with ClassCastException if the host is not NewPromoDetailActivity.
        selectDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewPromoDetailActivity) getActivity()).setDataStore(getString(R.string.all),
                        "0");
                ((NewPromoDetailActivity) getActivity()).setDataProduct(getString(R.string.all),
                        "0");
                ((NewPromoDetailActivity) getActivity()).setDataVariant(getString(R.string.all), "0", getString(R.string.all),
                        "0");
                dismiss();
            }
        });

        // The adapter receives the live results, not the copied dataList.
        adapter = new BottomSheetPromoStoreAdapter(getContext(), stores, new BottomSheetPromoStoreAdapter.onItemClickListener() {


            @Override
            public void onClick(String storeId, String storeName) {
                Log.d("cekmasuk", "Masuk onclick");
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);


        searchStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the full text to the adapter's Filter, which runs off the main
                // thread and posts its result back.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        // Runs once the dialog is shown, so the design_bottom_sheet container is present to look
        // up.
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
}
