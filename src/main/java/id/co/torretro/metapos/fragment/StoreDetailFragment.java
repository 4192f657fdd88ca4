/*
 * Collects a new store's name, phone, address, city, supervisor and operating days as one slide of
 * an intro flow. It saves them as a local NewStore row, sends them to the server, and lets the
 * flow advance only after the server answers "ok". Saving starts in actionSave, which runs
 * validate, writes the row in the fragment's Realm and calls submitStore with ADD or UPDATE; the
 * delete confirmation calls submitStore with DELETE. The network callback swaps the temporary row
 * keyed by store id 0 for one keyed by the server's id, updates supervisor rows, sets
 * successInsert and swipes the host activity forward. The view listeners, these methods and the
 * callbacks all share fields such as store, store_id, user_owner, namaKota, selectedDay,
 * successInsert and isNG, so the order save, submit, response matters.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.paolorotolo.appintro.ISlidePolicy;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.IntroActivity;
import id.co.torretro.metapos.activity.IntroWithSpvActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.CustomSearchableSpinner;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.Kota;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.realm.EmployeeHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ManageStoreResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ISlidePolicy so the intro pager asks isPolicyRespected before leaving this slide, and
 * calls onUserIllegallyRequestedNextPage when the user tries to move on before that returns true.
 */
public class StoreDetailFragment extends Fragment
        implements ISlidePolicy {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.editStoreName)
    EditText editStoreName;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editOmset)
    EditText editOmset;
    @BindView(R.id.editJenisUsaha)
    EditText editJenisUsaha;
    @BindView(R.id.editEventName)
    EditText editEventName;
    /**
     * The code casts this view to CustomSearchableSpinner to set its title and close button, so
     * the layout must declare that class here.
     */
    @BindView(R.id.spinnerKota)
    Spinner spinnerKota;
    /**
     * Also cast to CustomSearchableSpinner; its entries run in step with idOwner, position for
     * position.
     */
    @BindView(R.id.spinnerSupervisor)
    Spinner spinnerSupervisor;

    /**
     * Tagged "8" but has no day listener, so its tag never enters selectedDay; when it is checked,
     * the save writes all seven day codes directly instead.
     */
    @BindView(R.id.chkAllDays)
    CheckBox chkAll;
    @BindView(R.id.chkSun)
    CheckBox chkSun;
    @BindView(R.id.chkMon)
    CheckBox chkMon;
    @BindView(R.id.chkTue)
    CheckBox chkTue;
    @BindView(R.id.chkWed)
    CheckBox chkWed;
    @BindView(R.id.chkThu)
    CheckBox chkThu;
    @BindView(R.id.chkFri)
    CheckBox chkFri;
    @BindView(R.id.chkSat)
    CheckBox chkSat;

    /**
     * The cash label always starts the payment string, whether or not this box is checked.
     */
    @BindView(R.id.chkCash)
    CheckBox chkCash;
    @BindView(R.id.chkOVO)
    CheckBox chkOVO;
    @BindView(R.id.chkMobey)
    CheckBox chkMobey;
    @BindView(R.id.editCurrentSpv)
    EditText editCurrentSpv;

    @BindView(R.id.llKota)
    LinearLayout llKota;
    @BindView(R.id.llOperasional)
    LinearLayout llOperasional;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.llPaymentType)
    LinearLayout llPaymentType;
    @BindView(R.id.llEvent)
    LinearLayout llEvent;

    @BindView(R.id.labelEventName)
    TextView labelEventName;
    @BindView(R.id.labelCurrentSpv)
    TextView labelCurrentSpv;

    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.btnViewCashier)
    Button btnView;
    @BindView(R.id.txtSupervisor)
    TextView txtSupervisor;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvOperationDays)
    TextView tvOperationDays;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.viewPad)
    View viewPad;
    @BindView(R.id.RadioGroupStatus)
    RadioGroup statusGroup;
    @BindView(R.id.radioActive)
    RadioButton radioActive;
    @BindView(R.id.radioNonActive)
    RadioButton radioNonActive;

    /**
     * Filled from resources in onCreateView and passed to Tools.forceLogout when an update moves
     * the store to the current user.
     */
    String messageLogout = "";
    /**
     * Holds the tags "1" (Sunday) to "7" (Saturday) of the checked day boxes, in the order they
     * were checked, with no duplicates.
     */
    protected ArrayList<String> selectedDay = new ArrayList<>();


    Unbinder unbinder;
    ProgressDialog progressDialog;
    SessionManagement session;
    /**
     * Holds the selected city text, which is the "select city" placeholder until the user picks a
     * real city; validate compares against that placeholder.
     */
    String namaKota ="";

    /**
     * Zero means the store is new, so the save takes the ADD path and validate requires a
     * supervisor; the ADD response replaces it with the server's id.
     */
    public int store_id = 0;
    /**
     * Zero means no event: validate then checks city and operating days, and after an ADD the
     * status becomes active instead of waiting for approval.
     */
    int event_id = 0;
    /**
     * Supervisor id chosen in the spinner, looked up through idOwner; 0 is the placeholder entry.
     */
    int user_owner = 0;
    /**
     * Supervisor id held before an update; the response handlers use it to free that supervisor
     * when the store is deleted or reassigned.
     */
    int old_user_owner = 0;
    /**
     * Empty or equal to the "active" label sends actionSave down the save path and makes validate
     * check fields; any other value goes to the delete confirmation instead.
     */
    String statusChoose = "";
    public final int RESPONSE_OK = 200;
    /**
     * Set only when the server answers "ok"; isPolicyRespected returns it, so the slide stays
     * locked until then.
     */
    boolean successInsert = false;
    /**
     * Set by the network callbacks when an attempt fails, and read on the next forward swipe to
     * clear that attempt's leftover rows.
     */
    boolean isNG = false;

    /**
     * Supervisor ids in spinner order; index 0 holds 0 for the placeholder. For example, names
     * [placeholder, A, B] pair with ids [0, 12, 30].
     */
    List<Integer> idOwner;

    TextView message;
    Button yes,no;
    Dialog MyDialog;
    EmployeeHelper helper;
    NewOwnerStore spv;
    NewStore store;
    Realm realm;
    RealmHelper realmHelper;

    ApiService api;

    /**
     * "intro" makes the success handler cast the host to IntroActivity before swiping; any other
     * value casts it to IntroWithSpvActivity.
     */
    public String act = "other";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_store_detail, container, false);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this,view);
        // This Realm instance backs store, helper and the local writes, and is closed in
        // onDestroyView; the network callbacks and deleteFailedStore open their own instances.
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();
        // The payment box is hidden, but actionSave still builds the payment type from its
        // checkboxes' current states.
        llPaymentType.setVisibility(View.GONE);

        messageLogout = getString(R.string.reinitialize);
        api = ApiClient.getClient().create(ApiService.class);
        helper = new EmployeeHelper(realm);
        realmHelper = new RealmHelper(getActivity());


        // Sets the day tags and listeners before anything can check a box, so selectedDay sees
        // every change.
        setOperasional();

        // Spinner Kota
        RealmResults<Kota> results = realm.where(Kota.class).findAll();
        // Index 0 is the placeholder, so namaKota equals the "select city" string until a real
        // city is chosen.
        List<String> kota_name = new ArrayList<String>(results.size()+1);
        kota_name.add(getString(R.string.selectcity));
        for (Kota obj : results ) {
            kota_name.add(obj.getCity_name());
        }
        setSpinnerAdapterKota(spinnerKota, kota_name);

        mToolbar.setTitle(getString(R.string.newstore));

        ViewGroup.MarginLayoutParams p =
                (ViewGroup.MarginLayoutParams) linearLayout.getLayoutParams();
        // Layout params are in pixels, so this leaves 200 px below the form, whatever the screen
        // density.
        p.bottomMargin = 200;

        ((CustomSearchableSpinner) spinnerKota).setPositiveButton(getString(R.string.close));
        ((CustomSearchableSpinner) spinnerKota).setTitle(getString(R.string.selectcity));
        spinnerKota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the visible text, not an id, so the city is saved and sent as its
                    // name.
                    namaKota = spinnerKota.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Prefills the store name from the merchant name kept in the session.
        editStoreName.setText(session.getKeyNewMerchantName());
        editCurrentSpv.setVisibility(View.GONE);
        labelCurrentSpv.setVisibility(View.GONE);

        btnDelete.setVisibility(View.GONE);

        // The watcher formats the amount as it is typed; actionSave passes it through
        // Tools.processMoney before Double.valueOf reads it.
        editOmset
                .addTextChangedListener(new Util.NumberTextWatcher(editOmset,getActivity()));



        // With the event box hidden, actionSave skips business type and omset, so the store keeps
        // the values it already had.
        llEvent.setVisibility(View.GONE);
        editEventName.setVisibility(View.GONE);
        labelEventName.setVisibility(View.GONE);

        // Must run before the listener below is used, because the listener reads idOwner by the
        // spinner's position.
        getSPV();
        ((CustomSearchableSpinner) spinnerSupervisor).setPositiveButton(getString(R.string.close));
        ((CustomSearchableSpinner) spinnerSupervisor).setTitle(getString(R.string.selectspv));
        spinnerSupervisor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spinnerSupervisor.getSelectedItemPosition() >= 0) {
                    // Translates the spinner position into a supervisor id; choosing the
                    // placeholder at position 0 sets user_owner back to 0.
                    user_owner = Integer.valueOf(idOwner.get(spinnerSupervisor.getSelectedItemPosition()).toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Force insert

        btnSave.setVisibility(View.GONE);
        viewPad.setVisibility(View.VISIBLE);

        // The button is hidden, so in the slide flow saving normally comes from
        // onUserIllegallyRequestedNextPage; this listener runs the same save.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSave();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                     // Asks for confirmation only for a store row that still exists in Realm; a
                     // new, unsaved store has nothing to delete.
                     if (store != null && store.isValid()) {
                         android.support.v7.app.AlertDialog.Builder builder
                             = new android.support.v7.app.AlertDialog.Builder(getContext());
                         builder.setIcon(android.R.drawable.ic_dialog_alert);
                         builder.setTitle(getString(R.string.confirmation));
                         builder.setMessage(getString(R.string.noticedelete) + store.getStore_name() + " ?");
                         builder.setCancelable(false);
                         builder.setPositiveButton(
                                 getString(R.string.yes),
                                 new DialogInterface.OnClickListener() {
                                     @Override
                                     public void onClick(DialogInterface dialog, int which) {
                                         dialog.cancel();
                                         // Checked again because the row can be deleted or
                                         // invalidated while the dialog is open.
                                         if (store != null && store.isValid()) {
                                             submitStore(Constant.DELETE);
                                         }
                                     }
                                 });

                         builder.setNegativeButton( R.string.no ,
                                 new DialogInterface.OnClickListener() {
                                     @Override
                                     public void onClick(DialogInterface dialog, int which) {
                                         dialog.dismiss();
                                     }
                                 });


                     }
            }
        });



        return  view;


    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the supervisor list on each resume so it reflects supervisors that became idle
        // or busy elsewhere. This resets the spinner adapter, so the chosen supervisor is
        // selected again afterwards when still listed.
        int selectedOwner = user_owner;
        getSPV();
        setSelection(spinnerSupervisor, idOwner, selectedOwner);
    }

    /**
     * Rebuilds idOwner and the spinner adapter from the idle supervisors. If the query gives null
     * or an invalid result, idOwner ends up empty while the spinner keeps its previous adapter.
     */
    public void getSPV() {
        RealmResults<NewOwnerStore> results = helper.getIdleSupervisor();

        // Spinner Supervisor
        idOwner = new ArrayList<>();
        if (results != null && results.isValid()) {
            List<String> owner_name = new ArrayList<String>(results.size() + 1);
            owner_name.add(getString(R.string.selectspv));
            // The placeholder's id 0 keeps idOwner aligned with the names list, so position i in
            // the spinner maps to idOwner.get(i).
            idOwner.add(0);
            for (NewOwnerStore obj : results) {
                owner_name.add(obj.getOwner_name());
                idOwner.add(obj.getUser_owner_store_id());
            }
            setSpinnerAdapterOwner(spinnerSupervisor, owner_name);
        }
    }

    /**
     * Shows a dialog about the current user's supervisor row: one button restarts the flow in
     * IntroWithSpvActivity with this fragment's arguments, the other selects the current user as
     * this store's supervisor.
     */
    public void assignSpv() {

        NewOwnerStore spv = helper.getSupervisorById(Integer.valueOf(session.getKeyNewUserId()));
        MyDialog = new Dialog(getActivity());
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.custom_alert_dialog_spv);
        MyDialog.setTitle("My Custom Dialog");
        message = (TextView) MyDialog.findViewById(R.id.message);
        yes = (Button) MyDialog.findViewById(R.id.newSupervisor);
        no = (Button) MyDialog.findViewById(R.id.supervisor);
        // has_store 0 means the current user runs no store yet, which chooses both the question
        // text and the label of the "assign me" button.
        if (spv.getHas_store() == 0) {
            message.setText(getString(R.string.spv_assign_question));
        } else {
            message.setText(getString(R.string.spv_assign_question_2));
        }
        no.setText(getString(spv.getHas_store() == 0 ? R.string.assign_me : R.string.assign_existing));
        yes.setText(getString(R.string.assign_spv));
        no.setEnabled(true);
        yes.setEnabled(true);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), IntroWithSpvActivity.class);
                if (getArguments() != null) {
                    intent.putExtras(getArguments());
                }
                startActivity(intent);
                // Finishing the current activity leaves the new activity as the only intro screen.
                getActivity().finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the current user's id in idOwner; if the user is not among the idle
                // supervisors, the selection does not change.
                setSelection(spinnerSupervisor, idOwner, Integer.valueOf(session.getKeyNewUserId()));
                MyDialog.dismiss();
            }
        });
        MyDialog.show();
    }



    /**
     * Validates, writes the form into the NewStore row, and after a successful local write sends
     * it to the server as UPDATE when store_id is set or ADD otherwise. If the status is neither
     * empty nor "active", it asks to delete the store instead of saving.
     */
    public void actionSave() {
        int saveSuccess = 0;
        if (validate()) {
            if (statusChoose.equalsIgnoreCase(getString(R.string.active)) || statusChoose.equalsIgnoreCase("")) {
                try {
                    if (store != null && store.isValid()) {
                        // A managed Realm object can only be changed inside a transaction, so this
                        // is opened before the setters below.
                        realm.beginTransaction();
                    } else {
                        // A new store starts as an unmanaged object with id 0; that temporary key
                        // lets the ADD response and deleteFailedStore find the row later.
                        store = new NewStore();
                        store.setStore_id(0);
                    }

                    store.setStore_name(editStoreName.getText().toString().trim());
                    store.setCity(namaKota);
                    store.setPhone(editPhone.getText().toString().trim());
                    store.setAddress(editAddress.getText().toString().trim());
                    if (user_owner != 0 || store == null ) {
                        store.setOwner_store_id("" + user_owner);
                    }
                    // Saves the spinner's visible name, which is the placeholder text when no
                    // supervisor is picked on an existing store.
                    store.setOwner_name(spinnerSupervisor.getSelectedItem().toString());

                    if (llEvent.getVisibility() == View.VISIBLE) {
                        store.setBusinessType(editJenisUsaha.getText().toString());
                        String processedOmset = Tools.processMoney(editOmset.getText().toString());
                        store.setOmset(Double.valueOf(processedOmset));
                    }

                    store.setEvent_id(event_id);
                    store.setEvent_name(editEventName.getText().toString());

                    // "Every day" is written as the full list; otherwise the tags are joined in
                    // the order they were checked, e.g. checking Monday then Sunday gives "2;1".
                    store.setOperation_day(chkAll.isChecked() ? "1;2;3;4;5;6;7" : TextUtils.join(";", selectedDay.toArray()));

                    // With OVO checked and Mobey not, this gives "<cash label>;<OVO label>"; the
                    // labels come from the checkbox texts.
                    String paymentType = chkCash.getText().toString() +
                            ( chkOVO.isChecked() ? ";"+chkOVO.getText().toString() : "" ) +
                            ( chkMobey.isChecked() ? ";"+chkMobey.getText().toString() : "" );
                    store.setPayment_type(paymentType);

                    // The update path assumes the transaction opened above for a managed store.
                    if (store_id != 0) {
                        // When the current user owns the store, the device's Configuration also
                        // takes the new payment type.
                        if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                            Configuration configuration = realm.where(Configuration.class).findFirst();
                            configuration.setPaymentType(store.getPayment_type());
                        }
                        realm.copyToRealmOrUpdate(store);
                        realm.commitTransaction();
                    } else {
                        // A new store reaches here with no transaction open, so one is started
                        // before any Realm read or write.
                        if (!realm.isInTransaction())
                            realm.beginTransaction();
                        if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                            Configuration configuration = realm.where(Configuration.class).findFirst();
                            configuration.setPaymentType(store.getPayment_type());
                        }
                        // store is replaced by the managed copy, so submitStore reads the stored
                        // values and the response handler can look up and delete that row.
                        store = realm.copyToRealmOrUpdate(store);
                        realm.commitTransaction();
                    }
                    saveSuccess = 1;
                } catch (Exception e) {
                    // Cancelling here keeps a failed write from leaving the shared Realm stuck in
                    // a transaction.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Fail to Insert Data", Toast.LENGTH_LONG).show();
                }
                // The server is contacted only after the local write has succeeded.
                if (saveSuccess != 0) {
                    if (store_id != 0) {
                        submitStore(Constant.UPDATE);
                    } else {
                        submitStore(Constant.ADD);
                    }

                }

            } else {
                // Non-active status means removal: the user confirms, then submitStore sends
                // DELETE.
                if (store != null && store.isValid()) {
                    android.support.v7.app.AlertDialog.Builder builder
                            = new android.support.v7.app.AlertDialog.Builder(getContext());
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setTitle(getString(R.string.confirmation));
                    builder.setMessage(getString(R.string.noticedelete) + store.getStore_name() + " ?");
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Rechecked because the row may have been removed while the
                                    // dialog was open.
                                    if (store != null && store.isValid()) {
                                        submitStore(Constant.DELETE);
                                    }
                                }
                            });

                    builder.setNegativeButton( R.string.no ,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });


                }
            }
        }
    }



    public void setSpinnerAdapterKota(Spinner spinner, List<String> obj) {
        spinner.setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item,  obj));
    }

    /**
     * Searches id for value and selects its index in spinner. For example, with ids [0, 12, 30]
     * and value 30, it selects position 2. Before moving, user_owner takes the id at the current
     * position; if value is absent, nothing changes.
     */
    public void setSelection(Spinner spinner, List<Integer> id, int value) {
        for(int i = 0; i < id.size(); i++) {
            if(id.get(i).equals(value)) {
                if (spinner.getSelectedItemPosition() >= 0) {
                    user_owner = Integer.valueOf(id.get(spinner.getSelectedItemPosition()).toString());
                }
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Tags each day box with its code, Sunday "1" to Saturday "7", and wires the listeners that
     * keep selectedDay in step with the boxes.
     */
    public void setOperasional() {

        chkAll.setTag("8");
        chkSun.setTag("1");
        chkMon.setTag("2");
        chkTue.setTag("3");
        chkWed.setTag("4");
        chkThu.setTag("5");
        chkFri.setTag("6");
        chkSat.setTag("7");

        chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking every day ticks and locks all seven boxes; each tick goes through the
                // day listener, so selectedDay ends up with all seven codes.
                if (chkAll.isChecked()) {
                    chkSun.setChecked(true);
                    chkMon.setChecked(true);
                    chkTue.setChecked(true);
                    chkWed.setChecked(true);
                    chkThu.setChecked(true);
                    chkFri.setChecked(true);
                    chkSat.setChecked(true);
                    chkSun.setEnabled(false);
                    chkMon.setEnabled(false);
                    chkTue.setEnabled(false);
                    chkWed.setEnabled(false);
                    chkThu.setEnabled(false);
                    chkFri.setEnabled(false);
                    chkSat.setEnabled(false);
                } else {
                    // Unchecking clears all seven boxes, which through their listeners empties
                    // selectedDay, and unlocks them for single choices.
                    chkSun.setChecked(false);
                    chkMon.setChecked(false);
                    chkTue.setChecked(false);
                    chkWed.setChecked(false);
                    chkThu.setChecked(false);
                    chkFri.setChecked(false);
                    chkSat.setChecked(false);
                    chkSun.setEnabled(true);
                    chkMon.setEnabled(true);
                    chkTue.setEnabled(true);
                    chkWed.setEnabled(true);
                    chkThu.setEnabled(true);
                    chkFri.setEnabled(true);
                    chkSat.setEnabled(true);
                }
            }
        });

        chkSun.setOnCheckedChangeListener(changeListener(chkSun));
        chkMon.setOnCheckedChangeListener(changeListener(chkMon));
        chkTue.setOnCheckedChangeListener(changeListener(chkTue));
        chkWed.setOnCheckedChangeListener(changeListener(chkWed));
        chkThu.setOnCheckedChangeListener(changeListener(chkThu));
        chkFri.setOnCheckedChangeListener(changeListener(chkFri));
        chkSat.setOnCheckedChangeListener(changeListener(chkSat));

    }

    /**
     * Builds one listener per day box, adding or removing that box's tag in selectedDay.
     */
    private CompoundButton.OnCheckedChangeListener changeListener(final CheckBox checkbox) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Removing before adding keeps a tag from appearing twice if the box reports
                    // checked again; List.remove matches the string by equals.
                    selectedDay.remove(checkbox.getTag().toString());
                    selectedDay.add(checkbox.getTag().toString());
                } else {
                    selectedDay.remove(checkbox.getTag().toString());
                }
            }
        };
    }

    public void setSpinnerAdapterOwner(Spinner spinner, List<String> obj) {
        spinner.setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item,  obj));
    }

    /**
     * Sends the store to the server for the given mode (ADD, UPDATE or DELETE) and handles the
     * answer asynchronously. It reads the store field, so a store must already be set; the form
     * fields are read again here instead of from the row.
     */
    public void submitStore(final int mode) {
        if (progressDialog == null) {
            // The dialog is reused across attempts until dismissProgressDialog clears the field.
            progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        }

        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        // Showing a dialog on a finishing activity would fail, so it is skipped in that case.
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
        // The flag after the merchant id is 0 only for an UPDATE with no supervisor chosen; an ADD
        // with user_owner 0 still sends 1. The omset is cast to int, so 1500.75 is sent as 1500.
        // The flag after the old owner is 1 for ADD and UPDATE and 0 for DELETE.
        Call<ManageStoreResponse> call = api.ManageStore(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserId(),
                mode,
                session.getKeyNewMerchantId(),
                (user_owner == 0 && mode == Constant.UPDATE) ? 0 : 1,
                editAddress.getText().toString(),
                namaKota,
                editPhone.getText().toString(),
                editStoreName.getText().toString(),
                event_id,
                store.getBusinessType(),
                (int)store.getOmset(),
                store.getPayment_type(),
                store.getOperation_day(),
                Integer.valueOf(store.getOwner_store_id()),
                store_id,
                (mode == Constant.ADD || mode == Constant.UPDATE) ? 1 : 0,
                old_user_owner,
                "",
                "",
                realmHelper.getLimit(Constant.FEATURE_3)
        );
        if (call != null) {
            call.enqueue(new Callback<ManageStoreResponse>() {
                @Override
                public void onResponse(Call<ManageStoreResponse> call, final Response<ManageStoreResponse> response) {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // Only a result of "ok" counts as success; "lg" and any other result set
                        // isNG.
                        if (response.body().getResult().equalsIgnoreCase("ok")) {
                            // Callbacks get their own instance, closed at the end of this branch,
                            // apart from the fragment's Realm.
                            Realm realm = Realm.getDefaultInstance();
                            // Set before the local bookkeeping, so isPolicyRespected lets the
                            // slide move on once the swipe below runs.
                            successInsert = true;
                            if (mode == Constant.DELETE) {
                                if (store != null) {
                                    realm.beginTransaction();
                                    store.deleteFromRealm();
                                    realm.commitTransaction();
                                }
                                // After a delete, the previous supervisor is marked as having no
                                // store, which makes them idle again for getSPV.
                                spv = helper.getSupervisorById(old_user_owner);
                                if (spv != null && spv.isValid()) {
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            spv.setStore_id(0);
                                            spv.setHas_store(0);
                                            spv.setStore_name("");
                                        }
                                    });
                                }

                            } else if (mode == Constant.ADD) {
                                // When the current user is the new store's owner, the session
                                // records a pending forced logout of type SELF_STORE.
                                if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                    session.setKeyForceLogout(Constant.SELF_STORE);
                                    // Finds the temporary row saved with id 0 by actionSave.
                                    store = realm.where(NewStore.class)
                                            .equalTo("store_id",0).findFirst();
                                    if (store != null && store.isValid()) {
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                // The primary key of a Realm object cannot be
                                                // changed in place, so an unmanaged copy takes the
                                                // server's id and is written as a new row, and then
                                                // the temporary row is deleted.
                                                NewStore store_ = realm.copyFromRealm(store);
                                                store_.setStore_id(response.body().getStore_id());
                                                store_id = response.body().getStore_id();
                                                session.setKeyStoreId(store_id); // the intro's product slide adds to it
                                                if (event_id != 0) {
                                                    // A store tied to an event gets status 2, "wait
                                                    // approval", instead of active.
                                                    store_.setStatus_store(2);
                                                    store_.setStatus_store_value("wait approval");
                                                } else {
                                                    store_.setStatus_store(Constant.ACTIVE);
                                                }
                                                realm.copyToRealmOrUpdate(store_);
                                                store.deleteFromRealm();
                                            }
                                        });
                                    }

                                } else {
                                    store = realm.where(NewStore.class)
                                            .equalTo("store_id",0).findFirst();
                                    if (store != null && store.isValid()) {

                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                NewStore store_ = realm.copyFromRealm(store);
                                                store_.setStore_id(response.body().getStore_id());
                                                store_id = response.body().getStore_id();
                                                session.setKeyStoreId(store_id);
                                                if (event_id != 0) {
                                                    store_.setStatus_store(2);
                                                    store_.setStatus_store_value("wait approval");
                                                } else {
                                                    store_.setStatus_store(Constant.ACTIVE);
                                                }
                                                realm.copyToRealmOrUpdate(store_);
                                                // Looked up by the id chosen in the spinner; that
                                                // supervisor is then linked to the new store id and
                                                // name.
                                                spv = helper.getSupervisorById(user_owner);
                                                if (spv != null && spv.isValid()) {
                                                    spv.setStore_id(response.body().getStore_id());
                                                    spv.setHas_store(1);
                                                    spv.setStore_name(store.getStore_name());
                                                }
                                                // Deleted last, because the supervisor's store name
                                                // above is still read from this row.
                                                store.deleteFromRealm();

                                            }
                                        });
                                    }
                                }
                                // The callback can arrive after the fragment has left its
                                // activity, so the toast and swipe happen only while it is
                                // attached and not finishing.
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    Toast.makeText(getContext(), "Done! please continue to next step!", Toast.LENGTH_SHORT).show();
                                    // The cast must match the host activity, as chosen by act.
                                    if (act.equals("intro")) {
                                        ((IntroActivity) getActivity()).swipe();
                                    } else {
                                        ((IntroWithSpvActivity) getActivity()).swipe();
                                    }
                                }



                            } else if (mode == Constant.UPDATE) {
                                // The owner id is read back from the saved row, which actionSave
                                // set from user_owner.
                                int owner = Integer.valueOf(store.getOwner_store_id());
                                // Moving the store to the current user forces a logout now and
                                // records it in the session.
                                if (old_user_owner != owner && store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                    Tools.forceLogout(getContext(), messageLogout, Constant.SELF_STORE);
                                    session.setKeyForceLogout(Constant.SELF_STORE);
                                } else if (owner != old_user_owner) {
                                    // When the store changes supervisor, the old supervisor is
                                    // freed first and then the new one is linked to this store.
                                    spv = helper.getSupervisorById(old_user_owner);
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            if (spv != null && spv.isValid()) {
                                                spv.setStore_id(0);
                                                spv.setHas_store(0);
                                                spv.setStore_name("");
                                            }
                                        }
                                    });
                                    NewOwnerStore newSpv = helper.getSupervisorById(user_owner);
                                    realm.beginTransaction();
                                    newSpv.setStore_id(response.body().getStore_id());
                                    newSpv.setHas_store(1);
                                    newSpv.setStore_name(store.getStore_name());
                                    realm.commitTransaction();
                                }
                            }

                            if (realm != null && !realm.isClosed()) {
                                realm.close();
                            }
                        } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                            // "lg" closes the day through the application instead of retrying.
                            isNG = true;
                            CoreApplication.getInstance().closeDay("store detail");
                        } else {
                            isNG = true;
                        }
                    } else {
                        isNG = true;
                        // On an HTTP error, rows still keyed by 0 are removed, so the next attempt
                        // saves the store again from scratch.
                        deleteFailedStore();
                    }
                }

                @Override
                public void onFailure(Call<ManageStoreResponse> call, Throwable t) {
                    // Marks the attempt as failed; the next forward swipe sees isNG, reports the
                    // failure and saves again.
                    isNG = true;
                    dismissProgressDialog();
                    deleteFailedStore();
                    if (getActivity() != null) {
                        Toast.makeText(getContext(), getString(R.string.internetconnection), Toast.LENGTH_SHORT).show();
                    }
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Re-enables the save button unless the activity is finishing; the message argument is not
     * read.
     */
    public  void onSaveStoreFailed(String message) {
        if (!getActivity().isFinishing()) {
            btnSave.setEnabled(true);
        }
    }

    /**
     * Clears the field after dismissing, so the next submitStore builds a new dialog.
     */
    public void dismissProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        }
    }

    /**
     * Deletes every NewStore row whose store_id is 0, meaning stores saved locally but never
     * confirmed by the server; it opens and closes its own Realm instance.
     */
    public void deleteFailedStore() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<NewStore> results = realm.where(NewStore.class)
                .equalTo("store_id",0).findAll();
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Checks the form only while the status is empty or "active"; any other status returns true at
     * once. Each failed field gets an error mark, and a single alert appears at the end.
     */
    public boolean validate() {
        boolean valid = true;
        if (statusChoose.equalsIgnoreCase(getString(R.string.active)) || statusChoose.equalsIgnoreCase("")) {
            String storeName = editStoreName.getText().toString().trim();
            String phone = editPhone.getText().toString().trim();
            String address = editAddress.getText().toString().trim();

            if (storeName.isEmpty()) {
                editStoreName.setError(getString(R.string.errorstorename));
                valid = false;
            } else {
                editStoreName.setError(null);
            }

            // A city is required only when no event is set.
            if (event_id == 0 && namaKota.equalsIgnoreCase(getString(R.string.selectcity))) {
                Toast.makeText(getContext(), getString(R.string.errorcity), Toast.LENGTH_SHORT).show();
                valid = false;
            }

            // Accepts 5 to 15 word characters (letters, digits, underscore): "08123" passes, while
            // "0812-345" and "+62812" fail on the hyphen and plus sign.
            Pattern pattern = Pattern.compile("^\\w{5,15}$");
            if (phone.isEmpty()) {
                editPhone.setError(getString(R.string.errorphone));
                valid = false;
            } else if (!pattern.matcher(phone).matches()) {
                editPhone.setError(getString(R.string.errorphone3));
                valid = false;
            } else {
                editPhone.setError(null);
            }

            if (address.isEmpty() && editAddress.getVisibility() == View.VISIBLE) {
                editAddress.setError(getString(R.string.erroralamat));
                valid = false;
            } else {
                editAddress.setError(null);
            }

            // The supervisor placeholder blocks only new stores; an existing store may be saved
            // with no supervisor chosen.
            if (spinnerSupervisor.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.selectspv)) && store_id == 0) {
                txtSupervisor.setError(getString(R.string.notif_add_store));
                valid = false;
            } else {
                txtSupervisor.setError(null);
            }

            // Check operasional
                if (event_id == 0 && selectedDay.size()<1 && !chkAll.isChecked()) {
                    tvOperationDays.setError(getString(R.string.notif_add_store));
                    valid = false;
                } else {
                    tvOperationDays.setError(null);
                }

            // CheckCity
                if (event_id == 0) {
                    if (namaKota.equalsIgnoreCase(getString(R.string.selectcity))) {
                        tvCity.setError(getString(R.string.notif_add_store));
                        valid = false;
                    } else {
                        tvCity.setError(null);
                    }
                }

            if (!valid) {
                Tools.alert(getActivity(), getString(R.string.notice), getString(R.string.notif_add_store));
            }

        }
        return valid;
    }

    @Override
    public void onDestroyView() {
        // The Realm is closed before unbinding, because its managed objects must not be used once
        // the views are gone.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean isPolicyRespected() {
        return successInsert;
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
        // A swipe forward starts the save; the outcome arrives later, so this call never moves the
        // page itself, and on success the response handler swipes.
        if (!successInsert) {
            // isNG is set by network callbacks that run later, so it holds the outcome of an
            // earlier attempt: its leftover rows are cleared and the flag is reset before this
            // attempt saves a new row.
            if (isNG) {
                isNG = false;
                deleteFailedStore();
                Toast.makeText(getContext(), "Fail to Insert Data", Toast.LENGTH_LONG).show();
            }
            // Each blocked swipe starts a new save, which validates the form again.
            actionSave();
        }
    }

}
