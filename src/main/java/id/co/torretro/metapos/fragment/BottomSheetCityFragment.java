/*
 * Shows every Kota record from the default Realm in a bottom-sheet list that the user can narrow
 * through a search field, and closes on the close row or on any item tap. onCreate opens the Realm
 * instance that the rest of the fragment reads, and onDestroy closes it. onCreateView binds the
 * views, reads the page argument, builds the list adapter over the live query result and wires the
 * search text into the adapter's filter. When the dialog shows, it stretches the sheet to the full
 * screen height.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.BottomSheetCityAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.realm.CategoryHelper;
import id.co.torretro.metapos.rest.ApiService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class BottomSheetCityFragment extends BottomSheetDialogFragment {
    @BindView(R.id.rvCategory)
    RecyclerView recyclerView;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;
    @BindView(R.id.searchCity)
    EditText searchCity;

    ArrayList<Kota> dataList;
    RealmResults<Kota> kotas;
    BottomSheetCityAdapter adapter;

    ApiService api;
    SessionManagement session;
    Realm realm;
    CategoryHelper helper;
    /**
     * Taken from the "setpage" argument and left at 0 when no arguments are set; it is only passed
     * on to the adapter.
     */
    int pages = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        // This fragment owns this Realm instance until onDestroy, and the live results read in
        // onCreateView are only usable while it stays open.
        realm = Realm.getDefaultInstance();
        helper = new CategoryHelper(realm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_sheet_city, container, false);
        // Must run before any bound view field is used, since those fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, v);
        if (getArguments() != null){
            pages = getArguments().getInt("setpage");
        }

        // The adapter receives this live result, so the list tracks what is currently stored in
        // Realm.
        kotas = realm.where(Kota.class).findAll();
        dataList = new ArrayList<>();
        dataList.addAll(realm.copyFromRealm(kotas));

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        adapter = new BottomSheetCityAdapter(getContext(), pages, kotas, new BottomSheetCityAdapter.onItemClickListener() {
            @Override
            public void onClick(String data, String id) {
                Log.d("cekmasuk","Masuk onclick");
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        searchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // Each keystroke sends the whole current text to the adapter's filter, so
                 // deleting characters widens the list again.
                 adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // getDialog() already exists here because the dialog is created before onCreateView runs.
        // The sheet container is looked up on show, once the dialog holds its content.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                // A peek height equal to the whole screen's height, taken from system metrics
                // rather than this window, makes the sheet open fully expanded instead of
                // half-way.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            }
        });

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate, after which the live city results can no longer
        // be read.
        realm.close();
    }
}
