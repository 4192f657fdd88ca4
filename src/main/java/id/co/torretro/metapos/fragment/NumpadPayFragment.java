/*
 * Collects the cash a customer hands over for a sale total passed in the fragment arguments, and
 * passes the paid amount and the change to the payment fragment tagged "payment" for saving.
 * quickCash builds radio buttons offering the total rounded up to 5,000, 10,000 and 50,000;
 * picking one stores it in finRes and writes it into etPaymentCash. NumberTextWatcher2 regroups
 * that field as the user types and keeps tmp and totalChangeDue current, enabling submit only when
 * the cash covers the total, and the submit click re-parses the text and calls proceedPayment. A
 * separate numpad drives txtNumpadPrice through onClick and NumberTextWatcher, which write the
 * same tmp and totalChangeDue fields. After a payment, submit stays disabled until a
 * paymentEnabled local broadcast arrives.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

/**
 * A simple {@link Fragment} subclass.
 */
public class NumpadPayFragment extends Fragment implements View.OnClickListener {
    int trx_no;
    SessionManagement session;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btnSubmitPaymentCash)
    Button submitPayment;
    @BindView(R.id.numpad_price)
    TextView txtNumpadPrice;
    @BindView(R.id.numpad_plus)
    RelativeLayout txtNumpadPlus;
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
    @BindView(R.id.radioGroupQC)
    RadioGroup radioGroupQC;

    /**
     * Cash minus the whole-number part of the total; starting at -1.0 makes the first onCreateView
     * pass take the disabled branch for submit and the plus key.
     */
    double totalChangeDue = -1.0;
    /**
     * Amount of the selected quick-cash button, or 0 when none is selected or the cash field was
     * clicked or focused.
     */
    int finRes = 0;

    /**
     * Sale total from the "total" argument, defaulting to 0 when absent; quickCash and both
     * watchers compare against it.
     */
    Double amount;
    Double subtotal;
    /**
     * Last number parsed by whichever watcher fired most recently; the numpad OK path saves this
     * value.
     */
    double tmp;
    /**
     * Minimum cash the submit click accepts; it starts as amount and proceedPayment overwrites it
     * with the amount just paid.
     */
    double tmpQC;

    @BindView(R.id.etPaymentCash)
    MaterialEditText etPaymentCash;

    boolean tabletSize = false;

    private Unbinder unbinder;
    /**
     * True when the arguments contain an "order" key; it decides whether the "payment" tag is cast
     * to PaymentOrderFragment or to PaymentFragment.
     */
    boolean isFromOrder = false;
    /**
     * Action name of the local broadcast that re-enables submitPayment after proceedPayment
     * disabled it.
     */
    String intentFilter = "paymentEnabled";
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only touches
     * submitPayment while the bound view exists.
     */
    private final BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            submitPayment.setEnabled(true);
        }
    };
    public NumpadPayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_numpad_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Read once here; quickCash uses it to choose button padding.
        tabletSize = getResources().getBoolean(R.bool.isTablet);

        session = CoreApplication.getInstance().getSession();
        this.trx_no = (int) session.getData("trx_no");
        // ADJUST_PAN with STATE_HIDDEN keeps the soft keyboard closed on entry and pans rather
        // than resizes the window when it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        amount = getArguments().getDouble("total", 0);
        subtotal = getArguments().getDouble("subtotal", 0);
        // Only the presence of the key matters, not its value.
        isFromOrder = getArguments().containsKey("order");
        // tmpQC must be set before the submit listener can run, because the submit check compares
        // the parsed cash against it.
        tmpQC = amount;
        // Runs before any text is entered, so the buttons come from the total alone and are built
        // once per view creation.
        quickCash(amount);
        etPaymentCash.setHint("0");
        // The watcher reformats input with grouping separators and toggles submitPayment on every
        // edit.
        etPaymentCash.addTextChangedListener(new NumberTextWatcher2(etPaymentCash));
        etPaymentCash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Typing by hand cancels a quick-cash choice, so an empty field cannot later
                // submit a stale finRes.
                finRes = 0;
                radioGroupQC.clearCheck();
            }
        });
        etPaymentCash.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    finRes = 0;
                    radioGroupQC.clearCheck();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Pairs with the unregister in onDestroyView; registering without it would leak the
        // receiver each time the view is recreated.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((myBroadcastReceiver),
                new IntentFilter(intentFilter)
        );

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
        // Unlike the cash field's watcher, this one toggles txtNumpadPlus rather than the submit
        // button.
        txtNumpadPrice.addTextChangedListener(new NumberTextWatcher(txtNumpadPrice, getActivity()));
        // On phones the price display gets explicit padding and full-width, zero-weight table row
        // params; on tablets the layout values stand.
        if(!getResources().getBoolean(R.bool.isTablet)) {
            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT,
                    0);
            txtNumpadPrice.setPadding(dpToPx(15), dpToPx(5), dpToPx(15), dpToPx(5));
            txtNumpadPrice.setLayoutParams(params);
        }

        // On a first creation totalChangeDue is still -1.0, so both controls start disabled until
        // a watcher recomputes it.
        if(totalChangeDue < 0) {
            Util.setTextViewEnabled(getActivity(), false, txtNumpadPlus);
            submitPayment.setEnabled(false);
        } else {
            Util.setTextViewEnabled(getActivity(), true, txtNumpadPlus);
            submitPayment.setEnabled(true);
        }
        submitPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = etPaymentCash.getText().toString();

                // An empty field falls back to the quick-cash value; with none chosen the user is
                // asked to enter money.
                if(value.equals("") || value == null){
                    if(finRes > 0){
                        proceedPayment(finRes);
                    }else{
                        Toast.makeText(getActivity(), getString(R.string.fillmoney), Toast.LENGTH_LONG).show();
                    }
                }else{
                    // Rebuilds the locale's symbols so the text written by NumberTextWatcher2 can
                    // be turned back into a plain number.
                    DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
                    DecimalFormat decim = new DecimalFormat("#,###.##",otherSymbols);
                    decim.setDecimalSeparatorAlwaysShown(true);
                    // Strips grouping and turns the locale decimal mark into '.', e.g. with '.'
                    // grouping and ',' decimal "25.000,50" becomes "25000.50".
                    String au = value.toString().replace(String.valueOf(decim.getDecimalFormatSymbols().getGroupingSeparator()), "").replace(decim.getDecimalFormatSymbols().getDecimalSeparator(), '.');
                    // The cast drops any fraction, so 25000.50 is paid as 25000.
                    int res = (int) Double.parseDouble(au);
                    // Example: total 23,500 with "20.000" typed gives 20000 < 23500, so the
                    // not-enough toast shows and nothing is saved.
                    if(res >= tmpQC){
                        proceedPayment(res);
                    }else{
                        Toast.makeText(getActivity(), getString(R.string.moneyisnotenough), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        return  view;
    }
    /**
     * Computes the change from the whole cash amount, saves through the fragment tagged "payment"
     * and resets the numpad display.
     */
    private void proceedPayment(int res){
        tmpQC = res;
        // Example: res 50000 and amount 23500.0 give 26500.0 change; a fractional total keeps its
        // fraction in the change.
        totalChangeDue = ((int)tmpQC - amount);
        // Disabled before saving; only myBroadcastReceiver turns it back on, which blocks a second
        // submit for the same sale.
        submitPayment.setEnabled(false);
        if(!isFromOrder) {
            // The cast assumes the fragment under this tag has the type chosen by isFromOrder; a
            // different type throws ClassCastException.
            PaymentFragment frg = (PaymentFragment) getFragmentManager().findFragmentByTag("payment");
            frg.saveTransaction("",tmpQC, totalChangeDue, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
        } else {
            PaymentOrderFragment frg =(PaymentOrderFragment)getFragmentManager().findFragmentByTag("payment");
            frg.saveTransaction("",tmpQC, totalChangeDue, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
        }
        // Also fires NumberTextWatcher, which recomputes tmp and totalChangeDue from 0 and so
        // overwrites the change just computed.
        txtNumpadPrice.setText("0");
    }
    /**
     * Adds up to three buttons: the total rounded up to the next multiple of 5,000, 10,000 and
     * 50,000, skipping any that repeats a larger one.
     */
    private void quickCash(double amount){
        int ceil;
        int ceil5;
        int ceil10;
        int ceil50;
        // Truncates the total, so 23,500.75 becomes 23500 before rounding.
        ceil = Integer.parseInt(String.valueOf((int)amount));

        // Example: 23500 gives ceil(4.7)*5000 = 25000, ceil10 = ceil(2.35)*10000 = 30000 and
        // ceil50 = ceil(0.47)*50000 = 50000, giving three buttons.
        ceil5 = (int)Math.ceil(ceil/5000.0) * 5000;
        ceil10 =(int) Math.ceil(ceil/10000.0) * 10000;
        ceil50  = (int)Math.ceil(ceil/50000.0) * 50000;

        // Zero marks a button as skipped; for 41000, ceil5 is 45000 and survives while ceil10 and
        // ceil50 are both 50000.
        if(ceil5 == ceil10 || ceil5 == ceil50){
            ceil5 = 0;
        }

        // For 41000 this drops ceil10, leaving 45000 and 50000; for exactly 50000 only one button
        // remains, and a total of 0 yields none.
        if(ceil10 == ceil50){
            ceil10 = 0;
        }

        // Weight 1 shares the group's width equally among however many buttons are added.
        android.widget.RadioGroup.LayoutParams params = new android.widget.RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, android.widget.RadioGroup.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(2, 0 , 2, 0);
        if(ceil5 > 0) {
            // Copied into a final local so the click listener captures this button's value.
            final int quickValue = ceil5;
            RadioButton rb = new RadioButton(getContext());
            rb.setBackground(getResources().getDrawable(R.drawable.button_selection_new_day));
            rb.setTextAlignment(RadioButton.TEXT_ALIGNMENT_CENTER);

            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
            DecimalFormat decim = new DecimalFormat("#,###,###",otherSymbols);
            rb.setText(decim.format(quickValue));
            if(tabletSize) {
                rb.setPadding(5, 10, 5, 10);
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
            }else{
                rb.setPadding(10, 15, 10, 15);
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
            }
            rb.setTextColor(getResources().getColor(R.color.colorPrimary));
            rb.setButtonDrawable(getResources().getDrawable(R.color.zxing_transparent));
            rb.setTextColor(getResources().getColorStateList(R.color.btn_payment_color));
            rb.setMaxLines(1);
            rb.setEllipsize(TextUtils.TruncateAt.END);
            // Setting the text fires NumberTextWatcher2, which groups the digits and enables
            // submit because the value is never below the truncated total.
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finRes = quickValue;
                    etPaymentCash.setText(""+finRes);
                }
            });
            radioGroupQC.addView(rb, params);
        }
        if(ceil10 > 0){
            final int quickValue = ceil10;
            RadioButton rb = new RadioButton(getContext());
            rb.setBackground(getResources().getDrawable(R.drawable.button_selection_new_day));
            rb.setTextAlignment(RadioButton.TEXT_ALIGNMENT_CENTER);
            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
            DecimalFormat decim = new DecimalFormat("#,###,###",otherSymbols);
            rb.setText(decim.format(quickValue));
            if(tabletSize) {
                rb.setPadding(5, 10, 5, 10);
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
            }else{
                rb.setPadding(10, 15, 10, 15);
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
            }
            rb.setTextColor(getResources().getColor(R.color.colorPrimary));
            rb.setButtonDrawable(getResources().getDrawable(R.color.zxing_transparent));
            rb.setTextColor(getResources().getColorStateList(R.color.btn_payment_color));
            rb.setMaxLines(1);
            rb.setEllipsize(TextUtils.TruncateAt.END);
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finRes = quickValue;
                    etPaymentCash.setText(""+finRes);
                }
            });
            radioGroupQC.addView(rb, params);
        }
        if(ceil50 > 0){
            final int quickValue = ceil50;
            RadioButton rb = new RadioButton(getContext());
            rb.setBackground(getResources().getDrawable(R.drawable.button_selection_new_day));
            rb.setTextAlignment(RadioButton.TEXT_ALIGNMENT_CENTER);
            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
            DecimalFormat decim = new DecimalFormat("#,###,###",otherSymbols);
            rb.setText(decim.format(quickValue));
            if(tabletSize) {
                rb.setPadding(5, 10, 5, 10);
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
            }else{
                rb.setPadding(10, 15, 10, 15);
                rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
            }
            rb.setTextColor(getResources().getColor(R.color.colorPrimary));
            rb.setButtonDrawable(getResources().getDrawable(R.color.zxing_transparent));
            rb.setTextColor(getResources().getColorStateList(R.color.btn_payment_color));
            rb.setMaxLines(1);
            rb.setEllipsize(TextUtils.TruncateAt.END);
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finRes = quickValue;
                    etPaymentCash.setText(""+finRes);
                }
            });
            radioGroupQC.addView(rb, params);
        }
    }
    /**
     * Converts density-independent pixels to rounded pixels, e.g. 15 dp at density 2.0 gives 30
     * px.
     */
    private int dpToPx(int dp){
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Handles numpad keys: each key is a RelativeLayout whose first child TextView's label picks
     * the action.
     */
    @Override
    public void onClick(View view) {
        if(view instanceof RelativeLayout){
            View child = ((RelativeLayout) view).getChildAt(0);
            if(child instanceof TextView){
                TextView txtView = (TextView) child;
                // The clear label is compared ignoring case, while OK must match exactly.
                if(txtView.getText().toString().equalsIgnoreCase(getString(R.string.clear))) {
                    txtNumpadPrice.setText("0");
                }else if(txtView.getText().toString().equals(getString(R.string.OK))){
                    if(!isFromOrder) {
                        PaymentFragment frg = (PaymentFragment) getFragmentManager().findFragmentByTag("payment");
                        frg.saveTransaction("",tmp, totalChangeDue, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
                    } else {
                        PaymentOrderFragment frg =(PaymentOrderFragment)getFragmentManager().findFragmentByTag("payment");
                        frg.saveTransaction("",tmp, totalChangeDue, Util.generateReceiptNo(session), Constant.PAYMENT_COMPLETE);
                    }
                    txtNumpadPrice.setText("0");
                }else{
                    // A lone "0" is replaced rather than appended to, so pressing 5 shows "5"
                    // rather than "05".
                    if(txtNumpadPrice.getText().toString().equals("0")) {
                        txtNumpadPrice.setText(txtView.getText().toString());
                    }else{
                        txtNumpadPrice.append(txtView.getText().toString());
                    }
                }
            }
        }
    }

    /**
     * Unregisters before super and unbinding, while the receiver still references the bound submit
     * button.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myBroadcastReceiver);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Formats the numpad display with locale grouping while recomputing tmp and totalChangeDue on
     * each change; whether the plus key is enabled follows the sign of the change.
     */
    public class NumberTextWatcher implements TextWatcher {
        private DecimalFormat df;
        private DecimalFormat dfnd;

        private TextView et;
        private boolean hasFractionalPart;
        private static final String TAG = "NumberTextWatcher";


        public NumberTextWatcher(TextView et, Context context) {
            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);

            df = new DecimalFormat("#,###.##", otherSymbols);
            df.setDecimalSeparatorAlwaysShown(true);
            dfnd = new DecimalFormat("#,###", otherSymbols);
            this.et = et;
            hasFractionalPart = false;
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Removed during the rewrite because setText would otherwise call this watcher again
            // and recurse.
            et.removeTextChangedListener(this);

            try {
                int inilen, endlen;
                inilen = et.getText().length();

                // Grouping separators are removed before parsing so a reformat of already grouped
                // text parses cleanly, e.g. "1,234" becomes "1234".
                String au = s.toString()
                        .replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                Number n = df.parse(au);
                int cp = et.getSelectionStart();
                // Decimal formatting is kept only when the user typed a decimal mark, so "1234"
                // shows as "1,234" in an English locale.
                if (hasFractionalPart) {
                    et.setText(df.format(n));
                } else {
                    et.setText(dfnd.format(n));
                }
                endlen = et.getText().length();
                int sel = (cp + (endlen - inilen));
                if (sel > 0) {
                    et.getText().length();
                }
            } catch (NumberFormatException nfe) {
            } catch (ParseException e) {
            }
            // Re-added in every case, including when parsing failed and the text was left as
            // typed.
            et.addTextChangedListener(this);
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Runs before afterTextChanged, so hasFractionalPart is already set when the reformat
            // chooses between df and dfnd.
            hasFractionalPart = s.toString().contains(String
                    .valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
            if(s.toString().equalsIgnoreCase("")){
                tmp = 0;

            }else {
                String au = s.toString()
                        .replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                tmp = Double.parseDouble(au);
            }
            int amo = amount.intValue();
            // The total is truncated first, e.g. typed 23000 against 23500.9 gives -500 and the
            // plus key is disabled.
            totalChangeDue = tmp - amo;
            if(totalChangeDue < 0) {
                Util.setTextViewEnabled(getActivity().getBaseContext(), false, txtNumpadPlus);
            } else {
                Util.setTextViewEnabled(getActivity().getBaseContext(), true, txtNumpadPlus);
            }
        }

    }

    /**
     * Formats the cash field with locale grouping, keeps the cursor in place and enables submit
     * only when the whole-number cash covers the whole-number total.
     */
    public class NumberTextWatcher2 implements TextWatcher {
        private DecimalFormat df;
        private DecimalFormat dfnd;

        private EditText et;
        private boolean hasFractionalPart;
        private static final String TAG = "NumberTextWatcher";


        public NumberTextWatcher2(EditText et) {
            DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
            df = new DecimalFormat("#,###.##", otherSymbols);
            df.setDecimalSeparatorAlwaysShown(true);
            dfnd = new DecimalFormat("#,###", otherSymbols);
            this.et = et;
            hasFractionalPart = false;


        }
        @Override
        public void afterTextChanged(Editable s) {
            // Detached for the rewrite so the setText below does not re-enter this watcher.
            et.removeTextChangedListener(this);

            try {
                int inilen, endlen;
                inilen = et.getText().length();

                String au = s.toString()
                        .replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                Number n = df.parse(au);
                int cp = et.getSelectionStart();
                if (hasFractionalPart) {
                    et.setText(df.format(n));
                } else {
                    et.setText(dfnd.format(n));
                }
                endlen = et.getText().length();
                // Shifts the caret by the characters the formatting added, e.g. caret 4 in "1234"
                // moves to 5 in "1,234".
                int sel = (cp + (endlen - inilen));
                // A caret inside the new text is kept; a result of 0 or beyond the end falls
                // through to one before the end.
                if (sel > 0 && sel <= et.getText().length()) {
                    et.setSelection(sel);
                } else {
                    et.setSelection(et.getText().length()-1);
                }
            } catch (NumberFormatException nfe) {
            } catch (ParseException e) {
            }
            et.addTextChangedListener(this);
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            hasFractionalPart = s.toString().contains(String
                    .valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
            if(s.toString().equalsIgnoreCase("")){
                tmp = 0;

            }else {
                String au = s.toString()
                        .replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                // The locale decimal mark is swapped for '.', so in a comma-decimal locale "12,5"
                // parses as 12.5.
                tmp = Double.parseDouble(au.replace(df.getDecimalFormatSymbols().getDecimalSeparator(), '.'));
            }
            int amo = amount.intValue();
            // Both sides are truncated, e.g. cash 23500 against total 23500.75 gives 0, which
            // enables submit.
            totalChangeDue = ((int)tmp) - amo;
            if(totalChangeDue < 0) {
                submitPayment.setEnabled(false);
            } else {
                submitPayment.setEnabled(true);
            }
        }
    }
}
