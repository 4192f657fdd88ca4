/*
 * Lets a new store pick its payment methods: Cash is always on, OVO, Mobey and Nobu are toggled by
 * buttons, and Nobu settings appear as a fragment in the bottom container. Next, or AppIntro's
 * blocked navigation, calls actionSave, which saves any shown OVO or Nobu settings fragment,
 * writes the chosen methods into the newest local NewStore as payment_type, and sends the store to
 * the server. Before that, when OVO is off and a local OVO record exists, the record is deleted on
 * the server. Only an "ok" to the store update sets successInsert, which lets the slide advance.
 * The click handlers, actionSave and the callbacks share Store_id, store and the flags.
 */
package id.co.torretro.metapos.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.paolorotolo.appintro.ISlidePolicy;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.WizardIntroActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.NewStore;
import id.co.torretro.metapos.models.realm.StorePaymentSetting;
import id.co.torretro.metapos.models.realm.UnikasUser;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GeneralResponse;
import id.co.torretro.metapos.rest.ManageStorePaymentResponse;
import id.co.torretro.metapos.rest.ManageStoreResponse;

import io.realm.Realm;
import io.realm.Sort;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentNewWizardFragment extends Fragment implements ISlidePolicy {
    @BindView(R.id.chkCash)
    Button chkCash;

    @BindView(R.id.chkOVO)
    Button chkOVO;

    @BindView(R.id.chkMobey)
    Button chkMobey;

    @BindView(R.id.chkNobuEPay)
    Button chkNobu;

    @BindView(R.id.next)
    ImageButton next;

    @BindView(R.id.stepPayment)
    LinearLayout stepPayment;

    SessionManagement session;
    RealmHelper realmHelper;
    Realm realm;
    NewStore store;

    /**
     * Created when submitStore runs with no dialog set, and reset to null by
     * dismissProgressDialog, so a submit after a dismissal builds a fresh dialog.
     */
    ProgressDialog progressDialog;

    ApiService api;

    /**
     * Id of the store being set up, starting at 0. The Nobu and OVO clicks, updateStore and
     * submitStore refresh it from the NewStore with the highest store_id. It is sent with each
     * server request and passed to the Nobu settings fragment.
     */
    public int Store_id;

    /**
     * Set to true only when the server answers "ok" to submitStore. isPolicyRespected returns it,
     * so the slide stays put until then, and while it is false a blocked move retries the save.
     */
    boolean successInsert = false;

    public String act = "other";

    /**
     * Selection state of the three optional methods, kept in step with each button's selected
     * look. Cash has no flag because it is always selected and always first in payment_type.
     */
    boolean mobeySelected = false, ovoSelected = false, nobuSelected = false;

    public PaymentNewWizardFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_payment_new_wizard, container, false);
        ButterKnife.bind(this, root);

        // Opened here and closed in onDestroyView. The fragment's queries and transactions use
        // this instance, except inside server callbacks, which open their own.
        realm = Realm.getDefaultInstance();
        session = CoreApplication.getInstance().getSession();
        realmHelper = new RealmHelper(getActivity());
        api = ApiClient.getClient().create(ApiService.class);

        // The step indicator shows only in "withStatus" mode. The same setting later decides which
        // wizard step a successful submitStore opens.
        if (session.getKeyWizardStatus().equals("withStatus")){
            stepPayment.setVisibility(View.VISIBLE);
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionSave();
            }
        });

        // Cash starts selected and has no click handler, so it stays selected.
        chkCash.setSelected(true);

        // When an OVO or Nobu settings fragment is on screen, its settings are first saved through
        // updateStore, and a failed save leaves everything unchanged. In every case the bottom
        // container is then emptied and the Mobey flag flipped. Because updateStore runs before
        // the flip, the payment_type it writes still holds the old Mobey state; submitStore later
        // writes the current one.
        chkMobey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final OVOSettingFragment ovoFragment = (OVOSettingFragment) getFragmentManager().findFragmentByTag("ovo");
                final SettingUnikasFragment nobuFragment = (SettingUnikasFragment) getFragmentManager().findFragmentByTag("nobu");
                if (ovoFragment != null) {
                    if (!updateStore(ovoFragment, nobuFragment)) return;

                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_intro_bottom, new Fragment(), "");
                    transaction.commit();

                    if (mobeySelected) {
                        mobeySelected = false;
                        chkMobey.setSelected(false);
                    } else {
                        mobeySelected = true;
                        chkMobey.setSelected(true);
                    }

                } else if (nobuFragment != null) {
                    if (!updateStore(ovoFragment, nobuFragment)) return;

                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_intro_bottom, new Fragment(), "");
                    transaction.commit();

                    if (mobeySelected) {
                        mobeySelected = false;
                        chkMobey.setSelected(false);
                    } else {
                        mobeySelected = true;
                        chkMobey.setSelected(true);
                    }
                } else {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_intro_bottom, new Fragment(), "");
                    transaction.commit();

                    if (mobeySelected) {
                        mobeySelected = false;
                        chkMobey.setSelected(false);
                    } else {
                        mobeySelected = true;
                        chkMobey.setSelected(true);
                    }
                }
            }
        });

        chkNobu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the store with the highest store_id as the current one. If no store
                // exists, Store_id keeps its previous value.
                store = realm.where(NewStore.class).sort("store_id", Sort.DESCENDING).findFirst();
                if (store != null) {
                    Store_id = store.getStore_id();
                }

                final OVOSettingFragment ovoFragment = (OVOSettingFragment) getFragmentManager().findFragmentByTag("ovo");
                // When OVO settings are on screen, they are saved first. On success the Nobu
                // settings fragment replaces them, and the Nobu flag flips whichever way it stood.
                if (ovoFragment != null) {
                    if (!updateStore(ovoFragment, null)) return;
                    SettingUnikasFragment fragment = new SettingUnikasFragment();
                    Bundle b = new Bundle();
                    b.putInt("store_id", Store_id);
                    fragment.setArguments(b);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_intro_bottom, fragment, "nobu");
                    transaction.commit();

                    if (nobuSelected) {
                        nobuSelected = false;
                        chkNobu.setSelected(false);
                    } else {
                        nobuSelected = true;
                        chkNobu.setSelected(true);
                    }

                } else {
                    // With no OVO settings shown, the button is a plain toggle. Deselecting
                    // empties the container. Selecting shows the settings fragment under tag
                    // "nobu", the tag that actionSave and the Mobey handler look up.
                    if (nobuSelected){
                        nobuSelected = false;
                        chkNobu.setSelected(false);

                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.fragment_container_intro_bottom, new Fragment(), null);
                        transaction.commit();
                    } else {
                        nobuSelected = true;
                        chkNobu.setSelected(true);

                        SettingUnikasFragment fragment = new SettingUnikasFragment();
                        Bundle b = new Bundle();
                        b.putInt("store_id", Store_id);
                        fragment.setArguments(b);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.fragment_container_intro_bottom, fragment, "nobu");
                        transaction.commit();
                    }
                }

            }
        });

        chkOVO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // OVO only refreshes Store_id and flips its flag; no fragment is shown for it
                // here.
                store = realm.where(NewStore.class).sort("store_id", Sort.DESCENDING).findFirst();
                if (store != null) {
                    Store_id = store.getStore_id();
                }

                if (ovoSelected) {
                    ovoSelected = false;
                    chkOVO.setSelected(false);

                } else {
                    ovoSelected = true;
                    chkOVO.setSelected(true);
                }
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        // Closed along with the view, since onCreateView opens a new instance each time the view
        // is rebuilt.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
        // AppIntro calls this when the user tries to leave the slide before isPolicyRespected
        // allows it. actionSave only enqueues requests; a failure is reported by markFailed when
        // it happens.
        if (!successInsert) {
            actionSave();
        }
    }

    @Override
    public boolean isPolicyRespected() {
        return successInsert;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads store by the current Store_id. Realm's findFirst gives null if no store matches.
        store = realm.where(NewStore.class).equalTo("store_id", Store_id).findFirst();
    }

    /**
     * With no local store it returns false and saves nothing. Otherwise it writes payment_type
     * from the current flags and then calls saveSetting on the fragments passed in. When both are
     * given, the Nobu result alone decides: OVO false and Nobu true yields true. With both null it
     * returns true.
     */
    public boolean updateStore(OVOSettingFragment ovo, SettingUnikasFragment nobuFragment) {
        boolean isTrueNobu = false;

        store = realm.where(NewStore.class).sort("store_id", Sort.DESCENDING).findFirst();
        if (store != null) {
            Store_id = store.getStore_id();
            realm.beginTransaction();
            // payment_type is the Cash label followed by the labels of the selected methods, each
            // prefixed with ";", in the fixed order OVO, Mobey, Nobu. With buttons labelled Cash,
            // OVO, Mobey and Nobu, and OVO plus Nobu selected, it reads "Cash;OVO;Nobu".
            store.setPayment_type(chkCash.getText().toString()
                    + (ovoSelected ? ";" + chkOVO.getText().toString() : "")
                    + (mobeySelected ? ";" + chkMobey.getText().toString() : "")
                    + (nobuSelected ? ";" + chkNobu.getText().toString() : ""));
            realm.commitTransaction();

            isTrueNobu = true;

            if (ovo != null)
                isTrueNobu = ovo.saveSetting();

            if (nobuFragment != null){
                isTrueNobu = nobuFragment.saveSetting();
            }
        }

        return isTrueNobu;
    }

    /**
     * Sends one payment setting in the given mode, with the session's user code, token and
     * merchant id; a null store code goes out as an empty string. On "ok", the ADD and DELETE
     * modes continue to submitStore, while any other mode stops after the reply.
     */
    public void submitStorePayment(final int mode, final StorePaymentSetting paymentSetting) {

        api.ManageStorePaymentSetting(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                Store_id,
                mode,
                paymentSetting.getStoreCode() == null ? "" : paymentSetting.getStoreCode(),
                paymentSetting.getCoordinateLocation(),
                paymentSetting.getBankAccName(),
                paymentSetting.getBankAccNumber(),
                paymentSetting.getBankName(),
                paymentSetting.getBankCode(),
                Double.valueOf(paymentSetting.getMDR()),
                paymentSetting.getPaymentMethod(),
                "",
                "",
                0,
                paymentSetting.getPaymentId(),
                session.getKeyNewMerchantId(),
                paymentSetting.getKtp_number(),
                paymentSetting.getNpwp_number(),
                paymentSetting.getOvo_logo()).enqueue(new Callback<ManageStorePaymentResponse>() {
            @Override
            public void onResponse(Call<ManageStorePaymentResponse> call, final Response<ManageStorePaymentResponse> response) {
                // A result of "ok" means success. "lg" also triggers closeDay. Any other result,
                // or no body, calls markFailed.
                if (response.body() == null) {
                    markFailed();
                    return;
                }
                if (response.body().getResult().equalsIgnoreCase("ok")) {
                    // Opened for this reply and closed at the end of the "ok" branch.
                    Realm realmSupport = Realm.getDefaultInstance();

                    // Both the ADD and the DELETE path go on to submitStore, so the server gets
                    // the current payment_type.
                    if (mode == Constant.ADD) {
                        // A detached copy gets the server's store_payment_setting_id as its
                        // payment id and is inserted or updated; then the original managed row is
                        // deleted.
                        realmSupport.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // isValid is false once the row has been deleted or its Realm
                                // closed, and in that case nothing is written.
                                if (paymentSetting != null && paymentSetting.isValid()) {

                                    StorePaymentSetting storePaymentSettingCopy = realm.copyFromRealm(paymentSetting);
                                    storePaymentSettingCopy.setPaymentId(response.body().getStore_payment_setting_id());
                                    realm.copyToRealmOrUpdate(storePaymentSettingCopy);
                                    paymentSetting.deleteFromRealm();

                                }
                            }
                        });

                        submitStore(Constant.UPDATE);
                    } else if (mode == Constant.DELETE) {

                        // The local row is removed only after the server says "ok", so a failed
                        // DELETE keeps it, and actionSave finds it again on the next save.
                        if (paymentSetting != null && paymentSetting.isValid()) {
                            realmSupport.beginTransaction();
                            paymentSetting.deleteFromRealm();
                            realmSupport.commitTransaction();
                        }
                        submitStore(Constant.UPDATE);
                    }

                    if (realmSupport != null && !realmSupport.isClosed()) {
                        realmSupport.close();
                    }

                } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                    CoreApplication.getInstance().closeDay("store detail");
                    markFailed();
                } else {
                    markFailed();
                }
            }

            @Override
            public void onFailure(Call<ManageStorePaymentResponse> call, Throwable t) {
                markFailed();
                t.printStackTrace();
            }
        });
    }

    /**
     * Rewrites payment_type from the current flags first, replacing whatever updateStore wrote
     * earlier. With no local store it reports failure and sends nothing. Otherwise it shows a
     * non-cancelable progress dialog and posts the full store record in the given mode.
     */
    public void submitStore(final int mode) {
        // A reply that arrives after the slide's view is gone (its Realm closed) sends nothing.
        if (getView() == null) return;
        store = realm.where(NewStore.class).sort("store_id", Sort.DESCENDING).findFirst();
        if (store != null){
            Store_id = store.getStore_id();

            realm.beginTransaction();
            store.setPayment_type(chkCash.getText().toString()
                    + (ovoSelected ? ";" + chkOVO.getText().toString() : "")
                    + (mobeySelected ? ";" + chkMobey.getText().toString() : "")
                    + (nobuSelected ? ";" + chkNobu.getText().toString() : ""));
            realm.commitTransaction();
        } else {
            markFailed();
            return;
        }

        // Reused while still set. dismissProgressDialog nulls it after each reply, so the next
        // submit builds a fresh one.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);

        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!getActivity().isFinishing())
            progressDialog.show();

        // Integer.valueOf on the owner store id throws NumberFormatException if that id is not a
        // plain integer, before anything is enqueued. The value after Store_id is 1 for ADD or
        // UPDATE and 0 otherwise. The last argument is realmHelper's limit for FEATURE_3.
        api.ManageStore(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserId(),
                mode,
                session.getKeyNewMerchantId(),
                0,
                store.getAddress(),
                store.getCity(),
                store.getPhone(),
                store.getStore_name(),
                store.getEvent_id(),
                store.getBusinessType(),
                (int) store.getOmset(),
                store.getPayment_type(),
                store.getOperation_day(),
                Integer.valueOf(store.getOwner_store_id()),
                Store_id,
                mode == Constant.ADD || mode == Constant.UPDATE ? 1 : 0,
                Integer.valueOf(store.getOwner_store_id()),
                "",
                "",
                realmHelper.getLimit(Constant.FEATURE_3)).enqueue(new Callback<ManageStoreResponse>() {
            @Override
            public void onResponse(Call<ManageStoreResponse> call, Response<ManageStoreResponse> response) {
                // Dismissed before the body is checked, so every reply closes the dialog, whatever
                // its result.
                dismissProgressDialog();
                if (response.body() == null) {
                    markFailed();
                    return;
                }
                if (response.body().getResult().equalsIgnoreCase("ok")) {
                    // This is the only place the flag is set, and it is what lets
                    // isPolicyRespected pass so AppIntro can leave the slide.
                    successInsert = true;

                    Realm realmSupport = Realm.getDefaultInstance();
                    // Written again because the flags may have changed while the request was in
                    // flight. The isValid check skips a row deleted, or a Realm closed, in the
                    // meantime.
                    if (store != null && store.isValid()) {
                        realmSupport.beginTransaction();
                        store.setPayment_type(chkCash.getText().toString()
                                + (ovoSelected ? ";" + chkOVO.getText().toString() : "")
                                + (mobeySelected ? ";" + chkMobey.getText().toString() : "")
                                + (nobuSelected ? ";" + chkNobu.getText().toString() : ""));
                        realmSupport.commitTransaction();
                    }
                    if (getActivity() != null && !getActivity().isFinishing()){
                        // In "withStatus" mode the wizard opens at step 99 at once. Otherwise a
                        // toast appears and step 2 opens after 1000 ms, which is skipped if the
                        // fragment has lost its activity by then.
                        if (session.getKeyWizardStatus().equals("withStatus")){
                            Intent intent = new Intent(getActivity(), WizardIntroActivity.class);
                            intent.putExtra("stepNumber", 99);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(), "Done! please continue to next step!", Toast.LENGTH_SHORT).show();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() == null) return;
                                    Intent intent = new Intent(getActivity(), WizardIntroActivity.class);
                                    intent.putExtra("stepNumber", 2);
                                    startActivity(intent);

                                }
                            }, 1000);
                        }
                    }

                    if (realmSupport != null && !realmSupport.isClosed()){
                        realmSupport.close();
                    }

                } else if (response.body().getResult().equalsIgnoreCase("lg")) {
                    CoreApplication.getInstance().closeDay("store detail");
                    markFailed();
                } else {
                    markFailed();
                }
            }

            @Override
            public void onFailure(Call<ManageStoreResponse> call, Throwable t) {
                dismissProgressDialog();
                markFailed();
                t.printStackTrace();
            }
        });
    }

    /**
     * If neither settings fragment is shown, it goes straight on. Otherwise updateStore must
     * return true, and a false result ends the save without a toast. When updateStore is skipped,
     * the OVO record lookup uses whatever Store_id an earlier click or call left.
     */
    public void actionSave() {
        Tools.dismissKeyboard(getActivity());

        final OVOSettingFragment ovo = (OVOSettingFragment) getFragmentManager().findFragmentByTag("ovo");
        final SettingUnikasFragment nobuFragment = (SettingUnikasFragment) getFragmentManager().findFragmentByTag("nobu");

        boolean isNext = ovo == null && nobuFragment == null;

        if (!isNext) isNext = updateStore(ovo, nobuFragment);

        if (isNext){
            //update store
            //update store payment

            final StorePaymentSetting ovoStorePayment = realm.where(StorePaymentSetting.class).equalTo("storeId", Store_id).equalTo("paymentMethod", "OVO").findFirst();

            // Example: OVO off, Nobu on, and a local OVO record exists. The Unikas user is sent as
            // UPDATE, then a DELETE for the OVO record, and that request's "ok" calls submitStore.
            // With no OVO record, submitStore runs at once. With OVO on, the store is submitted
            // directly and no payment record is sent.
            if (ovoSelected) {
                if (nobuSelected){
                    manageUserUnikas(Constant.UPDATE);
                }

                submitStore(Constant.UPDATE);
            } else {
                if (nobuSelected){
                    manageUserUnikas(Constant.UPDATE);
                }

                if (ovoStorePayment != null) {
                    submitStorePayment(Constant.DELETE, ovoStorePayment);
                } else {
                    submitStore(Constant.UPDATE);
                }
            }
        }
    }

    /**
     * Requires store to be non-null; its owner id, parsed with Integer.valueOf, selects the
     * UnikasUser row. When no local row matches, no request is sent.
     */
    public void manageUserUnikas(final int mode){
        final UnikasUser unikasUser = realm.where(UnikasUser.class).equalTo("user_id", Integer.valueOf(store.getOwner_store_id())).findFirst();
        if (unikasUser != null) {
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            apiService.manageUserUnikas(session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    session.getKeyNewUserId(),
                    Integer.valueOf(store.getOwner_store_id()),
                    unikasUser.getU_merchant_code(),
                    unikasUser.getU_store_code(),
                    unikasUser.getU_pos_code(),
                    unikasUser.getU_qr_code(),
                    mode
            ).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    Realm mRealm = Realm.getDefaultInstance();

                    // isSuccessful reflects only the HTTP status, not a result field. An UPDATE
                    // keeps the local row whatever the status; any other mode deletes it.
                    if (response.isSuccessful()) {
                        if (mode != Constant.UPDATE) {
                            mRealm.beginTransaction();
                            unikasUser.deleteFromRealm();
                            mRealm.commitTransaction();
                        }
                    } else if (mode != Constant.UPDATE) {
                        mRealm.beginTransaction();
                        unikasUser.deleteFromRealm();
                        mRealm.commitTransaction();
                    }

                    if (mRealm != null && !mRealm.isClosed()) {
                        mRealm.close();
                    }
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    // A transport failure only closes the progress dialog: no toast is shown and
                    // the local Unikas row stays.
                    dismissProgressDialog();
                }
            });
        }
    }

    /** A request failed or the server's result is anything other than "ok": the user is told now. */
    private void markFailed() {
        if (getActivity() != null)
            Toast.makeText(getContext(), "Fail to Insert Data", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing once the activity is gone or finishing, and then the field stays set. Otherwise
     * it dismisses a showing dialog and nulls the field, so submitStore builds a new one next
     * time. A dialog that is set but not showing is left as is.
     */
    public void dismissProgressDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                progressDialog = null;
            }
        }
    }

}
