/*
 * Prints an order ticket on a terminal printer reached through the Neptune service, laid out for
 * 32-character lines. createReceipt first reads the store name, address and phone from the first
 * Realm Configuration record and from session data, then closes Realm. A new thread then queues
 * these lines: a centered header, an optional COPY marker, a date and time line, a table or
 * receipt number line, a print-by line, and each checkout item with its quantity, name, wrapped
 * modifier and notes. It ends by feeding paper and starting the print job. When no Neptune service
 * is available, only a toast is shown.
 */
package id.co.torretro.metapos.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.widget.Toast;

import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;
import com.pax.ipp.service.aidl.Exceptions;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ReceiptBWFunctionOrder {

    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;
    private static Context mcontext;

    /**
     * Returns as soon as the print thread is started, so the caller cannot tell whether printing
     * succeeded. The only parameters the code reads are eventId, context, printTypeOrder, reports,
     * session and orderIndicator's neighbours context and session; the session's NewFullName is
     * read later on the print thread.
     */
    public static void createReceipt(final BluetoothDevice device, final int eventId, final Context context, final HsBluetoothPrintDriver printerdriver, final int printTypeOrder, final ReceiptOrder.Details reports, SessionManagement session, String orderIndicator){
        // A null service means this is not a supported terminal, and the else branch at the end
        // shows a toast instead of printing.
        Neptune neptune = NeptuneUser.getInstance(context).getService();
        if (neptune != null) {
            final IPrinter printer = neptune.getDal().getPrinter();

            String receipt_address = "";
            String storeName = "Meta POS";
            String receipt_phone = "";
            Realm realm = Realm.getDefaultInstance();
            // findFirst returns null when no Configuration is stored, and then the defaults stay:
            // name "Meta POS" with an empty address and phone.
            Configuration configuration = realm.where(Configuration.class).findFirst();
            if(configuration != null){
                // The eventId test swaps the sources. With 0, the address comes from the
                // configuration and the name from the session's NewStoreName. With any other
                // value, the address line shows NewStoreName and the name comes from the
                // configured site name.
                if (eventId == 0){
                    receipt_address = configuration.getReceiptAddr();
                }else {
                    receipt_address = CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
                }

                if (eventId == 0){
                    storeName = CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
                }else {
                    storeName =  configuration.getSite_name();
                }

                receipt_phone = configuration.getReceiptPhone();
            }

            // Realm is closed before the thread starts, so the runnable uses only the strings
            // captured in the final locals below and never the Realm instance.
            if(realm != null && !realm.isClosed())
                realm.close();

            final String addressText =  receipt_address ;
            final String estoreName = storeName ;
            final String receiptPhone = receipt_phone ;
            // This can become "P. null" when no phone is configured, but the phone line prints
            // only when receiptPhone is non-null and non-empty.
            final String estorePhone = "P. " + receiptPhone;

            // Printing runs off the calling thread; printer errors are caught, logged and shown
            // as a toast inside it, so they never reach the caller.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String text = "";
                        // Builds a 32-dash separator, one full line of the paper width that every
                        // layout below assumes.
                        for (int z = 0; z < 32; z++) {
                            text += "-";
                        }


                        printer.init();
                        printer.leftIndent(Short.parseShort("0"));
                        if (!estoreName.equals("")) {
                            String textName = "";
                            // Centers by left padding only, for example "Meta POS" (8 chars) gets
                            // (32-8)/2 = 12 spaces. Text of 32 or more characters is printed
                            // without padding.
                            if (estoreName.length() < 32) {
                                int spaceLength = (32 - estoreName.length())/2;
                                for (int i = 0; i < spaceLength; i++) {
                                    textName += " ";
                                }
                            }
                            printer.printStr(textName + estoreName + "\n", null);
                        } else {
                            printer.printStr("\n", null);
                        }

                        if (!addressText.equals("")){
                            String textAddress = "";
                            if (addressText.length() < 32) {
                                int spaceLength = (32 - addressText.length())/2;
                                for (int i = 0; i < spaceLength; i++) {
                                    textAddress += " ";
                                }
                            }
                            printer.printStr(textAddress + addressText + "\n\n", null);
                        } else {
                            printer.printStr("\n", null);
                        }

                        if (receiptPhone != null && !receiptPhone.equals("")) {
                            String textPhone = "";
                            if (estorePhone.length() < 32) {
                                int spaceLength = (32 - estorePhone.length())/2;
                                for (int i = 0; i < spaceLength; i++) {
                                    textPhone += " ";
                                }
                            }
                            printer.printStr(textPhone + estorePhone + "\n\n", null);
                        } else {
                            printer.printStr("\n", null);
                        }

                        // 12 spaces plus the 8-character "**COPY**" centers the marker in 32
                        // columns, and it is printed only for reprints.
                        String addPrint = "";
                        for (int a = 0; a < 12; a++) {
                            addPrint += " ";
                        }
                        if (printTypeOrder == Constant.REPRINT_TRANSACTION) {
                            printer.printStr(addPrint + "**COPY**\n\n", null);
                        }

                        printer.leftIndent(Short.parseShort("0"));

                        // Converts the stored yyyy-MM-dd date to dd-MMM-yyyy, with the month
                        // abbreviation in the default locale. On a parse failure the date part is
                        // left empty and only the time is printed.
                        SimpleDateFormat sdf   = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat sdfo   = new SimpleDateFormat("dd-MMM-yyyy");
                        String transactionDateFormat = "";
                        try {
                            transactionDateFormat = sdfo.format(sdf.parse(reports.getTransaction_date()));
                        }catch (ParseException ex){
                            ex.printStackTrace();
                        };
                        // Pads between date and time so the time ends at column 32. For example,
                        // an 11-character date and an 8-character time get 13 spaces. If the two
                        // together exceed 32, spaceNum is negative and no spaces are added.
                        int spaceNum = 32 - (transactionDateFormat.length() + ("" + reports.getTransaction_time()).length());
                        String spaceText = "";
                        for (int i = 0; i < spaceNum; i++) {
                            spaceText += " ";
                        }
                        transactionDateFormat = transactionDateFormat + spaceText + reports.getTransaction_time();

                        printer.printStr(transactionDateFormat ,null);

                        // numberLength keeps the length of the table or receipt number and is
                        // reused below when padding each item line.
                        int numberLength;
                        // Every print type except PRINT_ITEM shows the table number, and
                        // PRINT_ITEM shows the formatted receipt number.
                        if(printTypeOrder != Constant.PRINT_ITEM){
                            String tableNumber = reports.getTableNumber();
                            numberLength = tableNumber.length();
                            String opentext = "";
                            opentext = opentext + "Table No.";
                            // 9 is the length of "Table No." and 1 is the "#". Table "12" gives
                            // 32-(9+2+1) = 20 spaces, so the number ends at column 32.
                            int stc = 32-(9+numberLength+1);
                            for (int i2 = 0; i2 < stc; i2++) {
                                opentext += " ";
                            }
                            String merge = opentext + "#" + tableNumber;
                            printer.printStr(merge, null);
                        } else {
                            String invoiceFormat = Tools.formatReceiptNumber(reports.getOrderNumber());
                            numberLength = invoiceFormat.length();
                            String opentext = "";
                            opentext = opentext + "Receipt No.";
                            // Same right alignment as the table line, with 11 for the length of
                            // "Receipt No.".
                            int stc = 32-(11+numberLength+1);
                            for (int i2 = 0; i2 < stc; i2++) {
                                opentext += " ";
                            }

                            String trxText = opentext + "#" + invoiceFormat;
                            printer.printStr(trxText,null);
                        }

                        StringBuilder printby = new StringBuilder();
                        printby.append("Print By ");
                        String name = session.getData("NewFullName").toString();

                        // "Print By " is 9 chars. A 30-char name gives a total of 39, so the name
                        // keeps 30-7-3 = 20 chars plus "...", and the line is exactly 32. A total
                        // of exactly 32 also triggers this, replacing the last 3 chars with "...".
                        int totalLen = name.length() + printby.length();
                        if (totalLen >= 32){
                            name = name.substring(0, name.length() - (totalLen - 32) - 3) + "...";
                        }

                        // Pads between the label and the name so the name ends at column 32.
                        int spaceNum1 = 32 - (printby.length() + name.length());
                        for (int i1 = 0; i1 < spaceNum1; i1++) {
                            printby.append(" ");
                        }

                        printer.printStr(printby.append(name).toString(), null);
                        printer.printStr(text, null);


                        // "ORDER" plus 27 spaces fills exactly one 32-character line.
                        String order = "ORDER";
                        for (int i1 = 0; i1 < 27; i1++) {
                            order += " ";
                        }
                        printer.printStr(order + "\n", null);

                        printer.printStr(text,null);
                        // The quantity uses the device locale's grouping separator and no
                        // decimals, so 1500 prints as "1,500" or "1.500" depending on the locale.
                        DecimalFormatSymbols sym = DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
                        DecimalFormat df = new DecimalFormat("#,###,###", sym);
                        String totalTemp = "";
                        CoreApplication.getInstance().getSession().getData("NewUserRole").toString();
                        for (int i = 0; i < reports.getCheckouts().size(); i++){
                            final double Qty = reports.getCheckouts().get(i).getQuantity();
                            String notes = reports.getCheckouts().get(i).getNotes();
                            String itemName = reports.getCheckouts().get(i).getItem_name();

                            // item name is stored as "name|modifier"
                            String[] splitTrxPOS = itemName.split("\\|");
                            // The item name must contain a "|" followed by non-empty text. split
                            // drops trailing empty parts, so without that the modifier index does
                            // not exist.
                            final String baseName = splitTrxPOS[0];
                            final String modif = splitTrxPOS[1];

                            // preLen is the column where the name starts (quantity plus two
                            // spaces). preModif is a blank of quantity width, so continuation
                            // lines line up under the name.
                            int modifLength = modif.length();
                            int qtyLength = df.format(Qty).length();

                            int preLen = df.format(Qty).length() + 2;
                            String preModif = "";
                            for (int m = 0; m < qtyLength; m++) {
                                preModif += " ";
                            }

                            // When the modifier differs from the base name, the quantity and base
                            // name get their own line and the modifier is indented below. When
                            // they are equal, a single quantity-and-name entry is built.
                            if (!baseName.equals(modif)) {
                                printer.printStr(df.format(Qty) + "  " + baseName + "\n",null);

                                // Wraps the modifier into chunks of 32-preLen chars. For example,
                                // quantity "2" gives preLen 3 and chunks of 29, so a 60-char
                                // modifier gives 3 chunks: 0-29, 29-58 and 58-60. Each full chunk
                                // plus its 3-char prefix is exactly 32 chars, so the chunks fill
                                // whole lines with no newline between them.
                                if(modifLength + qtyLength + 2 > 32){
                                    int lineModifNum = 0;
                                    if (modifLength % (32 - preLen) == 0){
                                        lineModifNum = modifLength/ (32 - preLen);
                                    }else{
                                        lineModifNum = (modifLength/ (32 - preLen)) +1;
                                    }

                                    String print = "";
                                    int start = 0;
                                    int last = 0;
                                    int j;
                                    for (j = 1; j <= lineModifNum; j++){
                                        if (j!= lineModifNum){
                                            last = start + 32 - preLen;
                                        }else{
                                            last = modifLength;
                                        }
                                        print += preModif + "  " + modif.substring(start,last);
                                        start = last;
                                    }
                                    totalTemp += print;
                                }else {
                                    totalTemp += preModif + "  " + modif;
                                }
                            } else {
                                // Wraps the same way, but the first chunk follows the quantity
                                // instead of a blank prefix. The slices are taken from modif,
                                // which is equal to baseName in this branch.
                                String nameLines = "";
                                if (df.format(Qty).length() + baseName.length() + 2 > 32) {
                                    nameLines += df.format(Qty);
                                    int lineNameNum = 0;
                                    int j = 0;
                                    if(baseName.length() % (32 - preLen) == 0){
                                        lineNameNum = baseName.length()/(32 - preLen);
                                    }else{
                                        lineNameNum = (baseName.length()/(32 - preLen))+1;
                                    }

                                    int start = 0;
                                    int last = 0;
                                    for (j = 1; j <= lineNameNum; j++){
                                        if (j!= lineNameNum){
                                            last = start + 32 - preLen;
                                        }else{
                                            last = baseName.length();
                                        }
                                        if (j == 1){
                                            nameLines += "  " + modif.substring(start,last);
                                        }else {
                                            nameLines += preModif + "  " + modif.substring(start,last);
                                        }
                                        start = last;
                                    }
                                    totalTemp += nameLines;
                                } else {
                                    totalTemp += df.format(Qty) + "  " + baseName;
                                }
                            }
                            // Pads to 32 minus the current text length minus the table or receipt
                            // number length. For example, "2  Nasi" (7 chars) with a 2-char number
                            // gets 23 spaces. Wrapped text longer than that gets no padding,
                            // because stc is negative.
                            int lineLength = totalTemp.length() + numberLength;
                            int stc = 32-(lineLength);
                            for (int i2 = 0; i2 < stc; i2++) {
                                totalTemp += " ";
                            }
                            printer.printStr(totalTemp, null);



                            // Notes go on their own line after a "- " marker and are skipped when
                            // null or empty.
                            if (notes != null && !notes.isEmpty()){
                                printer.printStr("\n- " + notes +"\n",null);
                            }

                            // Adds a blank line between items but not after the last one.
                            if (i != reports.getCheckouts().size() - 1) {
                                printer.printStr("\n", null);
                            }
                            // totalTemp accumulates across branches, so it must be cleared before
                            // the next item.
                            totalTemp = "";

                        }
                        // Feeds blank lines after the last item and before the print job starts.
                        printer.printStr("\n\n\n\n\n\n\n", null);

                        printer.leftIndent(Short.parseShort("10"));

                        // The printStr calls only queue text, and start runs the print job with
                        // everything queued since init.
                        printer.start();

                    } catch (Exceptions ex) {
                        ex.printStackTrace();
                        ShowMsg.showMsg(context.getString(R.string.punknown), context, Toast.LENGTH_SHORT);
                    }
                }

            }).start();
        }else{
            // Nothing is printed on this path, only the toast.
            Toast.makeText(context, "Please Use A920 Device", Toast.LENGTH_SHORT).show();
        }
    }

}
