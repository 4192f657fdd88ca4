/*
 * Collects free-text notes for a payment and completes the payment with them. onCreateView reads
 * the totals and an optional order flag from the arguments, then wires a character counter and a
 * local broadcast receiver. onClick checks the notes and disables the submit button. It then
 * stores the notes in the static notes field of the fragment tagged "payment" and calls that
 * fragment's saveTransaction. The button stays disabled until a "paymentEnabled" local broadcast
 * arrives, and onDestroyView unregisters that receiver before unbinding the views.
 */
package id.co.torretro.metapos.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Util;

public class StdPaymentFragment extends Fragment implements View.OnClickListener{

    private Unbinder unbinder;

    @BindView(R.id.etOtherNotes) EditText etOtherNotes;
    @BindView(R.id.btnSubmitOtherPayment) Button btnSubmit;
    @BindView(R.id.tvCharRemaining) TextView tvCharRemaining;

    public String payType = "";

    SessionManagement session;

    int trx_no;
    Double amount, subtotal;

    public boolean isFromOrder = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_std_payment, container, false);
        unbinder = ButterKnife.bind(this, view);

        session = CoreApplication.getInstance().getSession();
        trx_no = (int) session.getData("trx_no");

        // Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard
        // hidden when the screen first shows.
        getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN | LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // getArguments() must not be null here; missing keys fall back to 0.
        amount = getArguments().getDouble("total", 0D);
        subtotal = getArguments().getDouble("subtotal", 0D);

        // Only the presence of the "order" key matters, not its value; it decides which payment
        // fragment class handles the save in onClick.
        isFromOrder = getArguments().containsKey("order");

        etOtherNotes.addTextChangedListener(mTextEditorWatcher);
        // The receiver is registered here and unregistered in onDestroyView, so it lives as long
        // as the bound button it touches.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myBroadcastReceiver, new IntentFilter(intentFilter));

        btnSubmit.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if(v instanceof Button){
            if(((Button) v).getText().toString().equalsIgnoreCase(getString(R.string.pay))){
                // Notes that are empty or only whitespace, such as "   ", fail this check and show
                // the error toast instead.
                if(etOtherNotes != null && !etOtherNotes.getText().toString().trim().equals("")){
                    // The button is disabled before saving so repeated taps cannot start a second
                    // save; only the paymentEnabled broadcast turns it back on.
                    btnSubmit.setEnabled(false);

                    if(!isFromOrder){
                        // The notes are put in the static field before saveTransaction runs. The
                        // fragment tagged "payment" must be a PaymentFragment here, or the cast
                        // throws.
                        PaymentFragment.notes = etOtherNotes.getText().toString();
                        ((PaymentFragment) getFragmentManager().findFragmentByTag("payment")).saveTransaction("", amount,0D, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
                    }else{
                        // Same flow for the order case; here the tagged fragment must be a
                        // PaymentOrderFragment.
                        PaymentOrderFragment.notes = etOtherNotes.getText().toString();
                        ((PaymentOrderFragment) getFragmentManager().findFragmentByTag("payment")).saveTransaction("", amount,0D, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
                    }
                }else{
                    Toast.makeText(getContext(), getString(R.string.errornotes), Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 50, e.g. typing "Paid" shows "4/50"; it only
            // displays the count.
            tvCharRemaining.setText(String.valueOf(s.length()) + "/50");
        }

        public void afterTextChanged(Editable s) {
        }
    };

    String intentFilter = "paymentEnabled";
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            btnSubmit.setEnabled(true);
        }
    };

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before unbind nulls btnSubmit, since a later broadcast
        // would otherwise call setEnabled on a null button.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
        super.onDestroyView();
        unbinder.unbind();
    }
}
