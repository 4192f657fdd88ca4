/*
 * Prints a cash-settlement report on the terminal's built-in printer: a centred header with an
 * optional logo and site details, the shift's start and finish times, the cashier, a sales/refund
 * summary, per-payment-type breakdowns and the cash totals. createReceipt reads site details from
 * the stored Configuration, closes Realm, then builds each 32-character line and queues it on the
 * printer from a background thread. Rows use fixed columns: a label padded to 13 characters, a
 * count ending at column 18 and an amount right-aligned at column 32. formatWithoutRp formats
 * every amount. getBitmap, with convertToZXingFormat and encodeAsBitmap, turns a string into a
 * black-and-white barcode bitmap through ZXing and is separate from the settlement flow.
 */
package id.co.torretro.metapos.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.printer.Pic;
import com.pax.ippi.dal.interfaces.IPrinter;
import com.pax.ippi.impl.Neptune;
import com.pax.ippi.impl.NeptuneUser;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.ShowMsg;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.EnumMap;
import java.util.Map;

/**
 * Holds only static methods, so it is never instantiated; each call to createReceipt starts its
 * own print thread.
 */
public class ReceiptBWFunctionSettlement {

    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * type 0 prints the configured receipt address under the site name, and any other value prints
     * the session's "NewStoreName" there instead; reports supplies every figure and date, and
     * sessionManagement supplies the cashier name.
     */
    public static void createReceipt(final int type, final Context context, ReceiptSettlement.Details reports, SessionManagement sessionManagement) {

        // A null service means the printer can't be reached, and the else branch at the end only
        // shows a toast without printing anything.
        Neptune neptune = NeptuneUser.getInstance(context).getService();

        if (neptune != null){
            IPrinter piPrinter = neptune.getDal().getPrinter();

            // Only the first Configuration row is read; when none exists, a fixed default name and
            // empty address and phone are used.
            Realm realm = Realm.getDefaultInstance();
            Configuration configuration = realm.where(Configuration.class).findFirst();

            String siteName, siteAddr, sitePhone, storeName;
            if(configuration!= null){
                if (type == 0)
                    siteAddr = configuration.getReceiptAddr();
                else {
                    storeName = CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
                    siteAddr = storeName;
                }

                siteName = configuration.getSite_name();
                sitePhone = configuration.getReceiptPhone();
            } else {
                siteName = "Meta POS";
                siteAddr = "";
                sitePhone = "";
            }

            // Realm is closed before the thread starts, so the thread only receives plain String
            // copies of the configuration values, never live Realm objects.
            if (realm != null && !realm.isClosed())
                realm.close();

            // The prefix is added even when the phone is empty, so the phone line is always
            // printed, possibly as just the prefix.
            sitePhone = "P. " + sitePhone;

            // The anonymous Runnable needs effectively-final copies of these values.
            final String final_siteName = siteName;
            final String final_siteAddr = siteAddr;
            final String final_sitePhone = sitePhone;

            Thread myThreadSuccess = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Separator of 32 dashes, which matches the 32-character line width used for
                    // every row below.
                    String garis = "";
                    try {
                        for (int i = 0; i < 32; i++){
                            garis += "-";
                        }
                        // The logo comes from logo.png in the app's external Pictures directory;
                        // when the file can't be opened the error is only logged and the decode
                        // gets no stream.
                        File printDoc = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        File outFile = new File(printDoc + "/logo.png");
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

                        FileInputStream fs = null;
                        try {
                            fs = new FileInputStream(outFile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        // The logo block below runs only when this decode returns a bitmap, so a
                        // missing or unreadable file just leaves the receipt without a logo.
                        Bitmap bmImage = BitmapFactory.decodeStream(fs,null,opts);
                        if (fs != null) {
                            try {
                                fs.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        if (bmImage != null) {
                            // The width is rounded up to a multiple of 8 before printing; see
                            // scaleImage.
                            bmImage = scaleImage(bmImage);
                        }

                        // init is called before anything is queued, and start is called only after
                        // the last line at the end of this method.
                        piPrinter.init();

                        if (bmImage != null) {
                            // Centres the logo inside a 400-unit width, for example a 304-wide
                            // logo gets (400 - 304) / 2 = 48.
                            int leftIndent = (400 - bmImage.getWidth()) / 2;
                            piPrinter.leftIndent(Short.parseShort(String.valueOf(leftIndent)));
                            piPrinter.printBitmap(new Pic(bmImage));
                        }
                        piPrinter.printStr("\n", null);

                        // Site name, centered
                        piPrinter.leftIndent(Short.parseShort("0"));
                        int lengthKarakter = 32;
                        // Centring pads with half the free width, for example a 10-character name
                        // gets (32 - 10) / 2 = 11 spaces; a name of 32 characters or more gets no
                        // padding.
                        int spaceLebarInt = lengthKarakter - final_siteName.length();
                        String spaceLebar = "";
                        if (lengthKarakter > final_siteName.length()) {
                            spaceLebarInt = spaceLebarInt / 2;
                            for (int i = 0; i < spaceLebarInt; i++) {
                                spaceLebar += " ";
                            }
                        }
                        String siteNameStr = spaceLebar + final_siteName + "\n";
                        piPrinter.printStr(siteNameStr, null);

                        // Site address, centered
                        if (!final_siteAddr.equals("")) {

                            lengthKarakter = 32;
                            spaceLebarInt = lengthKarakter - final_siteAddr.length();
                            spaceLebar = "";
                            if (lengthKarakter > final_siteAddr.length()) {
                                spaceLebarInt = spaceLebarInt / 2;
                                for (int i = 0; i < spaceLebarInt; i++) {
                                    spaceLebar += " ";
                                }
                            }
                            String siteAddrStr = spaceLebar + final_siteAddr + "\n\n";
                            piPrinter.printStr(siteAddrStr, null);
                        } else
                            piPrinter.printStr("\n", null);

                        // Site phone, centered
                        if (final_sitePhone != null && !final_sitePhone.equals("")) {

                            lengthKarakter = 32;
                            spaceLebarInt = lengthKarakter - final_sitePhone.length();
                            spaceLebar = "";
                            if (lengthKarakter > final_sitePhone.length()) {
                                spaceLebarInt = spaceLebarInt / 2;
                                for (int i = 0; i < spaceLebarInt; i++) {
                                    spaceLebar += " ";
                                }
                            }
                            String sitePhoneStr = spaceLebar + final_sitePhone + "\n\n";
                            piPrinter.printStr(sitePhoneStr, null);
                        } else
                            piPrinter.printStr("\n", null);

                        // input parses the finish date, and output rewrites it as day, abbreviated
                        // month and year for printing.
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat output = new SimpleDateFormat("dd-MMM-yyyy");

                        // Date & time start
                        String dt = reports.getStart_date();
                        // The start date must contain a space between its date and time parts, or
                        // separated[1] does not exist; the time gets ":00" appended as seconds.
                        String[] separated = dt.split(" ");
                        String str_time = separated[1] + ":00";
                        String str_date = separated[0];

                        int lengthKarakterStart_date_time = 32;
                        // The date goes on the left and the time on the right of one 32-character
                        // line, for example a 10-character date and 8-character time leave 14
                        // spaces; when they add up to more than 32 the loop adds nothing and they
                        // touch.
                        int spaceLebarInt_date_time = lengthKarakterStart_date_time - (str_date.length() + str_time.length());
                        String spaceLebar_date_time = "";
                        for (int i = 0; i < spaceLebarInt_date_time; i++) {
                            spaceLebar_date_time += " ";
                        }
                        String str_trx_start_date_time = str_date + spaceLebar_date_time + str_time;
                        piPrinter.printStr(str_trx_start_date_time, null);

                        // Date & time finish; falls back to the start date if parsing fails
                        String str_trx_finish_date = str_date;
                        try {
                            str_trx_finish_date = output.format(input.parse(reports.getTransaction_date()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String str_trx_finish_time = reports.getTransaction_time();

                        int lengthKarakterFinish_date_time = 32;
                        // The time is joined to an empty string so that its length is taken on the
                        // string form.
                        int spaceLebarInt_finish_date_time = lengthKarakterFinish_date_time - (str_trx_finish_date.length() + ("" + str_trx_finish_time).length());
                        String spaceLebar_finish_date_time = "";
                        for (int i = 0; i < spaceLebarInt_finish_date_time; i++) {
                            spaceLebar_finish_date_time += " ";
                        }
                        String str_trx_finish_date_time = str_trx_finish_date + spaceLebar_finish_date_time + str_trx_finish_time;
                        piPrinter.printStr(str_trx_finish_date_time, null);

                        // Cashier
                        String str_cashier = context.getString(R.string.settlement_cashier);
                        int lengthKarakterCashier = 32;
                        // The cashier name in the session's "NewFullName" entry is right-aligned
                        // against the label with the same 32-column padding.
                        int spaceLebarIntCashier = lengthKarakterCashier - (context.getString(R.string.settlement_cashier).length() + sessionManagement.getData("NewFullName").toString().length());
                        String spaceLebarCashier = "";
                        for (int i = 0; i < spaceLebarIntCashier; i++) {
                            spaceLebarCashier += " ";
                        }
                        String str_trx_cashier = str_cashier + spaceLebarCashier + sessionManagement.getData("NewFullName").toString();
                        piPrinter.printStr(str_trx_cashier, null);

                        //--------------------------------
                        piPrinter.printStr(garis, null);
                        String str_trx_count = context.getString(R.string.settlement_COUNT);
                        String str_trx_amount = context.getString(R.string.settlement_AMOUNT);

                        // The header's first column is "TRX" plus 10 spaces, which is 13
                        // characters, the same label width the data rows use.
                        StringBuilder strTrx = new StringBuilder();
                        strTrx.append("TRX");
                        strTrx.append("          ");

                        // Pads so the count heading ends at column 18; if the heading is too long,
                        // no padding is added and it simply follows.
                        if (strTrx.length() + str_trx_count.length() <= 18) {
                            int lengthKarakter1 = 18 - (strTrx.length() + str_trx_count.length());
                            for (int i = 0; i < lengthKarakter1; i++) {
                                strTrx.append(" ");
                            }
                        }
                        strTrx.append(str_trx_count);

                        // Pads so the amount heading ends at column 32, the right edge of the
                        // line.
                        if (strTrx.length() + str_trx_amount.length() <= 32) {
                            int lengthKarakter2 = 32 - (strTrx.length() + str_trx_amount.length());
                            for (int i = 0; i < lengthKarakter2; i++) {
                                strTrx.append(" ");
                            }
                        }
                        strTrx.append(str_trx_amount);
                        piPrinter.printStr(strTrx.toString(), null);

                        //END TRX
                        // SALE
                        String str_trx_sale = context.getString(R.string.settlement_SALE);
                        //END SALE
                        //SALE COUNT
                        String str_trx_count_sale = formatWithoutRp(context, reports.getTotal_trx());
                        //END SALE COUNT
                        //SALE AMOUNT
                        String str_trx_amount_sale = formatWithoutRp(context, reports.getTotal_amount());
                        //END SALE AMOUNT

                        StringBuilder strSALE = new StringBuilder();
                        strSALE.append(str_trx_sale);

                        // The label is padded to 13 characters; a longer label gives a negative
                        // count, so nothing is added.
                        int lengthKarakterSALE = 13 - str_trx_sale.length();
                        for (int i = 0; i < lengthKarakterSALE; i++) {
                            strSALE.append(" ");
                        }

                        // Right-aligns the count to end at column 18, for example a 13-character
                        // label and count "5" get 18 - (13 + 1) = 4 spaces.
                        if (strSALE.length() + str_trx_count_sale.length() <= 18) {
                            int lengthKarakterSALECount = 18 - (strSALE.length() + str_trx_count_sale.length());
                            for (int i = 0; i < lengthKarakterSALECount; i++) {
                                strSALE.append(" ");
                            }
                        }
                        strSALE.append(str_trx_count_sale);

                        // Right-aligns the amount at column 32, for example after 18 characters an
                        // amount "1.500" gets 32 - (18 + 5) = 9 spaces.
                        if (strSALE.length() + str_trx_amount_sale.length() <= 32) {
                            int lengthKarakterSALEAMOUNT = 32 - (strSALE.length() + str_trx_amount_sale.length());
                            for (int i = 0; i < lengthKarakterSALEAMOUNT; i++) {
                                strSALE.append(" ");
                            }
                        }
                        strSALE.append(str_trx_amount_sale);
                        piPrinter.printStr(strSALE.toString(), null);

                        // Refund
                        if (reports.getTotal_refund_count() > 0) {

                            // LABEL
                            String str_refund_label = context.getString(R.string.settlement_REFUND);
                            //END LABEL
                            //REFUND COUNT
                            String str_refund_count = formatWithoutRp(context, reports.getTotal_refund_count());
                            //END REFUND COUNT
                            //REFUND AMOUNT
                            String str_refund_amount = formatWithoutRp(context, reports.getTotal_refund());
                            //END REFUND AMOUNT

                            StringBuilder strREFUND = new StringBuilder();
                            strREFUND.append(str_refund_label);

                            int lengthKarakterREFUND = 13 - str_refund_label.length();
                            for (int i = 0; i < lengthKarakterREFUND; i++) {
                                strREFUND.append(" ");
                            }

                            if (strREFUND.length() + str_refund_count.length() <= 18) {
                                int lengthKarakterREFUNDCount = 18 - (strREFUND.length() + str_refund_count.length());
                                for (int i = 0; i < lengthKarakterREFUNDCount; i++) {
                                    strREFUND.append(" ");
                                }
                            }
                            strREFUND.append(str_refund_count);

                            if (strREFUND.length() + str_refund_amount.length() <= 32) {
                                int lengthKarakterREFUNDAMOUNT = 32 - (strREFUND.length() + str_refund_amount.length());
                                for (int i = 0; i < lengthKarakterREFUNDAMOUNT; i++) {
                                    strREFUND.append(" ");
                                }
                            }
                            strREFUND.append(str_refund_amount);
                            piPrinter.printStr(strREFUND.toString(), null);
                        }
                        // End Refund
                        piPrinter.printStr(garis, null);
                        piPrinter.printStr(context.getString(R.string.settlement_sales_BW), null);

                        // One row per payment type; the count is already a string and is printed
                        // as given, and only the amount goes through formatWithoutRp.
                        for (int i = 0; i < reports.getCheckouts().size(); i++) {
                            StringBuilder strPaymentType = new StringBuilder();

                            ReceiptSettlement.Checkouts item = reports.getCheckouts().get(i);
                            String paymentType = item.getPaymentType();
                            String strPaymentTypeCount = item.getCount();
                            String strPaymentTypeAmount = formatWithoutRp(context, item.getAmount());

                            // Long payment names are cut to 11 characters plus ".."
                            if (paymentType.length() >= 13) {
                                // The condition reduces to length > length - 11, so it holds for
                                // every name that reaches it; the substring end is length -
                                // (length - 11) = 11, for example a 20-character name keeps its
                                // first 11 characters and gets "..".
                                if (paymentType.length() > ((paymentType.length() - 13) + 2)) {
                                    String strPaymentTypeSplit = paymentType.substring(0, paymentType.length() - (  ((paymentType.length() - 13) + 2) ));
                                    strPaymentType.append(strPaymentTypeSplit);
                                    strPaymentType.append("..");
                                } else {
                                    strPaymentType.append(paymentType);
                                }
                            } else {
                                strPaymentType.append(paymentType);
                                int lengthKarakter2 = 13 - paymentType.length();
                                for (int j = 0; j < lengthKarakter2; j++) {
                                    strPaymentType.append(" ");
                                }
                            }

                            // The count column is right-aligned to column 18 in the same way as in
                            // the summary rows.
                            if (strPaymentType.length() + strPaymentTypeCount.length() <= 18) {
                                int lengthKarakter1 = 18 - (strPaymentType.length() + strPaymentTypeCount.length());
                                for (int j = 0; j < lengthKarakter1; j++) {
                                    strPaymentType.append(" ");
                                }
                            }
                            strPaymentType.append(strPaymentTypeCount);

                            if (strPaymentType.length() + strPaymentTypeAmount.length() <= 32) {
                                int lengthKarakter3 = 32 - (strPaymentType.length() + strPaymentTypeAmount.length());
                                for (int j = 0; j < lengthKarakter3; j++) {
                                    strPaymentType.append(" ");
                                }
                            }
                            strPaymentType.append(strPaymentTypeAmount);
                            piPrinter.printStr(strPaymentType.toString(), null);
                        }

                        //Refund
                        if (reports.getTotal_refund_count() > 0) {
                            piPrinter.printStr(garis, null);
                            piPrinter.printStr(context.getString(R.string.settlement_refund_BW) + "\n", null);

                            for (int i = 0; i < reports.getCheckoutRefund().size(); i++) {
                                StringBuilder strPaymentType = new StringBuilder();

                                ReceiptSettlement.CheckoutRefund item = reports.getCheckoutRefund().get(i);
                                String paymentRefundType = item.getPaymentRefundType();
                                String strPaymentRefundTypeCount = item.getCountRefund();
                                String strPaymentRefundTypeAmount = formatWithoutRp(context, item.getAmountRefund());

                                // The refund payment names are truncated and padded exactly like
                                // the sale payment names above.
                                if (paymentRefundType.length() >= 13) {
                                    if (paymentRefundType.length() > ((paymentRefundType.length() - 13) + 2)) {
                                        String strPaymentTypeSplit = paymentRefundType.substring(0, paymentRefundType.length() - (  ((paymentRefundType.length() - 13) + 2) ));
                                        strPaymentType.append(strPaymentTypeSplit);
                                        strPaymentType.append("..");
                                    } else {
                                        strPaymentType.append(paymentRefundType);
                                    }
                                } else {
                                    strPaymentType.append(paymentRefundType);
                                    int lengthKarakter2 = 13 - paymentRefundType.length();
                                    for (int j = 0; j < lengthKarakter2; j++) {
                                        strPaymentType.append(" ");
                                    }
                                }

                                if (strPaymentType.length() + strPaymentRefundTypeCount.length() <= 18) {
                                    int lengthKarakter1 = 18 - (strPaymentType.length() + strPaymentRefundTypeCount.length());
                                    for (int j = 0; j < lengthKarakter1; j++) {
                                        strPaymentType.append(" ");
                                    }
                                }
                                strPaymentType.append(strPaymentRefundTypeCount);

                                if (strPaymentType.length() + strPaymentRefundTypeAmount.length() <= 32) {
                                    int lengthKarakter3 = 32 - (strPaymentType.length() + strPaymentRefundTypeAmount.length());
                                    for (int j = 0; j < lengthKarakter3; j++) {
                                        strPaymentType.append(" ");
                                    }
                                }
                                strPaymentType.append(strPaymentRefundTypeAmount);
                                piPrinter.printStr(strPaymentType.toString(), null);

                            }
                        }
                        //End Refund

                        piPrinter.printStr(garis, null);

                        // Net sales
                        String str_net_sales_lenght1 = context.getString(R.string.settlement_net_sales);
                        int lengthKarakter1 = 32;
                        // Net sales are right-aligned at column 32; the amount is formatted twice,
                        // once to measure it and once to print it.
                        int spaceLebar_net_sales_lenght1 = lengthKarakter1 - (str_net_sales_lenght1.length() + formatWithoutRp(context, reports.getNet_sales()).length());
                        String spaceLebar1 = "";
                        for (int i = 0; i < spaceLebar_net_sales_lenght1; i++) {
                            spaceLebar1 += " ";
                        }
                        String str_trx_net_sales = str_net_sales_lenght1 + spaceLebar1 + formatWithoutRp(context, reports.getNet_sales());
                        piPrinter.printStr(str_trx_net_sales, null);

                        // The separator is printed only together with the cash-in row, so when
                        // cash in is zero the cash-out row, if any, follows the net-sales line
                        // directly.
                        if (reports.getCash_in() > 0) {
                            piPrinter.printStr(garis, null);
                            String str_cash_in = context.getString(R.string.settlement_cash_in);
                            int lengthKarakterCash_in1 = 32;
                            int spaceLebarIntCash_in1 = lengthKarakterCash_in1 - (str_cash_in.length() + formatWithoutRp(context, reports.getCash_in()).length());
                            String spaceLebarCash_in1 = "";
                            for (int i = 0; i < spaceLebarIntCash_in1; i++) {
                                spaceLebarCash_in1 += " ";
                            }
                            String str_trx_Cash_in = str_cash_in + spaceLebarCash_in1 + formatWithoutRp(context, reports.getCash_in());
                            piPrinter.printStr(str_trx_Cash_in, null);
                        }

                        // The cash-out row appears only for a positive value; the system, counted
                        // and deviation rows after it are always printed.
                        if (reports.getCash_out() > 0) {
                            String str_cash_out = context.getString(R.string.settlement_cash_out);
                            int lengthKarakterCash_out = 32;
                            int spaceLebarIntCash_out = lengthKarakterCash_out - (str_cash_out.length() + formatWithoutRp(context, reports.getCash_out()).length());
                            String spaceLebarCash_out = "";
                            for (int i = 0; i < spaceLebarIntCash_out; i++) {
                                spaceLebarCash_out += " ";
                            }
                            String str_trx_Cash_out = str_cash_out + spaceLebarCash_out + formatWithoutRp(context, reports.getCash_out());
                            piPrinter.printStr(str_trx_Cash_out, null);
                        }

                        // system
                        String str_system = context.getString(R.string.settlement_system);
                        int lengthKarakter_system = 32;
                        // System, counted and deviation rows all use the same label-left,
                        // value-right 32-column layout.
                        int spaceLebarInt_system = lengthKarakter_system - (str_system.length() + formatWithoutRp(context, reports.getSystem_received()).length());
                        String spaceLebar_system = "";
                        for (int i = 0; i < spaceLebarInt_system; i++) {
                            spaceLebar_system += " ";
                        }
                        String str_trx_system = str_system + spaceLebar_system + formatWithoutRp(context, reports.getSystem_received());
                        piPrinter.printStr(str_trx_system, null);

                        // Counted
                        String str_cash_count = context.getString(R.string.settlement_cash_count);
                        int lengthKarakter_cash_count = 32;
                        int spaceLebarInt_cash_count = lengthKarakter_cash_count - (str_cash_count.length() + formatWithoutRp(context, reports.getTotal_cash_count()).length());
                        String spaceLebar_cash_count = "";
                        for (int i = 0; i < spaceLebarInt_cash_count; i++) {
                            spaceLebar_cash_count += " ";
                        }
                        String str_trx_cash_count = str_cash_count + spaceLebar_cash_count + formatWithoutRp(context, reports.getTotal_cash_count());
                        piPrinter.printStr(str_trx_cash_count, null);

                        String str_cash_Deviasi = context.getString(R.string.settlement_deviation);
                        int lengthKarakter_Deviasi = 32;
                        int spaceLebarInt_Deviasi = lengthKarakter_Deviasi - (str_cash_Deviasi.length() + formatWithoutRp(context, reports.getDeviation()).length());
                        String spaceLebar_Deviasi = "";
                        for (int i = 0; i < spaceLebarInt_Deviasi; i++) {
                            spaceLebar_Deviasi += " ";
                        }
                        String str_trx_Deviasi = str_cash_Deviasi + spaceLebar_Deviasi + formatWithoutRp(context, reports.getDeviation());
                        piPrinter.printStr(str_trx_Deviasi, null);
                        // Seven newlines leave blank space after the last row before the job is
                        // started.
                        piPrinter.printStr("\n\n\n\n\n\n\n", null);

                        // Starts printing of everything queued since init; nothing before this
                        // call starts the job.
                        piPrinter.start();
                    } catch (Exceptions e) {
                        e.printStackTrace();
                        ShowMsg.showMsg(context.getString(R.string.punknown), context, Toast.LENGTH_SHORT);
                    }
                }
            });
            // Building and printing run off the calling thread, so createReceipt returns before
            // printing finishes.
            myThreadSuccess.start();
        } else{
            Toast.makeText(context, "Please Use A920 Device", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Formats with the default locale's number format and then turns every comma into a dot, for
     * example 1500 becomes "1,500" and then "1.500" in a locale that groups with commas; context
     * is not used.
     */
    public static String formatWithoutRp(Context context, double amt) {
        String defaultFormat = NumberFormat.getNumberInstance().format(amt);
        return defaultFormat.replace(",", ".");
    }

    /**
     * Stretches the bitmap horizontally so its width becomes a multiple of 8 while its height
     * stays the same.
     */
    private static Bitmap scaleImage(Bitmap bmpOriginal) {

        int AppWIDTH = 8;
        int width = bmpOriginal.getWidth();
        int height = bmpOriginal.getHeight();

        // Integer division gives the next multiple of 8 strictly above the width, for example 300
        // goes to (37 + 1) * 8 = 304 and 320 goes to 328, because one full step is added even when
        // the width is already a multiple of 8.
        float ScaleSize = (((width / AppWIDTH) + 1) * AppWIDTH) / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(ScaleSize, 1);
        // Passing true asks for filtering while scaling, which smooths the stretched pixels.
        Bitmap resizedBitmap = Bitmap.createBitmap(bmpOriginal, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    /**
     * Returns a barcode bitmap for contents, or null when encoding fails or the contents are null;
     * a WriterException is logged and not rethrown.
     */
    public static Bitmap getBitmap(String contents, int displayCode, int width, int height ) {

        Bitmap bitmap = null;

        BarcodeFormat format = convertToZXingFormat(displayCode);

        try {
            bitmap = encodeAsBitmap(contents, format, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Maps single-bit numeric codes onto ZXing formats; any code not listed, including 0 and
     * combined bits, falls back to Code 128.
     */
    private static BarcodeFormat convertToZXingFormat(int displayCode) {

        BarcodeFormat barcodeFormat = null;
        switch (displayCode) {
            case 1:    /* Code 128*/
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            case 2:    /* Code 39*/
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            case 4:    /* Code 93*/
                barcodeFormat = BarcodeFormat.CODE_93;
                break;
            case 8:    /* Codabar*/
                barcodeFormat = BarcodeFormat.CODABAR;
                break;
            case 32:    /* EAN 13*/
                barcodeFormat = BarcodeFormat.EAN_13;
                break;
            case 64:    /* EAN 8*/
                barcodeFormat = BarcodeFormat.EAN_8;
                break;
            case 128:    /* ITF*/
                barcodeFormat = BarcodeFormat.ITF;
                break;
            case 512:    /* UPC A*/
                barcodeFormat = BarcodeFormat.UPC_A;
                break;
            case 1024:    /* UPC E*/
                barcodeFormat = BarcodeFormat.UPC_E;
                break;
            default:
                barcodeFormat = BarcodeFormat.CODE_128;
        }

        return barcodeFormat;
    }

    /**
     * Returns null for null contents and for contents that the chosen format refuses, which the
     * writer reports as IllegalArgumentException; a WriterException is passed on to the caller.
     */
    private static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int desiredWidth, int desiredHeight) throws WriterException {

        final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;

        if (contents == null) {
            return null;
        }
        // hints stays null for text that is all Latin-1, so the writer then uses its default
        // character set.
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            result = writer.encode(contents, format, desiredWidth, desiredHeight, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }

        // The size is read from the matrix rather than taken from the request, because the writer
        // may return a matrix of a different size.
        int width = result.getWidth();
        int height = result.getHeight();


        // Pixels are stored row-major, with offset y * width marking the start of row y, matching
        // the stride handed to setPixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;

    }

    /**
     * Returns "UTF-8" as soon as any character is above 0xFF and null when every character fits in
     * Latin-1; empty input returns null.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        // UTF-8 is only needed once a character falls outside Latin-1
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

}
