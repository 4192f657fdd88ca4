/*
 * Lets a cashier enter an order number or card id on an on-screen numpad, with the soft keyboard
 * held back, and loads the matching lines into the local cart. A second radio group picks the
 * search: order search calls GetTransactionOrder for completed payments, and card search goes to
 * addToCard, which a scanner result can also feed through onActivityResult. Both searches share
 * one progress dialog and write each returned line with RealmHelper.addCartFromOrder, then
 * processCart. They then refresh the counters on BottomActivity and HomeCashierFragment, and the
 * CartFragment tagged "cart" or the parent fragment. A server result of "lg" triggers closeDay
 * instead. The Realm instance and view bindings live from onCreateView to onDestroyView.
 */
package id.co.torretro.metapos.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BottomActivity;
import id.co.torretro.metapos.activity.ScannerActivity;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Journal;
import id.co.torretro.metapos.models.realm.OrderDetail;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GetJournalDetailInCardResponse;
import id.co.torretro.metapos.rest.GetTransactionOrderResponse;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the twelve numpad keys registered in onCreateView (0 to 9, C
 * and plus).
 */
public class NumpadCentralFragment extends Fragment implements View.OnClickListener {

    /**
     * Query box for both search modes; filled from the numpad and emptied after each successful
     * lookup, on any search-mode change and when Card is tapped.
     */
    @BindView(R.id.editSearchSKU)
    EditText editSearch;
    /**
     * Only radioSKU is handled here; onClick feeds keys into the query only while radioSKU is
     * checked, and onCreateView checks it at start.
     */
    @BindView(R.id.groupMode)
    RadioGroup groupMode;
    @BindView(R.id.numpad_price)
    TextView txtNumpadPrice;
    @BindView(R.id.numpad_0)
    RelativeLayout txtNumpad0;
    @BindView(R.id.numpad_1)
    RelativeLayout txtNumpad1;
    @BindView(R.id.numpad_2)
    RelativeLayout txtNumpad2;
    @BindView(R.id.numpad_3)
    RelativeLayout txtNumpad3;
    @BindView(R.id.numpad_4)
    RelativeLayout txtNumpad4;
    @BindView(R.id.numpad_5)
    RelativeLayout txtNumpad5;
    @BindView(R.id.numpad_6)
    RelativeLayout txtNumpad6;
    @BindView(R.id.numpad_7)
    RelativeLayout txtNumpad7;
    @BindView(R.id.numpad_8)
    RelativeLayout txtNumpad8;
    @BindView(R.id.numpad_9)
    RelativeLayout txtNumpad9;
    @BindView(R.id.numpad_c)
    RelativeLayout txtNumpadC;
    /**
     * Its first child TextView is blanked and disabled once SKU mode is selected.
     */
    @BindView(R.id.numpad_plus)
    RelativeLayout txtNumpadPlus;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.RadioGroupSearch)
    RadioGroup serachGroup;
    @BindView(R.id.radioOrder)
    RadioButton radioOrder;
    @BindView(R.id.radioCard)
    RadioButton radioCard;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llNumpad)
    LinearLayout llNumpad;
    /**
     * Label text of the checked search radio button; the Search button runs an order lookup when
     * its lower-cased form contains "order", otherwise a card lookup, so order search is the
     * default before any change.
     */
    String searchChoose = "order";
    /**
     * Last checked search button, found by the id the group reports.
     */
    RadioButton radioButton;
    private Unbinder unbinder;
    private RealmHelper helper;
    /**
     * Default Realm instance opened for this view and closed in onDestroyView.
     */
    private Realm realm;
    /**
     * One progress dialog shared by both lookups; created lazily, and dismissProgressDialog nulls
     * it after closing, so the next search builds a new one.
     */
    ProgressDialog dialog;
    /**
     * Supplies the user id, code and token sent with each request, and the stored CardListId
     * value.
     */
    SessionManagement session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Joins the options menu; onOptionsItemSelected only passes items on to the superclass.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_numpad_central, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        realm = Realm.getDefaultInstance();
        helper = new RealmHelper(getActivity());
        session = CoreApplication.getInstance().getSession();
        // Keeps the soft keyboard hidden and pans rather than resizes, since input comes from the
        // numpad.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        editSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Handing the event to the EditText first still moves the cursor. The keyboard it
                // may raise is then hidden and the numpad shown, and returning true consumes the
                // touch.
                v.onTouchEvent(event);
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                llNumpad.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // Tapping Card clears the query and offers to scan instead of typing. Yes opens
        // ScannerActivity in customer-scan mode with request code 95, answered in
        // onActivityResult, and No only closes the dialog.
        radioCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editSearch.setText("");
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert);
                alert.setIcon(android.R.drawable.ic_dialog_alert);
                alert.setTitle(getString(R.string.notice));
                alert.setMessage(getString(R.string.noticesearchorscan));
                alert.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(getActivity(), ScannerActivity.class);
                        intent.putExtra("mode_scan", Constant.SCAN_CUSTOMER);
                        startActivityForResult(intent, 95);
                    }
                });

                alert.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();
                    }
                });
                AlertDialog alert1 = alert.create();
                alert1.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_white));
                alert1.show();
            }
        });

        serachGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A cleared group reports -1; skipping it avoids a lookup with that id and keeps
                // searchChoose unchanged.
                if (checkedId != -1) {
                    int selectedId = group.getCheckedRadioButtonId();

                    radioButton = (RadioButton) rootView.findViewById(selectedId);
                    searchChoose = radioButton.getText().toString();
                    editSearch.setText("");
                }
            }
        });

        txtNumpad0.setOnClickListener(this);
        txtNumpad1.setOnClickListener(this);
        txtNumpad2.setOnClickListener(this);
        txtNumpad3.setOnClickListener(this);
        txtNumpad4.setOnClickListener(this);
        txtNumpad5.setOnClickListener(this);
        txtNumpad6.setOnClickListener(this);
        txtNumpad7.setOnClickListener(this);
        txtNumpad8.setOnClickListener(this);
        txtNumpad9.setOnClickListener(this);
        txtNumpadC.setOnClickListener(this);
        txtNumpadPlus.setOnClickListener(this);

        // Hides the price label and the numpad-mode radio, leaving SKU entry as the only mode
        // offered.
        txtNumpadPrice.setVisibility(View.GONE);
        groupMode.findViewById(R.id.radioNumpad).setVisibility(View.GONE);

        groupMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                TextView tv = (TextView) txtNumpadPlus.getChildAt(0);
                if (checkedId == R.id.radioSKU) {
                    tv.setText("");
                    tv.setEnabled(false);
                    editSearch.setEnabled(true);
                    editSearch.requestFocus();
                }
            }
        });
        // Checked after the listener is attached, so the listener runs at once and puts the screen
        // into SKU entry.
        groupMode.check(R.id.radioSKU);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiService apiService =
                        ApiClient.getClient().create(ApiService.class);
                // A button labelled "Order" lowers to "order" and takes this branch; any label
                // without that word goes to addToCard.
                if (searchChoose.toLowerCase().contains("order")) {
                    if (dialog == null) {
                        dialog = new ProgressDialog(getActivity());
                    }
                    dialog.setMessage(getString(R.string.searching));
                    // The dialog is not shown while the activity is finishing.
                    if (!getActivity().isFinishing())
                        dialog.show();
                    // Sends user id, code and token, the payment-complete status as a string, and
                    // the typed text as the order to find.
                    Call<GetTransactionOrderResponse> call = apiService.
                            GetTransactionOrder(session.getKeyNewUserId(), session.getKeyNewUserCode(),
                                    session.getKeyNewUserToken(), "" + Constant.PAYMENT_COMPLETE, editSearch.getText().toString());
                    call.enqueue(new Callback<GetTransactionOrderResponse>() {
                        @Override
                        public void onResponse(Call<GetTransactionOrderResponse> call, Response<GetTransactionOrderResponse> response) {
                            // Dismissed on every response first, including unsuccessful HTTP
                            // codes, which get no other feedback. Once the user has left the
                            // screen the answer is dropped; the lookup changes nothing.
                            dismissProgressDialog();
                            if (getView() == null) return;
                            if (response.isSuccessful()) {
                                // "ok" means journal lines came back; the body is read without a
                                // null check once the HTTP call succeeded.
                                if (response.body().getResult().equalsIgnoreCase("ok")) {
                                    List<Journal> journalDetail = response.body().getJournalDetail();
                                    for (int j = 0; j < journalDetail.size(); j++) {
                                        Journal data_journal = journalDetail.get(j);
                                        // Unit price falls back to VRPrice divided by VRQty when
                                        // VRItemPrice is null, e.g. 30000 over 3 gives 10000.
                                        // Quantity is cast to int, the order key joins order id,
                                        // store and store id with '-', and 0L stands where the
                                        // card path passes its order table id.
                                        helper.addCartFromOrder(data_journal.getVRItem(), data_journal.getVRDesc(),
                                                (int) data_journal.getVRQty(), data_journal.getVRDiscPercent(),
                                                data_journal.getVRDisc(),
                                                (data_journal.getVRItemPrice() == null ? ((data_journal.getVRPrice()) / (data_journal.getVRQty())) : data_journal.getVRItemPrice()),
                                                data_journal.getVRTax_Amt(),
                                                data_journal.getOrder_id()
                                                        + "-" + data_journal.getVRStore()
                                                        + "-" + data_journal.getVRStoreId(),
                                                data_journal.getJournal_id(),
                                                data_journal.getVRPrice(), data_journal.getJRSTYPE(),
                                                0L, data_journal.getNotes());

                                    }
                                    // Runs once after every line has been added.
                                    helper.processCart();
                                    FragmentActivity activity = getActivity();
                                    // Counters are refreshed only when the host activity is a
                                    // BottomActivity.
                                    if (activity instanceof BottomActivity) {
                                        ((BottomActivity) activity).getOrderCount();
                                        HomeCashierFragment.getInstance().funcCount();
                                    }

                                    CartFragment cartFragment = (CartFragment) getFragmentManager().findFragmentByTag("cart");
                                    dismissProgressDialog();
                                    editSearch.setText("");
                                    Toast.makeText(getActivity(), getString(R.string.cartupdated), Toast.LENGTH_SHORT).show();
                                    // An attached cart fragment refreshes itself with
                                    // updateCart(1); otherwise the parent fragment, cast to
                                    // HomeCashierFragment, updates its pay button and badge.
                                    if (cartFragment != null) {
                                        cartFragment.updateCart(1);
                                    } else {
                                        HomeCashierFragment cash = ((HomeCashierFragment) getParentFragment());
                                        cash.setButtonPayCashier();
                                        cash.setBadgeCashier();
                                    }
                                } else {
                                    // "lg" makes the application run closeDay, tagged with this
                                    // screen's name, instead of showing a message.
                                    if (response.body().getResult().equalsIgnoreCase("lg")) {
                                        CoreApplication.getInstance().closeDay("numpad central");
                                    } else {
                                        // Any other result shows the not-found text, with the
                                        // server message after " - " when one is present.
                                        dismissProgressDialog();
                                        Toast.makeText(getActivity(), getString(R.string.notfound)
                                                + (response.body().getMessage() != null ? " - " + response.body().getMessage() : ""), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<GetTransactionOrderResponse> call, Throwable t) {
                            // A network failure only logs and closes the dialog; the user gets no
                            // message.
                            t.printStackTrace();
                            dismissProgressDialog();
                        }
                    });
                } else {
                    // Card mode sends the typed text unchanged as the card id.
                    addToCard(editSearch.getText().toString());
                }

            }
        });

        return rootView;
    }

    /**
     * Looks up a card id on the server, records its order table id in the session and loads its
     * order lines into the cart. Called by Search in card mode and by a successful scan, and
     * reuses the order path's dialog, refresh and error handling.
     */
    public void addToCard(String CardId) {
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.setMessage(getString(R.string.searching));
        if (!getActivity().isFinishing())
            dialog.show();
        ApiService apiService =
                ApiClient.getClient().create(ApiService.class);
        // Argument order differs from the order lookup: card id first, then user code, token and
        // user id.
        Call<GetJournalDetailInCardResponse> call = apiService.
                getJournalDetailinCard(CardId, session.getKeyNewUserCode(),
                        session.getKeyNewUserToken(), session.getKeyNewUserId());
        call.enqueue(new Callback<GetJournalDetailInCardResponse>() {
            @Override
            public void onResponse(Call<GetJournalDetailInCardResponse> call, Response<GetJournalDetailInCardResponse> response) {
                dismissProgressDialog();
                if (getView() == null) return;
                if (response.isSuccessful()) {
                    if (response.body().getResult().equalsIgnoreCase("ok")) {
                        // setCardId gets the current CardListId value plus ';' and this order
                        // table id, e.g. "12" becomes "12;15"; an empty value gives just "15".
                        String card_ = session.getData("CardListId").toString();
                        if (card_.length() > 0)
                            session.setCardId(card_ + ";" + response.body().getOrder_table_id());
                        else
                            session.setCardId(response.body().getOrder_table_id() + "");


                        // Each order line becomes a cart row keyed by order id and store, or by
                        // order id and store name when the order table id is non-zero. That table
                        // id is stored with the row.
                        for (int j = 0; j < response.body().getOrder_detail().size(); j++) {
                            OrderDetail data_journal = response.body().getOrder_detail().get(j);
                            helper.addCartFromOrder(String.valueOf(data_journal.getSku_id()), data_journal.getDesc(),
                                    data_journal.getQty(), data_journal.getDiscPercent(),
                                    data_journal.getDisc(),
                                    (double) data_journal.getItemPrice(),
                                    (double) data_journal.getTaxAmt(),
                                    (response.body().getOrder_table_id() == 0 ? (data_journal.getOrder_id() + "-" + data_journal.getStore())
                                            : (data_journal.getOrder_id() + "-" + data_journal.getStoreName())),
                                    data_journal.getJournal_detail_id(), (double) data_journal.getPrice(), data_journal.getJournalType(),
                                    response.body().getOrder_table_id(), data_journal.getNotes());


                        }
                        helper.processCart();
                        FragmentActivity activity = getActivity();
                        // This path also calls getCount, which the order path does not.
                        if (activity instanceof BottomActivity) {
                            ((BottomActivity) activity).getCount();
                            ((BottomActivity) activity).getOrderCount();
                            HomeCashierFragment.getInstance().funcCount();
                        }

                        CartFragment cartFragment = (CartFragment) getFragmentManager().findFragmentByTag("cart");
                        dismissProgressDialog();
                        editSearch.setText("");
                        Toast.makeText(getActivity(), getString(R.string.cartupdated), Toast.LENGTH_SHORT).show();
                        if (cartFragment != null) {
                            cartFragment.updateCart(1);
                        } else {
                            HomeCashierFragment cash = ((HomeCashierFragment) getParentFragment());
                            cash.setButtonPayCashier();
                            cash.setBadgeCashier();
                        }
                    } else {
                        if (response.body().getResult().equalsIgnoreCase("lg")) {
                            CoreApplication.getInstance().closeDay("numpad central");
                        } else {
                            dismissProgressDialog();
                            Toast.makeText(getActivity(), getString(R.string.notfound)
                                    + (response.body().getMessage() != null ? " - " + response.body().getMessage() : ""), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetJournalDetailInCardResponse> call, Throwable t) {
                // Failure closes the dialog without any message.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Closes and forgets the dialog only while attached to an activity and only if it is showing;
     * a dialog that exists but is hidden is kept for reuse.
     */
    private void dismissProgressDialog() {
        if (getActivity() != null)
            if (dialog != null && dialog.isShowing()) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
    }


    /**
     * Each key is a RelativeLayout whose first child TextView carries its label. In SKU mode a
     * label equal to the clear string empties the query, and any other label is appended, so
     * pressing 1, 2, 3 gives "123". The blanked plus key appends an empty string and changes
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v instanceof RelativeLayout) {
            View child = ((RelativeLayout) v).getChildAt(0);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                int idx = groupMode.getCheckedRadioButtonId();
                if (idx == R.id.radioSKU) {
                    if (tv.getText().toString().equalsIgnoreCase(getString(R.string.clear))) {
                        editSearch.setText("");
                    } else {
                        editSearch.getText().append(tv.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Acts only on request 95 with RESULT_OK and sends the scanned "content" text to addToCard.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 95) {
            if (resultCode == getActivity().RESULT_OK) {
                String str = data.getStringExtra("content");
                // a scanned link carries the card id after its last '!'
                if (str.contains("http")) {
                    String code[] = data.getStringExtra("content").split("!");
                    str = code[code.length - 1];
                }
                addToCard(str);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // Realm is closed before the superclass runs, and the bound view fields are nulled last.
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroyView();
        unbinder.unbind();
    }
}
