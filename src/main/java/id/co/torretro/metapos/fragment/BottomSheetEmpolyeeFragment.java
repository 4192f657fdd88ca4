/*
 * Shows a bottom sheet that lists either idle supervisors (mode 1) or idle active cashiers of one
 * store (mode 2), with a search box, an add button and a save button. Arguments set the mode,
 * store, host page and any cashiers already picked. Page 1 means the host is
 * StoreDetailActivityNew and page 2 means WizardStoreActivity, and results are sent back by
 * casting to those activities. In mode 2, check events append or remove name/id pairs in two
 * parallel lists, and save hands these lists to the host. setRecyclerView builds the list and runs
 * from both onCreateView and onResume, so it is rebuilt after the add screen returns.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.EmployeeDetailActivityNew;
import id.co.torretro.metapos.activity.StoreDetailActivityNew;
import id.co.torretro.metapos.activity.SubscribeTogoActivity;
import id.co.torretro.metapos.activity.WizardStoreActivity;
import id.co.torretro.metapos.adapter.BottomSheetCashierAdapter;
import id.co.torretro.metapos.adapter.BottomSheetSupervisorAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.realm.EmployeeHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class BottomSheetEmpolyeeFragment extends BottomSheetDialogFragment {

    @BindView(R.id.rvCategory)
    RecyclerView recyclerView;
    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;
    @BindView(R.id.searchEmployee)
    EditText searchEmployee;
    @BindView(R.id.selectDefault)
    LinearLayout selectDefault;
    @BindView(R.id.btnAdd)
    ImageView btnAdd;
    @BindView(R.id.titleBottomSheet)
    TextView titleBottomSheet;
    @BindView(R.id.btnSaveCashier)
    Button btnSaveCashier;

    RealmResults<NewOwnerStore> supervisor;
    RealmResults<NewCashier> cashier;
    BottomSheetSupervisorAdapter adapterspv;
    BottomSheetCashierAdapter adaptercshr;

    /**
     * Parallel lists of picked cashier names and ids, where the same index in each belongs to one
     * cashier. When arguments exist they are replaced by the argument lists, which are null if
     * those keys were not supplied.
     */
    ArrayList<String> dataArraySelected, dataArrayIdSelected;

    EmployeeHelper helper;
    Realm realm;
    RealmHelper realmHelper;
    SessionManagement session;
    int mode = 0; //jika 1 get list empoyee spv, jika 2 get cashier
    int pages = 0;
    /**
     * Role handed to the employee detail screen, derived below from the logged-in role rather than
     * from arguments.
     */
    int role = 0;
    int storeId = 0;
    /**
     * Chooses the "isCashier" extra for the add screen: 1 sends 0, 2 sends 1, and any other value
     * sends no extra.
     */
    int getListEmployee = 0;
    int role_login = 0;
    /**
     * Becomes true only when the "forCashier" argument is exactly 1, and it only affects whether
     * the save button is shown.
     */
    boolean forCashier = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = CoreApplication.getInstance().getSession();
        realm = Realm.getDefaultInstance();
        helper = new EmployeeHelper(realm);
        // Supplies the subscription limit that is checked before a new cashier may be added.
        realmHelper = new RealmHelper(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_sheet_empolyee, container, false);
        ButterKnife.bind(this, v);

        dataArraySelected = new ArrayList<>();
        dataArrayIdSelected = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mode = getArguments().getInt("mode");
            storeId = getArguments().getInt("storeId");
            role_login = getArguments().getInt("role");
            getListEmployee = bundle.getInt("getListEmployee");
            pages = getArguments().getInt("setpage");
            if (getArguments().getInt("forCashier") == 1) {
                forCashier = true;
            }
            dataArraySelected = getArguments().getStringArrayList("dataArray");
            dataArrayIdSelected = getArguments().getStringArrayList("dataId");
        }

        // The session value decides the login role, so it overrides any "role" argument read
        // above. parseInt throws NumberFormatException if the stored value is not an integer.
        role_login = Integer.parseInt(session.getKeyNewUserRole());
        // A merchant owner adds tenant supervisors, and every other role adds tenant cashiers.
        if (role_login == Constant.ROLE_OWNER_MERCHANT) {
            role = Constant.ROLE_SPV_TENANT;
        } else {
            role = Constant.ROLE_CSHR_TENANT;
        }

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Mode picks the title, button label, add behaviour and list. Any mode other than 1 or 2
        // leaves the sheet with no list and no listeners on add or the default row.
        if (mode == 1) {
            titleBottomSheet.setText(getString(R.string.list) + " " + getString(R.string.spv));
            btnSaveCashier.setText(getString(R.string.selectspv));

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), EmployeeDetailActivityNew.class);
                    intent.putExtra("role", role);
                    intent.putExtra("store_id", storeId);
                    // The same mapping from getListEmployee to isCashier is used for both modes.
                    if (getListEmployee == 1) {
                        intent.putExtra("isCashier", 0);
                    } else if (getListEmployee == 2) {
                        intent.putExtra("isCashier", 1);
                    }

                    startActivity(intent);
                }
            });

            selectDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default row clears the supervisor choice by sending the "select
                    // supervisor" label with id 0 to the host. For pages other than 1 or 2 it does
                    // nothing and the sheet stays open.
                    if (pages == 1) {
                        ((StoreDetailActivityNew) getActivity()).setDataSpv(getString(R.string.selectspv), 0);
                        dismiss();
                    } else if (pages == 2) {
                        WizardStoreActivity wizardStoreActivity = (WizardStoreActivity) getActivity();
                        wizardStoreActivity.setDataSpv(getString(R.string.selectspv), 0);
                        dismiss();
                    }
                }
            });

            setRecyclerView();

        } else if (mode == 2) {
            titleBottomSheet.setText(getString(R.string.list) + " " + getString(R.string.cashier));
            btnSaveCashier.setText(getString(R.string.selectcshr));

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cashier creation is capped by the plan. For example, with a limit of 3 and 2
                    // active cashiers, 2 < 3 opens the detail screen, but with 3 active it opens
                    // the subscribe screen with "3" formatted into its message.
                    if (helper.getAllCashierListActive().size() < realmHelper.getLimit(Constant.FEATURE_4)) {
                        Intent intent = new Intent(getActivity(), EmployeeDetailActivityNew.class);
                        intent.putExtra("role", role);
                        intent.putExtra("store_id", storeId);

                        if (getListEmployee == 1) {
                            intent.putExtra("isCashier", 0);
                        } else if (getListEmployee == 2) {
                            intent.putExtra("isCashier", 1);
                        }

                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getActivity(), SubscribeTogoActivity.class);
                        intent.putExtra(Constant.MESSAGE_TEXT, String.format(getResources().getString(R.string.subs_text_cashier),
                                String.valueOf(realmHelper.getLimit(Constant.FEATURE_4))));
                        intent.putExtra(Constant.SUBSTOGO, true);
                        intent.putExtra(Constant.IS_ADDON, true);
                        startActivity(intent);
                    }

                }
            });
            // The default row is hidden in cashier mode, since it only resets the supervisor.
            selectDefault.setVisibility(View.GONE);
            selectDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (pages == 1) {
                        ((StoreDetailActivityNew) getActivity()).setDataSpv(getString(R.string.selectspv), 0);
                        dismiss();
                    } else if (pages == 2) {
                        WizardStoreActivity wizardStoreActivity = (WizardStoreActivity) getActivity();
                        wizardStoreActivity.setDataSpv(getString(R.string.selectspv), 0);
                        dismiss();
                    }
                }
            });

            setRecyclerView();
        }

        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);

                // Same full-height expansion as in the city sheet, applied once the dialog shows.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            }
        });

        // The save button is only ever switched to visible here, otherwise it keeps the visibility
        // set by the layout.
        if (forCashier) {
            btnSaveCashier.setVisibility(View.VISIBLE);
        }

        btnSaveCashier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("cshrSelected", dataArraySelected);
                data.putExtra("cshrIdSelected", dataArrayIdSelected);

                // Only a page-1 host receives the picked names and ids through setDataCshr, while
                // page 2 just closes the sheet.
                if (pages == 1) {
                    ((StoreDetailActivityNew) getActivity()).setDataCshr(dataArraySelected, dataArrayIdSelected);
                } else if (pages == 2) {
                }

                dismiss();
            }
        });
        return v;
    }

    /**
     * Creates a fresh adapter over a new query on every call, for idle supervisors in mode 1 or
     * idle active cashiers of storeId in mode 2, and attaches a search watcher that feeds the new
     * adapter's filter.
     */
    public void setRecyclerView() {
        if (mode == 1) {
            supervisor = helper.getIdleSupervisor();
            adapterspv = new BottomSheetSupervisorAdapter(getContext(), pages, supervisor, new BottomSheetSupervisorAdapter.onItemClickListener() {
                @Override
                public void onClick(String data, int id) {
                    Log.d("cekmasuk", "Masuk onclick");
                    dismiss();
                }
            });
            searchEmployee.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adapterspv.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapterspv);
        } else if (mode == 2) {
            // Mode can only be 2 when arguments were supplied, so getArguments() is non-null here.
            // These preselected lists go to the adapter together with the store's cashiers.
            final ArrayList<String> dataArray = getArguments().getStringArrayList("dataArray");
            final ArrayList<String> dataId = getArguments().getStringArrayList("dataId");
            cashier = helper.getIdleActiveCashier(storeId);
            adaptercshr = new BottomSheetCashierAdapter(getContext(), pages, storeId, cashier, dataArray, dataId, new BottomSheetCashierAdapter.onItemClickListener() {
                @Override
                public void onCheck(boolean isChecked, String name, String id) {
                    // Name and id are appended together so their indexes stay aligned, and
                    // checking the same cashier twice adds a second pair.
                    if (isChecked) {
                        dataArraySelected.add(name);
                        dataArrayIdSelected.add(id);
                    } else {
                        // Removal is by id; each id removed takes one entry of its name with it,
                        // so another cashier with the same name keeps its entry.
                        while (dataArrayIdSelected.remove(id)) {
                            dataArraySelected.remove(name);
                        }
                    }
                }

                // A row tap updates the selection exactly as a checkbox change does.
                @Override
                public void onClick(boolean isChecked, String name, String id) {
                    if (isChecked) {
                        dataArraySelected.add(name);
                        dataArrayIdSelected.add(id);
                    } else {
                        // Example: ids ["5","7","5"] and names ["A","B","A"] unchecked for "5"/"A"
                        // loop twice and leave ["7"] and ["B"].
                        while (dataArrayIdSelected.remove(id)) {
                            dataArraySelected.remove(name);
                        }
                    }
                }
            });
            searchEmployee.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    adaptercshr.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adaptercshr);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView on first show as well, so the list is built twice then, and
        // again on each return, for example from the add screen, so new employees appear.
        setRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate, after which the supervisor and cashier results can
        // no longer be read.
        realm.close();
    }
}
