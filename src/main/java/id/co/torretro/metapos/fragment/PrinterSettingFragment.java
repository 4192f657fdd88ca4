/*
 * Shows the printer choice screen: a radio group of printer kinds, a reset control and a
 * print-item switch, each tied to values in the app's session. When the view is created it binds
 * the views, hides the Epson option on x86 hosts, and checks the radio button that matches the
 * stored setting. When the event transaction key is "central", that setting is read from the event
 * printer value, and otherwise from the printer setting key. Choosing a button writes the first
 * word of its label back to the same key. The reset dialog empties the printer keys, and the
 * switch mirrors the session's printer function flag.
 */
package id.co.torretro.metapos.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;

public class PrinterSettingFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    private Unbinder unbinder;
    /**
     * Button last found by the checked-change listener. Its label supplies the saved printer name
     * and the toast text.
     */
    RadioButton radioPrinterButton;
    /**
     * Fetched in onCreateView and null before that. Every listener below reads and writes through
     * it.
     */
    SessionManagement session;

    @BindView(R.id.radioprinter1)
    RadioGroup radioPrinterGroup;
    @BindView(R.id.mpopprinter1)
    RadioButton mpopPrinter;
    @BindView(R.id.epsonprinter1)
    RadioButton epsonPrinter;
    @BindView(R.id.bluetoothprinter1)
    RadioButton bluetoothPrinter;
    @BindView(R.id.paxa920printer)
    RadioButton paxa920printer;
    @BindView(R.id.sunmit1)
    RadioButton sunmit1printer;
    @BindView(R.id.btnResetPrinter)
    TextView txtResetPrinter;
    @BindView(R.id.swPrintItem)
    SwitchCompat swPrintItem;

    public PrinterSettingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment to take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_printer_setting, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        session = CoreApplication.getInstance().getSession();

        // Keeps the soft keyboard hidden when the screen opens, and pans the window rather than
        // resizing it if the keyboard does appear.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // os.arch is the JVM's processor architecture string, checked below for x86 and i686.
        String osArch = System.getProperty("os.arch");

        // The Epson printer option is not available on x86 devices
        if (osArch.contains("x86") || osArch.contains("i686")) {
            epsonPrinter.setVisibility(View.GONE);
            epsonPrinter.setEnabled(false);
        }

        // Central mode compares the stored event printer against Constant values. Otherwise the
        // printer setting is compared against lower-case names, ignoring case. If nothing matches,
        // no button is checked.
        if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
            if (session.getData("eventPrinter").toString().equals(Constant.MPOP))
                mpopPrinter.setChecked(true);
            else if (session.getData("eventPrinter").toString().equals(Constant.EPSON))
                epsonPrinter.setChecked(true);
            else if (session.getData("eventPrinter").toString().equals(Constant.SUNMI_T1))
                bluetoothPrinter.setChecked(true);
            else if (session.getData("eventPrinter").toString().equals(Constant.SUNMI_T1))
                sunmit1printer.setChecked(true);
            else if (session.getData("eventPrinter").toString().equals(Constant.A920))
                paxa920printer.setChecked(true);
        } else {
            // mpop, epson and bluetooth must match the whole stored value, while sunmi and a920
            // may appear anywhere in it. A stored "SUNMI" lowercases to "sunmi" and checks the
            // Sunmi button.
            if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                mpopPrinter.setChecked(true);
            } else if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                epsonPrinter.setChecked(true);
            } else if (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth")) {
                bluetoothPrinter.setChecked(true);
            } else if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                sunmit1printer.setChecked(true);
            } else if (session.getKeyPrinterSetting().toLowerCase().contains("a920")) {
                paxa920printer.setChecked(true);
            }
        }

        txtResetPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                // set dialog message
                alertDialogBuilder.setMessage(String.format(getString(R.string.confirm_reset), "printer"));
                // Not cancelable, so the dialog closes only through the yes or no buttons.
                alertDialogBuilder.setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Empties the printer key and the default printer pair. The radio
                                // button checked on screen is left as it was.
                                session.setKeyPrinter("");
                                session.setKeyPrinterDefault("", "");
                                Toast.makeText(getActivity(), getString(R.string.settingchange) + " Default", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                alertDialogBuilder.show();
            }
        });

        // Attached only after the setChecked calls above, so restoring the stored choice neither
        // writes it back nor shows a toast.
        radioPrinterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The id is taken from the group's current state rather than the callback
                // argument, then resolved to a button through the root view.
                checkedId = radioPrinterGroup.getCheckedRadioButtonId();
                radioPrinterButton = (RadioButton) rootView.findViewById(checkedId);
                String printer = radioPrinterButton.getText().toString();
                // Only the first word of the label is used. A label "Epson TM" gives "Epson",
                // which the switch below lowercases to "epson".
                String[] printerSplit = printer.split(" ");

                if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
                    // Stays empty if the first word matches no case, and that empty value is then
                    // stored.
                    String SelectedPrinter = "";
                    switch (printerSplit[0].toLowerCase()) {
                        case "mpop":
                            SelectedPrinter = Constant.MPOP;
                            break;
                        case "epson":
                            SelectedPrinter = Constant.EPSON;
                            break;
                        // Bluetooth and Sunmi both store SUNMI_T1.
                        case "bluetooth":
                            SelectedPrinter = Constant.SUNMI_T1;
                            break;
                        case "sunmi":
                            SelectedPrinter = Constant.SUNMI_T1;
                            break;
                        case "a920":
                            SelectedPrinter = Constant.A920;
                            break;
                    }

                    session.setKeyEventPrinter(SelectedPrinter);
                } else {
                    // Outside central mode the word is stored with its original case. The restore
                    // code above compares ignoring case.
                    session.setKeyPrinterSetting(printerSplit[0]);
                }

                Toast.makeText(getContext(), getString(R.string.settingchange) + radioPrinterButton.getText(), Toast.LENGTH_SHORT).show();
            }
        });

        // Cashiers do not see the print-item switch. The role is kept as a string, so ROLE_CASHIER
        // is joined to an empty string before comparing.
        if (session.getKeyNewUserRole().equals("" + Constant.ROLE_CASHIER)) {
            swPrintItem.setVisibility(View.GONE);
        }

        // Removing the listener before applying the stored state keeps that initial setChecked
        // from writing back to the session.
        swPrintItem.setOnCheckedChangeListener(null);
        swPrintItem.setChecked(session.getPrinterFunction());
        swPrintItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                session.setPrinterFunction(b);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView. The binding throws if it is unbound a
        // second time.
        unbinder.unbind();
    }

    /**
     * Empty. The click handling here lives in the anonymous listener on the reset control.
     */
    @Override
    public void onClick(View v) {

    }
}
