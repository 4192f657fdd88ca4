/*
 * Shows a numeric keypad pop-up that builds a price as text and adds it to the cart as one custom
 * line. onCreate sizes the window, binds the views and sends every key to onClick. onClick reads
 * the label of the tapped key's first child to choose between clearing, appending a digit or
 * submitting. Submitting runs validate, stores the line through RealmHelper, refreshes a cart
 * fragment if one is attached here, and closes with RESULT_OK.
 */
package id.co.torretro.metapos.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.CartFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;

public class CustomAmountActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.numpad_plus)
    RelativeLayout txtNumpadPlus;
    @BindView(R.id.txtplus)
    TextView txtplus;
    @BindView(R.id.editDescCustomAmount)
    EditText txtDesc;
    /**
     * Created in onCreate and used only when the + key submits a line.
     */
    private RealmHelper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width, height;
        // The window takes a fraction of the screen chosen by the isTablet resource; for example a
        // 1080×1920 phone gives 918×1536, and a 2560×1600 tablet gives 1408×1120.
        if (getResources().getBoolean(R.bool.isTablet)){
            width = (int) (dm.widthPixels * 0.55);
            height = (int) (dm.heightPixels * 0.7);
        } else {
            width = (int) (dm.widthPixels * 0.85);
            height = (int) (dm.heightPixels * 0.8);
        }
        setContentView(R.layout.activity_custom_amount);
        ButterKnife.bind(this);

        getWindow().setLayout(width,height);

        helper = new RealmHelper(this);

        // onClick matches keys by their label text, so this label must stay exactly + for the
        // submit branch to run.
        txtplus.setText("+");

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
        // Digit keys, clear and plus share one listener; which action runs depends only on the
        // label text, not on the view id.
        txtNumpadPlus.setOnClickListener(this);

        txtNumpadPrice.addTextChangedListener(new Util.NumberTextWatcherTV(txtNumpadPrice, this));
    }

    @Override
    public void onClick(View v) {
        // Only RelativeLayout keys whose first child is a TextView are handled; any other view is
        // ignored.
        if (v instanceof RelativeLayout) {
            View child = ((RelativeLayout) v).getChildAt(0);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                // The comparison ignores case, so a key labelled Clear or CLEAR also empties the
                // price.
                if (textView.getText().toString().equalsIgnoreCase("clear")) {
                    txtNumpadPrice.setText("");
                } else if (textView.getText().toString().equalsIgnoreCase("+")) {

                    // An empty or blank price stops here with an error on the display, and the
                    // pop-up stays open.
                    if (validate()) {

                        Double price;

                        try {
                            // Tools.processMoney turns the shown price text into a parseable
                            // number; if parsing throws, the line is still added with price 0.
                            price = Double.valueOf(Tools.processMoney(txtNumpadPrice.getText().toString()));
                        } catch (Exception e){
                            e.printStackTrace();
                            price = 0D;
                        }
                        // The line gets item id -1, quantity 1, and the name Custom Amount
                        // followed by | and the description, or Custom Amount again when the
                        // description is blank.
                        helper.addCart("-1", "Custom Amount|" + (txtDesc.getText().toString().equals("") ? "Custom Amount" : txtDesc.getText().toString()), 1, 0D, 0D, price, Constant.FROM_KATALOG, "");
                        helper.processCart();

                        if ((Object) this instanceof BottomActivity) {
                            ((BottomActivity) (Object) this).getCount();
                        }

                        // Looks up a fragment tagged cart in this activity's own fragment manager;
                        // when none is attached, the refresh is skipped.
                        CartFragment fragment = (CartFragment) getSupportFragmentManager().findFragmentByTag("cart");
                        if (fragment != null) {
                            fragment.updateCart(1);
                        }

                        // RESULT_OK is set only on this path; clear and digit keys never set a
                        // result.
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }

                } else {
                    // The key label is appended to whatever the display currently shows, so
                    // pressing 1, 2 then 0 yields 120, and each change passes through the text
                    // watcher attached in onCreate.
                    txtNumpadPrice.setText(txtNumpadPrice.getText().toString() + textView.getText().toString());
                }
            }
        }
    }

    /**
     * Returns false and sets an error on the price display when it is empty or whitespace only;
     * otherwise it clears any earlier error and returns true.
     */
    public boolean validate() {
        boolean valid = true;

        if (txtNumpadPrice.getText().toString().trim().isEmpty()) {
            txtNumpadPrice.setError(getString(R.string.errorprice));
            valid = false;
        } else {
            txtNumpadPrice.setError(null);
        }

        return valid;
    }
}
