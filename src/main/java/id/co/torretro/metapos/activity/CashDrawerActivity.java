/*
 * Runs a cash-drawer calculator screen. Keypad presses build a display string in txtDesc and a
 * token list of alternating numbers and operators, and the equals key reduces that list to one
 * integer. onClickButton, doEqual and clear share txtDesc, arrayList, pendingNumber and CashDraw,
 * so the list and the text must change together, and clear resets all of them. The next-step
 * button evaluates once more and passes CashDraw to the settlement dialog. On tablets the screen
 * shows as a narrow window.
 */
package id.co.torretro.metapos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;

import java.util.ArrayList;

public class CashDrawerActivity extends BaseActivity {
    Button[] btn = new Button[15];
    private String ans = "";
    boolean isTablet = false;
    ArrayList<Integer> integerList = new ArrayList<Integer>();

    @BindView(R.id.txtDesc) TextView txtDesc;
    @BindView(R.id.txtResult) TextView txtResult;

    @BindView(R.id.buttonEqual) Button buttonEqual;
    @BindView(R.id.clearbutton) Button clearbutton;
    @BindView(R.id.buttondivide) Button buttondivide;
    @BindView(R.id.buttontimes) Button buttontimes;
    @BindView(R.id.buttonminus) Button buttonminus;
    @BindView(R.id.buttonplus) Button buttonplus;
    @BindView(R.id.nextEndshift) Button nextEndshift;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Expression tokens, with numbers at even indices and operators at odd ones: 12+3 is
     * ["12","+","3"]. While an operator is the last key pressed, the list holds it twice.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    String currentInput = "";
    /**
     * Digits typed since the last operator. Each digit replaces the list's last token with this
     * value, so 1 then 2 turns ["1"] into ["12"].
     */
    String pendingNumber = "";
    /**
     * Amount text sent to the settlement dialog. Evaluation sets it, but so does each key press,
     * and then it can hold the formatted display text or an operator.
     */
    String CashDraw = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and window feature are chosen before super.onCreate and setContentView. Phones
        // get the app theme and tablets drop the title bar.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        if(!isTablet)
            setTheme(R.style.AppTheme);
        else
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        int width = 0;
        if(isTablet) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Tablets size the window to 40% of the screen width, so 1280 px gives 512 px, with
            // the height fitted to the content. The layout is applied again after binding.
            width = (int) (displayMetrics.widthPixels * 0.4);
            getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setContentView(R.layout.activity_cash_drawer);
        ButterKnife.bind(this);

        if(isTablet)
            getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_path_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtDesc.setText("");
        // Starts at a formatted zero with CashDraw "0", the same state that clear restores.
        txtResult.setText(Tools.formatRp(CashDrawerActivity.this, Double.parseDouble("0")));
        CashDraw = Integer.toString(0);

        buttonEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doEqual();
            }
        });

        clearbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear(view);
            }
        });

        nextEndshift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a complete expression, this puts the evaluated amount into CashDraw before
                // it is sent. An empty expression, or one ending in an operator, leaves CashDraw
                // as it was.
                doEqual();
                Intent sendIntent = new Intent(CashDrawerActivity.this, DialogSettlement.class);
                Log.d("putExtraIntent", CashDraw + "masuk else");
                sendIntent.putExtra("CashDrawer", String.valueOf(CashDraw));
                startActivityForResult(sendIntent,1709);
                finish();
            }
        });
    }

    public void doEqual() {
        int result = 0;
        String equationString = "";
        // An empty description does nothing. One that ends in an operator is incomplete and only
        // shows an Invalid toast.
        if(!txtDesc.getText().toString().isEmpty()) {
            equationString = txtDesc.getText().toString();
            char lastChar = equationString.charAt(equationString.length() - 1);
            if (lastChar != '+' && lastChar != '-' && lastChar != '*' && lastChar != '/') {
                int sizeArray = arrayList.size();
                Log.d("sizeArray", String.valueOf(sizeArray));
                // A single token means no operator was typed, so the description is parsed as a
                // long amount through Tools.processMoney instead of being reduced.
                if (sizeArray == 1) {
                    if (!equationString.contains("/") && !equationString.contains("*") && !equationString.contains("+") && !equationString.contains("-")) {
                        long amount = Long.parseLong(Tools.processMoney(txtDesc.getText().toString()));
                        Log.d("sizeArray", String.valueOf(amount));
                        txtResult.setText(Tools.formatRp(CashDrawerActivity.this, Double.parseDouble(String.valueOf(amount))));
                        CashDraw = String.valueOf(amount);
                    }
                }
                else {
                    // Reduce the token list pairwise; '*' and '/' in the next operator slot are evaluated first
                    // unless the first operator slot also holds '*' or '/'
                    while (sizeArray != 1) {
                        // With more than three tokens, the operator at index 3 is checked.
                        // ["2","+","3","*","4"] becomes ["2","+","12"] and then ["14"], while
                        // ["2","*","3","*","4"] folds from the left to 6 and then 24.
                        if (sizeArray > 3) {
                            if ((arrayList.get(3).contains("*") || arrayList.get(3).contains("/")) && !arrayList.get(1).contains("*") && !arrayList.get(1).contains("/")) {
                                if (arrayList.get(3).contains("*")){
                                    result = Integer.parseInt(arrayList.get(2)) * Integer.parseInt(arrayList.get(4));
                                }
                                // Integer division truncates, so 7/2 leaves 3.
                                if (arrayList.get(3).contains("/"))
                                    result = Integer.parseInt(arrayList.get(2)) / Integer.parseInt(arrayList.get(4));
                                // Three removals at the same index drop the folded operand,
                                // operator and operand, and the result takes their place, so the
                                // list shrinks by two.
                                arrayList.remove(2);
                                arrayList.remove(2);
                                arrayList.remove(2);
                                arrayList.add(2,Integer.toString(result));
                                sizeArray = arrayList.size();
                            }
                            else {
                                if (arrayList.get(1).contains("+"))
                                    result = Integer.parseInt(arrayList.get(0)) + Integer.parseInt(arrayList.get(2));
                                if (arrayList.get(1).contains("-"))
                                    result = Integer.parseInt(arrayList.get(0)) - Integer.parseInt(arrayList.get(2));
                                if (arrayList.get(1).contains("*"))
                                    result = Integer.parseInt(arrayList.get(0)) * Integer.parseInt(arrayList.get(2));
                                if (arrayList.get(1).contains("/"))
                                    result = Integer.parseInt(arrayList.get(0)) / Integer.parseInt(arrayList.get(2));
                                arrayList.remove(0);
                                arrayList.remove(0);
                                arrayList.remove(0);
                                arrayList.add(0,Integer.toString(result));
                                sizeArray = arrayList.size();
                            }
                        }
                        else {
                            if (arrayList.get(1).contains("+"))
                                result = Integer.parseInt(arrayList.get(0)) + Integer.parseInt(arrayList.get(2));
                            if (arrayList.get(1).contains("-"))
                                result = Integer.parseInt(arrayList.get(0)) - Integer.parseInt(arrayList.get(2));
                            if (arrayList.get(1).contains("*"))
                                result = Integer.parseInt(arrayList.get(0)) * Integer.parseInt(arrayList.get(2));
                            if (arrayList.get(1).contains("/"))
                                result = Integer.parseInt(arrayList.get(0)) / Integer.parseInt(arrayList.get(2));
                            arrayList.remove(0);
                            arrayList.remove(0);
                            arrayList.remove(0);
                            arrayList.add(0,Integer.toString(result));
                            sizeArray = arrayList.size();
                        }
                    }
                    // After the loop the list holds a single token equal to result, which becomes
                    // both the shown total and CashDraw.
                    txtResult.setText(Tools.formatRp(CashDrawerActivity.this, Double.parseDouble(String.valueOf(result))));
                    CashDraw = Integer.toString(result);
                }
            } else {
                Toast.makeText(getApplicationContext(), "Invalid", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles a keypad press by the button's label. Any label containing +, -, * or / counts as an
     * operator, and anything else is appended as digits.
     */
    public void onClickButton(View view) {
        currentInput = ((Button) view).getText().toString();
        if (currentInput.contains("+") || currentInput.contains("-") || currentInput.contains("*") || currentInput.contains("/")) {
            // An operator is ignored on an empty description and rejected with a toast right after
            // another operator, so operators never lead the list or stand next to each other.
            if(!txtDesc.getText().toString().isEmpty()) {
                String equationString = txtDesc.getText().toString();
                char lastChar = equationString.charAt(equationString.length() - 1);
                if (lastChar != '+' && lastChar != '-' && lastChar != '*' && lastChar != '/') {
                    // Added twice because the next digit removes the trailing copy and puts the
                    // new number in its place, which keeps numbers and operators alternating.
                    arrayList.add(currentInput);
                    arrayList.add(currentInput);
                    pendingNumber = "";
                    txtResult.setText("Rp. " + txtDesc.getText().toString() + " " + currentInput + " ");
                    txtDesc.setText(equationString + currentInput);
                    CashDraw = currentInput;
                } else {
                    Toast.makeText(getApplicationContext(), "Invalid", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            pendingNumber = pendingNumber + currentInput;
            txtDesc.setText(txtDesc.getText().toString() + currentInput);
            String txt = "";
            // Right after an operator this removes the duplicate copy: ["12","+","+"] plus the
            // digit 3 becomes ["12","+","3"].
            if(arrayList.size()>0)
                arrayList.remove(arrayList.size()-1);
            arrayList.add(pendingNumber);
            for(String item:arrayList) {
                // Rebuilds the display from the tokens, formatting numbers and spacing out
                // operators. Tokens of nine or more characters are left out.
                if(item.length() < 9) {
                    if(!item.contains("+") && !item.contains("-") && !item.contains("*") && !item.contains("/"))
                        txt += Tools.formatWithoutRp(CashDrawerActivity.this, Double.parseDouble(item));
                    else
                        txt += " "+item+" ";
                }
            }
            // The result text and CashDraw change only while the first number is shorter than nine
            // characters. Longer entries keep the previous display.
            if(arrayList.get(0).length() < 9) {
                txtResult.setText("Rp. " + txt);
                CashDraw = txt;
            }
        }
    }

    /**
     * Resets all shared input state, including the token list, so the next press starts a new
     * expression.
     */
    public void clear(View view) {
        currentInput = "";
        pendingNumber = "";
        txtDesc.setText("");
        txtResult.setText(Tools.formatRp(CashDrawerActivity.this, Double.parseDouble("0")));
        CashDraw = Integer.toString(0);

        arrayList.clear();


    }
}
