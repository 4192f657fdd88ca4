/*
 * Lets the user enter the part of the remaining balance to pay with one method in a split payment,
 * shown in a dialog-sized window. Total and remaining amount come from the launching intent. Two
 * text watchers add locale grouping separators, keep the parsed entry in amount and clear entries
 * above the remaining balance. The pay button picks the next screen by payment method name and
 * starts it with FLAG_ACTIVITY_FORWARD_RESULT, so its result reaches this screen's caller after
 * this one finishes; one method asks for confirmation first. A matching result in onActivityResult
 * posts a payment log to the server.
 */
package id.co.torretro.metapos.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.split.SplitPaymentCashActivity;
import id.co.torretro.metapos.activity.split.SplitPaymentOVOActivity;
import id.co.torretro.metapos.activity.split.SplitPaymentOtherActivity;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Configuration;
import id.co.torretro.metapos.rest.ApiClient;
import id.co.torretro.metapos.rest.ApiService;
import id.co.torretro.metapos.rest.GeneralResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAmountActivity extends BaseActivity {

    @BindView(R.id.btn_bayar)
    Button btnBayar;
    @BindView(R.id.et_bayar)
    EditText etBayar;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * Read from the R.bool.isTablet resource in onCreate; it only decides the window width.
     */
    boolean tabletSize = false;

    /**
     * Both start as the "total" extra. amount is then replaced by the parsed entry on every text
     * change, and it is what the pay button passes on as "amount"; total is passed as
     * "totalAmount".
     */
    double total, amount;
    @BindView(R.id.amountRemaining)
    TextView amountRemaining;
    /**
     * Upper bound for the entry: any parsed value above it clears the field.
     */
    double remainingAmount;
    public static String notes = "";
    String paymentMethod;
    /**
     * Boxed copy of the "total" extra. submitLogPayment sends it as text by string concatenation,
     * e.g. 150000.0 becomes "150000.0".
     */
    Double itemamount;
    /**
     * First Configuration row from Realm, or null when none is stored; it is checked before the
     * second payment branch proceeds.
     */
    Configuration conf;
    private long rowNo = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        int dialogWindowWidth = 0;
        int dialogWindowHeight = 0;
        setContentView(R.layout.activity_add_amount);
        ButterKnife.bind(this);
        // Tablets get 60% of the screen width and phones 80%; e.g. a 1080-pixel-wide phone gives
        // (int)(1080 * 0.8) = 864 pixels.
        if (tabletSize) {
            dialogWindowWidth = (int) (width * 0.6);
            dialogWindowHeight = height;
        } else {
            dialogWindowWidth = (int) (width * 0.8);
        }

        // Height is WRAP_CONTENT in every case, so the window is only as tall as its layout needs.
        getWindow().setLayout(dialogWindowWidth, WindowManager.LayoutParams.WRAP_CONTENT);

        // getDoubleExtra returns 0 when the extra is absent, so a missing "total" or
        // "remainingAmount" yields 0; with remainingAmount 0, any positive entry is cleared.
        total = getIntent().getDoubleExtra("total", 0);
        amount = getIntent().getDoubleExtra("total", 0);
        remainingAmount = getIntent().getDoubleExtra("remainingAmount", 0);
        itemamount = getIntent().getDoubleExtra("total", 0);

        paymentMethod = getIntent().getStringExtra("payment");
        conf = realm.where(Configuration.class).findFirst();

        amountRemaining.setText(getString(R.string.remaining) + " " + Tools.formatRp(this, remainingAmount));

        btnBayar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field only shows the error; the payment branches below run only when
                // some text was entered.
                if (etBayar.getText().toString().isEmpty() || etBayar.getText().toString().equals("")) {
                    etBayar.setError(getString(R.string.field_required));
                } else {

                    // Matching is by lowercase substring and the first match wins, so the order of
                    // these checks decides the screen when a name contains more than one keyword.
                    // Any name matching none of them goes to the last branch.
                    if (paymentMethod.toLowerCase().contains("cash")) {

                        // FLAG_ACTIVITY_FORWARD_RESULT hands the new screen's result to the
                        // activity that started this one, and finish() then removes this dialog
                        // from the back stack.
                        Intent intent = new Intent(AddAmountActivity.this, SplitPaymentCashActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                .putExtra("amount", amount)
                                .putExtra("totalAmount", total)
                                .putExtra("name", paymentMethod);
                        startActivity(intent);
                        finish();

                    } else if (paymentMethod.toLowerCase().contains("ovo")) {
                        // This branch needs a stored configuration whose listed fields are all
                        // non-null and whose merchant id is non-zero. Otherwise the same notice is
                        // shown and the user stays on this screen.
                        if (conf != null) {
                            if (conf.getSecret() != null && conf.getAppId() != null && conf.getMerchantId() != 0
                                    && conf.getTID() != null
                                    && conf.getMID() != null && conf.getStoreCode() != null && conf.getOvoIdentifierRef() != null) {

                                Intent intent = new Intent(AddAmountActivity.this, SplitPaymentOVOActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                        .putExtra("amount", amount)
                                        .putExtra("totalAmount", total)
                                        .putExtra("name", paymentMethod);
                                startActivity(intent);
                                finish();
                            } else {
                                Tools.alert(AddAmountActivity.this, getString(R.string.notice), getString(R.string.ovoconfsplitpayment));
                            }
                        } else {
                            Tools.alert(AddAmountActivity.this, getString(R.string.notice), getString(R.string.ovoconfsplitpayment));
                        }

                    } else if (paymentMethod.toLowerCase().contains("mobey")) {

                        // Yes runs sendTransaction and No just closes the dialog; this branch
                        // neither starts another screen nor finishes this one.
                        AlertDialog.Builder builder = new AlertDialog.Builder(AddAmountActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setTitle(getString(R.string.paymentconf))
                                .setMessage(getString(R.string.noticepaymentmobey))
                                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        sendTransaction();
                                    }
                                })
                                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        // The window exists once create() has returned, so the rounded background
                        // can be set before show().
                        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(AddAmountActivity.this, R.drawable.rounded_white));
                        dialog.show();
                    } else {

                        Intent intent = new Intent(AddAmountActivity.this, SplitPaymentOtherActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                .putExtra("amount", amount)
                                .putExtra("totalAmount", total)
                                .putExtra("name", paymentMethod);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        // Registered first, so its onTextChanged runs before the one below for each edit. Its
        // reformatting happens later, in afterTextChanged, after both onTextChanged calls.
        etBayar.addTextChangedListener(new NumberTextWatcher2(etBayar, total));

        etBayar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears any "field required" error as soon as the user types.
                etBayar.setError(null);
                // The "Rp. " prefix is removed before Tools.processMoney; an empty result counts
                // as 0, so emptying the field sets amount to 0.
                String word = etBayar.getText().toString().replace("Rp. ", "");
                String num = Tools.processMoney(word);
                amount = Double.parseDouble(num.length() == 0 ? "0" : num);
                // For example, with remainingAmount 50000, an entry parsing to 60000 empties the
                // field, and that setText fires these watchers again for the empty text.
                if (Double.parseDouble(num.length() == 0 ? "0" : num) > remainingAmount) {
                    etBayar.setText("");
                }

                // A lone "0" is removed so the entry cannot start with zero.
                if (etBayar.getText().toString().equals("0"))
                    etBayar.setText("");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Taps outside the dialog window do not close it; only the close icon, the back key or a
        // payment branch end the screen.
        setFinishOnTouchOutside(false);
    }

    /**
     * Reformats the field after each edit with locale grouping separators, using df when a decimal
     * separator is present and dfnd otherwise. It moves the cursor by the change in length so the
     * cursor stays beside the character just typed.
     */
    public class NumberTextWatcher2 implements TextWatcher {
        private static final String TAG = "NumberTextWatcher";
        /**
         * Allows up to two fraction digits, and setDecimalSeparatorAlwaysShown keeps a trailing
         * separator, so an entry ending in the separator keeps it while the user goes on typing
         * decimals.
         */
        private DecimalFormat df;
        private DecimalFormat dfnd;
        private boolean hasFractionalPart;
        double totalD;

        private EditText et;

        public NumberTextWatcher2(EditText editText, double total) {
            // Separators follow the locale of the app's resources configuration rather than a
            // fixed locale.
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(AddAmountActivity.this.getResources().getConfiguration().locale);
            df = new DecimalFormat("#,###.##", symbols);
            df.setDecimalSeparatorAlwaysShown(true);
            dfnd = new DecimalFormat("#,###", symbols);
            this.et = editText;
            hasFractionalPart = false;
            totalD = total;
        }

        public void afterTextChanged(Editable s) {
            // Detached while it rewrites the text, since setText would otherwise call this method
            // again and loop.
            et.removeTextChangedListener(this);

            try {
                int inilen, endlen;
                inilen = et.getText().length(); // length of the previously formatted text

                // Getting the text as string without grouping separators
                String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                // And converting it to number
                Number n = df.parse(v);

                // cursor position, restored after the text is replaced
                int cp = et.getSelectionStart();

                // hasFractionalPart is set by onTextChanged, which runs before this method for the
                // same edit.
                if (hasFractionalPart) {
                    // if it has fractionalPart, formatting using df
                    et.setText(df.format(n));
                } else {
                    // if it doesn't have fractionalPart, formatting using dfnd
                    et.setText(dfnd.format(n));
                }
                endlen = et.getText().length(); // length of the newly formatted text
                // Example: typing a fourth digit gives "1234" with the cursor at 4. In a locale
                // using ',' for grouping it becomes "1,234", so sel = 4 + (5 - 4) = 5, the end of
                // the text.
                int sel = (cp + (endlen - inilen)); // shift the cursor by the length difference

                if (sel > 0 && sel <= et.getText().length()) {
                    et.setSelection(sel);
                } else {
                    // 0 for empty text, otherwise before the last character
                    et.setSelection((et.getText().length() == 0) ? 0 : et.getText().length() - 1);
                }
            } catch (NumberFormatException | ParseException nfe) {
                // text that cannot be parsed is left unformatted
            }

            // Re-attached on every path, including when parsing fails, so later edits are still
            // formatted.
            et.addTextChangedListener(this);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checked against the locale's decimal separator on every change, so deleting the
            // separator switches back to integer formatting.
            hasFractionalPart = s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
        }
    }

    /**
     * Wired to the close icon by the binding class; closes the screen without setting a result.
     */
    @OnClick(R.id.ivClose)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only results carrying this request code together with RESULT_OK cause the payment log below.
     */
    private static final int TRANSACTION_REQUEST_CODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TRANSACTION_REQUEST_CODE) {
                // Posts the log before looking at data, so a missing result intent still produces
                // a log entry, followed by a toast.
                submitLogPayment(Util.generateReceiptNo(session), itemamount + "", Constant.ADD, Constant.LOG_MOBEY);
                if (data == null) {
                    Toast.makeText(AddAmountActivity.this, getString(R.string.noresult), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Sends the session's user code and token along with the receipt number, action, payment type
     * and amount. Retrofit runs the call asynchronously and neither callback changes any state, so
     * the method returns at once.
     */
    public void submitLogPayment(final String receiptNo, String amount, int action, int paymentType) {
        Call<GeneralResponse> call = ApiClient.getClient().create(ApiService.class).submitLogPayment(
                session.getKeyNewUserCode(),
                session.getKeyNewUserToken(),
                receiptNo,
                action, paymentType, amount
        );
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

            }
        });
    }

    private void sendTransaction() {
    }

}
