/*
 * Shows a searchable list of supervisors (mode 1) or cashiers (mode 2) and hands the choice back
 * to the calling screen through setResult. Intent extras set the mode, the page that decides the
 * result code, the store and any cashiers already chosen. The list and its adapter are rebuilt in
 * onResume, so employees added through the add button show up on return. Picking a supervisor
 * finishes at once, while cashier checks collect in two parallel name and id lists that the save
 * button returns.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.adapter.BottomSheetCashierAdapter;
import id.co.torretro.metapos.adapter.BottomSheetSupervisorAdapter;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.NewCashier;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.realm.EmployeeHelper;

import io.realm.RealmResults;

import java.util.ArrayList;

public class WizardStoreEmpolyeeActivity extends BaseActivity {

    @BindView(R.id.rvCategory)
    RecyclerView recyclerView;

    @BindView(R.id.closeFragment)
    LinearLayout closeFragment;

    @BindView(R.id.searchEmployee) EditText searchEmployee;
    @BindView(R.id.selectDefault) LinearLayout selectDefault;
    @BindView(R.id.btnAdd) ImageView btnAdd;
    @BindView(R.id.titleBottomSheet) TextView titleBottomSheet;
    @BindView(R.id.btnSaveCashier) Button btnSaveCashier;

    /**
     * Role handed to the employee detail screen; onCreate derives it from the session role, not
     * from the extras.
     */
    int role = 0;
    int storeId = 0;
    /**
     * Mode 1 builds the supervisor list and mode 2 the cashier list; any other value sets up
     * neither list nor the add and select handlers.
     */
    int mode = 0;
    /**
     * Decides the result code sent back; a value other than 1 or 2 makes the selection handlers do
     * nothing.
     */
    int pages = 0;
    /**
     * On add, 1 sends isCashier 0 and 2 sends isCashier 1; in mode 2 the value 2 also turns on the
     * cashier limit check.
     */
    int getListEmployee = 0;
    /**
     * Cashier names and ids preselected by the caller, read from the extras on each mode 2 rebuild
     * and given to the cashier adapter.
     */
    ArrayList<String> dataArray, dataArrayId;
    /**
     * Parallel lists of the current selection: the name at index i belongs to the id at index i
     * because both are always added together.
     */
    ArrayList<String> dataArraySelected, dataArrayIdSelected;
    /**
     * Set from the extras first, then replaced in onCreate by the role stored in the session.
     */
    int role_login = 0;

    private boolean isTablet = false;

    boolean forCashier = false;
    /**
     * Read only when the forCashier extra equals 1; otherwise it stays -1.
     */
    int roleForCashier = -1;

    EmployeeHelper helper;
    SessionManagement session;
    RealmHelper realmHelper;

    BottomSheetCashierAdapter adaptercshr;
    BottomSheetSupervisorAdapter adapterspv;

    RealmResults<NewCashier> cashier;
    RealmResults<NewOwnerStore> supervisor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isTablet = getResources().getBoolean(R.bool.isTablet);
        // Start as empty lists; the extras below replace them, and Bundle.getStringArrayList
        // returns null for a missing key.
        dataArraySelected = new ArrayList<>();
        dataArrayIdSelected = new ArrayList<>();

        Bundle bundle1 = getIntent().getExtras();
        if(bundle1 != null)
        {
            role_login = bundle1.getInt("role");
            getListEmployee = bundle1.getInt("getListEmployee");
            storeId = bundle1.getInt("storeId");
            mode=bundle1.getInt("mode");
            pages = bundle1.getInt("setpage");
            // The default of -1 means a missing extra leaves forCashier false.
            if(bundle1.getInt("forCashier",-1)==1) {
                forCashier = true;
                roleForCashier = bundle1.getInt("roleForCashier",-1);
            }
            dataArraySelected = bundle1.getStringArrayList("dataArray");
            dataArrayIdSelected = bundle1.getStringArrayList("dataId");
        }

        // Tablets get a floating window at 90% of screen width and 80% of height, for example
        // 1280x800 becomes 1152x640; phones keep the full-screen layout.
        int width = 0, height = 0;
        if (isTablet)
        {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            width = (int) (dm.widthPixels * 0.9);
            height = (int) (dm.heightPixels * 0.8);
        }

        setContentView(R.layout.activity_wizard_store_spv);
        // Must follow setContentView, because the bindings look up the views of the layout that
        // was just set.
        ButterKnife.bind(this);
        if (isTablet)
            getWindow().setLayout(width, height);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setFinishOnTouchOutside(false);

        session = CoreApplication.getInstance().getSession();

        helper = new EmployeeHelper(realm);
        realmHelper = new RealmHelper(this);

        // An owner merchant creates supervisor-tenant employees from this screen; every other role
        // creates cashier-tenant employees.
        role_login = Integer.parseInt(session.getKeyNewUserRole());
        if (role_login == Constant.ROLE_OWNER_MERCHANT)
            role = Constant.ROLE_SPV_TENANT;
        else
            role = Constant.ROLE_CSHR_TENANT;

        closeFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });

        // mode 1: supervisor list, mode 2: cashier list
        if (mode == 1)
        {
            titleBottomSheet.setText(getString(R.string.list) + " " + getString(R.string.spv));
            // Both branches open the detail screen the same way; with forCashier the early
            // isCashier 1 is overwritten when getListEmployee is 1 or 2, for example
            // getListEmployee 1 ends with isCashier 0.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (forCashier) {
                        Intent intent = new Intent(WizardStoreEmpolyeeActivity.this, EmployeeDetailActivityNew.class);
                        intent.putExtra("role", role);
                        intent.putExtra("isCashier", 1);
                        intent.putExtra("store_id", storeId);
                        if (getListEmployee == 1)
                            intent.putExtra("isCashier", 0);
                        else if (getListEmployee == 2)
                            intent.putExtra("isCashier", 1);
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(WizardStoreEmpolyeeActivity.this, EmployeeDetailActivityNew.class);
                        intent.putExtra("role", role);
                        intent.putExtra("store_id", storeId);
                        if (getListEmployee == 1)
                            intent.putExtra("isCashier", 0);
                        else if (getListEmployee == 2)
                            intent.putExtra("isCashier", 1);
                        startActivity(intent);
                    }
                }
            });

            // Returns the placeholder "select supervisor" text with id 0 and a result code equal
            // to pages; idSpvPar goes out as an int on page 1 and as a String on page 2, so the
            // receiver has to read the type that matches.
            selectDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (forCashier) {
                        if (pages == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("nameCshrPar", getString(R.string.selectspv));
                            intent.putExtra("idCshrPar", "0");
                            setResult(1, intent);
                            finish();
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        }
                        else if (pages == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("nameCshrPar", getString(R.string.selectspv));
                            intent.putExtra("idCshrPar", "0");
                            setResult(2, intent);
                            finish();
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        }
                    }
                    else {
                        if (pages == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("nameSpvPar", getString(R.string.selectspv));
                            intent.putExtra("idSpvPar", 0);
                            setResult(1, intent);
                            finish();
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        }
                        else if (pages == 2) {
                            Intent intent = new Intent();
                            intent.putExtra("nameSpvPar", getString(R.string.selectspv));
                            intent.putExtra("idSpvPar", "0");
                            setResult(2, intent);
                            finish();
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        }
                    }
                }
            });
            setRecyclerView();
        }
        else if (mode == 2) {
            titleBottomSheet.setText(getString(R.string.list) + " " + getString(R.string.cashier));

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WizardStoreEmpolyeeActivity.this, EmployeeDetailActivityNew.class);
                    intent.putExtra("role", role);

                    if (getListEmployee == 1)
                        intent.putExtra("isCashier", 0);
                    else if (getListEmployee == 2)
                        intent.putExtra("isCashier", 1);

                    // The store id comes from the session here, not from the storeId extra used in
                    // supervisor mode.
                    intent.putExtra("store_id", Integer.valueOf(session.getKeyNewStoreId()));
                    // Only when cashiers are requested is the active cashier count checked against
                    // the FEATURE_4 limit; with a limit of 3 and 3 active cashiers the
                    // subscription screen opens instead.
                    if (getListEmployee == 2) {
                        if (helper.getAllCashierListActive().size() < realmHelper.getLimit(Constant.FEATURE_4))
                            startActivityForResult(intent, 201);
                        else {
                            Intent intent1 = new Intent(WizardStoreEmpolyeeActivity.this, SubscribeTogoActivity.class);
                            intent1.putExtra(Constant.MESSAGE_TEXT, String.format(getResources().getString(R.string.subs_text_cashier), String.valueOf(realmHelper.getLimit(Constant.FEATURE_4))));
                            intent1.putExtra(Constant.SUBSTOGO, true);
                            intent1.putExtra(Constant.IS_ADDON, true);
                            startActivity(intent1);
                        }
                    } else
                        startActivityForResult(intent, 201);
                }
            });
            // No default choice is offered for cashiers, so the row is hidden and its handler does
            // nothing.
            selectDefault.setVisibility(View.GONE);
            selectDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pages == 1) {
                    }
                    else if (pages == 2) {
                    }
                }
            });
            setRecyclerView();
        }

        // The save button shows only when forCashier is set and returns both selection lists with
        // result code 1.
        if (forCashier)
            btnSaveCashier.setVisibility(View.VISIBLE);
        btnSaveCashier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("cshrSelected", dataArraySelected);
                intent.putExtra("cshrIdSelected", dataArrayIdSelected);
                setResult(1, intent);
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so on first start the list is built twice.
        setRecyclerView();
    }

    /**
     * Each call makes a new adapter and adds one more TextWatcher to the search field; every
     * watcher reads the adapter field at the moment text changes, so all of them filter the newest
     * adapter.
     */
    private void setRecyclerView(){
        if (mode == 1)
        {
            supervisor = helper.getIdleSupervisor();
            // A tap returns the supervisor's name and int id with result code 91 on page 1 or 22
            // on page 2.
            adapterspv = new BottomSheetSupervisorAdapter(this, pages, supervisor, new BottomSheetSupervisorAdapter.onItemClickListener() {
                @Override
                public void onClick(String str, int id) {
                    if (pages == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("nameSpvPar", str);
                        intent.putExtra("idSpvPar", id);
                        setResult(91, intent);
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                    else if (pages == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("nameSpvPar", str);
                        intent.putExtra("idSpvPar", id);
                        setResult(22, intent);
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                }
            });

            searchEmployee.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    adapterspv.getFilter().filter(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapterspv);

        }
        else if (mode == 2)
        {
            // Resets the selection to the lists from the intent on every rebuild, and both
            // selection fields then refer to the same list objects passed to the adapter.
            Bundle bundle1 = getIntent().getExtras();
            if (bundle1 != null)
            {
                dataArray = bundle1.getStringArrayList("dataArray");
                dataArrayId = bundle1.getStringArrayList("dataId");
            }
            dataArraySelected = dataArray;
            dataArrayIdSelected = dataArrayId;

            // Loads the idle active cashiers of the store id taken from the extras.
            cashier = helper.getIdleActiveCashier(storeId);

            adaptercshr = new BottomSheetCashierAdapter(this, pages, storeId, cashier, dataArray, dataArrayId, new BottomSheetCashierAdapter.onItemClickListener() {
                @Override
                public void onClick(boolean chk, String str, String id) {
                    // A row tap is handled the same way as its checkbox.
                    onCheck(chk, str, id);
                }

                @Override
                public void onCheck(boolean chk, String str, String id) {
                    // Checking appends the name and id. Unchecking removes every entry of the id and
                    // one entry of the name for each, so a same-named cashier keeps its entry.
                    if (chk) {
                        dataArraySelected.add(str);
                        dataArrayIdSelected.add(id);
                    } else {
                        // remove returns true while the id is still present; for example ids
                        // [5,7,5] with names [A,B,A], unchecking 5 and A loops twice and leaves
                        // [7] and [B].
                        while (dataArrayIdSelected.remove(id)) {
                            dataArraySelected.remove(str);
                        }

                    }
                }
            });

            searchEmployee.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    adaptercshr.getFilter().filter(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adaptercshr);
        }
    }
}
