/*
 * Runs a four-operation calculator pop-up whose result becomes the price of a custom cart line.
 * Digit and operator presses go through onClickButton, which grows the token list and rebuilds the
 * description text from it. doEqual reduces that list to one long value, shows it and stores it in
 * CashDraw. next runs doEqual, then validate, then adds the line and closes with RESULT_OK. clear
 * resets the text, the list and CashDraw to 0.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.fragment.CartFragment;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.Tools;

import java.util.ArrayList;

/**
 * Calculator pop-up. arrayList holds alternating number and operator tokens, which are reduced
 * with long arithmetic. The result is added as one custom cart line.
 */
public class CustomAmountNewActivity extends AppCompatActivity {

    Button[] btn = new Button[15];
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.close)
    Button close;
    @BindView(R.id.clearbutton)
    Button clearbutton;
    @BindView(R.id.buttonEqual)
    Button buttonEqual;
    @BindView(R.id.buttondivide)
    Button buttondivide;
    @BindView(R.id.buttontimes)
    Button buttontimes;
    @BindView(R.id.buttonminus)
    Button buttonminus;
    @BindView(R.id.buttonplus)
    Button buttonplus;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.txtResult)
    TextView txtResult;

    private String ans = "";


    ArrayList<Integer> operands = new ArrayList<>();
    ArrayList<String> arrayList = new ArrayList<>();

    /**
     * input holds the last pressed label, currentNumber the digits of the number being typed, and
     * CashDraw the last computed total as text, where 0 means none yet.
     */
    String input , currentNumber , CashDraw ;
    private RealmHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        input = "";
        currentNumber = "";
        CashDraw = "";
        // Requested before super.onCreate and setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width, height;
        if (getResources().getBoolean(R.bool.isTablet)) {
            width = (int) (dm.widthPixels * 0.55);
            height = (int) (dm.heightPixels * 0.7);
        } else {
            // Phones get 95% of the width here; for example 1080×1920 gives 1026×1536, while
            // tablets keep 55% by 70%.
            width = (int) (dm.widthPixels * 0.95);
            height = (int) (dm.heightPixels * 0.8);
        }
        setContentView(R.layout.activity_custom_amount_new);
        ButterKnife.bind(this);
        // The fade pair is applied on open and again on every close path below.
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
        getWindow().setLayout(width, height);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        helper = new RealmHelper(this);
        txtDesc.setText("");
        txtResult.setText(Tools.formatRp(this, Double.parseDouble("0")));
        // Starting at 0 means validate rejects next until doEqual has produced a non-zero total.
        CashDraw=Integer.toString(0);
        buttonEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEqual();
            }
        });
        clearbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear(v);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.fadein,R.anim.fadeout);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doEqual runs first so that an expression typed but not yet evaluated becomes
                // CashDraw; if doEqual shows Invalid or changes nothing, the previous CashDraw is
                // used.
                doEqual();
                if (validate()) {

                    Double price;

                    try {
                        // CashDraw holds a plain long as text; if processMoney or parsing throws,
                        // the line is added at price 0.
                        price = Double.valueOf(Tools.processMoney(CashDraw));
                    } catch (Exception e) {
                        e.printStackTrace();
                        price = 0D;
                    }
                    // Same naming as the keypad pop-up: item id -1, quantity 1, and Custom Amount|
                    // followed by txtDesc, which here shows the typed expression, or Custom Amount
                    // when it is blank.
                    helper.addCart("-1", "Custom Amount|" + (txtDesc.getText().toString().equals("") ? "Custom Amount" : txtDesc.getText().toString()), 1, 0D, 0D, price, Constant.FROM_KATALOG, "");
                    helper.processCart();

                    // When no fragment tagged cart is attached here, the refresh is skipped.
                    CartFragment fragment = (CartFragment) getSupportFragmentManager().findFragmentByTag("cart");
                    if (fragment != null) {
                        fragment.updateCart(1);
                    }

                    Intent i = new Intent();
                    setResult(RESULT_OK, i);
                    finish();
                    overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                }

            }
        });

    }




    /**
     * Evaluates the token list in place and leaves it holding only the result token. It does
     * nothing on an empty description. It shows Invalid and leaves CashDraw unchanged when the
     * description ends in an operator character or when any ÷ is followed by a 0 token.
     */
    public void doEqual() {
        String text;
        String lastChar;
        int countArray;
        if (txtDesc.getText().toString().isEmpty()) {
        } else {
            text = txtDesc.getText().toString();
            lastChar=text.substring(text.length()-1) ;
            if(lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷") ){
                Toast.makeText(getApplicationContext(), "Invalid", Toast.LENGTH_SHORT).show();
            }
            else{
                countArray= arrayList.size();
                long finalResult = 0 ;
                Log.d("sizeArray",String.valueOf(countArray));
                // A lone number is taken from the formatted display text via processMoney, and
                // parsed as long.
                if(countArray== 1 ){
                    // A single token with operator characters still in the text means an earlier
                    // call already reduced the list, so the shown result and CashDraw are kept.
                    if ( text.contains("×") || text.contains("÷") || text.contains("+") || text.contains("-")) {

                    } else {
                        long total =Long.parseLong(Tools.processMoney(txtDesc.getText()
                                .toString()));
                        Log.d("sizeArray",String.valueOf(total));
                        // The total is shown as currency through Tools.formatRp and kept in
                        // CashDraw for next.
                        txtResult.setText(Tools.formatRp(CustomAmountNewActivity.this, Double.parseDouble(String.valueOf(total))));
                        CashDraw = String.valueOf(total);
                    }

                }else{
                    // Checks each operator at an odd index before any arithmetic, so a divide by
                    // zero aborts without touching the list; for example [8,÷,0] only shows
                    // Invalid.
                    for (int i = 1; i < arrayList.size() - 1; i += 2) {
                        if (arrayList.get(i).contains("÷") && Long.parseLong(arrayList.get(i + 1)) == 0) {
                            Toast.makeText(getApplicationContext(), "Invalid", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Reduce the token list until one value is left; a × or ÷ after a + or - is applied first
                    while(countArray != 1){
                        // When token 3 is × or ÷ and token 1 is + or -, tokens 2..4 are collapsed
                        // first. For example, [2,+,3,×,4] becomes [2,+,12], then [14].
                        if(countArray > 3) {
                            // This applies only when the second operator is × or ÷ and the first
                            // is + or -, so [10,-,2,×,3,÷,2] becomes [10,-,6,÷,2], then [10,-,3],
                            // then [7].
                            if((arrayList.get(3).contains("×")||arrayList.get(3).contains("÷")) && (arrayList.get(1).contains("+")||arrayList.get(1).contains("-"))){
                                if(arrayList.get(3).contains("×")){
                                    // These operations use integer arithmetic, so ÷ truncates. For
                                    // example, 7÷2 gives 3.
                                    finalResult = Long.parseLong(arrayList.get(2))*Long.parseLong(arrayList.get(4));}
                                if(arrayList.get(3).contains("÷")){
                                    finalResult = Long.parseLong(arrayList.get(2))/Long.parseLong(arrayList.get(4));}
                                // Removing index 2 three times drops both operands and their
                                // operator, since each removal shifts the rest left; the product
                                // or quotient then takes index 2.
                                arrayList.remove(2);
                                arrayList.remove(2);
                                arrayList.remove(2);
                                arrayList.add(2,Long.toString(finalResult));
                                countArray= arrayList.size();
                            }else{
                                // Otherwise the leftmost operator is applied, so operators of
                                // equal priority run left to right; for example [8,-,3,-,2] gives
                                // [5,-,2], then [3].
                                if(arrayList.get(1).contains("+")){
                                    finalResult = Long.parseLong(arrayList.get(0)) + Long.parseLong(arrayList.get(2)); }
                                if(arrayList.get(1).contains("-")){
                                    finalResult = Long.parseLong(arrayList.get(0)) - Long.parseLong(arrayList.get(2));}
                                if(arrayList.get(1).contains("×")){
                                    finalResult = Long.parseLong(arrayList.get(0)) * Long.parseLong(arrayList.get(2));}
                                if(arrayList.get(1).contains("÷")){
                                    finalResult = Long.parseLong(arrayList.get(0)) / Long.parseLong(arrayList.get(2));}
                                arrayList.remove(0);
                                arrayList.remove(0);
                                arrayList.remove(0);
                                arrayList.add(0,Long.toString(finalResult));
                                countArray= arrayList.size();

                            }
                        }else{
                            // With three tokens left, one operator remains, and applying it ends
                            // the loop.
                            if(arrayList.get(1).contains("+")){
                                finalResult = Long.parseLong(arrayList.get(0)) + Long.parseLong(arrayList.get(2)); }
                            if(arrayList.get(1).contains("-")){
                                finalResult = Long.parseLong(arrayList.get(0)) - Long.parseLong(arrayList.get(2));}
                            if(arrayList.get(1).contains("×")){
                                finalResult = Long.parseLong(arrayList.get(0)) * Long.parseLong(arrayList.get(2));}
                            if(arrayList.get(1).contains("÷")){
                                finalResult = Long.parseLong(arrayList.get(0)) / Long.parseLong(arrayList.get(2));}
                            arrayList.remove(0);
                            arrayList.remove(0);
                            arrayList.remove(0);
                            arrayList.add(0,Long.toString(finalResult));
                            countArray= arrayList.size();

                        }

                    }
                    // currentNumber is cleared so that the next digit starts a new number, which
                    // replaces the result token in the list.
                    currentNumber = "";
                    // The result stays as the only token, so an operator pressed next continues
                    // the calculation from it.
                    txtResult.setText(Tools.formatRp(CustomAmountNewActivity.this, Double.parseDouble(String.valueOf(finalResult))));
                    CashDraw = Long.toString(finalResult);
                }

            }
        }
    }

    /**
     * Fails only while CashDraw is exactly 0, and then puts an error on the result display; any
     * other total, including one left from an earlier doEqual, passes.
     */
    public boolean validate() {
        boolean valid = true;
        if(CashDraw.equals("0")){
            txtResult.setError(getString(R.string.errorprice));
            valid = false;
        }
        else{
            txtResult.setError(null);
        }

        return valid;
    }





    /**
     * Handles one digit or operator button, identified by its label.
     */
    public void onClickButton(View v) {
        input = ((Button)v).getText().toString();
        // An operator is ignored when the description is empty.
        if (input.contains("+") || input.contains("-") || input.contains("×")|| input.contains("÷")){
            String lastChar;
            String text = "";
            if (txtDesc.getText().toString().isEmpty()){

            }else{
                lastChar=txtDesc.getText().toString();
                lastChar=lastChar.substring(lastChar.length()-1) ;
                if(lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")){
                    Toast.makeText(getApplicationContext(), "Invalid", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The second copy is replaced by the next number typed
                    arrayList.add(input);
                    arrayList.add(input);
                    currentNumber = "";
                    // Operators are shown with a space on each side, for example 12 + .
                    text = txtDesc.getText().toString() + " " + input +" " ;
                    txtDesc.setText(text);
                }

            }

        }else{
            // The digit extends the number being typed, and the list's last token is replaced by
            // the longer number; for example pressing 1 then 2 gives [12], then + gives [12,+,+],
            // then 3 gives [12,+,3].
            currentNumber = currentNumber + input ;
            String text = "";
            if (arrayList.size()>0){
                arrayList.remove(arrayList.size()-1);}
            arrayList.add(currentNumber);
            // The whole description is rebuilt from the tokens, with numbers passed through
            // Tools.formatWithoutRp and operators padded with spaces.
            for (String item : arrayList) {
                if (item.contains("+") || item.contains("-") || item.contains("×") || item.contains("÷")) {
                    text = text + " " + item + " ";
                } else {
                    text = text + Tools.formatWithoutRp(CustomAmountNewActivity.this, Double.parseDouble(item));
                }
            }
            txtDesc.setText(text);

        }

    }
    /**
     * Resets the typed text, the token list and CashDraw, so validate fails again until a new
     * result is computed.
     */
    public void clear(View view){
        input = "";
        currentNumber = "";
        txtDesc.setText("");
        txtResult.setText(Tools.formatRp(this, Double.parseDouble("0")));
        CashDraw=Integer.toString(0);
        arrayList.clear();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back uses the same fade as the other close paths.
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
    }
}
