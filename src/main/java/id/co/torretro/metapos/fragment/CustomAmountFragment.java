/*
 * Runs a small keypad calculator for entering an amount that is not in the catalogue, and adds the
 * result to the cart as one custom line. Digit and operator buttons go to onClickBtn, which keeps
 * arrayList as alternating number and operator tokens and rebuilds the expression shown in
 * txtDesc. doEqual reduces that list to one long, shows it in txtResult and stores it in CashDraw.
 * The next button runs doEqual and then validate, and only with a CashDraw other than "0" does it
 * write the cart entry through RealmHelper and reset everything with clear. The token list,
 * currentNumber and CashDraw are shared state that clear resets together.
 */
package id.co.torretro.metapos.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.RealmHelper;
import id.co.torretro.metapos.helper.Tools;

import java.util.ArrayList;

public class CustomAmountFragment extends Fragment {

    @BindView(R.id.txtDesc) TextView txtDesc;
    @BindView(R.id.txtResult) TextView txtResult;
    Button btn[]=new Button[15];
    @BindView(R.id.buttonEqual) Button buttonEqual;
    @BindView(R.id.clearbutton) Button clearbutton;
    @BindView(R.id.buttondivide) Button buttondivide;
    @BindView(R.id.buttontimes) Button buttontimes;
    @BindView(R.id.buttonminus) Button buttonminus;
    @BindView(R.id.buttonplus) Button buttonplus;
    private String ans="";
    @BindView(R.id.button0) Button button0;
    @BindView(R.id.button000) Button button000;
    @BindView(R.id.button1) Button button1;
    @BindView(R.id.button2) Button button2;
    @BindView(R.id.button3) Button button3;
    @BindView(R.id.button4) Button button4;
    @BindView(R.id.button5) Button button5;
    @BindView(R.id.button6) Button button6;
    @BindView(R.id.button7) Button button7;
    @BindView(R.id.button8) Button button8;
    @BindView(R.id.button9) Button button9;


    ArrayList<Integer> intValues=new ArrayList<>();
    /**
     * Tokens of the expression being typed, in the order number, operator, number and so on; while
     * an operator waits for its right operand, the last slot holds a copy of that operator, and
     * doEqual reduces the list in place to the single result.
     */
    ArrayList<String> arrayList=new ArrayList<>();

    String currentText="";
    /**
     * Digits typed since the last operator; each digit press writes this whole string over the
     * last token of arrayList.
     */
    String currentNumber="";
    /**
     * Last evaluated amount as a plain long string; onCreateView and clear set it to "0", and
     * validate refuses that value, so an expression that evaluates to 0 is refused too.
     */
    String CashDraw="";

    /**
     * Child manager of this fragment, used only by changeFragment.
     */
    FragmentManager fragmentManager;
    @BindView(R.id.next)Button next;

    View rootView;
    private Unbinder unbinder;
    private RealmHelper helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_custom_amount, container, false);
        // ButterKnife assigns every @BindView field here, so none of them may be touched before
        // this line; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        fragmentManager = getChildFragmentManager();
        helper = new RealmHelper(getActivity());

        // Starts from an empty expression, a formatted zero amount and CashDraw "0", the same
        // state that clear restores.
        txtDesc.setText("");
        txtResult.setText(Tools.formatRp(getActivity(), Double.parseDouble("0")));
        CashDraw=Integer.toString(0);
        buttonEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEqual();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Evaluates first, so a typed expression is added even if equals was never
                // pressed; if the expression ends with an operator, doEqual only shows a toast and
                // CashDraw keeps its earlier value.
                doEqual();
                if (validate()) {
                    double d = 0;
                    try {
                        // CashDraw is a plain long string here; if parsing throws, the stack trace
                        // is printed and d stays 0.
                        d = Double.valueOf(Tools.processMoney(CashDraw));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The entry gets the id "-1" and the name "Custom Amount|" followed by the
                    // formatted result text, or "Custom Amount" when that text is empty.
                    helper.addCart("-1", "Custom Amount|" + (
                                    txtResult.getText().toString().equals("") ? "Custom Amount" : txtResult.getText()
                                    .toString()),
                            1, 0, 0d, d,
                            Constant.FROM_KATALOG, "");
                    helper.processCart();

                    // On layouts flagged isTablet, the cart fragment is refreshed and tab 1 of the
                    // main fragment is selected; on others, only the home fragment's pay button is
                    // updated.
                    if (getResources().getBoolean(R.bool.isTablet)) {
                        CartFragment.getInstance().updateCart(1);
                        MainFragment.getInstance().setTabSelected(1);
                    } else {
                        HomeFragment.getInstance().setButtonPay();
                    }

                    // The keypad is reset only after the entry is written, so the next amount
                    // starts from an empty token list.
                    clear();
                }
            }
        });

        // Each keypad button goes through onClickBtn, which reads the button's own label, so the
        // label text decides what is appended.
        button000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button000);
            }
        });
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button0);
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button1);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button2);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button3);
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button4);
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button5);
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button6);
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button7);
            }
        });
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button8);
            }
        });
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(button9);
            }
        });
        buttonplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(buttonplus);
            }
        });
        buttonminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(buttonminus);
            }
        });
        buttontimes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(buttontimes);
            }
        });
        buttondivide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn(buttondivide);
            }
        });
        clearbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               clear();
            }
        });
        return rootView;
    }

    /**
     * Evaluates arrayList and shows the result. Nothing happens when txtDesc is empty, and a
     * trailing operator gives an "Invalid" toast and leaves the list untouched. Multiplication and
     * division bind tighter than addition and subtraction, and the list is consumed, so after a
     * successful call it holds only the result.
     */
    public void doEqual(){
        String txtForEqual = "";
        if (!txtDesc.getText().toString().trim().isEmpty()) {
            // operators are shown padded with spaces, so the trailing space is dropped before the check
            txtForEqual = txtDesc.getText().toString().trim();
            char lastChar = txtForEqual.charAt(txtForEqual.length() - 1);

            if (lastChar == '+' || lastChar == '-' || lastChar == '*' || lastChar == '/') {
                Toast.makeText(getActivity(), "Invalid", Toast.LENGTH_SHORT).show();
            }
            else{
                // All operands are parsed as long, so division truncates toward zero: 7 / 2 gives
                // 3.
                long ctrFinal = 0;
                int sizeArray = arrayList.size();
                Log.d("sizeArray", String.valueOf(sizeArray));

                // A single token is either a plain number typed without operators or the result
                // left by an earlier evaluation.
                if (sizeArray == 1) {
                    // Here the list was already reduced by an earlier call while txtDesc still
                    // shows the operators, so txtResult and CashDraw stay as that call set them.
                    if (txtForEqual.contains("/") || txtForEqual.contains("*") || txtForEqual.contains("+") || txtForEqual.contains("-")) {

                    }
                    else {
                        String str = txtDesc.getText().toString();
                        // txtDesc holds the number as formatted by Tools.formatWithoutRp, so it
                        // goes through Tools.processMoney before Long.parseLong.
                        str = Tools.processMoney(str);
                        ctrFinal = Long.parseLong(str);
                        Log.d("sizeArray", String.valueOf(ctrFinal));
                        txtResult.setText(
                                Tools.formatRp(getActivity(), Double.parseDouble(String.valueOf(ctrFinal))));
                        CashDraw = Long.toString(ctrFinal);
                    }

                } else {
                    int flag=0;
                    // Operators sit at odd indexes, so each one is checked against the number
                    // right after it; a literal zero divisor stops the evaluation with a toast
                    // before any token is changed.
                    for (int i = 1; i < arrayList.size() - 1; i += 2) {
                        if (arrayList.get(i).contains("/") && Long.parseLong(arrayList.get(i + 1)) == 0) {
                            Toast.makeText(getActivity(), "Invalid", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // reduce the token list [number, operator, number, ...] until a single number is left
                    while (sizeArray != 1) {

                        if (sizeArray > 3) {

                            // after a + or -, multiplication and division following the second number are evaluated first
                            if ((arrayList.get(3).contains("*") || arrayList.get(3).contains("/")) && (arrayList.get(1).contains("+") || arrayList.get(1).contains("-"))) {
                                if (arrayList.get(3).contains("*")) {
                                    // Example: [2, +, 3, *, 4] becomes [2, +, 12] here, and the
                                    // three-token branch then gives 14.
                                    ctrFinal = Long.parseLong(arrayList.get(2)) * Long.parseLong(arrayList.get(4));
                                }
                                if (arrayList.get(3).contains("/")) {
                                    ctrFinal = Long.parseLong(arrayList.get(2)) / Long.parseLong(arrayList.get(4));
                                }
                                // Removing index 2 three times drops the left operand, the
                                // operator and the right operand as they shift down, and the
                                // product or quotient takes their place.
                                arrayList.remove(2);
                                arrayList.remove(2);
                                arrayList.remove(2);
                                arrayList.add(2, Long.toString(ctrFinal));
                                sizeArray = arrayList.size();

                                continue;

                            } else {
                                // Left to right: [8, -, 2, -, 1] becomes [6, -, 1] and then 5.
                                if (arrayList.get(1).contains("+")) {
                                    ctrFinal = Long.parseLong(arrayList.get(0)) + Long.parseLong(arrayList.get(2));
                                }
                                if (arrayList.get(1).contains("-")) {
                                    ctrFinal = Long.parseLong(arrayList.get(0)) - Long.parseLong(arrayList.get(2));
                                }

                                if (arrayList.get(1).contains("*")) {
                                    ctrFinal = Long.parseLong(arrayList.get(0)) * Long.parseLong(arrayList.get(2));
                                }
                                if (arrayList.get(1).contains("/")) {
                                    ctrFinal = Long.parseLong(arrayList.get(0)) / Long.parseLong(arrayList.get(2));
                                }
                                arrayList.remove(0);
                                arrayList.remove(0);
                                arrayList.remove(0);

                                arrayList.add(0, Long.toString(ctrFinal));
                                sizeArray = arrayList.size();
                                continue;

                            }
                        }
                        else{
                            // Exactly three tokens remain, so this is the last operation;
                            // afterwards the size is 1 and the loop ends.
                            if (arrayList.get(1).contains("+")) {
                                ctrFinal = Long.parseLong(arrayList.get(0)) + Long.parseLong(arrayList.get(2));
                            }
                            if (arrayList.get(1).contains("-")) {
                                ctrFinal = Long.parseLong(arrayList.get(0)) - Long.parseLong(arrayList.get(2));
                            }

                            if (arrayList.get(1).contains("*")) {
                                ctrFinal = Long.parseLong(arrayList.get(0)) * Long.parseLong(arrayList.get(2));
                            }

                            if (arrayList.get(1).contains("/")) {
                                ctrFinal = Long.parseLong(arrayList.get(0)) / Long.parseLong(arrayList.get(2));
                            }
                                arrayList.remove(0);
                                arrayList.remove(0);
                                arrayList.remove(0);

                            arrayList.add(0, Long.toString(ctrFinal));
                            sizeArray = arrayList.size();
                            continue;

                        }
                    }
                    // Clearing currentNumber makes the next digit start a new number, which
                    // replaces the result token left in arrayList.
                    currentNumber = "";
                    txtResult.setText(Tools.formatRp(getActivity(), Double.parseDouble(String.valueOf(ctrFinal))));
                    CashDraw = Long.toString(ctrFinal);

                }
            }
        }

    }

    /**
     * Puts an error on txtResult for the "0" amount and clears it otherwise; the check compares
     * strings, so it depends on CashDraw being written by Long.toString or Integer.toString.
     */
    public boolean validate() {
        boolean isValid = true;

        if (CashDraw.equals("0")) {
            txtResult.setError(getString(R.string.errorprice));
            isValid = false;
        } else {
            txtResult.setError(null);
        }

        return isValid;
    }

    /**
     * Handles each keypad press by the label of the pressed button. An operator is accepted only
     * after a number: it is ignored while txtDesc is empty, and after another operator it shows
     * "Invalid". A digit or "000" is appended to currentNumber, written over the last token, and
     * txtDesc is rebuilt from all tokens.
     */
    public void onClickBtn(View view){

       currentText=((Button) view).getText().toString();
        if (currentText.contains("+") || currentText.contains("-") || currentText.contains("*") ||
                currentText.contains("/")) {
            if (!txtDesc.getText().toString().trim().isEmpty()) {
                String txtForEqual = txtDesc.getText().toString().trim();
                char lastChar = txtForEqual.charAt(txtForEqual.length() - 1);

                if (lastChar == '+' || lastChar == '-' || lastChar == '*' || lastChar == '/') {
                    Toast.makeText(getActivity(), "Invalid", Toast.LENGTH_SHORT).show();
                } else {
                    // the second entry is a placeholder replaced by the next number typed
                    arrayList.add(currentText);
                    arrayList.add(currentText);
                    currentNumber = "";
                    txtDesc.setText(txtDesc.getText().toString() + " " + currentText + " ");

                }
            }
        } else {
            currentNumber = currentNumber + currentText;

            // The last token is either the number being extended or the operator placeholder, so
            // it is replaced rather than added to. Typing 1, +, 2, 5 gives [1], then [1, +, +],
            // then [1, +, 2], then [1, +, 25].
            if (arrayList.size() > 0) {
                arrayList.remove(arrayList.size() - 1);
            }

            arrayList.add(currentNumber);
            String txtNow = "";
            // Rebuilding from the tokens shows every number in Tools.formatWithoutRp form and pads
            // operators with spaces, as when the operator was pressed.
            for (String s : arrayList) {
                if (s.contains("+") || s.contains("-") || s.contains("*") || s.contains("/")) {
                    txtNow += " " + s + " ";
                } else {
                    txtNow += Tools.formatWithoutRp(getActivity(), Double.parseDouble(s));
                }
            }
            txtDesc.setText(txtNow);
    }

    }
    /**
     * Restores the start state set in onCreateView and empties the token list, so a half-typed
     * expression is discarded.
     */
    public void clear(){
        currentText="";
        currentNumber="";
        txtDesc.setText("");
        txtResult.setText(Tools.formatRp(getActivity(), Double.parseDouble("0")));
        CashDraw=Integer.toString(0);
        arrayList.clear();
    }

    /**
     * Swaps in a child fragment tagged "main" only when the inflated layout has a
     * fragment_container; otherwise the call does nothing.
     */
    public void changeFragment(Fragment fragment) {
        if (rootView.findViewById(R.id.fragment_container) != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment, "main");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the bound view fields to null, so they must not be used again until
        // onCreateView binds a new layout.
        unbinder.unbind();
        super.onDestroyView();
    }
}
