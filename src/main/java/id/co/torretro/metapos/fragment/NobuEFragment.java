/*
 * Collects a required note for a payment and, when pay is pressed, passes it with the total to the
 * PaymentFragment tagged "payment" to save the transaction. onCreateView reads the total and
 * subtotal from the arguments and the transaction number from the session. It also attaches a
 * character counter to the note field and registers a local receiver for "paymentEnabled".
 * Pressing pay disables the button until that broadcast arrives, and onDestroyView unregisters the
 * receiver before the view bindings are cleared.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class NobuEFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.btnSubmitOtherPayment)
    Button btnSubmit;
    @BindView(R.id.etOtherNotes)
    EditText etOtherNotes;
    @BindView(R.id.tvCharRemaining)
    TextView tvCharRemaining;
    private Unbinder unbinder;

    Double amount;
    Double subtotal;
    int trx_no;
    SessionManagement session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nobue_payment, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = CoreApplication.getInstance().getSession();
        trx_no = (int) session.getData("trx_no");
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Missing total or subtotal arguments default to 0; only amount is passed on when saving.
        amount = getArguments().getDouble("total", 0);
        subtotal = getArguments().getDouble("subtotal", 0);
        etOtherNotes.addTextChangedListener(mTextEditorWatcher);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myBroadcastReceiver, new IntentFilter(intentFilter));
        btnSubmit.setOnClickListener(this);
        return view;
    }

    /**
     * Field initializers run at construction, so the action name and receiver exist before
     * onCreateView registers them, even though they are declared below it.
     */
    String intentFilter = "paymentEnabled";
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            btnSubmit.setEnabled(true);
        }
    };

    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only updates the counter with the current length; for example, "abc" shows 3/50.
            tvCharRemaining.setText(String.valueOf(s.length()) + "/50");
        }

        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onClick(View v) {
        String data = "";
        if (v instanceof Button) {
            data = ((Button) v).getText().toString();
        }
        // Acts only when the clicked button's label equals the pay string, ignoring case; any
        // other label does nothing.
        if (data.equalsIgnoreCase(getString(R.string.pay))) {
            // A note of only spaces counts as empty and shows the errornotes toast instead.
            if (etOtherNotes != null && !etOtherNotes.getText().toString().trim().equals("")) {
                // Disabled before saving, so a second tap cannot start another save until the
                // paymentEnabled broadcast turns it back on.
                btnSubmit.setEnabled(false);
                // The note goes into PaymentFragment's static notes field and is also passed to
                // saveTransaction. That call receives the note, the total, 0d, a fresh receipt
                // number and PAYMENT_COMPLETE.
                PaymentFragment.notes = etOtherNotes.getText().toString();
                PaymentFragment f = (PaymentFragment) this.getFragmentManager().findFragmentByTag("payment");
                f.saveTransaction(etOtherNotes.getText().toString(), amount, 0d, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
            } else {
                Toast.makeText(getContext(), getString(R.string.errornotes), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbind, so the receiver cannot touch btnSubmit after unbind sets it
        // to null.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
        super.onDestroyView();
        unbinder.unbind();
    }


}
