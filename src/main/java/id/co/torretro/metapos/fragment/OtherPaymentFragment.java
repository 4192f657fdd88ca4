/*
 * Lets the cashier choose a non-cash payment type, write a note, and submit the payment through
 * the fragment tagged "payment". Two fixed radio groups and a row of buttons built from active
 * PaymentMethod rows with parent_id 4 all set the same payType. Each choice is copied into the
 * static otherPayType of PaymentFragment or PaymentOrderFragment, depending on whether the
 * arguments contain an "order" key. Submitting needs a type and a non-blank note and disables the
 * button, which only a "paymentEnabled" local broadcast enables again.
 */
package id.co.torretro.metapos.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hopenlib.cflextools.FlexRadioGroup;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.PaymentMethod;

import io.realm.Realm;

import java.util.List;

public class OtherPaymentFragment extends Fragment implements View.OnClickListener{
    private Unbinder unbinder;
    @BindView(R.id.groupOtherPayment)
    RadioGroup otherRadGroup;
    @BindView(R.id.groupOtherPayment2)
    RadioGroup otherRadGroup2;
    @BindView(R.id.groupOtherPaymentDynamic)
    FlexRadioGroup groupPayment;
    @BindView(R.id.etOtherNotes)
    EditText etOtherNotes;
    @BindView(R.id.btnSubmitOtherPayment)
    Button btnSubmit;
    @BindView(R.id.tvCharRemaining)
    TextView tvCharRemaining;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    RadioButton radioButton;
    SessionManagement session;
    private Realm realm;
    Double amount, subtotal;
    int trx_no;
    public String payType = "";
    /**
     * Decides which payment fragment receives the type, note and saveTransaction call; only the
     * presence of the "order" argument matters.
     */
    public boolean isFromOrder = false;
    String intentFilter = "paymentEnabled";
    boolean isTablet = false;
    /**
     * Re-enables the submit button that onClick disabled, so another payment can be attempted;
     * registered in onCreateView and unregistered in onDestroyView.
     */
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            btnSubmit.setEnabled(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_other_payment, container, false);
        unbinder = ButterKnife.bind(this, view);
        isTablet = getActivity().getResources().getBoolean(R.bool.isTablet);
        session = CoreApplication.getInstance().getSession();
        trx_no = (Integer)session.getData("trx_no");
        //set keyboard auto hide
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Missing arguments fall back to 0; amount is what saveTransaction receives.
        amount = getArguments().getDouble("total", 0);
        subtotal = getArguments().getDouble("subtotal", 0);
        isFromOrder = getArguments().containsKey("order");
        etOtherNotes.addTextChangedListener(mTextEditorWatcher);
        // Both groups are cleared before their listeners are attached, so no type is chosen and
        // nothing is forwarded at start.
        otherRadGroup.clearCheck();
        otherRadGroup2.clearCheck();
        otherRadGroup.setOnCheckedChangeListener(listener1);
        otherRadGroup2.setOnCheckedChangeListener(listener2);
        // Opens a Realm instance that getPaymentOtherList reads from and onDestroyView closes.
        realm = realm.getDefaultInstance();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myBroadcastReceiver,
                new IntentFilter(intentFilter));
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        getPaymentOtherList();
        return view;
    }

    //radiogroup listener
    private RadioGroup.OnCheckedChangeListener listener1 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case -1:
                    break;
                default:
                    otherRadGroup2.setOnCheckedChangeListener(null);
                    otherRadGroup2.clearCheck();
                    otherRadGroup2.setOnCheckedChangeListener(listener2);
                    int selectedId = otherRadGroup.getCheckedRadioButtonId();
                    //find the radiobutton by returned id
                    radioButton = (RadioButton) getActivity().findViewById(selectedId);
                    String payType_v = radioButton.getText().toString();
                    // Maps the label to a code: EDC gives "E", Gift Card "G", Voucher "V", and the
                    // localized "other" text "L". Any other label leaves payType at its previous
                    // value.
                    if (payType_v.equalsIgnoreCase("EDC")) {
                        payType = "E";
                    } else if (payType_v.equalsIgnoreCase("Gift Card")) {
                        payType = "G";
                    } else if (payType_v.equalsIgnoreCase("Voucher")) {
                        payType = "V";
                    } else if (payType_v.equalsIgnoreCase(getString(R.string.act_dialog_settlement_txtother))){
                        payType = "L";
                    }
                    // The note is cleared whenever the type changes, so a submitted note was
                    // written for the current type.
                    etOtherNotes.setText("");
                    etOtherNotes.clearFocus();
                    // The choice is written to a static field of the payment fragment chosen by
                    // isFromOrder.
                    if (!isFromOrder) {
                        PaymentFragment.otherPayType = payType;
                    }else{
                        PaymentOrderFragment.otherPayType = payType;
                    }
                    break;
            }
        }
    };
    /**
     * Mirror of listener1 for the second fixed group, with the same label-to-code mapping.
     */
    private RadioGroup.OnCheckedChangeListener listener2 = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case -1:
                    break;
                default:
                    otherRadGroup.setOnCheckedChangeListener(null);
                    otherRadGroup.clearCheck();
                    otherRadGroup.setOnCheckedChangeListener(listener1);
                    int selectedId = otherRadGroup2.getCheckedRadioButtonId();
                    //find the radiobutton by returned id
                    radioButton = (RadioButton) getActivity().findViewById(selectedId);
                    String payType_v = radioButton.getText().toString();
                    if (payType_v.equalsIgnoreCase("EDC")) {
                        payType = "E";
                    } else if (payType_v.equalsIgnoreCase("Gift Card")) {
                        payType = "G";
                    } else if (payType_v.equalsIgnoreCase("Voucher")) {
                        payType = "V";
                    } else if (payType_v.equalsIgnoreCase(getString(R.string.act_dialog_settlement_txtother))){
                        payType = "L";
                    }
                    etOtherNotes.setText("");
                    etOtherNotes.clearFocus();
                    if (!isFromOrder) {
                        PaymentFragment.otherPayType = payType;
                    }else{
                        PaymentOrderFragment.otherPayType = payType;
                    }
                    break;
            }
        }
    };

    //define textwatcher for edittext
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //This sets a textview to the current length
            tvCharRemaining.setText(String.valueOf(s.length()) + "/50");
        }

        public void afterTextChanged(Editable s) {
        }

    };

    /**
     * Adds one selection button per active PaymentMethod whose parent_id is 4, in the order the
     * query returns them.
     */
    private void getPaymentOtherList(){
        List<PaymentMethod> paymentOtherList = realm.where(PaymentMethod.class).equalTo("parent_id",4).equalTo("status_active",1).findAll();
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        params.setMargins(5,5,5,5);
        for(final PaymentMethod paymentMethod : paymentOtherList){
            // These buttons sit in the FlexRadioGroup, separate from the two fixed groups, so
            // their click handler clears those groups itself.
            final RadioButton radBtn = new RadioButton(new ContextThemeWrapper(getActivity(), R.style.MySelectionButton), null, R.style.MySelectionButton);
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            radBtn.setBackground(getResources().getDrawable(R.drawable.button_selection_new_day));
            radBtn.setPadding(50,30,50,30);
            // Tablets replace the 50/30 padding with a smaller 25/10 padding.
            if (isTablet) {
                radBtn.setPadding(25,10,25,10);
            }
            radBtn.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            radBtn.setTextSize(16);
            radBtn.setText(paymentMethod.getPayment_name());
            radBtn.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
            radBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the stored payment code directly, without the label mapping the fixed
                    // groups apply.
                    payType = paymentMethod.getPayment_code();
                    // Clearing the fixed groups sends -1 to their listeners, which ignore it, so
                    // payType keeps this button's code.
                    otherRadGroup.clearCheck();
                    otherRadGroup2.clearCheck();
                    etOtherNotes.setText("");
                    etOtherNotes.clearFocus();
                    if (!isFromOrder) {
                        PaymentFragment.otherPayType = payType;
                    }else{
                        PaymentOrderFragment.otherPayType = payType;
                    }
                }
            });
            groupPayment.addView(radBtn, params);
        }

    }

    @Override
    public void onClick(View v) {
        // The submit button is recognized by its text matching R.string.pay.
        if(v instanceof Button){
            if(((Button) v).getText().toString().equalsIgnoreCase(getString(R.string.pay))) {
                // Checks run in order: no type shows errorpaymenttype. A note that is empty or
                // only whitespace shows errornotes.
                if (!payType.equalsIgnoreCase("")) {
                    if (etOtherNotes != null && !etOtherNotes.getText().toString().trim().equals("")) {
                        // Disabled until the "paymentEnabled" broadcast arrives, which blocks a
                        // second submit during the save.
                        btnSubmit.setEnabled(false);
                        if (!isFromOrder) {
                            // The note goes into the target fragment's static field, then
                            // saveTransaction is called with amount, 0.0, a new receipt number and
                            // PAYMENT_COMPLETE. The cast assumes the "payment" tag holds a
                            // PaymentFragment.
                            PaymentFragment.notes = etOtherNotes.getText().toString();
                            ((PaymentFragment) getFragmentManager().findFragmentByTag("payment")).saveTransaction("", amount, 0.0, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
                        }else {
                            // Same flow for order payments; the "payment" tag must hold a
                            // PaymentOrderFragment here.
                            PaymentOrderFragment.notes = etOtherNotes.getText().toString();
                            ((PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment")).saveTransaction("", amount, 0.0, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
                        }
                    }else{
                        Toast.makeText(getContext(), getString(R.string.errornotes), Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getContext(), getString(R.string.errorpaymenttype), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateView and closes the Realm opened there. Views
        // are unbound last, after super.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
        realm.close();
        super.onDestroyView();
        unbinder.unbind();
    }
}
