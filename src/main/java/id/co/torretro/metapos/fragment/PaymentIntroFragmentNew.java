/*
 * Lets the user pick payment methods on a setup slide and saves the choice to the newest local
 * store and to the server. Toggle clicks set the selected flags and, for the Mobey and Nobu
 * buttons, swap the settings fragment shown in the bottom container. When the slide refuses to
 * advance, actionSave saves any open settings fragment, writes the chosen methods into the store's
 * payment_type as a semicolon-joined string, and may delete the OVO payment setting first. It then
 * calls ManageStore. Only an "ok" reply sets successInsert, which lets the slide advance, and
 * swipes the host activity forward.
 */
package id.co.torretro.metapos.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.paolorotolo.appintro.ISlidePolicy;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.IntroActivity;
import id.co.torretro.metapos.activity.IntroWithSpvActivity;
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

/**
 * Acts as a gated slide: the policy methods below hold the user on this page until the server
 * accepts the store update.
 */
public class PaymentIntroFragmentNew extends Fragment implements ISlidePolicy {



    @BindView(R.id.chkCash)
    Button chkCash;
    @BindView(R.id.chkOVO)
    Button chkOVO;
    @BindView(R.id.chkMobey)
    Button chkMobey;
    @BindView(R.id.chkNobuEPay)
    Button chkNobu;

    /**
     * Opened in onCreateView and closed in onDestroyView, so every query and transaction on it
     * must run while the view exists.
     */
    Realm realm;
    RealmHelper realmHelper;
    /**
     * Stays false until a ManageStore reply says "ok"; isPolicyRespected returns it, so it is what
     * lets the user leave the slide.
     */
    boolean successInsert = false;
    ProgressDialog progressDialog;

    NewStore store;
    SessionManagement session;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    ApiService api;

    /**
     * Stays 0 until a click, save or submit reloads the store with the highest store_id; onResume
     * and the OVO setting lookup both key on it.
     */
    public int Store_id;
    /**
     * Only "intro" makes the success handler cast the host to IntroActivity; any other value,
     * including this default, casts it to IntroWithSpvActivity.
     */
    public String act="other";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Mirror the buttons' selected state and decide which method names are appended to
     * payment_type.
     */
    boolean mobeySelected=false;
    boolean ovoSelected=false;
    boolean nobuSelected=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_intro_new, container, false);
        ButterKnife.bind(this, view);

        realm = Realm.getDefaultInstance();
        realmHelper= new RealmHelper(getActivity());

        session = CoreApplication.getInstance().getSession();
        api= ApiClient.getClient().create(ApiService.class);

        mToolbar.setTitle(getString(R.string.paymentmethod));

        // Cash has no listener and no flag, so it is always selected and always the first entry of
        // payment_type.
        chkCash.setSelected(true);

        // All three branches end the same way. When an OVO or Nobu settings fragment is attached,
        // its settings are saved first, and a failed save returns before anything changes. Then
        // the bottom container is cleared and Mobey is toggled.
        chkMobey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OVOSettingFragment ovoFrag = (OVOSettingFragment) getFragmentManager().findFragmentByTag("ovo");
                SettingUnikasFragment unikasFrag = (SettingUnikasFragment) getFragmentManager().findFragmentByTag("nobu");
                if (ovoFrag != null){
                    if (!updateStore(ovoFrag,unikasFrag))
                        return;

                    Fragment fragment = new Fragment();
                    // Replace current fragment by this new one
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    // Replacing the container with an empty Fragment detaches the tagged settings
                    // fragment, so once the transaction runs, lookups by "ovo" or "nobu" return
                    // null.
                    transaction.replace(R.id.fragment_container_intro_bottom, fragment, "");
                    transaction.commit();

                    if (mobeySelected){
                        mobeySelected = false;
                        chkMobey.setSelected(false);
                    }
                    else{
                        mobeySelected = true;
                        chkMobey.setSelected(true);
                    }
                }else if (unikasFrag != null){
                    if (!updateStore(ovoFrag,unikasFrag))
                        return;

                    Fragment fragment = new Fragment();
                    // Replace current fragment by this new one
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_intro_bottom, fragment, "");
                    transaction.commit();

                    if (mobeySelected){
                        mobeySelected = false;
                        chkMobey.setSelected(false);
                    }
                    else{
                        mobeySelected = true;
                        chkMobey.setSelected(true);
                    }
                }else{
                    Fragment fragment = new Fragment();
                    // Replace current fragment by this new one
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_intro_bottom, fragment, "");
                    transaction.commit();

                    if (mobeySelected){
                        mobeySelected = false;
                        chkMobey.setSelected(false);
                    }
                    else{
                        mobeySelected = true;
                        chkMobey.setSelected(true);
                    }
                }
            }
        });

        // With an OVO fragment attached, it is saved and then replaced by the Unikas settings.
        // Otherwise the click either clears the container when Nobu was on, or opens the Unikas
        // settings when it was off.
        chkNobu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OVOSettingFragment ovoFrag = (OVOSettingFragment) getFragmentManager().findFragmentByTag("ovo");
                if (ovoFrag != null){
                    if (!updateStore(ovoFrag,null))
                        return;

                    SettingUnikasFragment fragment = new SettingUnikasFragment();
                    Bundle bundle = new Bundle();
                    // The Unikas settings fragment reads the store it configures from the
                    // "store_id" argument, which is the last refreshed Store_id.
                    bundle.putInt("store_id", Store_id);
                    fragment.setArguments(bundle);

                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_intro_bottom, fragment, "nobu");
                    transaction.commit();

                    // The flag flips after the fragment is shown, so a click while Nobu was on
                    // turns it off but still leaves the settings fragment on screen.
                    if (nobuSelected){
                        nobuSelected = false;
                        chkNobu.setSelected(false);
                    }
                    else{
                        nobuSelected = true;
                        chkNobu.setSelected(true);
                    }
                }else if (nobuSelected){
                    nobuSelected = false;
                    chkNobu.setSelected(false);

                    Fragment fragment = new Fragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_intro_bottom, fragment, null);
                    transaction.commit();
                }else{
                    nobuSelected = true;
                    chkNobu.setSelected(true);

                    SettingUnikasFragment fragment = new SettingUnikasFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("store_id", Store_id);
                    fragment.setArguments(bundle);

                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container_intro_bottom, fragment, "nobu");
                    transaction.commit();
                }
            }
        });

        // OVO only reloads Store_id from the newest store and flips its flag; it opens no settings
        // fragment.
        chkOVO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                store=realm.where(NewStore.class).sort("store_id", Sort.DESCENDING).findFirst();
                if (store != null) {
                    Store_id=store.getStore_id();
                }

                if (ovoSelected){
                    ovoSelected = false;
                    chkOVO.setSelected(false);
                }else{
                    ovoSelected = true;
                    chkOVO.setSelected(true);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The check lets a second call pass without error; network replies use their own Realm
        // instances, not this one.
        if (realm!=null && !realm.isClosed()){
            realm.close();
        }
        super.onDestroyView();
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
        if (!successInsert){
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
        // Looks the store up by Store_id, so before any click or save it searches for store_id 0.
        store=realm.where(NewStore.class).equalTo("store_id",Store_id).findFirst();
    }


    /**
     * Writes payment_type and then asks each attached settings fragment to save. When both are
     * passed, the Unikas result replaces the OVO one. The method returns false when no store
     * exists, and true when neither fragment is passed.
     */
    public boolean updateStore(OVOSettingFragment OVOFragment, SettingUnikasFragment unikasFragment) {
        store=realm.where(NewStore.class).sort("store_id", Sort.DESCENDING).findFirst();
        boolean result=true;
        if (store != null) {
            Store_id=store.getStore_id();
            realm.beginTransaction();
            // For example, with OVO and Nobu on and Mobey off, the value is the cash button text,
            // then ";" and the OVO text, then ";" and the Nobu text. With nothing selected it is
            // just the cash text.
            store.setPayment_type(chkCash.getText().toString()+(ovoSelected? ";"+chkOVO.getText().toString():"")+(mobeySelected? ";"+chkMobey.getText().toString():"")+(nobuSelected? ";"+chkNobu.getText().toString():""));
            realm.commitTransaction();

            if (OVOFragment != null)
                result = OVOFragment.saveSetting();

            if (unikasFragment != null)
                result = unikasFragment.saveSetting();
        }else
            result = false;

        return result;
    }

    /**
     * Sends one payment setting to the server. On "ok" it mirrors the change locally: ADD stores
     * the setting under its server id and DELETE removes it. It then chains submitStore(UPDATE),
     * so the store update is sent only after the setting call succeeds.
     */
    public void submitStorePayment(int action, final StorePaymentSetting paymentSetting){
        api.ManageStorePaymentSetting(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                Store_id,
                action,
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
            public void onResponse(Call<ManageStorePaymentResponse> call, Response<ManageStorePaymentResponse> response) {
                // Retrofit gives a null body for non-2xx responses as well as empty ones, so both
                // count as a failure here.
                if (response.body() == null){
                    markFailed();
                    return;
                }
                if (response.body().getResult().equalsIgnoreCase("ok")){
                    // The reply gets its own default Realm instance, opened here and closed below,
                    // separate from the fragment's field.
                    Realm realm = Realm.getDefaultInstance();

                    if (action == Constant.ADD){
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                if (paymentSetting != null && paymentSetting.isValid()){
                                    // The managed object is copied to a detached one so its id can
                                    // be changed and saved as a row. The old row is then deleted,
                                    // leaving one local setting carrying the server's id.
                                    StorePaymentSetting newPaymentSetting = realm.copyFromRealm(paymentSetting);
                                    newPaymentSetting.setPaymentId(response.body().getStore_payment_setting_id());
                                    realm.copyToRealmOrUpdate(newPaymentSetting);
                                    paymentSetting.deleteFromRealm();
                                }
                            }
                        });

                        // For actions other than ADD or DELETE, an "ok" reply updates nothing
                        // locally and sends no store update.
                        submitStore(Constant.UPDATE);
                    }else if (action ==  Constant.DELETE){
                        if (paymentSetting != null && paymentSetting.isValid()) {
                            realm.beginTransaction();
                            paymentSetting.deleteFromRealm();
                            realm.commitTransaction();
                        }
                        submitStore(Constant.UPDATE);
                    }

                    if (realm != null && !realm.isClosed())
                        realm.close();

                }else if (response.body().getResult().equalsIgnoreCase("lg")){
                    // An "lg" result also calls closeDay with "store detail" before reporting the
                    // failure.
                    CoreApplication.getInstance().closeDay("store detail");
                    markFailed();
                }else{
                    markFailed();
                }
            }

            @Override
            public void onFailure(Call<ManageStorePaymentResponse> call, Throwable t) {
                t.printStackTrace();
                markFailed();
            }
        });
    }

    /**
     * Rewrites payment_type on the newest store and shows a progress dialog. It then sends the
     * whole store record to ManageStore, and on "ok" marks the slide done and advances.
     */
    public void submitStore(int  action){
        // A reply that arrives after the slide's view is gone (its Realm closed) sends nothing.
        if (getView() == null) return;
        store=realm.where(NewStore.class).sort("store_id", Sort.DESCENDING).findFirst();
        if (store!= null) {
            Store_id=store.getStore_id();
            realm.beginTransaction();
            store.setPayment_type(chkCash.getText().toString()+(ovoSelected? ";"+chkOVO.getText().toString():"")+(mobeySelected? ";"+chkMobey.getText().toString():"")+(nobuSelected? ";"+chkNobu.getText().toString():""));
            realm.commitTransaction();
        }else{
            markFailed();
            return;
        }

        // The dialog is reused across calls; dismissProgressDialog nulls it, so the next submit
        // builds a new one.
        if (progressDialog==null)
            progressDialog = new ProgressDialog(getContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.submit));
        if (!getActivity().isFinishing())
            progressDialog.show();

        // owner_store_id is parsed with Integer.valueOf, so a non-numeric value throws before the
        // request is queued. The flag after Store_id is 1 for ADD or UPDATE and 0 otherwise.
        api.ManageStore(session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                session.getKeyNewUserId(),
                action,
                session.getKeyNewMerchantId(),
                0,
                store.getAddress(),
                store.getCity(),
                store.getPhone(),
                store.getStore_name(),
                store.getEvent_id(),
                store.getBusinessType(),//business_type
                (int) store.getOmset(),
                store.getPayment_type(),
                store.getOperation_day(),
                Integer.valueOf(store.getOwner_store_id()),//store_owner
                Store_id,
                (action == Constant.ADD || action == Constant.UPDATE) ? 1 : 0,
                Integer.valueOf(store.getOwner_store_id()),
                "",
                "",
                realmHelper.getLimit(Constant.FEATURE_3)).enqueue(new Callback<ManageStoreResponse>() {

            @Override
            public void onResponse(Call<ManageStoreResponse> call, Response<ManageStoreResponse> response) {
                    dismissProgressDialog();

                    // The dialog is dismissed before any outcome, so the user can retry by swiping
                    // again after a failure.
                    if (response.body() == null){
                        markFailed();
                        return;
                    }

                    if (response.body().getResult().equalsIgnoreCase("ok")){

                        successInsert=true;

                        Realm realm = Realm.getDefaultInstance();
                        // isValid guards against the store row having been deleted or its Realm
                        // closed while the request was pending.
                        if (store != null && store.isValid()){
                            realm.beginTransaction();
                            store.setPayment_type(chkCash.getText().toString() + (ovoSelected ? ";" + chkOVO.getText().toString() : "") + (mobeySelected ? ";" + chkMobey.getText().toString() : "") + (nobuSelected ? ";" + chkNobu.getText().toString() : ""));
                            realm.commitTransaction();
                        }

                        if (getActivity() != null && !getActivity().isFinishing()){
                            Toast.makeText(getContext(), "Done! please continue to next step!", Toast.LENGTH_SHORT).show();

                            // Advancing happens only while the host activity is alive;
                            // successInsert is already true, so a later swipe also passes.
                            if (act.equals("intro"))
                                ((IntroActivity) getActivity()).swipe();
                            else
                                ((IntroWithSpvActivity) getActivity()).swipe();
                        }

                        if (realm != null && !realm.isClosed())
                            realm.close();

                    }else if (response.body().getResult().equalsIgnoreCase("lg")){
                        CoreApplication.getInstance().closeDay("store detail");
                        markFailed();
                    }else{
                        markFailed();
                    }
            }

            @Override
            public void onFailure(Call<ManageStoreResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
                markFailed();
            }
        });
    }

    /**
     * Entry point for saving, reached from a refused page change.
     */
    public void actionSave(){
        Tools.dismissKeyboard(getActivity());

        OVOSettingFragment ovoFrag = (OVOSettingFragment) getFragmentManager().findFragmentByTag("ovo");
        SettingUnikasFragment unikasFrag = (SettingUnikasFragment) getFragmentManager().findFragmentByTag("nobu");

        // With no settings fragment attached, nothing is saved locally, and the flow continues on
        // whatever store and Store_id were loaded last.
        boolean isSetupUnikas;
        if (ovoFrag == null && unikasFrag == null)
            isSetupUnikas = true;
        else
            isSetupUnikas = updateStore(ovoFrag, unikasFrag);

        if (isSetupUnikas){
            // Finds the OVO setting saved for the current Store_id; it decides whether a delete
            // request must come first.
            StorePaymentSetting paymentSetting = realm.where(StorePaymentSetting.class)
                    .equalTo("storeId", Store_id)
                    .equalTo("paymentMethod", "OVO")
                    .findFirst();

            // The Unikas user update is sent alongside the store update, and its result does not
            // gate the slide.
            if (ovoSelected){
                if (nobuSelected)
                    manageUserUnikas(Constant.UPDATE);
                submitStore(Constant.UPDATE);
            }else{
                if (nobuSelected)
                    manageUserUnikas(Constant.UPDATE);

                // With OVO off and a saved OVO setting present, the store update waits for the
                // delete to succeed; otherwise it is sent directly.
                if (paymentSetting != null)
                    submitStorePayment(Constant.DELETE, paymentSetting);
                else
                    submitStore(Constant.UPDATE);
            }
        }
    }

    /**
     * Sends the stored Unikas codes for the store owner to the server. It needs store to be
     * loaded, because owner_store_id is read from it. When no matching local user exists, nothing
     * is sent.
     */
    public void manageUserUnikas(final int action){

        final UnikasUser user = realm.where(UnikasUser.class)
                .equalTo("user_id", Integer.valueOf(store.getOwner_store_id()))
                .findFirst();

        if (user != null){
            ApiService unikasSvc = ApiClient.getClient().create(ApiService.class);
            // A separate ApiService instance is built for this call; its reply does not touch
            // successInsert or the slide.
            unikasSvc.manageUserUnikas(session.getKeyNewUserCode(),
                    session.getKeyNewUserToken(),
                    session.getKeyNewUserId(),
                    Integer.valueOf(store.getOwner_store_id()),
                    user.getU_merchant_code(),
                    user.getU_store_code(),
                    user.getU_pos_code(),
                    user.getU_qr_code(),
                    action).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                    Realm realm = Realm.getDefaultInstance();
                    // UPDATE keeps the local user whatever the status. Any other action
                    // deletes it.
                    if (response.isSuccessful()){
                        if (action != Constant.UPDATE){
                            realm.beginTransaction();
                            user.deleteFromRealm();
                            realm.commitTransaction();
                        }
                    }else if (action != Constant.UPDATE){
                        realm.beginTransaction();
                        user.deleteFromRealm();
                        realm.commitTransaction();
                    }

                    if (realm != null && !realm.isClosed())
                        realm.close();
                }

                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    // A transport failure only dismisses the shared progress dialog, which may
                    // belong to a concurrent submitStore. The local user is kept and no message is
                    // shown.
                    dismissProgressDialog();
                }
            });
        }
    }

    /** A request failed or the server's result is anything other than "ok": the user is told now. */
    private void markFailed(){
        if (getActivity() != null)
            Toast.makeText(getContext(), "Fail to Insert Data", Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing once the activity is gone or finishing, so in that case the reference is also
     * kept.
     */
    public void dismissProgressDialog(){
        if (getActivity() != null && !getActivity().isFinishing()){
            if (progressDialog != null && progressDialog.isShowing()){
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Clearing the reference forces submitStore to create a fresh dialog next time.
                progressDialog = null;
            }
        }
    }
}
