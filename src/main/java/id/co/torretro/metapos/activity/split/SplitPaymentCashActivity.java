/*
 * Shows a narrow dialog-style screen for paying one split portion in cash. It reads the due amount
 * from the intent, offers up to three rounded quick-cash buttons, and keeps the typed amount
 * formatted with the locale's grouping. The inner text watcher parses each edit into tmp and
 * totalChangeDue, and it enables submit only when the whole-number entry covers the due amount.
 * Submitting writes a paid SplitPayment with the change in one Realm transaction, then opens the
 * detail screen with the amounts and closes this one.
 */
package id.co.torretro.metapos.activity.split;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.BaseActivity;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.SplitPayment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class SplitPaymentCashActivity extends BaseActivity {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.etPaymentCash)
    MaterialEditText etPaymentCash;
    @BindView(R.id.radioGroupQC)
    RadioGroup radioGroupQC;
    @BindView(R.id.btnSubmitPaymentCash)
    Button submitPayment;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    double totalAmount;
    /**
     * Set only from the "amount" extra; both quickCash and the text watcher unbox it, so the
     * screen expects that extra to be present.
     */
    Double amount;
    boolean tabletSize = false;
    /**
     * Holds the value of the last tapped quick-cash button and goes back to 0 when the field is
     * clicked or focused.
     */
    int finRes = 0;
    /**
     * Whole-number entry minus whole-number due amount; a negative value disables submit.
     */
    double totalChangeDue = -1;
    /**
     * Last parsed value of the field, or 0 when the field is empty or cannot be parsed.
     */
    double tmp;
    long rowno;
    /**
     * The "name" extra, stored as both the payment name and the payment type.
     */
    String paymentMethod = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        setContentView(R.layout.activity_split_payment_cash);
        ButterKnife.bind(this);

        // A tablet gets 60% of the screen width and a phone gets 80%; for example, a 1080 px phone
        // gives 864 px.
        int width = tabletSize ? (int) (dm.widthPixels * 0.6) : (int) (dm.widthPixels * 0.8);
        int height = dm.heightPixels;

        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        DecimalFormat formatter;
        // The grouping symbol comes from the current locale, so 150000 shows as 150,000 or 150.000
        // depending on the locale.
        DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        formatter = new DecimalFormat("#,###,###",unusualSymbols);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("amount")) {
                amount = extras.getDouble("amount", 0D);
                totalAmount = extras.getDouble("totalAmount", 0D);
                rowno = extras.getLong("rowno", 0L);
                paymentMethod = extras.getString("name");
                txtAmount.setText(String.format(getString(R.string.rp), formatter.format(amount)));
            }
        }

        // Buttons are built from the due amount after the extras are read, so they match the label
        // above.
        quickCash(amount);

        etPaymentCash.setHint("0");
        // The watcher both reformats the text and gates the submit button; the hint shows until a
        // value is typed.
        etPaymentCash.addTextChangedListener(new NumberTextWatcher2(etPaymentCash));

        // Typing by hand drops any quick-cash choice, so no checked button suggests a value the
        // field no longer holds.
        etPaymentCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finRes = 0;
                radioGroupQC.clearCheck();
            }
        });

        etPaymentCash.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    finRes = 0;
                    radioGroupQC.clearCheck();
                }
            }
        });

        submitPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The currency prefix is stripped and the result is then parsed with
                // Double.parseDouble below, so processMoney must return a plain number string.
                String amountPaid = Tools.processMoney(etPaymentCash.getText().toString().replace("Rp. ", ""));

                // The record is built and saved between begin and commit, so the write lands as
                // one unit.
                realm.beginTransaction();

                SplitPayment splitPayment = new SplitPayment();
                splitPayment.setRowNo(Tools.dapatkanId());
                splitPayment.setPaymentName(paymentMethod);
                splitPayment.setPaymentType(paymentMethod);
                splitPayment.setStatus(Constant.STAT_SPLIT_PAID);
                splitPayment.setStatusName(Constant.STR_STAT_SPLIT_PAID);
                splitPayment.setAmount(amount);
                splitPayment.setAmountString(String.valueOf(amount));
                // Change is the tendered amount minus the due amount; paying 50,000 on 37,500
                // stores 12,500.
                splitPayment.setAmountCharge(Double.parseDouble(amountPaid) - amount);
                splitPayment.setAmountStringCharge(String.valueOf(splitPayment.getAmountCharge()));
                realm.copyToRealmOrUpdate(splitPayment);

                realm.commitTransaction();

                Intent sentIntent = new Intent(SplitPaymentCashActivity.this, SplitPaymentDetailActivity.class);
                sentIntent.putExtra("amountTotal", amount);
                sentIntent.putExtra("totalAmount", totalAmount);
                sentIntent.putExtra("amountPaid", Double.parseDouble(amountPaid));
                sentIntent.putExtra("amountType", Constant.CASH_TYPE);
                sentIntent.putExtra("amountCharge", Double.parseDouble(amountPaid) - amount);
                // The detail screen receives the due, total, paid and change amounts, and this
                // screen then closes.
                startActivityForResult(sentIntent, 401);
                finish();
            }
        });

        // Touches outside the window do nothing; only the close icon, back or submit leave the
        // screen.
        this.setFinishOnTouchOutside(false);
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked() {
        finish();
    }

    private void quickCash(double grandTotal) {

        // Fractions are dropped before rounding, so 37,500.75 is treated as 37,500.
        int initial_grandTotal = (int) grandTotal;
        String x = String.valueOf(initial_grandTotal);
        int y = Integer.parseInt(x);

        // round the total up to the next 5.000, 10.000 and 50.000
        int val1 = 5000 * (int) ((y / 5000) + Math.ceil((double) (y % 5000) / 5000));
        // Each step takes the integer quotient and adds one when there is a remainder, so an exact
        // multiple stays as it is.
        int val2 = 10000 * (int) ((y / 10000) + Math.ceil((double) (y % 10000) / 10000));
        int val3 = 50000 * (int) ((y / 50000) + Math.ceil((double) (y % 50000) / 50000));

        // A duplicate is zeroed so that no value is shown twice; for 37,500 the steps give 40,000,
        // 40,000 and 50,000, so val1 is dropped and two buttons remain.
        if (val1 == val2 || val1 == val3) {
            val1 = 0;
        }

        // For 50,000 all three steps equal 50,000, so val1 and val2 are zeroed and one button is
        // shown; for 0 all three are 0 and no button appears.
        if (val2 == val3) {
            val2 = 0;
        }

        // Weight 1.0 makes the buttons share the group's width equally.
        final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        params.setMargins(2, 0, 2, 0);

        // Zeroed duplicates are skipped here, and the buttons are added smallest first.
        if (val1 > 0) {
            RadioButton button = new RadioButton(this);
            button.setBackground(getResources().getDrawable(R.drawable.button_selection_new_day));

            button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            DecimalFormat formatter;
            final DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
            formatter = new DecimalFormat("#,###,###", unusualSymbols);
            // The label carries the locale grouping but no currency prefix.
            button.setText(formatter.format(val1));

            if (tabletSize) {
                button.setPadding(10, 15, 10, 15);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));

            } else {
                button.setPadding(10, 15, 10, 15);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
            }

            button.setTextColor(getResources().getColor(R.color.colorPrimary));
            // A transparent button drawable hides the radio circle, so the background drawable
            // alone shows the tile and its checked state.
            button.setButtonDrawable(getResources().getDrawable(R.color.zxing_transparent));
            // This state list replaces the plain colour set two lines above, so the text colour
            // follows the checked state.
            button.setTextColor(getResources().getColorStateList(R.color.btn_payment_color));
            button.setMaxLines(1);
            button.setEllipsize(TextUtils.TruncateAt.END);
            // val1 may be reassigned above, so the anonymous listener captures a final copy; val3
            // is never reassigned and is used directly further down.
            final int valTmp = val1;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finRes = valTmp;
                    // Setting the text runs the watcher, which reformats the value and
                    // re-evaluates the submit button.
                    etPaymentCash.setText(finRes + "");
                }
            });

            radioGroupQC.addView(button, params);
        }

        if (val2 > 0) {
            RadioButton button2 = new RadioButton(this);
            button2.setBackground(getResources().getDrawable(R.drawable.button_selection_new_day));

            button2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            DecimalFormat formatter;
            final DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance(getResources()
                    .getConfiguration().locale);
            formatter = new DecimalFormat("#,###,###", unusualSymbols);
            button2.setText(formatter.format(val2));

            if (tabletSize) {
                button2.setPadding(10, 15, 10, 15);
                button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
            } else {
                button2.setPadding(10, 15, 10, 15);
                button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));
            }

            button2.setTextColor(getResources().getColor(R.color.colorPrimary));
            button2.setButtonDrawable(getResources().getDrawable(R.color.zxing_transparent));
            button2.setTextColor(getResources().getColorStateList(R.color.btn_payment_color));
            button2.setMaxLines(1);
            button2.setEllipsize(TextUtils.TruncateAt.END);
            final int valTmp = val2;
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finRes = valTmp;
                    etPaymentCash.setText(finRes + "");
                }
            });
            radioGroupQC.addView(button2, params);
        }

        if (val3 > 0) {
            RadioButton button3 = new RadioButton(this);
            button3.setBackground(getResources().getDrawable(R.drawable.button_selection_new_day));

            button3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            DecimalFormat formatter;
            final DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance(getResources()
                    .getConfiguration().locale);
            formatter = new DecimalFormat("#,###,###", unusualSymbols);
            button3.setText(formatter.format(val3));

            if (tabletSize) {
                button3.setPadding(10, 15, 10, 15);
                button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));

            } else {
                button3.setPadding(10, 15, 10, 15);
                button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_normal));

            }

            button3.setTextColor(getResources().getColor(R.color.colorPrimary));
            button3.setButtonDrawable(getResources().getDrawable(R.color.zxing_transparent));
            button3.setTextColor(getResources().getColorStateList(R.color.btn_payment_color));
            button3.setMaxLines(1);
            button3.setEllipsize(TextUtils.TruncateAt.END);
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finRes = val3;
                    etPaymentCash.setText(finRes + "");
                }
            });
            radioGroupQC.addView(button3, params);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * An inner, non-static class, because it writes the activity's tmp and totalChangeDue and
     * reads amount and submitPayment.
     */
    public class NumberTextWatcher2 implements TextWatcher {

        private static final String TAG = "NumberTextWatcher";
        private DecimalFormat df, dfnd;
        private boolean hasFractionalPart;
        private EditText et;

        public NumberTextWatcher2(EditText et) {
            DecimalFormatSymbols unusualSymbols = DecimalFormatSymbols.getInstance(getResources()
                    .getConfiguration().locale);
            // df keeps up to two fraction digits and always shows the separator, so "12." survives
            // reformatting while a fraction is being typed; dfnd shows whole numbers only.
            df = new DecimalFormat("#,###.##", unusualSymbols);
            df.setDecimalSeparatorAlwaysShown(true);
            dfnd = new DecimalFormat("#,###", unusualSymbols);
            this.et = et;
            hasFractionalPart = false;
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The listener is detached so that its own setText does not call afterTextChanged
            // again; it is reattached at the end even when parsing fails.
            et.removeTextChangedListener(this);

            try {
                int inilen, endlen;
                inilen = et.getText().length();

                // Grouping symbols from the previous formatting are removed before parsing.
                String v = s.toString().
                        replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                // An empty or non-numeric string throws here, and the text is left as typed.
                Number n = df.parse(v);
                int cp = et.getSelectionStart();
                if (hasFractionalPart) {
                    et.setText(df.format(n));
                } else {
                    et.setText(dfnd.format(n));
                }
                endlen = et.getText().length();
                // The cursor moves by the number of characters the reformatting added; "999" typed
                // to "9999" with the cursor at 4 becomes "9,999" and the cursor goes to 5.
                int sel = (cp + (endlen - inilen));
                if (sel > 0 && sel <= et.getText().length()) {
                    et.setSelection(sel);
                } else {
                    // When the shifted position is 0 or past the end, the cursor is placed before
                    // the last character.
                    et.setSelection(et.getText().length() - 1);
                }
            } catch (NumberFormatException nfe) {
                // unparsable input is left as typed
            } catch (ParseException e) {
                // unparsable input is left as typed
            }

            et.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,int count) {

            // onTextChanged runs before afterTextChanged, so the formatter choice there sees the
            // current text.
            hasFractionalPart = s.toString().contains(String.valueOf(df
                            .getDecimalFormatSymbols().getDecimalSeparator()));


            if (s.toString().equalsIgnoreCase("")) {
                tmp = 0;
            } else {
                String v = s.toString().replace(String
                        .valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");

                try {
                    tmp = df.parse(v).doubleValue();
                } catch (ParseException e) {
                    tmp = 0;
                }
            }

            int initial_grandtotal = amount.intValue();
            // Both sides are truncated; with 37,500 due, "40,000" gives 2,500 and enables submit,
            // and "30,000" gives -7,500 and disables it.
            totalChangeDue = ((int) tmp - initial_grandtotal);
            if (totalChangeDue < 0) {
                submitPayment.setEnabled(false);
            } else {
                submitPayment.setEnabled(true);
            }
        }
    }
}
