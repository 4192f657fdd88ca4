/*
 * Lays out an order slip as 40-column text and adds it to an ePOS2 Printer buffer; nothing in this
 * file sends the buffer to the printer. createReceiptData reads the first Realm Configuration row
 * and writes a centred header with the store name, address, phone, a copy marker for reprints, the
 * date and time, the receipt or table number, and the user's name. It then writes left-aligned
 * item lines indented by addSpace(48, 40), wrapping long names and notes, and ends with a feed and
 * a cut. It returns false for a null printer or any exception, and true otherwise. Realm is closed
 * on every path.
 */
package id.co.torretro.metapos.printer;

import android.content.Context;

import com.epson.epos2.printer.Printer;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.ShowMsg;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReceiptEpsonFunctionOrder {
    /**
     * Expects transaction dates as yyyy-MM-dd and every checkout item name to contain "|". A name
     * without "|" throws at items[1], which lands in the catch block, so the method returns false.
     */
    public static boolean createReceiptData(Context context, Printer mPrinter,
                                            ReceiptOrder.Details transaction,
                                            int storeType, int printType, SessionManagement session) {

        // Holds the name of the printer step passed to ShowMsg.showException. It is set only
        // before addTextAlign and addCut, so a failure anywhere between those two is reported
        // under "addTextAlign".
        String method = "";
        StringBuilder receiptData = new StringBuilder();
        Realm realm = Realm.getDefaultInstance();
        String ord_type = CoreApplication.getInstance().getSession().getData("NewUserRole").toString()
                ;
        // The finally block is not reached on this path, so Realm is closed here explicitly.
        if (mPrinter == null) {
            realm.close();
            return false;
        }

        try {
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            // "Meta POS" and empty address and phone remain when there is no valid Configuration
            // row, so the header is just that name.
            String line = "Meta POS";
            String receiptAddress = "";
            String receiptPhone = "";

            Configuration conf = realm.where(Configuration.class)
                    .findFirst();

            if (conf != null) {
                if (conf.isValid()){
                    // storeType 0 takes the address from the configuration, and any other value
                    // uses the session's "NewStoreName". The site name always comes from the
                    // configuration.
                    if (storeType == 0) {
                        receiptAddress = conf.getReceiptAddr();
                    } else {
                        receiptAddress = CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
                    }
                    line = conf.getSite_name();
                    receiptPhone = conf.getReceiptPhone();
                }
            }

            receiptData.append("\n");
            receiptData.append(line +
                    "\n");
            if (!receiptAddress.equals("")) {
                receiptData.append(receiptAddress +
                        "\n");
            }
            if (receiptPhone != null && !receiptPhone.equals("")) {
                receiptData.append("P. " + receiptPhone +
                        "\n");
            }
            receiptData.append("\n");
            if (printType == Constant.REPRINT_TRANSACTION) {
                receiptData.append("**COPY**\n\n");
            }

            SimpleDateFormat sourceDate = new SimpleDateFormat("yyyy-MM-dd");;
            SimpleDateFormat targetDate = new SimpleDateFormat("dd-MMM-yyyy");
            String trx_date ;
            try {
                // A date that fails to parse leaves trx_date empty, and the line then holds only
                // the time pushed to the right.
                Date newDate = sourceDate.parse(transaction.getTransaction_date());
                trx_date = targetDate.format(newDate);
            } catch (ParseException e) {
                e.printStackTrace();
                trx_date = "";
            }

            // The padding fills the line to 40 characters. An 11-character date and an 8-character
            // time give 40 - 19 = 21 spaces. If the count is negative, the loop adds nothing and
            // the line runs past 40.
            int count = 40 - (trx_date.length() + ("" + transaction.getTransaction_time()).length());

            String spaceBtwn = trx_date + "";

            for(int i = 0; i < count; i++) {
                spaceBtwn = spaceBtwn + " ";
            }

            receiptData.append(spaceBtwn +
                    transaction.getTransaction_time() +
                    "\n");

            if (printType == Constant.PRINT_ITEM) {
                String ord_no = Tools.formatReceiptNumber(transaction.getOrderNumber());
                String txt = "Receipt No.";

                // The extra 1 accounts for "#". With the 11-character "Receipt No." and a
                // 6-character number, 40 - 18 = 22 spaces are added, for a line of exactly 40.
                int length = 40 - (String.valueOf(txt).length() + ord_no.length() + 1);
                for(int i = 0; i < length; i++) {
                    txt = txt + " ";
                }
                receiptData.append(txt + "#" + ord_no +
                        "\n");
            }
            else {
                String tab_no = transaction.getTableNumber();
                String txt = "Table No.";

                int length = 40 - (String.valueOf(txt).length() + tab_no.length() + 1);
                for(int i = 0; i < length; i++) {
                    txt = txt + " ";
                }
                receiptData.append(txt + "#" + tab_no +
                        "\n");
            }

            String name = session.getData("NewFullName").toString();
            String txt = "Print By";

            // "Print By" has 8 characters, so a 12-character name gets 20 spaces. A name of 32 or
            // more characters gets no padding.
            int length = 40 - (String.valueOf(txt).length() + name.length());
            for(int i = 0; i < length; i++) {
                txt = txt + " ";
            }

            receiptData.append(txt +
                    session.getData("NewFullName").toString() +
                    "\n");

            receiptData.append("----------------------------------------\n");
            receiptData.append("ORDER                                   \n");
            receiptData.append("----------------------------------------\n");
            // The header is queued while centre alignment is active. The builder is then replaced
            // so that the item lines can be queued separately under left alignment.
            mPrinter.addText(receiptData.toString());

            receiptData = new StringBuilder();

            DecimalFormatSymbols dfs =
                    DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
            // Group separators follow the device locale, so 1500 prints as "1,500" or "1.500".
            // There is no fraction part, so a quantity of 2.5 prints without decimals.
            DecimalFormat df = new DecimalFormat("#,###,###", dfs);

            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            // addSpace(48, 40) gives 4 spaces. Every item and note line starts with this margin,
            // which centres the 40-column block on a 48-column line.
            String space = addSpace(48, 40);
            for (int i = 0; i < transaction.getCheckouts().size(); i++) {
                double qty = transaction.getCheckouts().get(i).getQuantity();
                String notes = transaction.getCheckouts().get(i).getNotes();
                // For a name "A|B" where A and B differ, the first line shows the quantity and A,
                // and B follows on the lines below, indented under the name. When both parts are
                // equal, only A is printed, next to the quantity.
                String items [] = transaction.getCheckouts().get(i).getItem_name().split("\\|");
                int li = items[1].length();
                int nameLength = items[0].length();

                String qtyText = df.format(qty);
                // jc is the width of the quantity text plus two separating spaces. Each wrapped
                // piece of the name therefore holds 40 - jc characters.
                int jc = qtyText.length() + 2;
                // indent under the quantity column
                String jc_text = "";
                for(int j = 0; j < qtyText.length(); j++) {
                    jc_text = jc_text + " ";
                }

                String bufferItem = "";
                if (!items[0].equals(items[1])) {
                    bufferItem = df.format(qty) + "  " + items[0];

                    int n = 40 - bufferItem.length();

                    for(int j = 0; j < n; j++) {
                        bufferItem= bufferItem + " ";
                    }

                    receiptData.append(space + bufferItem +  "\n");

                    if ((jc + li) > 40) {
                        String itemName = "";
                        int modleng;
                        // modleng is the line count, ceil(li / (40 - jc)).
                        if ((li%(40 - jc)) == 0){
                            modleng = (li/(40 - jc));
                        }
                        else {
                            modleng = (li/(40 - jc)) + 1;
                        }

                        int len = 1;

                        int a = 0;
                        while (len <= modleng) {
                            int b;
                            if (len != modleng){
                                b = (0) + 40 - jc + a;
                            }
                            else{
                                // The last piece always ends at the full name length, which
                                // absorbs the shorter remainder.
                                b = (0) + li;
                            }

                            itemName += space + jc_text + "  "+items[1].substring(a, b) + "\n";
                            len++;
                            a = b;
                        }
                        receiptData.append("" + itemName );
                    }
                    else {
                        receiptData.append("" +space + jc_text + "  "+items[1] +  "\n");
                    }
                } else {
                    if ((jc + nameLength) > 40) {
                        bufferItem = space + df.format(qty);

                        int modleng;
                        if ((nameLength%(40 - jc)) == 0){
                            modleng = (nameLength/(40 - jc));
                        }
                        else{
                            modleng = (nameLength/(40 - jc)) + 1;
                        }

                        int len = 1;
                        int a = 0;
                        while (len <= modleng) {

                            int b;
                            if (len != modleng){
                                b = (0) + 40 - jc + a;
                            }
                            else{
                                b = (0) + nameLength;
                            }

                            // The first piece continues the quantity line. Later pieces start with
                            // the margin, blanks as wide as the quantity text, and two spaces, so
                            // they line up under the name.
                            if (len == 1){
                                bufferItem += "  "+items[0].substring(a, b) + "\n";
                            }
                            else{
                                bufferItem += space + jc_text + "  "+items[0].substring(a, b) + "\n";
                            }
                            len++;
                            a = b;
                        }
                    }
                    else{
                        bufferItem = space + df.format(qty) + "  " + items[0] +  "\n";
                    }
                    receiptData.append(bufferItem);
                }

                if (notes != null && !notes.isEmpty()){
                    String buf = "";

                    // Notes under 39 characters fit on one "- " line. Longer notes put their first
                    // 39 characters on that line and the rest on one more line, which has only the
                    // margin and is not wrapped further.
                    if (notes.length() < 39) {
                        buf = space + "- " + notes;

                        int w = 40 - (notes.length() + 2);

                        for(int j = 0; j < w; j++) {
                            buf= buf + " ";
                        }
                    }
                    else {
                        buf = space + "- " + notes.substring(0,39);

                        buf += "\n";
                        buf += space + notes.substring(39, notes.length());;

                        // For notes of 78 characters or more, w is zero or negative and no padding
                        // is added.
                        int w = 80 - (notes.length() + 2);

                        for(int j = 0; j < w; j++) {
                            buf= buf + " ";
                        }
                    }

                    buf += "\n";
                    // An extra empty line follows each note to separate it from the next item.
                    receiptData.append(buf + "\n" );
                }
            }

            mPrinter.addText(receiptData.toString());
            // Three blank lines are fed before the cut. method is updated first so that a cut
            // failure is reported under "addCut".
            mPrinter.addFeedLine(3);
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);

        } catch (Exception e) {
            ShowMsg.showException(e, method, context);
            return false;
        } finally {
            // Runs on both the success path and the exception path, so Realm opened at the start
            // is closed after the early check.
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return true;
    }

    /**
     * Returns half the difference in spaces, rounded down by integer division. (48, 40) gives 4,
     * (49, 40) also gives 4, and a maxLine smaller than centerLine gives an empty string.
     */
    public static String addSpace(int maxLine, int centerLine) {
        String temp = "";
        int space = (maxLine - centerLine) / 2;
        for (int i = 0; i < space; i++) {
            temp = temp + " ";
        }
        return temp;
    }
}
