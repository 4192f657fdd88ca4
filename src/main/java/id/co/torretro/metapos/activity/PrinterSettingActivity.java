/*
 * Shows a list of receipt printers (Epson, MPOP, Sunmi, A920, Bluetooth) and lets the user pick
 * one, reset the printer choice, and turn item printing on or off. onCreate binds the views,
 * restores the stored choice from SessionManagement, then installs a click handler per printer
 * that repaints all five rows and writes the new choice back to the session. Where the choice is
 * stored depends on the session's event transaction mode: in "central" mode a Constant printer
 * value goes to the event printer key, otherwise the first word of the printer's label goes to the
 * printer setting key. The item-print switch is restored with its listener detached, then a
 * listener is attached that saves each later toggle.
 */
package id.co.torretro.metapos.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.angads25.toggle.LabeledSwitch;
import com.github.angads25.toggle.interfaces.OnToggledListener;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.UniversalAlertDialog;

/**
 * Each printer has five bound views (icon, radio button, status line, status label, status
 * circle), and every handler below updates all five for every printer.
 */
public class PrinterSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Printer icons, switched between ic_printer_active and ic_printer_notactive.
     */
    @BindView(R.id.imgMpop)
    ImageView imgMpop;
    @BindView(R.id.imgSunmi)
    ImageView imgSunmi;
    @BindView(R.id.imgEpson)
    ImageView imgEpson;
    @BindView(R.id.imgA920)
    ImageView imgA920;
    @BindView(R.id.imgBluetooth)
    ImageView imgBluetooth;

    /**
     * Radio buttons for the printers; only the click handlers keep just one of them checked, each
     * by unchecking the other four.
     */
    @BindView(R.id.rbPrinterMpop)
    RadioButton rbPrinterMpop;
    @BindView(R.id.rbPrinterSunmi)
    RadioButton rbPrinterSunmi;
    @BindView(R.id.rbPrinterEpson)
    RadioButton rbPrinterEpson;
    @BindView(R.id.rbPrinterA920)
    RadioButton rbPrinterA920;
    @BindView(R.id.rbPrinterBluetooth)
    RadioButton rbPrinterBluetooth;
    RadioButton radioPrinterButton;

    /**
     * Status lines: "Printer " + active at startup, or printer_active / printer_unactive after a
     * click.
     */
    @BindView(R.id.statusPrinterMpop)
    TextView stMpop;
    @BindView(R.id.statusPrinterSunmi)
    TextView stSunmi;
    @BindView(R.id.statusPrinterEpson)
    TextView stEpson;
    @BindView(R.id.statusPrinterA920)
    TextView stA920;
    @BindView(R.id.statusPrinterBluetooth)
    TextView stBluetooth;

    /**
     * Short status labels set to active for the chosen printer and deactivate for the rest.
     */
    @BindView(R.id.txtStatusMpop)
    TextView txtStMpop;
    @BindView(R.id.txtStatusSunmi)
    TextView txtStSunmi;
    @BindView(R.id.txtStatusEpson)
    TextView txtStEpson;
    @BindView(R.id.txtStatusA920)
    TextView txtStA920;
    @BindView(R.id.txtStatusBluetooth)
    TextView txtStBluetooth;

    /**
     * Label beside the item-print switch; it shows the action a tap would take, so it reads
     * deactivate while the switch is on.
     */
    @BindView(R.id.txtPrintItem)
    TextView txtPrintItem;
    @BindView(R.id.swPrintItem)
    LabeledSwitch swPrintItem;

    /**
     * Status circles: circle_printer for the chosen printer, circle_printer_def for the others.
     */
    @BindView(R.id.BoxStatusPrinterMpop)
    ImageView bxMpop;
    @BindView(R.id.BoxStatusPrinterSunmi)
    ImageView bxSunmi;
    @BindView(R.id.BoxStatusPrinterEpson)
    ImageView bxEpson;
    @BindView(R.id.BoxStatusPrinterA920)
    ImageView bxA920;
    @BindView(R.id.BoxStatusPrinterBluetooth)
    ImageView bxBluetooth;

    /**
     * Opens a yes/no dialog that clears the stored printer keys.
     */
    @BindView(R.id.btnResetPrinter)
    Button txtResetPrinter;
    /**
     * Row holding the item-print switch; hidden for the cashier role.
     */
    @BindView(R.id.ll_cetak_item)
    LinearLayout llCetakItem;
    /**
     * Whole Epson row, hidden on x86 processors.
     */
    @BindView(R.id.epsonPrinter)
    LinearLayout epsonPrinter;
    /**
     * Comes from a boolean resource, so its value follows the resource qualifiers of the device
     * configuration.
     */
    boolean isTablet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_setting);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the layout just set.
        ButterKnife.bind(this);
        isTablet = this.getResources().getBoolean(R.bool.isTablet);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just been called, so the action bar exists here and the home
        // arrow can be turned on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.list_printer);
        toolbar.setNavigationIcon(R.drawable.back_path);
        // Both the toolbar arrow and the home menu item end up closing this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The session has to exist before the restore and the listeners below, which all read or
        // write it.
        session = new SessionManagement(this);

        // os.arch names the processor of the runtime, for example "x86_64" or "i686" on Intel
        // devices.
        String arch = System.getProperty("os.arch");

        // The Epson option is hidden on x86 devices
        if (arch.contains("x86") || arch.contains("i686")) {
            epsonPrinter.setVisibility(View.GONE);
            epsonPrinter.setEnabled(false);
        }
        // Central mode keeps the printer under the "eventPrinter" session data and compares it
        // with the exact Constant values that the click handlers store in that mode.
        if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {

            // Debug log of the stored event printer value.
            Log.d("SessionPrint", String.valueOf(session.getData("eventPrinter")));
            // Only the matching row is switched to its active look; the other rows keep the look
            // the layout gives them.
            if (session.getData("eventPrinter").toString().equals(Constant.MPOP)) {
                rbPrinterMpop.setChecked(true);
                txtStMpop.setText(getString(R.string.active));
                bxMpop.setImageResource(R.drawable.circle_printer);
                stMpop.setText("Printer " + getString(R.string.active));
                imgMpop.setImageResource(R.drawable.ic_printer_active);
            } else if (session.getData("eventPrinter").toString().equals(Constant.EPSON)) {
                rbPrinterEpson.setChecked(true);
                txtStEpson.setText(getString(R.string.active));
                bxEpson.setImageResource(R.drawable.circle_printer);
                stEpson.setText("Printer " + getString(R.string.active));
                imgEpson.setImageResource(R.drawable.ic_printer_active);
            } else if (session.getData("eventPrinter").toString().equals(Constant.SUNMI_T1)) {
                // The Constant.SUNMI_T1 value lights the Bluetooth row here, the same value the
                // Bluetooth handler stores in central mode.
                rbPrinterBluetooth.setChecked(true);
                txtStBluetooth.setText(getString(R.string.active));
                bxBluetooth.setImageResource(R.drawable.circle_printer);
                stBluetooth.setText("Printer " + getString(R.string.active));
                imgBluetooth.setImageResource(R.drawable.ic_printer_active);
            } else if (session.getData("eventPrinter").toString().equals(Constant.SUNMI_T1)) {
                rbPrinterSunmi.setChecked(true);
                txtStSunmi.setText(getString(R.string.active));
                bxSunmi.setImageResource(R.drawable.circle_printer);
                stSunmi.setText("Printer " + getString(R.string.active));
                imgSunmi.setImageResource(R.drawable.ic_printer_active);
            } else if (session.getData("eventPrinter").toString().equals(Constant.A920)) {
                rbPrinterA920.setChecked(true);
                txtStA920.setText(getString(R.string.active));
                bxA920.setImageResource(R.drawable.circle_printer);
                stA920.setText("Printer " + getString(R.string.active));
                imgA920.setImageResource(R.drawable.ic_printer_active);
            }

        } else {
            // Outside central mode the stored value is the first word of a printer label; MPOP,
            // Epson and Bluetooth need that word to equal the name with case ignored, while Sunmi
            // and A920 only need the name somewhere in the lowercased value.
            if (session.getKeyPrinterSetting().equalsIgnoreCase("mpop")) {
                rbPrinterMpop.setChecked(true);
                txtStMpop.setText(getString(R.string.active));
                bxMpop.setImageResource(R.drawable.circle_printer);
                stMpop.setText("Printer " + getString(R.string.active));
                imgMpop.setImageResource(R.drawable.ic_printer_active);
            } else if (session.getKeyPrinterSetting().equalsIgnoreCase("epson")) {
                rbPrinterEpson.setChecked(true);
                txtStEpson.setText(getString(R.string.active));
                bxEpson.setImageResource(R.drawable.circle_printer);
                stEpson.setText("Printer " + getString(R.string.active));
                imgEpson.setImageResource(R.drawable.ic_printer_active);
            } else if (session.getKeyPrinterSetting().equalsIgnoreCase("bluetooth")) {
                rbPrinterBluetooth.setChecked(true);
                txtStBluetooth.setText(getString(R.string.active));
                bxBluetooth.setImageResource(R.drawable.circle_printer);
                stBluetooth.setText("Printer " + getString(R.string.active));
                imgBluetooth.setImageResource(R.drawable.ic_printer_active);
            } else if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
                rbPrinterSunmi.setChecked(true);
                txtStSunmi.setText(getString(R.string.active));
                bxSunmi.setImageResource(R.drawable.circle_printer);
                stSunmi.setText("Printer " + getString(R.string.active));
                imgSunmi.setImageResource(R.drawable.ic_printer_active);
            }
            else if (session.getKeyPrinterSetting().toLowerCase().contains("a920")) {
                rbPrinterA920.setChecked(true);
                txtStA920.setText(getString(R.string.active));
                bxA920.setImageResource(R.drawable.circle_printer);
                stA920.setText("Printer " + getString(R.string.active));
                imgA920.setImageResource(R.drawable.ic_printer_active);
            }
        }

        // Picks Epson: its row gets the active look, the other four rows get the inactive look,
        // the choice is saved, and a timed success message is shown.
        rbPrinterEpson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio buttons are set by hand on every click, because only these handlers
                // uncheck the previous choice.
                rbPrinterEpson.setChecked(true);
                txtStEpson.setText(getString(R.string.active));
                bxEpson.setImageResource(R.drawable.circle_printer);
                // Uses the printer_active string, unlike the startup restore, which builds
                // "Printer " plus active.
                stEpson.setText(getString(R.string.printer_active));
                imgEpson.setImageResource(R.drawable.ic_printer_active);

                rbPrinterMpop.setChecked(false);
                rbPrinterSunmi.setChecked(false);
                rbPrinterA920.setChecked(false);
                rbPrinterBluetooth.setChecked(false);

                stMpop.setText(getString(R.string.printer_unactive));
                stSunmi.setText(getString(R.string.printer_unactive));
                stBluetooth.setText(getString(R.string.printer_unactive));
                stA920.setText(getString(R.string.printer_unactive));

                txtStMpop.setText(getString(R.string.deactivate));
                txtStSunmi.setText(getString(R.string.deactivate));
                txtStBluetooth.setText(getString(R.string.deactivate));
                txtStA920.setText(getString(R.string.deactivate));

                bxMpop.setImageResource(R.drawable.circle_printer_def);
                bxSunmi.setImageResource(R.drawable.circle_printer_def);
                bxBluetooth.setImageResource(R.drawable.circle_printer_def);
                bxA920.setImageResource(R.drawable.circle_printer_def);

                imgMpop.setImageResource(R.drawable.ic_printer_notactive);
                imgSunmi.setImageResource(R.drawable.ic_printer_notactive);
                imgBluetooth.setImageResource(R.drawable.ic_printer_notactive);
                imgA920.setImageResource(R.drawable.ic_printer_notactive);

                // The printer's label is used both for the success message and, through its first
                // word, as the stored value outside central mode.
                String txt = getString(R.string.activity_printer_setting_epson);
                // Splitting on a single space gives the words of the label; if the label read
                // "Epson TM Printer", split[0] would be "Epson", which the startup check matches
                // with equalsIgnoreCase("epson").
                String[] split = txt.split(" ");

                // The mode is checked on each click, so the choice goes to whichever key the
                // current mode uses.
                if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
                    session.setKeyEventPrinter(Constant.EPSON);
                } else {
                    // Only the first word is kept, so renaming the label's first word changes what
                    // the startup checks must match.
                    session.setKeyPrinterSetting(split[0]);
                }


                // DURATION_TYPE shows a message that closes after a time; all three callbacks are
                // empty, so dismissing it or letting it time out changes nothing else.
                UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.settingchange) + txt, R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, PrinterSettingActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
                universalAlertDialog.showDialog();

            }
        });

        // Picks MPOP, following the same steps as the Epson handler for the MPOP row.
        rbPrinterMpop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbPrinterMpop.setChecked(true);
                txtStMpop.setText(getString(R.string.active));
                bxMpop.setImageResource(R.drawable.circle_printer);
                stMpop.setText(getString(R.string.printer_active));
                imgMpop.setImageResource(R.drawable.ic_printer_active);

                rbPrinterEpson.setChecked(false);
                rbPrinterSunmi.setChecked(false);
                rbPrinterA920.setChecked(false);
                rbPrinterBluetooth.setChecked(false);

                stEpson.setText(getString(R.string.printer_unactive));
                stSunmi.setText(getString(R.string.printer_unactive));
                stBluetooth.setText(getString(R.string.printer_unactive));
                stA920.setText(getString(R.string.printer_unactive));

                txtStEpson.setText(getString(R.string.deactivate));
                txtStSunmi.setText(getString(R.string.deactivate));
                txtStBluetooth.setText(getString(R.string.deactivate));
                txtStA920.setText(getString(R.string.deactivate));

                bxEpson.setImageResource(R.drawable.circle_printer_def);
                bxSunmi.setImageResource(R.drawable.circle_printer_def);
                bxBluetooth.setImageResource(R.drawable.circle_printer_def);
                bxA920.setImageResource(R.drawable.circle_printer_def);

                imgEpson.setImageResource(R.drawable.ic_printer_notactive);
                imgSunmi.setImageResource(R.drawable.ic_printer_notactive);
                imgBluetooth.setImageResource(R.drawable.ic_printer_notactive);
                imgA920.setImageResource(R.drawable.ic_printer_notactive);

                // The first word of this label must equal "mpop" with case ignored for the startup
                // restore to select MPOP again.
                String txt = getString(R.string.activity_printer_setting_mpop);
                String[] split = txt.split(" ");

                // In central mode Constant.MPOP is stored, the value the startup check compares
                // against.
                if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
                    session.setKeyEventPrinter(Constant.MPOP);
                } else {
                    session.setKeyPrinterSetting(split[0]);
                }


                // Success message: the settingchange string followed by the MPOP label.
                UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.settingchange) + txt, R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, PrinterSettingActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
                universalAlertDialog.showDialog();

            }
        });

        // Picks Sunmi, following the same steps as the Epson handler for the Sunmi row.
        rbPrinterSunmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbPrinterSunmi.setChecked(true);
                txtStSunmi.setText(getString(R.string.active));
                bxSunmi.setImageResource(R.drawable.circle_printer);
                stSunmi.setText(getString(R.string.printer_active));
                imgSunmi.setImageResource(R.drawable.ic_printer_active);

                rbPrinterEpson.setChecked(false);
                rbPrinterMpop.setChecked(false);
                rbPrinterA920.setChecked(false);
                rbPrinterBluetooth.setChecked(false);

                stEpson.setText(getString(R.string.printer_unactive));
                stMpop.setText(getString(R.string.printer_unactive));
                stBluetooth.setText(getString(R.string.printer_unactive));
                stA920.setText(getString(R.string.printer_unactive));

                txtStEpson.setText(getString(R.string.deactivate));
                txtStMpop.setText(getString(R.string.deactivate));
                txtStBluetooth.setText(getString(R.string.deactivate));
                txtStA920.setText(getString(R.string.deactivate));

                bxMpop.setImageResource(R.drawable.circle_printer_def);
                bxEpson.setImageResource(R.drawable.circle_printer_def);
                bxBluetooth.setImageResource(R.drawable.circle_printer_def);
                bxA920.setImageResource(R.drawable.circle_printer_def);

                imgEpson.setImageResource(R.drawable.ic_printer_notactive);
                imgMpop.setImageResource(R.drawable.ic_printer_notactive);
                imgBluetooth.setImageResource(R.drawable.ic_printer_notactive);
                imgA920.setImageResource(R.drawable.ic_printer_notactive);

                // Outside central mode the first word of this label only needs to contain "sunmi"
                // once lowercased for the startup restore to find it.
                String txt = getString(R.string.activity_printer_setting_sunmi);
                String[] split = txt.split(" ");

                if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
                    // In central mode Constant.SUNMI_T1 is stored as the event printer.
                    session.setKeyEventPrinter(Constant.SUNMI_T1);
                } else {
                    session.setKeyPrinterSetting(split[0]);
                }

                // Timed success message naming the Sunmi label; its callbacks do nothing.
                UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.settingchange) + txt, R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, PrinterSettingActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {

                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
                universalAlertDialog.showDialog();
            }
        });

        // Picks Bluetooth, following the same steps as the Epson handler for the Bluetooth row.
        rbPrinterBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbPrinterBluetooth.setChecked(true);
                txtStBluetooth.setText(getString(R.string.active));
                bxBluetooth.setImageResource(R.drawable.circle_printer);
                stBluetooth.setText(getString(R.string.printer_active));
                imgBluetooth.setImageResource(R.drawable.ic_printer_active);

                rbPrinterEpson.setChecked(false);
                rbPrinterMpop.setChecked(false);
                rbPrinterA920.setChecked(false);
                rbPrinterSunmi.setChecked(false);

                stEpson.setText(getString(R.string.printer_unactive));
                stMpop.setText(getString(R.string.printer_unactive));
                stSunmi.setText(getString(R.string.printer_unactive));
                stA920.setText(getString(R.string.printer_unactive));

                txtStEpson.setText(getString(R.string.deactivate));
                txtStMpop.setText(getString(R.string.deactivate));
                txtStSunmi.setText(getString(R.string.deactivate));
                txtStA920.setText(getString(R.string.deactivate));

                bxMpop.setImageResource(R.drawable.circle_printer_def);
                bxEpson.setImageResource(R.drawable.circle_printer_def);
                bxSunmi.setImageResource(R.drawable.circle_printer_def);
                bxA920.setImageResource(R.drawable.circle_printer_def);

                imgEpson.setImageResource(R.drawable.ic_printer_notactive);
                imgMpop.setImageResource(R.drawable.ic_printer_notactive);
                imgSunmi.setImageResource(R.drawable.ic_printer_notactive);
                imgA920.setImageResource(R.drawable.ic_printer_notactive);

                // The first word of this label must equal "bluetooth" with case ignored for the
                // startup restore to select this row again.
                String txt = getString(R.string.activity_printer_setting_bluetooth);
                String[] split = txt.split(" ");
                if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
                    // Central mode stores Constant.SUNMI_T1 for Bluetooth, the same value the
                    // startup check uses to light the Bluetooth row.
                    session.setKeyEventPrinter(Constant.SUNMI_T1);
                } else {
                    session.setKeyPrinterSetting(split[0]);
                }


                // Timed success message naming the Bluetooth label.
                UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.settingchange) + txt, R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, PrinterSettingActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                });
                universalAlertDialog.showDialog();
            }
        });

        // Picks A920, following the same steps as the Epson handler for the A920 row.
        rbPrinterA920.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbPrinterA920.setChecked(true);
                txtStA920.setText(getString(R.string.active));
                bxA920.setImageResource(R.drawable.circle_printer);
                stA920.setText(getString(R.string.printer_active));
                imgA920.setImageResource(R.drawable.ic_printer_active);

                rbPrinterEpson.setChecked(false);
                rbPrinterMpop.setChecked(false);
                rbPrinterBluetooth.setChecked(false);
                rbPrinterSunmi.setChecked(false);

                stEpson.setText(getString(R.string.printer_unactive));
                stMpop.setText(getString(R.string.printer_unactive));
                stSunmi.setText(getString(R.string.printer_unactive));
                stBluetooth.setText(getString(R.string.printer_unactive));

                txtStEpson.setText(getString(R.string.deactivate));
                txtStMpop.setText(getString(R.string.deactivate));
                txtStSunmi.setText(getString(R.string.deactivate));
                txtStBluetooth.setText(getString(R.string.deactivate));

                bxMpop.setImageResource(R.drawable.circle_printer_def);
                bxEpson.setImageResource(R.drawable.circle_printer_def);
                bxSunmi.setImageResource(R.drawable.circle_printer_def);
                bxBluetooth.setImageResource(R.drawable.circle_printer_def);

                imgEpson.setImageResource(R.drawable.ic_printer_notactive);
                imgMpop.setImageResource(R.drawable.ic_printer_notactive);
                imgSunmi.setImageResource(R.drawable.ic_printer_notactive);
                imgBluetooth.setImageResource(R.drawable.ic_printer_notactive);

                // Outside central mode the startup restore finds A920 if this label's lowercased
                // first word contains "a920".
                String txt = getString(R.string.activity_printer_setting_a920);
                String[] split = txt.split(" ");
                if (session.getKeyEventTransaction().equalsIgnoreCase("central")) {
                    // In central mode Constant.A920 is stored, the value the startup check
                    // compares against.
                    session.setKeyEventPrinter(Constant.A920);
                } else {
                    session.setKeyPrinterSetting(split[0]);
                }


                // Timed success message naming the A920 label; no callback acts.
                UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(getString(R.string.settingchange) + txt, R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, PrinterSettingActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {

                    }

                    @Override
                    public void onTimeUp() {

                    }
                });

                universalAlertDialog.showDialog();
            }
        });

        // Reset asks for confirmation first; the keys are cleared only from the yes callback.
        txtResetPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // YESNO_TYPE shows a dialog with yes and no answers; "printer" fills the format
                // slot in confirm_reset.
                UniversalAlertDialog universalAlertDialog = new UniversalAlertDialog(String.format(getString(R.string.confirm_reset), "printer"), R.drawable.ic_alert_new, Constant.YESNO_TYPE, PrinterSettingActivity.this, new UniversalAlertDialog.onResponse() {
                    @Override
                    public void onYesClick(Dialog dialog) {
                        // The stored printer and the default printer pair are set to empty
                        // strings; the radio buttons on screen are left as they are.
                        session.setKeyPrinter("");
                        session.setKeyPrinterDefault("", "");
                        // A second, timed dialog reports the change with " Default" added to the
                        // settingchange text; its callbacks are empty.
                        UniversalAlertDialog universalAlertDialog1 = new UniversalAlertDialog(getString(R.string.settingchange) + " Default", R.drawable.ic_succes_withbg_new, Constant.DURATION_TYPE, PrinterSettingActivity.this, new UniversalAlertDialog.onResponse() {
                            @Override
                            public void onYesClick(Dialog dialog) {
                            }

                            @Override
                            public void onNoClick(Dialog dialog) {

                            }

                            @Override
                            public void onTimeUp() {

                            }
                        });
                        universalAlertDialog1.showDialog();
                        // The confirmation dialog is closed only after the success message has
                        // been shown.
                        dialog.dismiss();
                    }

                    @Override
                    public void onNoClick(Dialog dialog) {
                        // Answering no only closes the dialog, so no session value changes.
                        dialog.dismiss();
                    }

                    @Override
                    public void onTimeUp() {
                    }
                });
                universalAlertDialog.showDialog();
            }
        });

        // ROLE_CASHIER + "" turns the constant into a string so it can be compared with the stored
        // role string by equals.
        if (session.getKeyNewUserRole().equals(Constant.ROLE_CASHIER + "")) {
            llCetakItem.setVisibility(View.GONE);
        }

        // The listener is removed before the stored state is applied, so any callback that setOn
        // raises during the restore cannot write back to the session.
        swPrintItem.setOnToggledListener(null);

        // When item printing is on, the switch is turned on with a white off color and the accent
        // on color.
        if (session.getPrinterFunction()) {
            swPrintItem.setOn(true);
            swPrintItem.setColorOff(getResources().getColor(R.color.white));
            swPrintItem.setColorOn(getResources().getColor(R.color.button_bg_color_acc));
            txtPrintItem.setText(getString(R.string.deactivate));
        } else {
            // When item printing is off, setOn is not called; the off color becomes light grey
            // (208, 208, 208) and the on color white.
            swPrintItem.setColorOff(Color.rgb(208, 208, 208));
            swPrintItem.setColorOn(Color.rgb(255, 255, 255));
            txtPrintItem.setText(getString(R.string.activate));
        }

        // From now on each toggle saves the new state in the session and repaints the switch and
        // its label.
        swPrintItem.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(LabeledSwitch labeledSwitch, boolean isOn) {
                // Reads the state from the switch itself instead of the isOn argument; the colors
                // match the restore above, and setPrinterFunction keeps the session in step.
                if (swPrintItem.isOn()) {
                    swPrintItem.setColorOff(getResources().getColor(R.color.white));
                    swPrintItem.setColorOn(getResources().getColor(R.color.button_bg_color_acc));
                    // true here is the value getPrinterFunction returns on the next visit, which
                    // turns the switch back on.
                    session.setPrinterFunction(true);
                    txtPrintItem.setText(getString(R.string.deactivate));
                } else {
                    swPrintItem.setColorOff(Color.rgb(208, 208, 208));
                    swPrintItem.setColorOn(Color.rgb(255, 255, 255));
                    session.setPrinterFunction(false);
                    txtPrintItem.setText(getString(R.string.activate));
                }
            }
        });
    }

    /**
     * The home item calls onBackPressed, which finishes this screen like the toolbar arrow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back only finishes this activity; no session value is written on leaving, since each choice
     * is saved when it is clicked.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
