/*
 * Collects a store's details on one slide of an AppIntro wizard, keeps them in Realm and registers
 * them with the server. The city, supervisor and cashier boxes open bottom sheets, and
 * setDataCity, setDataSpv and the cashier list methods store the chosen values in fields that
 * actionSave reads. actionSave validates the form, writes a NewStore row (store_id 0 while the
 * server has not assigned one) and calls submitStore. submitStore sends the store through
 * ApiService.ManageStore and, on an ok result, swaps the id-0 row for one under the server's id,
 * updates the linked supervisor and opens the next wizard screen. The slide can only be left once
 * an ok result sets successInsert; a failed HTTP call removes the id-0 rows, and any non-ok
 * outcome sets isNG. Everything depends on onCreateView, which binds the views and creates the
 * Realm, helper and API client the other methods use.
 */
package id.co.torretro.metapos.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.paolorotolo.appintro.ISlidePolicy;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.WizardEmployeeActivity;
import id.co.torretro.metapos.activity.WizardIntroActivity;
import id.co.torretro.metapos.activity.WizardPaymentActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.UniversalAlertDialog;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.models.realm.NewOwnerStore;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.realm.EmployeeHelper;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.ManageStoreResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ISlidePolicy so the AppIntro pager asks isPolicyRespected before leaving this slide,
 * and calls onUserIllegallyRequestedNextPage when the user tries to move on anyway.
 */
public class StoreWizardFragment extends Fragment implements ISlidePolicy{
    @BindView(R.id.editCurrentSpv)
    EditText editCurrentSpv;
    @BindView(R.id.next)
    ImageButton next;
    @BindView(R.id.stepStore)
    LinearLayout stepStore;
    @BindView(R.id.editStoreName)
    EditText editStoreName;
    @BindView(R.id.tvKota)
    TextView tvKota;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.editJenisUsaha)
    EditText editJenisUsaha;
    @BindView(R.id.editOmset)
    EditText editOmset;
    @BindView(R.id.editEventName)
    EditText editEventName;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.cityBox)
    LinearLayout cityBox;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.llEvent)
    LinearLayout llEvent;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.llKota)
    LinearLayout llKota;
    @BindView(R.id.labelEventName)
    TextView labelEventName;
    @BindView(R.id.labelCurrentSpv)
    TextView labelCurrentSpv;
    @BindView(R.id.RadioGroupStatus)
    RadioGroup statusGroup;
    @BindView(R.id.radioActive)
    RadioButton radioActive;
    @BindView(R.id.radioNonActive)
    RadioButton radioNonActive;
    @BindView(R.id.chkCash)
    CheckBox chkCash;
    @BindView(R.id.chkOVO)
    CheckBox chkOVO;
    @BindView(R.id.chkMobey)
    CheckBox chkMobey;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.cshrName)
    TextView cshrName;
    @BindView(R.id.cshrBox)
    LinearLayout cshrBox;
    @BindView(R.id.spvBox)
    LinearLayout spvBox;
    @BindView(R.id.llPaymentType)
    LinearLayout llPaymentType;
    @BindView(R.id.cityTitle)
    TextView cityTitle;
    @BindView(R.id.spvName)
    TextView spvName;
    @BindView(R.id.txtSupervisor)
    TextView txtSupervisor;
    @BindView(R.id.btnViewCashier)
    Button btnView;
    /**
     * Filled in onCreateView from a string resource and shown by Tools.forceLogout when an update
     * makes the current user the store's owner.
     */
    String messageLogout="";
    /**
     * The store being edited: null until actionSave runs, then an unmanaged new NewStore, a
     * managed Realm row, or a row that has since been deleted, which is why callers check isValid
     * before using it.
     */
    NewStore store;
    SessionManagement session;
    protected ArrayList<String> selectedDay = new ArrayList<>();
    Realm realm;

    Dialog MyDialog;
    Button no;
    private HashMap<String,String> activeuser2;
    Button yes;
    TextView message;
    String namaKota="";

    /**
     * Server id of the store; 0 means the server has not confirmed a store yet, which makes
     * actionSave choose ADD instead of UPDATE and makes validate require a supervisor. It is set
     * from the response after a successful add.
     */
    public int store_id=0;
    /**
     * event_id 0 means no event: validate then requires a city, and a successful add marks the
     * store ACTIVE, otherwise status 2 'wait approval'. old_user_owner holds the owner id from
     * before an edit or delete, so the response handler can free that supervisor.
     */
    int event_id=0, user_owner=0,old_user_owner=0;
    String statusChoose = "";
    Unbinder unbinder;
    public final int RESPONSE_OK=200;
    /**
     * successInsert becomes true only on an ok server result and is what isPolicyRespected
     * reports; isNG marks a failed or rejected request, so the next page request clears leftover
     * id-0 rows first.
     */
    boolean successInsert=false, isNG=false;
    public String act="other";
    /**
     * Read from the activity intent extra of the same key; 'show' opens the supervisor assignment
     * dialog unless the wizard runs in 'withStatus' mode.
     */
    String dialogSpv="hide";
    EmployeeHelper helper;
    int pages=0;
    /**
     * nameCity only changes through setDataCity; when there is no event, an empty value or the
     * select-city placeholder fails validation.
     */
    String nameCity="", idCity="";
    String nameSpv="";
    /**
     * Supervisor id written into the store as its owner; it stays 0 until setDataSpv or the
     * assign-me button sets it.
     */
    int idSpv=0;
    /**
     * Lists of selected cashier names and ids, filled in pairs by setDataArray and handed to the
     * cashier sheet so it receives the current selection.
     */
    ArrayList<String> arrayList, arrayListIdCatBis;
    String nameCshr="";
    String idCshr="";
    ApiService api;
    /**
     * Created lazily by submitStore and set back to null by dismissProgressDialog, so a submission
     * after a dismissal builds a fresh dialog.
     */
    ProgressDialog progressDialog;
    RealmHelper realmHelper;
    /**
     * Supervisor row changed inside the response transactions; the anonymous Realm.Transaction
     * classes read it through this field.
     */
    NewOwnerStore spv;
    List<Integer> idOwner;

    //There are required public no-arg constructors
    //Otherwise app will crash when the user brings the app to the background.
    public StoreWizardFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views, opens the Realm instance that onDestroyView closes, and creates the helpers
     * and API client that actionSave and submitStore rely on. All listeners are wired here, so
     * none of the form works before this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_wizard, container, false);
        unbinder = ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();
        llPaymentType.setVisibility(View.GONE);
        messageLogout = getString(R.string.reinitialize);
        api = ApiClient.getClient().create(ApiService.class);
        helper = new EmployeeHelper(realm);
        realmHelper = new RealmHelper(getActivity());

        // The wizard activity's intent, not the fragment arguments, decides whether the supervisor
        // dialog appears; without extras dialogSpv keeps 'hide'.
        Bundle bundle = this.getActivity().getIntent().getExtras();
        if (bundle != null) {
            dialogSpv = bundle.getString("dialogSpv", dialogSpv);
        }

        Log.d("CEKWIZARD",dialogSpv+" , session : "+session.getKeyWizardStatus() );
        // The dialog is posted to a Handler on this thread and opens 800 ms later instead of
        // inline; it is skipped in 'withStatus' mode.
        if(dialogSpv.equals("show") && !session.getKeyWizardStatus().equals("withStatus")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    assignSpv();
                }
            }, 800);
        }

        // 'withStatus' mode reveals the stepStore section; the same session flag later sends a
        // successful add to the payment screen instead of the intro step.
        if (session.getKeyWizardStatus().equals("withStatus")){
            stepStore.setVisibility(View.VISIBLE);
        }

        // Opens the city sheet on wizard page 2, with this fragment as its target and request code
        // 102.
        cityBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("setpage",2);
                BottomSheetCityFragment fm = new BottomSheetCityFragment();
                fm.setArguments(bundle);
                fm.setTargetFragment(StoreWizardFragment.this, 102);
                fm.show(getFragmentManager(), fm.getTag());
            }
        });

        // Mode 1 of the employee sheet, opened from the supervisor box for this store id with the
        // tenant cashier role.
        spvBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", 1);
                bundle.putInt("storeId",store_id);
                bundle.putInt("role", Constant.ROLE_CSHR_TENANT);
                bundle.putInt("setpage",2);
                BottomSheetEmpolyeeFragment fmm = new BottomSheetEmpolyeeFragment();
                fmm.setArguments(bundle);
                fmm.show(getFragmentManager(), fmm.getTag());
            }
        });
        arrayList=new ArrayList<>();
        arrayListIdCatBis=new ArrayList<>();

        // Mode 2 picks cashiers; the current name and id lists go along in the bundle so the sheet
        // gets the earlier choices.
        cshrBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("mode", 2);
                bundle.putInt("storeId",store_id);
                bundle.putInt("role", Constant.ROLE_CSHR_TENANT);
                bundle.putInt("setpage",2);
                bundle.putStringArrayList("dataId",arrayListIdCatBis);
                bundle.putStringArrayList("dataArray",arrayList);
                BottomSheetEmpolyeeFragment fmm = new BottomSheetEmpolyeeFragment();
                fmm.setArguments(bundle);
                fmm.show(getFragmentManager(), fmm.getTag());
            }
        });
        // Prefills the store name with the merchant name kept in the session.
        editStoreName.setText(session.getKeyNewMerchantName());
        editCurrentSpv.setVisibility(View.GONE);
        labelCurrentSpv.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        // Omset is typed through a number-formatting watcher; actionSave turns the formatted text
        // back into a plain number with Tools.processMoney before parsing it.
        editOmset.addTextChangedListener(new Util.NumberTextWatcher(editOmset,getActivity()));
        llEvent.setVisibility(View.GONE);
        editEventName.setVisibility(View.GONE);
        labelEventName.setVisibility(View.GONE);
        // The save button starts hidden; the next arrow calls the same actionSave, so both paths
        // validate and submit the same way.
        btnSave.setVisibility(View.GONE);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSave();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSave();
            }
        });

        // Delete asks for confirmation first and checks validity again on yes, since the Realm row
        // may have been deleted while the dialog was open.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (store != null && store.isValid()) {
                    new UniversalAlertDialog(getString(R.string.noticedelete)+
                            store.getStore_name() + " ?", R.drawable.ic_alert_new, Constant.YESNO_TYPE, getActivity(), new UniversalAlertDialog.onResponse() {
                        @Override
                        public void onYesClick(Dialog dialog) {
                            dialog.dismiss();
                            if (store != null && store.isValid()) {
                                submitStore(Constant.DELETE);
                            }
                        }

                        @Override
                        public void onNoClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onTimeUp() {
                        }
                    }).showDialog();
                }
            }
        });

        return view;
    }
    /**
     * Asks whether the current user supervises the store or a new supervisor is set up. The user's
     * own NewOwnerStore row decides the wording: has_store 0 offers 'assign me', any other value
     * offers the existing-supervisor text. The session user id must parse as an integer, or
     * Integer.valueOf throws.
     */
    public void assignSpv() {
        NewOwnerStore spv = helper.getSupervisorById(Integer.valueOf(session.getKeyNewUserId()));

        MyDialog = new Dialog(getActivity());
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.custom_alert_dialog_spv);
        // Touches outside the dialog don't close it, so one of the two buttons has to be chosen.
        MyDialog.setCanceledOnTouchOutside(false);

        MyDialog.setTitle("My Custom Dialog");
        message = (TextView) MyDialog.findViewById(R.id.message);
        yes = (Button) MyDialog.findViewById(R.id.newSupervisor);
        no = (Button) MyDialog.findViewById(R.id.supervisor);

        if (spv.getHas_store()==0) message.setText(getString(R.string.spv_assign_question));
        else message.setText(getString(R.string.spv_assign_question_2));

        no.setText(getString(spv.getHas_store()==0?R.string.assign_me:R.string.assign_existing));
        yes.setText(getString(R.string.assign_spv));

        no.setEnabled(true);
        yes.setEnabled(true);

        // New supervisor: opens the employee wizard activity and closes the dialog; the 'hide'
        // value only changes this fragment's field.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSpv="hide";
                Log.d("dailogSpvValue",String.valueOf(dialogSpv));
                Intent i = new Intent(getContext(), WizardEmployeeActivity.class);
                startActivity(i);
                MyDialog.dismiss();
            }
        });
        // Self assignment: takes the full name from the session details and the session user id,
        // the same pair setDataSpv would store, and shows the name in the supervisor box.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activeuser2 = session.getUserDetails();
                nameSpv = activeuser2.get("NewFullName");
                spvName.setText(nameSpv);
                idSpv = Integer.valueOf(session.getKeyNewUserId());
                Log.d("CekImSpv",nameSpv+" "+ String.valueOf(idSpv));
                MyDialog.dismiss();
            }
        });
        MyDialog.show();
    }

    /**
     * Saves the form locally, then submits it. With statusChoose empty or equal to the 'active'
     * text, the store is written to Realm and submitted as UPDATE when store_id is set, otherwise
     * as ADD. Any other status asks to delete a loaded store. A failed validate stops everything
     * before Realm is touched.
     */
    public void actionSave() {
        if (validate()) {
            boolean gotoSubmit = false;
            if (statusChoose.equalsIgnoreCase(getString(R.string.active)) || statusChoose.equalsIgnoreCase("") ) {

                try {
                    // An already loaded store is edited in place, so its transaction opens here.
                    // Otherwise a new unmanaged store with id 0 is built; id 0 marks a row the
                    // server has not confirmed yet, and its transaction opens further down.
                    // After a successful add the field may still hold the removed id-0 row, so the
                    // row saved under the server's id is looked up again.
                    if (store != null && !store.isValid() && store_id != 0) {
                        store = realm.where(NewStore.class).equalTo("store_id",store_id).findFirst();
                    }
                    if (store != null && store.isValid()) {
                        realm.beginTransaction();
                        // The owner from before this edit is kept so the UPDATE response can tell
                        // whether the supervisor changed; it has to be read before the setters
                        // below overwrite it.
                        old_user_owner = Integer.valueOf(store.getOwner_store_id());
                    } else {
                        store = new NewStore();
                        store.setStore_id(0);
                    }
                    // On a managed store these setters run inside the transaction opened above; a
                    // fresh unmanaged store needs no transaction until it is copied into Realm.
                    store.setStore_name(editStoreName.getText().toString().trim());
                    store.setCity(nameCity);
                    store.setPhone(editPhone.getText().toString().trim());
                    store.setAddress(editAddress.getText().toString().trim());
                    if (user_owner != 0 || store == null) store.setOwner_store_id(""+user_owner);
                    store.setOwner_store_id(""+idSpv);
                    store.setOwner_name(nameSpv);

                    // Business type and omset are read only while the event block is visible;
                    // Double.valueOf throws on text that processMoney cannot reduce to a number,
                    // which lands in the catch below.
                    if (llEvent.getVisibility() == View.VISIBLE) {
                        store.setBusinessType(editJenisUsaha.getText().toString());
                        String value = Tools.processMoney(editOmset.getText().toString());
                        store.setOmset(Double.valueOf(value));
                    }
                    store.setEvent_id(event_id);
                    store.setEvent_name(editEventName.getText().toString());
                    String payment;
                    // The cash label always comes first; the other labels follow only when
                    // checked, joined by ';'. With labels A, B, C and only C checked, the value is
                    // 'A;C'.
                    payment = chkCash.getText().toString()
                            + (chkOVO.isChecked() ? ";" + chkOVO.getText().toString() : "")
                            + (chkMobey.isChecked() ? ";" + chkMobey.getText().toString() : "");
                    store.setPayment_type(payment);
                    // Editing a store the server knows: the transaction opened when the row was
                    // loaded is committed here. When the current user owns the store, the first
                    // Configuration row takes the same payment types.
                    if (store_id != 0) {
                        if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                            Configuration cfg = realm.where(Configuration.class).findFirst();
                            cfg.setPaymentType(store.getPayment_type());
                        }
                        realm.copyToRealmOrUpdate(store);
                        realm.commitTransaction();
                    } else {
                        // A loaded id-0 store already has its transaction open; otherwise one
                        // starts here for the first copy into Realm.
                        if (!realm.isInTransaction()) realm.beginTransaction();
                        if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                            Configuration cfg = realm.where(Configuration.class).findFirst();
                            cfg.setPaymentType(store.getPayment_type());
                        }
                        // store now points at the managed row, which submitStore reads for the
                        // request and which the response handler finds again by id 0.
                        store = realm.copyToRealmOrUpdate(store);
                        realm.commitTransaction();
                    }
                    gotoSubmit = true;
                } catch (Exception e) {
                    // Cancelling keeps Realm from staying in a write transaction; gotoSubmit stays
                    // false, so nothing is sent.
                    if (realm.isInTransaction() ) realm.cancelTransaction();
                    Log.e("StoreWizard", "save failed", e);
                    Toast.makeText(getContext(), "Fail to Insert Data", Toast.LENGTH_SHORT).show();
                }

                if (gotoSubmit) {
                    // store_id decides the mode: 0 means the server has not confirmed this store
                    // yet.
                    if (store_id != 0) submitStore(Constant.UPDATE);
                    else submitStore(Constant.ADD);
                }
            } else if (store != null && store.isValid() ) {
                // A status other than active: after confirmation a delete is submitted for the
                // loaded store.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(getString(R.string.confirmation));
                builder.setMessage(getString(R.string.noticedelete) +
                        store.getStore_name() + " ?");
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        if (store != null && store.isValid() ) {
                            submitStore(Constant.DELETE);
                        }
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Builds a listener that keeps selectedDay as a set of checkbox tags: removing before adding
     * means that checking a box whose tag X is already listed still leaves one X.
     */
    private CompoundButton.OnCheckedChangeListener changeListener(final CheckBox _checkbox2) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    selectedDay.remove(_checkbox2.getTag().toString());
                    selectedDay.add(_checkbox2.getTag().toString());
                } else {
                    selectedDay.remove(_checkbox2.getTag().toString());


                }


            }
        };

    }

    /**
     * Sends the store to ApiService.ManageStore in the given mode and handles the answer
     * asynchronously. Text fields are read again from the views, while business type, omset,
     * payment, operation day and owner come from store, so store must be non-null and readable.
     * The flag after the merchant id is 0 only for an UPDATE with user_owner 0. The flag after
     * store_id is 1 for ADD and UPDATE and 0 for DELETE. Omset is truncated to int, so 1500.75 is
     * sent as 1500.
     */
    public void submitStore(int mode) {


        if (progressDialog == null) progressDialog = new ProgressDialog(getContext(),
                R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));

        // The progress dialog is shown only while the activity is not finishing.
        if (!getActivity().isFinishing()) progressDialog.show();

        Call<ManageStoreResponse> call = api.ManageStore(session.getKeyNewUserCode(),session.getKeyNewUserToken(), session.getKeyNewUserId(), mode, session.getKeyNewMerchantId(),
                (user_owner == 0 && (mode == Constant.UPDATE))?0:1, editAddress.getText().toString(),  nameCity, editPhone.getText().toString(),
                editStoreName.getText().toString(),event_id,store.getBusinessType(),(int)store.getOmset(),store.getPayment_type(),store.getOperation_day(),Integer.valueOf(store.getOwner_store_id()),
                store_id,(mode==Constant.ADD || mode==Constant.UPDATE)?1:0, old_user_owner,"", "",realmHelper.getLimit(Constant.FEATURE_3));
        if (call != null) {
            call.enqueue(new Callback<ManageStoreResponse>() {
                @Override
                public void onResponse(Call<ManageStoreResponse> call, final Response<ManageStoreResponse> response) {

                    // The dialog closes on every response, before the result is checked.
                    dismissProgressDialog();
                    Realm realm;

                    if (response.isSuccessful()) {

                        // 'ok' allows leaving the slide; 'lg' calls CoreApplication.closeDay; any
                        // other result only sets isNG and keeps the local rows.
                        if (response.body().getResult().equalsIgnoreCase("ok")) {

                            // A separate Realm instance is opened for this callback and closed at
                            // the end of the ok branch.
                            realm = Realm.getDefaultInstance();
                            successInsert=true;

                            if (mode == Constant.DELETE) {
                                if (store != null) {
                                    // The owner id is read before the row is deleted, because a
                                    // deleted Realm object can no longer be read; that supervisor
                                    // is then marked as having no store.
                                    old_user_owner = Integer.valueOf(store.getOwner_store_id());
                                    realm.beginTransaction();
                                    store.deleteFromRealm();
                                    realm.commitTransaction();
                                }
                                spv = helper.getSupervisorById(old_user_owner);
                                if (spv != null && spv.isValid() ) {
                                    realm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            spv.setStore_id(0);
                                            spv.setHas_store(0);
                                            spv.setStore_name("");
                                        }
                                    });
                                }
                            } else {
                                if (mode==Constant.ADD) {
                                    // Adding a store owned by the current user sets the SELF_STORE
                                    // force-logout key in the session.
                                    if (store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                        session.setKeyForceLogout(Constant.SELF_STORE);
                                        // The temporary row is looked up by id 0 instead of
                                        // through the earlier reference; an unmanaged copy gets
                                        // the server's id and a status, is written, and the id-0
                                        // row is deleted.
                                        store = realm.where(NewStore.class)
                                                .equalTo("store_id",0).findFirst();

                                        if (store!=null && store.isValid() ) {
                                            realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    NewStore store2 = realm.copyFromRealm(store);
                                                    store2.setStore_id(response.body().getStore_id());
                                                    store_id=response.body().getStore_id();

                                                    // With an event the new store waits for approval
                                                    // (status 2); without one it is ACTIVE.
                                                    if (event_id!=0) {
                                                        store2.setStatus_store(2);
                                                        store2.setStatus_store_value("wait approval");
                                                    }else store2.setStatus_store(Constant.ACTIVE);

                                                    realm.copyToRealmOrUpdate(store2);
                                                    store.deleteFromRealm();
                                                }
                                            });
                                        }
                                    } else {
                                        // replace the temporary store (id 0) with the one under the server's id
                                        store = realm.where(NewStore.class)
                                                .equalTo("store_id",0).findFirst();

                                        if (store!=null && store.isValid() ) {
                                            realm.executeTransaction(new Realm.Transaction() {
                                                @Override
                                                public void execute(Realm realm) {
                                                    NewStore store2 = realm.copyFromRealm(store);
                                                    store2.setStore_id(response.body().getStore_id());
                                                    store_id=response.body().getStore_id();
                                                    // Unlike the self-owned case, the new store id is
                                                    // also saved in the session.
                                                    session.setKeyStoreId(store_id);
                                                    if (event_id!=0) {
                                                        store2.setStatus_store(2);
                                                        store2.setStatus_store_value("wait approval");
                                                    }else store2.setStatus_store(Constant.ACTIVE);

                                                    realm.copyToRealmOrUpdate(store2);

                                                    // The chosen supervisor (idSpv) is linked to the new
                                                    // store; the store name is read from the id-0 row
                                                    // before that row is deleted at the end of the
                                                    // transaction.
                                                    spv = helper.getSupervisorById(idSpv);
                                                    if (spv!=null && spv.isValid() ) {
                                                        spv.setStore_id(response.body().getStore_id());
                                                        spv.setHas_store(1);
                                                        spv.setStore_name(store.getStore_name());
                                                    }
                                                    store.deleteFromRealm();
                                                }
                                            });
                                        }
                                    }
                                    // Navigation only happens while the activity is alive:
                                    // 'withStatus' goes straight to the payment screen, otherwise
                                    // a toast shows and the intro activity opens one second later
                                    // at step 2.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        if (session.getKeyWizardStatus().equals("withStatus")){
                                            Intent i = new Intent(getActivity(), WizardPaymentActivity.class);
                                            startActivity(i);
                                        } else {
                                            Toast.makeText(getContext(), "Done! please continue to next step!", Toast.LENGTH_SHORT).show();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    Intent i = new Intent(getActivity(), WizardIntroActivity.class);
                                                    i.putExtra("stepNumber", 2);
                                                    startActivity(i);
                                                }
                                            }, 1000);
                                        }

                                    }
                                } else if (mode==Constant.UPDATE) {
                                    // Compares the owner recorded in actionSave before the edit
                                    // with the current one. If the old owner is 5 and the new one
                                    // is the session user, the user is forced to log out. If the
                                    // old owner is 5 and the new one is 7, another user,
                                    // supervisor 5 is freed and the user_owner supervisor gets the
                                    // store. If the ids match, nothing changes.
                                    int old_new_user_id=Integer.valueOf(store.getOwner_store_id());
                                    if (old_user_owner != old_new_user_id && store.getOwner_store_id().equals(session.getKeyNewUserId())) {
                                        Tools.forceLogout(getContext(), messageLogout, Constant.SELF_STORE);
                                        session.setKeyForceLogout(Constant.SELF_STORE);
                                    } else if (old_new_user_id != old_user_owner) {
                                        spv = helper.getSupervisorById(old_user_owner);
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                if (spv != null && spv.isValid() ) {
                                                    spv.setStore_id(0);
                                                    spv.setHas_store(0);
                                                    spv.setStore_name("");
                                                }
                                            }
                                        });

                                        NewOwnerStore spv_new = helper.getSupervisorById(user_owner);
                                        // The new supervisor is updated with a manual begin and
                                        // commit on the same Realm instance opened for this
                                        // response.
                                        realm.beginTransaction();
                                        spv_new.setStore_id(response.body().getStore_id());
                                        spv_new.setHas_store(1);
                                        spv_new.setStore_name(store.getStore_name());
                                        realm.commitTransaction();
                                    }
                                }
                            }
                            // Closes the instance opened for the ok branch; the other branches
                            // never open one.
                            if (realm != null && !realm.isClosed() ) realm.close();
                        } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                            isNG = true;
                            CoreApplication.getInstance().closeDay("store detail");
                        } else {
                            isNG = true;
                        }
                    } else {
                        // HTTP-level failure: the id-0 rows written by actionSave are removed, so
                        // a retry writes a new one.
                        isNG = true;
                        deleteFailedStore();

                    }
                }

                @Override
                public void onFailure(Call<ManageStoreResponse> call, Throwable t) {
                    // Network failure: the same cleanup as an HTTP error, plus a connection toast
                    // if the fragment is still attached.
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
     * Re-enables the save button unless the activity is finishing.
     */
    public void onSaveStoreFailed(String message) {
        if (!getActivity().isFinishing()) btnSave.setEnabled(true);
    }

    /**
     * Dismisses only while the activity is alive and the dialog is showing; clearing the field
     * makes submitStore build a new dialog next time.
     */
    public void dismissProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Removes every NewStore row with store_id 0, which are the temporary rows actionSave writes
     * for stores the server has not confirmed. It opens and closes its own Realm instance,
     * independent of the fragment's one; with no such rows the transaction deletes nothing.
     */
    public void deleteFailedStore() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<NewStore> result = realm.where(NewStore.class)
                .equalTo("store_id",0).findAll();
        realm.beginTransaction();
        result.deleteAllFromRealm();
        realm.commitTransaction();
        if (realm != null && !realm.isClosed() ) realm.close();
    }

    /**
     * Checks the form only when statusChoose is empty or equals the active text; other statuses
     * pass unchecked. Every check runs even after one fails, so each faulty field gets its own
     * error, and one alert follows at the end.
     */
    public boolean validate() {
        boolean valid = true;
        if (statusChoose.equalsIgnoreCase(getString(R.string.active)) ||
                statusChoose.equalsIgnoreCase("")) {
            String storeName = editStoreName.getText().toString().trim();
            String phone = editPhone.getText().toString().trim();
            String address = editAddress.getText().toString().trim();

            if (storeName.isEmpty()) {
                editStoreName.setError(getString(R.string.errorstorename));
                valid = false;
            } else {
                editStoreName.setError(null);
            }

            // The city is required only without an event; it is checked here for the toast and
            // again below for the tvKota error.
            if (event_id == 0) {
                if (nameCity.isEmpty() || nameCity.equalsIgnoreCase(getString(R.string.selectcity))) {
                    Toast.makeText(getContext(),getString(R.string.errorcity),Toast.LENGTH_SHORT).show();
                    valid = false;
                }
            }

            // The phone must be 5 to 15 word characters (letters, digits, underscore): '0812345'
            // passes, while '0812-345' and '+62812' fail on '-' and '+'.
            Pattern patternPhone = Pattern.compile("^\\w{" + "5" + "," + "15" + "}$");
            if (phone.isEmpty()) {
                editPhone.setError(getString(R.string.errorphone));
                valid = false;
            } else if (patternPhone.matcher(phone).matches()) {
                editPhone.setError(null);
            } else {
                editPhone.setError(getString(R.string.errorphone3));
                valid = false;
            }


            // The address is required only while its field is visible.
            if (address.isEmpty() && editAddress.getVisibility()== View.VISIBLE) {
                editAddress.setError(getString(R.string.erroralamat));
                valid = false;
            } else {
                editAddress.setError(null);
            }

            // A supervisor is required only for a new store (store_id 0), detected by the label
            // still showing the select-supervisor text.
            if (spvName.getText().toString().equalsIgnoreCase(getString(R.string.selectspv)) &&
                    store_id == 0) {
                txtSupervisor.setError(getString(R.string.notif_add_store));
                valid = false;
            } else {
                txtSupervisor.setError(null);
            }

            if (event_id == 0) {
                if (nameCity.isEmpty() || nameCity.equalsIgnoreCase(getString(R.string.selectcity))) {
                    tvKota.setError(getString(R.string.notif_add_store));
                    valid = false;
                } else {
                    tvKota.setError(null);
                }
            }

            if (!valid) {
                Tools.alert(getActivity(), getString(R.string.notice), getString(R.string.notif_add_store));
            }
        }

        return valid;

    }

    /**
     * Stores the chosen city name and id and shows the name; nameCity is the value validate checks
     * and actionSave and submitStore send.
     */
    public void setDataCity (String cityName, String  id_cityName) {
        nameCity = cityName;
        idCity = id_cityName;
        cityTitle.setText(nameCity);
        Log.d("cekmasuk",nameCity+" "+idCity);
    }

    /**
     * Stores the chosen supervisor and shows the name; idSpv becomes the owner id that actionSave
     * writes into the store.
     */
    public void setDataSpv (String spvNames, int spvId) {
        nameSpv = spvNames;
        idSpv = spvId;
        spvName.setText(nameSpv);
        Log.d("cekNameSpv",nameSpv+" "+ String.valueOf(idSpv));
    }

    /**
     * Appends one cashier name and id as a pair and refreshes the label.
     */
    public void setDataArray (String nameCisher, String idCashier) {
        arrayList.add(nameCisher);
        arrayListIdCatBis.add(idCashier);
        setTextCategory();
    }

    /**
     * Removes every entry equal to the name and every entry equal to the id, so duplicates go too;
     * the two lists are searched independently.
     */
    public void removeDataArray (String nameCisher, String idCashier) {
        Iterator<String> iter = arrayList.iterator();
        while (iter.hasNext()) {
            if (iter.next().equals(nameCisher)) {
                iter.remove();
            }
        }
        Iterator<String> iterCategoryID = arrayListIdCatBis.iterator();
        while (iterCategoryID.hasNext()) {
            if (iterCategoryID.next().equals(idCashier)) {
                iterCategoryID.remove();
            }
        }
        setTextCategory();
    }

    /**
     * Rebuilds the label and the id string from the lists: names A and B give 'A, B', and ids 3
     * and 8 give '3;8;' with a trailing ';'. An empty name list shows the default cashier text.
     */
    public void setTextCategory() {
        nameCshr ="";
        idCshr="";
        for (int i = 0; i< arrayList.size(); i++) {
            nameCshr=nameCshr+ arrayList.get(i);
            if (i != arrayList.size()-1) {
                nameCshr=nameCshr+", ";
            }
        }

        for (int x = 0; x< arrayListIdCatBis.size(); x++) {
            idCshr=idCshr+ arrayListIdCatBis.get(x)+";";
        }
        if (arrayList.isEmpty()) cshrName.setText(R.string.cashier);
        else cshrName.setText(nameCshr);
    }

    /**
     * Closes the Realm opened in onCreateView before the views are unbound; managed objects from
     * it, such as store, can't be read after that.
     */
    @Override
    public void onDestroyView() {
        if (realm != null && !realm.isClosed() ) realm.close();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * AppIntro lets the pager leave this slide only when this returns true, which happens only
     * after an ok server result.
     */
    @Override
    public boolean isPolicyRespected() {
        return successInsert;
    }

    /**
     * Called by AppIntro when the user tries to advance before a successful submit; the attempt is
     * turned into a save.
     */
    @Override
    public void onUserIllegallyRequestedNextPage() {
        if(!successInsert){
            // isNG holds the outcome of an earlier attempt, so its leftover rows are cleared and
            // the flag is reset before this attempt saves a new row.
            if (isNG) {
                isNG = false;
                deleteFailedStore();
                Toast.makeText(getContext(),"Fail to Insert Data", Toast.LENGTH_LONG).show();
            }
            actionSave();
        }
    }
}
