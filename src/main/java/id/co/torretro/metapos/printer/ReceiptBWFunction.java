/*
 * Builds a customer receipt as 32-column text and queues it on the built-in printer obtained from
 * the Neptune service, and turns content into a black-and-white barcode bitmap through ZXing.
 * createReceipt reads store details from the first Realm Configuration record and the session on
 * the calling thread, closes Realm, then hands plain values to a background thread. That thread
 * prints an optional logo, a centered header, transaction and table details, the item lines,
 * totals, payment and loyalty rows, and finally starts the print. Most two-column rows are aligned
 * by hand: label, then 32 minus the combined label and value length in spaces, then the value. The
 * barcode path runs getBitmap, which calls convertToZXingFormat and then encodeAsBitmap, which
 * asks guessAppropriateEncoding whether a character-set hint is needed.
 */
package id.co.torretro.metapos.printer;

import android.bluetooth.BluetoothDevice;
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
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.printer.Pic;
import com.pax.ippi.dal.interfaces.IPrinter;
import com.pax.ippi.impl.Neptune;
import com.pax.ippi.impl.NeptuneUser;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.ShowMsg;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.EnumMap;
import java.util.Map;

/**
 * Holds only static members, so callers use it without creating an instance.
 */
public class ReceiptBWFunction {
    private static Context mcontext;

    /**
     * Opaque ARGB colors that encodeAsBitmap writes for set and unset barcode modules.
     */
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * Returns as soon as the worker thread is started, so printing finishes after the caller
     * continues; mode decides between draft, reprint and normal output, isMultiplePrint also adds
     * the copy banner, and reports supplies nearly every printed value.
     */
    public static void createReceipt(BluetoothDevice mbluetoothdevice, int flagRecreate, Context context, HsBluetoothPrintDriver printerF2, int mode, Receipt.Details reports, SessionManagement session, String adminCode, boolean isMultiplePrint) {
        // Without the service there is no printer handle; the else branch at the end reports this
        // with a toast and nothing is printed.
        Neptune module = NeptuneUser.getInstance(context).getService();
        if (module != null) {

            String newname, newphone, newaddress;
            // Declared final so the anonymous Runnable below can capture it.
            final IPrinter printer = module.getDal().getPrinter();

            // Realm is read on the calling thread and its values are copied into Strings before
            // the instance is closed below, so the worker thread never touches a Realm object,
            // which would fail on a closed instance or from another thread.
            Realm r = Realm.getDefaultInstance();
            Configuration conf = r.where(Configuration.class).findFirst();
            String finalPhoneNum = session.getStorePhone();
            // With flagRecreate equal to 0 the address comes from the configuration and the name
            // from the session key NewStoreName; any other value takes the address from
            // NewStoreName and the name from the configuration's site name. Without a
            // Configuration the fixed fallback name and an empty address are used.
            if (conf != null){
                newaddress = flagRecreate == 0 ? conf.getReceiptAddr() : CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
                newname = flagRecreate == 0 ? CoreApplication.getInstance().getSession().getData("NewStoreName").toString() : conf.getSite_name();
            }else {
                newname = "Meta POS";
                newaddress = "";
            }

            if (r != null && !r.isClosed()) {
                r.close();
            }
            // newphone is built even when the number is null or empty; it is printed only when
            // finalPhoneNum itself is non-null and non-empty.
            newphone = "P. " + finalPhoneNum;

            // Everything inside this Runnable runs off the caller's thread, using only the values
            // captured above.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // receipt lines are 32 characters wide
                        String separator = "";
                        for (int i = 0; i < 32; i++) {
                            separator += "-";
                        }
                        // The logo is read from logo.png in the app's external Pictures directory;
                        // a missing file only prints the stack trace and the receipt goes on
                        // without a logo.
                        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        File mypath = new File(directory + "/logo.png");

                        BitmapFactory.Options bo = new BitmapFactory.Options();
                        // Decodes in 32-bit ARGB so the bitmap handed to the printer has full
                        // color depth before scaling.
                        bo.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        FileInputStream is = null;

                        try {
                            is = new FileInputStream(mypath);
                        } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        }

                        Bitmap mBitmap = BitmapFactory.decodeStream(is, null, bo);
                        // The stream is closed right after decoding, whether or not a bitmap came
                        // out.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // scaleImage runs only on a decoded logo; a null bitmap skips both the
                        // scaling and the logo printing below.
                        if (mBitmap != null) {
                            mBitmap= scaleImage(mBitmap);
                        }


                        // init comes before every queued row; the leftIndent and printStr calls
                        // after it build the page, and start at the end of the block prints it.
                        printer.init();
                        if (mBitmap != null) {
                            // center the logo on the 400-dot print width
                            int indentBitmap = (400 - mBitmap.getWidth()) / 2;
                            // For a 200-dot-wide logo the indent is (400 - 200) / 2 = 100; the int
                            // goes through String into Short.parseShort because leftIndent takes a
                            // short.
                            printer.leftIndent(Short.parseShort(String.valueOf(indentBitmap)));
                            printer.printBitmap(new Pic(mBitmap));
                        }

                        printer.printStr("\n", null);
                        // The indent is reset to 0 after the logo so text rows start at the left
                        // margin.
                        printer.leftIndent(Short.parseShort("0"));

                        String custData = "";
                        // Header lines are centered by left padding only, (32 - length) / 2 spaces
                        // rounded down, so a 13-character name gets 9 spaces; names of 32 or more
                        // characters print unpadded, and an empty name prints a blank line so the
                        // header keeps its height.
                        if (!newname.equals("")) {
                            if (newname.length() < 32) {
                                int countRemainder = (32 - newname.length()) / 2;
                                String spaceRemainder = "";
                                for (int i = 0; i < countRemainder; i++) {
                                    spaceRemainder += " ";
                                }
                                custData += spaceRemainder + newname + "\n";

                            } else {
                                custData += newname + "\n";
                            }
                           printer.printStr(custData, null);
                        }
                        else {
                            printer.printStr("\n", null);
                        }

                        custData = "";

                        // The address uses the same centering and adds an extra blank line after
                        // itself.
                        if (!newaddress.equals("")) {
                            if (newaddress.length() < 32) {
                                int countRemainder = (32 - newaddress.length()) / 2;
                                String spaceRemainder = "";
                                for (int i = 0; i < countRemainder; i++) {
                                    spaceRemainder += " ";
                                }
                                custData += spaceRemainder + newaddress + "\n\n";


                            } else {
                                custData += newaddress + "\n\n";
                            }

                            printer.printStr(custData, null);
                        }
                        else {
                            printer.printStr("\n", null);
                        }

                        custData = "";
                        // The raw number is tested rather than newphone, because newphone always
                        // carries the "P. " prefix and is never empty.
                        if(finalPhoneNum == null || finalPhoneNum.equals("")){
                            printer.printStr("\n", null);
                        }else{
                            if (newphone.length() < 32) {
                                int countRemainder = (32 - newphone.length()) / 2;
                                String spaceRemainder = "";
                                for (int i = 0; i < countRemainder; i++) {
                                    spaceRemainder += " ";
                                }
                                custData += spaceRemainder + newphone + "\n\n";


                            } else {
                                custData += newphone + "\n\n";
                            }

                            printer.printStr(custData, null);
                        }

                        custData = "";
                        // 12 spaces before the 8-character "**COPY**" give 12 + 8 + 12 = 32, so
                        // the banner sits centered; it appears for reprints and for multiple-print
                        // runs.
                        if (mode == Constant.REPRINT_TRANSACTION || isMultiplePrint) {
                            for (int i = 0; i < 12; i++) {
                                custData += " ";
                            }
                            custData += "**COPY**\n\n";
                            printer.printStr(custData, null);
                        }

                        custData = "";
                        // 10 spaces plus the 12 characters of "**REFUNDED**" center it the same
                        // way; it appears whenever a refund receipt number is present.
                        if (reports.getRefundReceipt() != null && !reports.getRefundReceipt().equals("")){
                            for (int i = 0; i < 10; i++) {
                                custData += " ";
                            }
                            custData += "**REFUNDED**\n\n";
                            printer.printStr(custData, null);
                        }


                        custData = "";
                        printer.leftIndent(Short.parseShort("0"));
                        // Dates arrive as yyyy-MM-dd and are printed as day, abbreviated month
                        // name and year, with the month name taken from the default locale.
                        SimpleDateFormat poolFormat = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat viewFormat = new SimpleDateFormat("dd-MMM-yyyy");

                        String output = "";
                        // Drafts skip the date, receipt number and cashier rows.
                        if (mode != Constant.PRINT_DRAFT){
                            try {
                                // On a parse failure output stays empty, so the row shows only
                                // padding and the time.
                                output = viewFormat.format(poolFormat.parse(reports.getTransaction_date()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String left = output + "" + reports.getTransaction_time();
                            // Padding is 32 minus date and time length, so an 11-character date
                            // and an 8-character time get 13 spaces; a negative count skips the
                            // loop here and in every similar row, so an over-long value follows
                            // its label directly and the row runs past 32 columns.
                            int tambahSpace = (32 - left.length());
                            String dateLine = output;
                            for (int i = 0; i < tambahSpace; i++) {
                                dateLine += " ";
                            }
                            dateLine += reports.getTransaction_time();
                            printer.printStr(dateLine, null);
                            String currentReceiptNo = Tools.formatReceiptNumber(reports.getReceiptNumber());
                            // 11 is the length of "Receipt No." and 1 covers the '#' printed
                            // before the number, so a 10-character number leaves 32 - 22 = 10
                            // spaces.
                            int panjangorder = currentReceiptNo.length() + "".length() + 11 + 1;
                            custData += "" + "Receipt No.";
                            int tambahspace = (32 - panjangorder);
                            for (int i = 0; i < tambahspace; i++) {
                                custData += " ";
                            }

                            custData += "#" + currentReceiptNo;
                            printer.printStr(custData, null);

                            custData = "";
                            // 6 + 1 equals the 7 characters of "Cashier"; the full name is read
                            // from the session once for its length and again for printing.
                            int panjangnama = (session.getData("NewFullName").toString().length() + "".length() + 6 + 1);
                            custData += "" + "Cashier";
                            tambahspace = (32 - panjangnama);
                            for (int i = 0; i < tambahspace; i++) {
                                custData += " ";
                            }

                            custData += session.getData("NewFullName").toString();
                            printer.printStr(custData, null);
                        }
                        // The table block appears only when a table number is present and adds the
                        // table number, order date and time, and server rows.
                        if (reports.getTableNum() != null && !reports.getTableNum().isEmpty() ) {
                            printer.printStr(separator, null);

                            custData = "";
                            // 9 is the length of "Table No.".
                            int panjangorder = reports.getTableNum().length() + "".length() + 9;
                            custData += "" + "Table No.";
                            int tambahspace = (32 - panjangorder);
                            for (int i = 0; i < tambahspace; i++) {
                                custData += " ";
                            }

                            custData += "" + reports.getTableNum();
                            printer.printStr(custData, null);

                            try {
                                // output is reused here, so on a parse failure it keeps the
                                // transaction date set earlier, or the empty string for drafts.
                                output = viewFormat.format(poolFormat.parse(reports.getOrderDate()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String left = output + "" + reports.getOrderTime();
                            int tambahSpace2 = (32 - left.length());
                            for (int i = 0; i < tambahSpace2; i++) {
                                output += " ";
                            }
                            output += reports.getOrderTime();

                            printer.printStr(output, null);
                            custData = "";

                            // "Served By" is also 9 characters; getServer must return non-null
                            // because its length is read.
                            panjangorder = reports.getServer().length() + "".length() + 9;
                            custData += "" + "Served By";
                            tambahspace = (32 - panjangorder);
                            for (int i = 0; i < tambahspace; i++) {
                                custData += " ";
                            }

                            custData += "" + reports.getServer();
                            printer.printStr(custData, null);
                        }

                        printer.printStr(separator, null);

                        custData = "";
                        // "SALE" plus 28 spaces fills exactly one 32-character row.
                        custData += "SALE";
                        for (int i = 0; i < 28; i++) {
                            custData = custData + " ";
                        }
                        printer.printStr(custData, null);

                        // Grouping symbols follow the device locale, and the pattern has no
                        // fraction digits, so amounts print as whole numbers rounded with
                        // DecimalFormat's default half-even mode.
                        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
                        DecimalFormat df = new DecimalFormat("#,###,###", otherSymbols);

                        // total accumulates quantity times price minus every item discount and
                        // feeds the Subtotal row, while the Total row prints reports.getTotal
                        // instead.
                        double total = 0;
                        // "0" marks that no order header has been printed yet.
                        String orderID = "0";
                        String priceToShow;
                        String status = CoreApplication.getInstance().getSession().getData("NewUserRole").toString();
                        for (int i = 0; i < reports.getCheckouts().size(); i++) {
                            Receipt.Checkouts cout = reports.getCheckouts().get(i);

                            // For the cashier role an "Order #id" header is printed each time the
                            // order id differs from the previous item's, with a blank line before
                            // every header but the first; items of one order must be adjacent to
                            // share a header. Other roles only track the id and get no headers.
                            if (status.equals(Constant.ROLE_CASHIER + "")) {
                                if (!orderID.equals("0") && !orderID.equals(cout.getOrder_id())) {
                                    printer.printStr("\n", null);
                                }

                                if (!orderID.equals(cout.getOrder_id())) {
                                    String orderNo = "Order #" + cout.getOrder_id();
                                    // The header is padded to 32 with trailing spaces and followed
                                    // by a separator row.
                                    int tambahspace = (32 - orderNo.length());
                                    for (int j = 0; j < tambahspace; j++) {
                                        orderNo += " ";
                                    }
                                    printer.printStr(orderNo, null);
                                    printer.printStr(separator, null);
                                    orderID = cout.getOrder_id();
                                }

                            } else {
                                orderID = cout.getOrder_id();
                            }

                            double qty = reports.getCheckouts().get(i).getQuantity();
                            double itemPrice = reports.getCheckouts().get(i).getItem_price();
                            double lineTotal = qty * itemPrice;
                            total += lineTotal;
                            String notes = reports.getCheckouts().get(i).getNotes();
                            // The name must contain a '|' because index 1 is read unconditionally;
                            // when the two parts differ the first prints alone and the second is
                            // indented below it, when they match only the first prints.
                            String[] item_name = reports.getCheckouts().get(i).getItem_name().split("\\|");
                            int titletamplength = item_name[1].length();

                            if (!item_name[0].equals(item_name[1])) {
                                String printableString = "";
                                printer.printStr(item_name[0] + "" + "\n", null);
                                if (titletamplength < 32) {
                                    // A 3-space indent leaves 29 characters per line, so a longer
                                    // second part is cut at 29 and the rest goes on a second
                                    // indented line, e.g. 40 characters become 29 and 11; both
                                    // outer branches apply the same split, and the remainder is
                                    // not wrapped again.
                                    if (titletamplength > (32 - 3)) {
                                        int titlepikul = 32 - 3;
                                        printableString = "   " + item_name[1].substring(0, titlepikul) + "" + "\n";
                                        printableString += "   " + item_name[1].substring(titlepikul);
                                    } else {
                                        printableString = "   " + item_name[1];
                                    }

                                } else {
                                    int titlepikul = 32 - 3;
                                    printableString = "   " + item_name[1].substring(0, titlepikul) + "" + "\n";
                                    printableString += "   " + item_name[1].substring(titlepikul);
                                }
                                printer.printStr(printableString, null);

                            } else {
                                String printableString = "";
                                // Both branches print the whole first part; the newline after it
                                // comes after the notes check.
                                if (item_name[0].length() < 32) {
                                    printableString = "" + item_name[0];

                                } else {
                                    printableString = item_name[0].substring(0, 32) + item_name[0].substring(32);
                                }
                                printer.printStr(printableString, null);

                            }

                            // Notes appear as a "- " line between line breaks, before the price
                            // row.
                            if (notes != null && !notes.isEmpty()) {
                                printer.printStr("\n" + "- " + notes + "" + "\n", null);
                            }
                            printer.printStr("\n", null);

                            // With qty 2 and price 15,000 the line total is 30,000; lengths 1 + 2
                            // + 6 + 6 = 15 leave 17 spaces between "2x 15,000" and "30,000" when
                            // the grouping separator is one character.
                            int panjang = (df.format(qty).length() + 2 + df.format(itemPrice).length() + df.format(lineTotal).length());
                            priceToShow = df.format(qty) + "x " + df.format(itemPrice);
                            int tampilspace = (32 - panjang);
                            for (int l = 0; l < tampilspace; l++) {
                                priceToShow = priceToShow + " ";
                            }
                            priceToShow += df.format(lineTotal);
                            printer.printStr(priceToShow, null);
                            printer.printStr("\n", null);
                            // Each discount subtracts its amount from total and prints an indented
                            // row; percentage 10 with amount 3,000 gives "     Disc 10%" (13) and
                            // "-3,000" (6), so 13 spaces. The amount passes through String.valueOf
                            // and parseDouble so df receives a double.
                            for (int u = 0; u < reports.getCheckouts().get(i).getDiscounts().size(); u++) {
                                total -= Double.parseDouble(String.valueOf(reports.getCheckouts().get(i).getDiscounts().get(u).getAmount()));
                                int panjangs = (("     Disc " + reports.getCheckouts().get(i).getDiscounts().get(u).getPercentage() + "%").length() + ("-" + df.format(Double.parseDouble(String.valueOf(reports.getCheckouts().get(i).getDiscounts().get(u).getAmount())))).length());
                                priceToShow = "     Disc " + reports.getCheckouts().get(i).getDiscounts().get(u).getPercentage() + "%";
                                int jarakspace = 32 - panjangs;
                                for (int t = 0; t < jarakspace; t++) {
                                    priceToShow = priceToShow + " ";
                                }
                                priceToShow += "-" + df.format(Double.parseDouble(String.valueOf(reports.getCheckouts().get(i).getDiscounts().get(u).getAmount()))) + "" + "\n";

                                printer.printStr(priceToShow, null);
                            }

                            // A blank line separates items but none follows the last one.
                            if (i != reports.getCheckouts().size() - 1) {
                                printer.printStr("\n", null);
                            }
                        }
                        // Subtotal and adjustment rows appear only when one of these five values
                        // is positive; Redeem Reward sits inside this block, so a reward
                        // redemption alone adds no rows.
                        if(reports.getDiscount_tenant() > 0 || reports.getDiscount_cashier() > 0 || reports.getTaxes() > 0 || reports.getDiscount_event() > 0 || reports.getDiscount_extra() > 0) {
                            printer.printStr(separator, null);

                            // Subtotal prints the accumulated total from the item loop.
                            int panjang = (df.format(total).length() + "Subtotal".length());
                            priceToShow = "" + "Subtotal";
                            int tampilspace = (32 - panjang);
                            for (int l = 0; l < tampilspace; l++) {
                                priceToShow = priceToShow + " ";
                            }
                            priceToShow += df.format(total);
                            printer.printStr(priceToShow, null);

                            if (reports.getDiscount_tenant() > 0) {
                                // Each adjustment row counts the '-' in the value width: a tenant
                                // discount of 5,000 gives "-5,000" (6) plus "Disc. Tenant" (12) =
                                // 18, leaving 14 spaces.
                                panjang = ("-" + df.format(Double.parseDouble(String.valueOf(reports.getDiscount_tenant())))).length() + "Disc. Tenant".length();
                                priceToShow = "" + "Disc. Tenant";
                                tampilspace = (32 - panjang);
                                for (int l = 0; l < tampilspace; l++) {
                                    priceToShow = priceToShow + " ";
                                }
                                priceToShow += "-" + df.format(Double.parseDouble(String.valueOf(reports.getDiscount_tenant())));
                                printer.printStr(priceToShow, null);
                            }

                            if (reports.getDiscount_cashier() > 0) {
                                panjang = ("-" + df.format(Double.parseDouble(String.valueOf(reports.getDiscount_cashier())))).length() + "Discount".length();
                                priceToShow = "" + "Discount";
                                tampilspace = (32 - panjang);
                                for (int l = 0; l < tampilspace; l++) {
                                    priceToShow = priceToShow + " ";
                                }
                                priceToShow += "-" + df.format(Double.parseDouble(String.valueOf(reports.getDiscount_cashier())));

                                printer.printStr(priceToShow, null);
                            }

                            if (reports.getDiscount_event() > 0) {
                                panjang = ("-" + df.format(Double.parseDouble(String.valueOf(reports.getDiscount_event())))).length() + "Disc. Event".length();
                                priceToShow = "" + "Disc. Event";
                                tampilspace = (32 - panjang);
                                for (int l = 0; l < tampilspace; l++) {
                                    priceToShow = priceToShow + " ";
                                }
                                priceToShow += "-" + df.format(Double.parseDouble(String.valueOf(reports.getDiscount_event())));
                                printer.printStr(priceToShow, null);
                            }

                            if (reports.getDiscount_extra() > 0) {
                                panjang = ("-" + df.format(Double.parseDouble(String.valueOf(reports.getDiscount_extra())))).length()  + "Disc. Extra".length();
                                priceToShow = "" + "Disc. Extra";
                                tampilspace = (32 - panjang);
                                for (int l = 0; l < tampilspace; l++) {
                                    priceToShow = priceToShow + " ";
                                }
                                priceToShow += "-" + df.format(Double.parseDouble(String.valueOf(reports.getDiscount_extra())));

                                printer.printStr(priceToShow, null);

                            }
                            if (reports.getReward_redeem() > 0) {
                                panjang = ("-" + df.format(Double.parseDouble(String.valueOf(reports.getReward_redeem())))).length() + "Redeem Reward".length();
                                priceToShow = "" + "Redeem Reward";
                                tampilspace = (32 - panjang);
                                for (int l = 0; l < tampilspace; l++) {
                                    priceToShow = priceToShow + " ";
                                }
                                priceToShow += "-" + df.format(Double.parseDouble(String.valueOf(reports.getReward_redeem())));
                                printer.printStr(priceToShow, null);
                            }
                            if (reports.getTaxes() > 0){

                                // "%%" is counted as a single printed character
                                int panjangPajak = (session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%%)").length() - 1;

                                String tmpTex = df.format(Double.parseDouble(String.valueOf(reports.getTaxes())));
                                // With name "Tax" and value 10, "Tax (10%%)" is 10 characters,
                                // minus 1 gives 9, plus "1,500" (5) makes 14, leaving 18 spaces.
                                int panjangnominal = panjangPajak + tmpTex.length();

                                priceToShow =  session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%%)";
                                tampilspace = (32 - panjangnominal);
                                for (int l = 0; l < tampilspace; l++) {
                                    priceToShow += " ";
                                }
                                priceToShow += tmpTex;
                                printer.printStr(priceToShow, null);
                            }
                        }
                        printer.printStr(separator, null);


                        // The "Rp. " prefix counts toward the width: a total of 45,000 gives "Rp.
                        // 45,000" (10) plus "Total" (5) = 15, leaving 17 spaces; the formatted
                        // amount is built a second time when appended.
                        String price = "Rp. " + df.format(Double.parseDouble(String.valueOf(reports.getTotal())));
                        priceToShow =  ""  + "Total";
                        int panjang = price.length() + "Total".length();
                        int spaceToAdd = 32 - (panjang);
                        for (int i = 0; i < spaceToAdd; i++) {
                            priceToShow += " ";
                        }
                        priceToShow += "Rp. " + df.format(Double.parseDouble(String.valueOf(reports.getTotal())));

                        printer.printStr(priceToShow, null);
                        printer.printStr(separator, null);
                        custData = "";
                        // 2 spaces, the 28-character draft banner and 2 more give 32, centering
                        // it; drafts skip every payment, quantity, reference, customer and refund
                        // row below.
                        if (mode == Constant.PRINT_DRAFT){
                            for (int i = 0; i < 2; i++) {
                                custData += " ";
                            }
                            custData += "**DRAFT, NOT FINAL RECEIPT**\n\n";
                            printer.printStr(custData, null);
                        }

                        else {
                            // Any type other than "split" in any case prints one row with the type
                            // as label and the tendered amount; Change is added only when the type
                            // equals "Cash" ignoring case.
                            if (!reports.getPayment_type().equalsIgnoreCase("split")) {
                                price = "Rp. " + df.format(Double.parseDouble(String.valueOf(reports.getTendered())));
                                priceToShow = "" + reports.getPayment_type();
                                panjang = price.length() + reports.getPayment_type().length();
                                spaceToAdd = 32 - (panjang);
                                for (int i = 0; i < spaceToAdd; i++) {
                                    priceToShow += " ";
                                }
                                priceToShow += "Rp. " + df.format(Double.parseDouble(String.valueOf(reports.getTendered())));

                                printer.printStr(priceToShow, null);

                                if (reports.getPayment_type().equalsIgnoreCase("Cash")) {
                                    price = "Rp. " + df.format(Double.parseDouble(String.valueOf(reports.getChange())));
                                    priceToShow = "" + "Change";
                                    panjang = price.length() + "Change".length();
                                    spaceToAdd = 32 - (panjang );
                                    for (int i = 0; i < spaceToAdd; i++) {
                                        priceToShow += " ";
                                    }
                                    priceToShow += "Rp. " + df.format(Double.parseDouble(String.valueOf(reports.getChange())));

                                    printer.printStr(priceToShow, null);
                                }
                            } else {
                                // Entries are separated by '&' and each needs the form label#value
                                // since value[1] is read. Labels containing "ref" in any case
                                // print the value as trimmed text, all others must parse as a
                                // double, so "Cash#50000&Card#20000&Change#5000" gives rows "#1
                                // Cash", "#2 Card" and "Change".
                                String[] splitted = reports.getPaymentSplit().split("&");
                                int index = 1;
                                for (int k = 0; k < splitted.length; k++) {
                                    String[] value = splitted[k].split("#");
                                    double tampung = 0;
                                    String valueItem = value[0];
                                    if (valueItem.toLowerCase().contains("ref")) {
                                        price = "" + value[1].trim();
                                        // spaceToAdd first holds the value width and is then
                                        // reused for the padding count.
                                        spaceToAdd = price.length();
                                    } else {
                                        tampung = Double.parseDouble(value[1]);
                                        price = "" + df.format(tampung);
                                        spaceToAdd = price.length();
                                    }

                                    if (valueItem.toLowerCase().contains("change") || valueItem.toLowerCase().contains("ref")) {
                                        priceToShow = "" + valueItem;
                                        panjang = valueItem.length();
                                    } else {
                                        // index advances only on numbered entries, so change and
                                        // reference rows never use up a number.
                                        priceToShow = "#" + index + " " + valueItem;
                                        panjang = ("#" + index + " " + valueItem).length();
                                        index++;
                                    }
                                    spaceToAdd = 32 - (panjang + spaceToAdd);
                                    for (int j = 0; j < spaceToAdd; j++) {
                                        priceToShow += " ";
                                    }

                                    if (valueItem.toLowerCase().contains("ref"))
                                        priceToShow += value[1].trim();
                                    else
                                        priceToShow += df.format(tampung);

                                    printer.printStr(priceToShow, null);
                                }
                            }

                            // Qty shows reports.getQty as text through string concatenation.
                            price = "" + reports.getQty();
                            priceToShow = "" + "Qty";
                            panjang = price.length() + "Qty".length();
                            spaceToAdd = 32 - (panjang);
                            for (int i = 0; i < spaceToAdd; i++) {
                                priceToShow += " ";
                            }
                            priceToShow += reports.getQty();

                            printer.printStr(priceToShow, null);
                            // Ref. No appears only for non-split payments whose type does not
                            // contain "cash" in any case.
                            if (!reports.getPayment_type().equalsIgnoreCase("split") && (!reports.getPayment_type().toLowerCase().contains("cash"))) {
                                price = "" + reports.getRefReceipt();
                                priceToShow = "" + "Ref. No";
                                panjang = price.length() + "Ref. No".length();
                                spaceToAdd = 32 - (panjang);
                                for (int i = 0; i < spaceToAdd; i++) {
                                    priceToShow += " ";
                                }
                                priceToShow += reports.getRefReceipt();

                                printer.printStr(priceToShow, null);
                            }
                            // Customer and loyalty rows appear only for a positive merchant ID,
                            // and each point row only when its own value is positive.
                            if(reports.getCustMerchantID() > 0){
                                printer.printStr(separator, null);
                                price = reports.getCustomerName();
                                priceToShow = "" + "Customer";
                                panjang = price.length() + "Customer".length();
                                spaceToAdd = 32 - (panjang);
                                for (int i = 0; i < spaceToAdd; i++) {
                                    priceToShow += " ";
                                }
                                priceToShow += price;

                                printer.printStr(priceToShow, null);

                                if (reports.getPointEarn() > 0) {
                                    price = df.format(Double.parseDouble(String.valueOf(reports.getPointEarn())));
                                    priceToShow = "" + "Earned Point";
                                    panjang = price.length() + "Earned Point".length();
                                    spaceToAdd = 32 - (panjang);
                                    for (int i = 0; i < spaceToAdd; i++) {
                                        priceToShow += " ";
                                    }
                                    priceToShow += price;

                                    printer.printStr(priceToShow, null);
                                }

                                if (reports.getPointUsed() > 0) {

                                    price = df.format(Double.parseDouble(String.valueOf(reports.getPointUsed())));
                                    priceToShow = "" + "Redeemed Point";
                                    panjang = price.length() + "Redeemed Point".length();
                                    spaceToAdd = 32 - (panjang);
                                    for (int i = 0; i < spaceToAdd; i++) {
                                        priceToShow += " ";
                                    }
                                    priceToShow += price;

                                    printer.printStr(priceToShow, null);
                                }

                                if (reports.getEndingBalance() > 0) {

                                    price = df.format(Double.parseDouble(String.valueOf(reports.getEndingBalance())));
                                    priceToShow = "" + "Point Balance";
                                    panjang = price.length() + "Point Balance".length();
                                    spaceToAdd = 32 - (panjang);
                                    for (int i = 0; i < spaceToAdd; i++) {
                                        priceToShow += " ";
                                    }
                                    priceToShow += price;

                                    printer.printStr(priceToShow, null);
                                }
                            }

                            // The refund block uses the same test as the header banner; the extra
                            // 1 counts the '#' before the number, and getReason must be non-null
                            // because its length is read.
                            if (reports.getRefundReceipt() != null && !reports.getRefundReceipt().equals("")){
                                printer.printStr(separator, null);
                                price = Tools.formatReceiptNumber(reports.getRefundReceipt());
                                priceToShow = "Refund";
                                panjang = price.length() + "Refund".length() + 1;
                                spaceToAdd = 32 - (panjang);
                                for (int i = 0; i < spaceToAdd; i++) {
                                    priceToShow += " ";
                                }
                                priceToShow += "#" + price;
                                printer.printStr(priceToShow, null);

                                price = "Rp. " + df.format(Double.parseDouble(String.valueOf(reports.getTotal_refund())));
                                priceToShow = "Refund Amount";
                                panjang = price.length() + "Refund Amount".length();
                                spaceToAdd = 32 - (panjang);
                                for (int i = 0; i < spaceToAdd; i++) {
                                    priceToShow += " ";
                                }
                                priceToShow += price;
                                printer.printStr(priceToShow, null);

                                price = reports.getReason();
                                priceToShow = "Reason";
                                panjang = price.length() + "Reason".length();
                                spaceToAdd = 32 - (panjang);
                                for (int i = 0; i < spaceToAdd; i++) {
                                    priceToShow += " ";
                                }
                                priceToShow += price;
                                printer.printStr(priceToShow, null);

                                // Any nonzero correction prints, so a negative value shows with
                                // the minus sign df adds.
                                if (reports.getPointCorrection() != 0){
                                    price = "" + df.format(reports.getPointCorrection());
                                    priceToShow = "Point Correction";
                                    panjang = price.length() + "Point Correction".length();
                                    spaceToAdd = 32 - (panjang);
                                    for (int i = 0; i < spaceToAdd; i++) {
                                        priceToShow += " ";
                                    }
                                    priceToShow += price;
                                    printer.printStr(priceToShow, null);
                                }
                            }

                        }

                        printer.printStr("\n\n", null);

                        // The trailing line breaks are queued with a 10-dot indent to add empty
                        // feed after the last row.
                        printer.leftIndent(Short.parseShort("10"));
                        priceToShow = "\n\n\n\n\n\n\n";

                        printer.printStr(priceToShow, null);

                        // start comes last, after all content has been added since init.
                        printer.start();

                    } catch (Exceptions e) {
                        e.printStackTrace();
                        ShowMsg.showMsg(context.getString(R.string.punknown), context, Toast.LENGTH_SHORT);
                    }
                }
            }).start();

        } else {
            // Shown when the Neptune service is unavailable; nothing is printed.
            Toast.makeText(context, "Please Use A920 Device", Toast.LENGTH_SHORT).show();

        }
    }


    // widens the bitmap to the next multiple of 8 pixels
    private static Bitmap scaleImage(Bitmap bitmap) {
        int oWidth = bitmap.getWidth();
        int oHeight = bitmap.getHeight();

        // A 100-pixel width becomes (12 + 1) * 8 = 104, and an exact multiple such as 384 still
        // grows to 392.
        int scaleWidth = ((oWidth / 8) + 1) * 8;

        float factor = (float)scaleWidth / oWidth;

        Matrix matrix = new Matrix();
        // The vertical factor of 1 keeps the height; createBitmap with filtering true smooths the
        // stretched columns.
        matrix.postScale(factor, 1);
        return Bitmap
                .createBitmap(bitmap, 0, 0, oWidth, oHeight, matrix, true);
    }


    /**
     * Returns null when content is null, when the writer rejects it, or on WriterException, so
     * callers must check for null before using the result.
     */
    public static Bitmap getBitmap(String content, int codeType, int width, int height) {
        BarcodeFormat barcodeFormat = convertToZXingFormat(codeType);
        Bitmap bitmap = null;
        try {
            bitmap = encodeAsBitmap(content, barcodeFormat, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Codes are single-bit values; any unmatched value, including 0x10 and 0x100, falls to
     * CODE_128 like the default case.
     */
    private static BarcodeFormat convertToZXingFormat(int codeType) {
        BarcodeFormat barcodeFormat;

        switch (codeType) {
            case 0x01:
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            case 0x02:
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            case 0x04:
                barcodeFormat = BarcodeFormat.CODE_93;
                break;
            case 0x08:
                barcodeFormat = BarcodeFormat.CODABAR;
                break;
            case 0x20:
                barcodeFormat = BarcodeFormat.EAN_13;
                break;
            case 0x40:
                barcodeFormat = BarcodeFormat.EAN_8;
                break;
            case 0x80:
                barcodeFormat = BarcodeFormat.ITF;
                break;
            case 0x200:
                barcodeFormat = BarcodeFormat.UPC_A;
                break;
            case 0x400:
                barcodeFormat = BarcodeFormat.UPC_E;
                break;
            default:
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
        }
        return barcodeFormat;
    }

    private static Bitmap encodeAsBitmap(String contents, BarcodeFormat format,
                                         int desiredWidth, int desiredHeight) throws WriterException {
        // A null content yields null before any encoding is tried.
        if (contents == null) {
            return null;
        }
        // hints stay null when every character is 0xFF or below, leaving ZXing's default character
        // set in place.
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            result = writer.encode(contents, format, desiredWidth,
                    desiredHeight, hints);
        } catch (IllegalArgumentException iae) {
            // An IllegalArgumentException, such as content the chosen format cannot represent,
            // returns null; a WriterException propagates to getBitmap, which also returns null.
            return null;
        }


        // Dimensions are read back from the matrix rather than taken from the requested size.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row, so module (x, y) lands at y * width + x, matching the
            // stride of width given to setPixels.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap =Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns "UTF-8" at the first character above 0xFF, outside the single-byte ISO-8859-1 range,
     * and null otherwise, including for empty content.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
