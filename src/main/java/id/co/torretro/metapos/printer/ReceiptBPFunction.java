/*
 * Formats a sale receipt as fixed-width text rows and streams it, with an optional store logo, to
 * a receipt printer through HsBluetoothPrintDriver. createReceipt reads store details from Realm
 * and the session. It then writes, in order, the header, the order info, item rows, adjustments,
 * the total, payments, and customer or refund details. Each value is right-aligned by padding its
 * label with spaces up to the row width. The logo becomes printer bytes either through ESCUtil or
 * through decodeBitmap, which packs one bit per pixel via binary strings, hex strings and bytes.
 * printLine appends a newline to each row except for one printer-name match.
 */
package id.co.torretro.metapos.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.ESCUtil;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds only static helpers and no instance state. The two lookup tables below are read only by
 * myBinaryStrToHexString.
 */
public class ReceiptBPFunction {

    /**
     * The hex digit at index i matches the four-bit string at binaryArray[i], so the pair maps a
     * nibble string to its digit; for example "1010" sits at index 10 and maps to "A".
     */
    private static String hexStr = "0123456789ABCDEF";
    private static String[] binaryArray = { "0000", "0001", "0010", "0011", "0100",
            "0101", "0110", "0111", "1000", "1001", "1010", "1011", "1100", "1101",
            "1110", "1111" };

    /**
     * Writes the whole receipt synchronously through bprinter. receiptType selects where the title
     * and address come from, printerType is compared with REPRINT_TRANSACTION and PRINT_DRAFT, and
     * printerName routes logo, alignment and line-ending handling.
     */
    public static void createReceipt(BluetoothDevice device,
                                     int receiptType,
                                     Context context,
                                     HsBluetoothPrintDriver bprinter,
                                     int printerType,
                                     Receipt.Details orderItems,
                                     SessionManagement sessionManagement,
                                     String printerName,
                                     boolean isPrintBill) {

        // Only the first Configuration row is read, and this Realm instance is closed just before
        // the final paper feed.
        Realm realm = Realm.getDefaultInstance();
        Configuration configuration = realm.where(Configuration.class).findFirst();

        String merchantPhone = sessionManagement.getStorePhone();
        String siteName, merchantAddr;

        // receiptType 0 prints the session's NewStoreName as the title and the configured receipt
        // address under it. Any other value uses the configured site name as the title and
        // NewStoreName in the address row. Without a Configuration row the title is "Meta POS" and
        // the address row is blank.
        if(configuration != null){
            merchantAddr = receiptType == 0 ? configuration.getReceiptAddr() :
                    CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
            siteName = receiptType == 0 ? CoreApplication.getInstance().getSession().getData("NewStoreName").toString() :
                    configuration.getSite_name();
        } else {
            merchantAddr = "";
            siteName = "Meta POS";
        }

        // The session role decides later whether item rows are grouped under per-order headings;
        // only the cashier role gets those headings.
        String orderType = CoreApplication.getInstance().getSession().getData("NewUserRole").toString();

        // Row width in characters is 40 when the printer setting contains the matched marker and
        // 32 otherwise. characterLineProduct is where long variant names are split; for example, a
        // 25-character variant on 32 columns is cut after 21 characters.
        int characterLine, characterLineProduct;
        if(sessionManagement.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
            characterLine = 40;
            characterLineProduct = 30;
        } else {
            characterLine = 32;
            characterLineProduct = 21;
        }

        // The logo is read from logo.png in the app's external Pictures directory. A missing file
        // only logs the exception, and the logo is skipped whenever decoding yields no bitmap.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+ "/logo.png");
        BitmapFactory.Options o = null;

        // When the printer name contains "InnerPrinter", source and target density are both 160,
        // so the decoder keeps the stored pixel size. Other printers request ARGB_8888, so
        // getPixel in decodeBitmap reads full colour.
        if(printerName.contains("InnerPrinter")){
            o = new BitmapFactory.Options();
            o.inTargetDensity = 160;
            o.inDensity = 160;
        } else {
            o = new BitmapFactory.Options();
            o.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap thePic = BitmapFactory.decodeStream(stream, null, o);
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Bitmap resizedBitmap = null;
        // The inner printer gets scaleImage, which widens the logo and centres it on a 400-pixel
        // canvas. Other printers get the logo forced to 200 by 150 pixels regardless of aspect
        // ratio. That gives 25 bytes per row and 150 rows, within the one-byte limits decodeBitmap
        // accepts.
        if(thePic != null){
            if(printerName.contains("InnerPrinter")){
                resizedBitmap = scaleImage(thePic);
            } else {
                int withd = 200;
                int height = 150;
                try {
                    resizedBitmap = Bitmap.createBitmap(thePic, 0, 0, thePic.getWidth(), thePic.getHeight());
                    resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, withd, height, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // A three-byte command is sent once after the logo. Only the first two bytes are assigned,
        // so the third keeps Java's default of zero.
        byte[] cmd = new byte[3];
        cmd[0] = 0x1b;
        cmd[1] = 0x21;

        // Begin and LF start the job before any alignment or data. Everything after goes to the
        // same driver in write order.
        bprinter.Begin();
        bprinter.LF();

        // Centring is sent as raw ESCUtil bytes on the inner printer and through SetAlignMode
        // elsewhere. Later alignment changes use SetAlignMode for both kinds.
        if(printerName.contains("InnerPrinter")){
            bprinter.printByteData(ESCUtil.alignCenter());
        } else {
            bprinter.SetAlignMode((byte) 1); // center
        }

        // printPhoto returns null when decodeBitmap rejects the size or throws, so only a non-null
        // result is sent.
        if(resizedBitmap != null) {
            if(printerName.contains("InnerPrinter")){
                byte[] newResizedBitmp = ESCUtil.printBitmap(resizedBitmap);
                bprinter.printByteData(newResizedBitmp);

            } else {
                byte[] bitmapData = printPhoto(resizedBitmap);
                if (bitmapData != null) {
                    bprinter.printByteData(bitmapData);
                }
            }
        }

        // Resets enlargement before the header so the store name prints at normal size.
        bprinter.SetFontEnlarge((byte)0x00);
        bprinter.BT_Write(cmd);
        bprinter.BT_Write(siteName+"\n");

        if (merchantAddr != null && !merchantAddr.equals("")) { // Receipt Address in Settings
            bprinter.BT_Write(merchantAddr+"\n\n");
        }else{
            bprinter.BT_Write("\n");
        }

        if (merchantPhone != null && !merchantPhone.equals("")) {
            bprinter.BT_Write("P. "+merchantPhone+"\n\n");
        }else{
            bprinter.BT_Write("\n");
        }

        // Reprints and bill prints carry a copy mark. The bold set here stays on through the
        // REFUNDED mark and is switched off just after.
        if(printerType == Constant.REPRINT_TRANSACTION || isPrintBill){
            bprinter.SetBold((byte) 1);
            bprinter.BT_Write("**COPY**\n\n");
        }

        // A non-empty refund receipt number adds this mark at the top and the refund block near
        // the end.
        if (orderItems.getRefundReceipt() != null && !orderItems.getRefundReceipt().equals("")) {
            bprinter.BT_Write("**REFUNDED**\n\n");
        }

        bprinter.SetBold((byte) 0);
        bprinter.SetAlignMode((byte)1);

        // Transaction and order dates arrive as yyyy-MM-dd and print as dd-MMM-yyyy, with month
        // abbreviations from the default locale.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy");

        Date date = null;
        int totalLength;

        String newDate = "";
        // Drafts skip the date, receipt number, cashier and pickup rows, so newDate stays empty
        // for them.
        if(printerType != Constant.PRINT_DRAFT){
            try {
                // A parse failure leaves newDate empty, so the row then carries only the time,
                // right-aligned.
                date = formatter.parse(orderItems.getTransaction_date());
                newDate = formatter2.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The date is padded so date plus time fill the row. For example, an 11-character date
            // and an 8-character time on 32 columns get 13 spaces. When the sum reaches the width,
            // the loop adds nothing.
            totalLength = newDate.length() + (""+orderItems.getTransaction_time()).length();

            int temp = characterLine - totalLength;
            String newDateLine = newDate;
            for(int i=0; i<temp; i++) {
                newDateLine += " ";
            }

            printLine(bprinter, newDateLine+orderItems.getTransaction_time(), printerName);

            String receiptNo = Tools.formatReceiptNumber(orderItems.getReceiptNumber());

            String newReceiptNo = "";
            newReceiptNo += "Receipt No.";
            // The +1 reserves the "#" put before the number, so label, spaces, "#" and number add
            // up to exactly characterLine.
            totalLength = newReceiptNo.length() + 1;

            int tempReceipt = characterLine - (totalLength + receiptNo.length());
            for(int i=0; i<tempReceipt; i++) {
                newReceiptNo += " ";
            }

            printLine(bprinter, newReceiptNo+"#"+receiptNo, printerName);

            // The cashier row right-aligns the session's NewFullName, which is read twice: once to
            // measure and once to print.
            int totalLengthCashierOrWaitress = sessionManagement.getData("NewFullName").toString().length();
            String newReceiptNoCashierOrWaitress = "";
            newReceiptNoCashierOrWaitress += "Cashier";

            totalLength = newReceiptNoCashierOrWaitress.length();

            int tempReceiptCashierOrWaitress = characterLine - (totalLength + totalLengthCashierOrWaitress);
            for(int i=0; i<tempReceiptCashierOrWaitress; i++) {
                newReceiptNoCashierOrWaitress += " ";
            }
            newReceiptNoCashierOrWaitress += sessionManagement.getData("NewFullName").toString();
            printLine(bprinter, newReceiptNoCashierOrWaitress+"\n", printerName);

            // For an order with id 0, the payment type may hold a pickup value and the type joined
            // by "*". The part after the star replaces the payment type on orderItems, so every
            // later payment check sees only the type. The part before is printed on the Pickup
            // row.
            if(orderItems.getId() == 0 && orderItems.getPayment_type().contains("*"))
            {
                String[] explode = orderItems.getPayment_type().split("\\*");

                orderItems.setPayment_type(explode[1]);

                String pickUpLbl = "Pickup";
                int totalLengthPickup = pickUpLbl.length() + (explode[0].length());

                String newReceiptNoPickup = "";
                newReceiptNoPickup += "Pickup";

                int tempReceiptPickup = characterLine - (totalLengthPickup);
                for(int i=0; i<tempReceiptPickup; i++) {
                    newReceiptNoPickup += " ";
                }
                newReceiptNoPickup += explode[0];
                printLine(bprinter, newReceiptNoPickup+"\n", printerName);
            }
        }

        // Table details print only when a table number is set. For drafts, the dashed row above
        // them is left out because no header rows come before it.
        if(orderItems.getTableNum() != null && !orderItems.getTableNum().isEmpty()){

            if(printerType != Constant.PRINT_DRAFT){
                for(int i=0; i<characterLine; i++) {
                    bprinter.BT_Write("-");
                }
            }

            int totalLenghtTableNum = orderItems.getTableNum().length();
            String newReceiptNoTableNum = "";
            newReceiptNoTableNum += "Table No.";
            totalLength = newReceiptNoTableNum.length();

            int tempReceiptTableNum = characterLine - (totalLength + totalLenghtTableNum);
            for(int i=0; i<tempReceiptTableNum; i++) {
                newReceiptNoTableNum += " ";
            }
            printLine(bprinter, newReceiptNoTableNum+orderItems.getTableNum(), printerName);

            // falls back to the transaction date when the order date cannot be parsed
            String newOrderDate = newDate;
            try {
                date = formatter.parse(orderItems.getOrderDate());
                newOrderDate = formatter2.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Order date and time are padded to the full row the same way as the transaction date,
            // with the spaces appended to newOrderDate itself.
            totalLength = newOrderDate.length() + (""+orderItems.getOrderTime()).length();

            int temTotal = characterLine - totalLength;
            for(int i=0; i<temTotal; i++) {
                newOrderDate += " ";
            }

            printLine(bprinter, newOrderDate+orderItems.getOrderTime(), printerName);

            String newservedBy = "";
            newservedBy += "Served By";
            totalLength = newservedBy.length();
            // The server name is measured directly, so getServer must return a non-null value
            // whenever a table number is present.
            int tempServedBy = characterLine - (totalLength + orderItems.getServer().length());

            for(int i=0; i<tempServedBy; i++) {
                newservedBy += " ";
            }
            printLine(bprinter, newservedBy+orderItems.getServer(), printerName);
        }

        // Separators are characterLine dashes written without a newline. A full row is relied on
        // to move to the next one, the same way the item-name padding below does.
        for(int i=0; i<characterLine; i++) {
            bprinter.BT_Write("-");
        }

        printLine(bprinter, "", printerName);

        // SALE is padded to the full width, so it sits at the left even while centring is on.
        // Alignment switches to left only after this row.
        String sale = "SALE";
        for(int i=0; i<(characterLine - 4); i++) {
            sale += " ";
        }
        printLine(bprinter, sale, printerName);
        bprinter.SetAlignMode((byte)0);

        printLine(bprinter, "", printerName);

        // Amounts use the device locale's grouping symbol and no decimals. For example, 12500.0
        // prints as 12,500 under an English locale and 12.500 under an Indonesian one. Fractions
        // are rounded half-even, DecimalFormat's default.
        DecimalFormatSymbols custom = DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
        DecimalFormat formatRupiah = new DecimalFormat("#,###,###", custom);
        // totalAmount sums quantity times price for every item and subtracts each item discount.
        // It feeds only the Subtotal row; the Total row uses orderItems.getTotal.
        double totalAmount = 0;
        // Holds the order id of the previous item, starting at "0". A heading prints whenever the
        // id changes, so items must arrive grouped by order id. Every group after the first is
        // preceded by a blank row.
        String tempSumber = "0";
        for(int i=0; i<orderItems.getCheckouts().size(); i++) {
            int qty = orderItems.getCheckouts().get(i).getQuantity();
            double subttl = orderItems.getCheckouts().get(i).getQuantity() * orderItems.getCheckouts().get(i).getItem_price();
            String sumber = orderItems.getCheckouts().get(i).getOrder_id();
            totalAmount += subttl;

            // Non-cashier roles only track the id here and get no headings or group spacing.
            if((""+orderType).equals(""+Constant.ROLE_CASHIER)){ //      PRINT ONLY WHEN CASHIER
                if(!tempSumber.equals("0") && !tempSumber.equals(sumber)){
                    printLine(bprinter, "\n", printerName);
                }

                if(!tempSumber.equals(sumber)){
                    printLine(bprinter, "Order #"+sumber+"\n", printerName);
                    for(int k=0; k<characterLine; k++){
                        bprinter.BT_Write("-");
                    }
                    tempSumber = sumber;
                }
            } else {
                tempSumber = sumber;
            }

            String notes = orderItems.getCheckouts().get(i).getNotes();

            // item name is "product|variant"; both parts are equal when there is no variant
            String[] checkId = orderItems.getCheckouts().get(i).getItem_name().split("\\|");
            String product;
            // When product and variant differ, the product prints bold on its own row and the
            // variant is indented three spaces. A variant longer than characterLineProduct is
            // split at that index into two indented rows; for example, 25 characters on 32 columns
            // gives rows of 21 and 4 characters.
            if(!checkId[0].equals(checkId[1])){
                bprinter.SetBold((byte) 1);
                bprinter.BT_Write(checkId[0]+"\n");
                bprinter.SetBold((byte) 0);
                if(checkId[1].length() < characterLine){
                    if(checkId[1].length() > characterLineProduct){
                        String firstString = "   "+checkId[1].substring(0, characterLineProduct);
                        String secondString = "   "+checkId[1].substring(characterLineProduct);
                        product = firstString+"\n"+secondString;
                    } else {
                        product = "   "+checkId[1];
                    }
                } else {
                    String firstString = "   "+checkId[1].substring(0, characterLineProduct);
                    String secondString = "   "+checkId[1].substring(characterLineProduct);
                    product = firstString+"\n"+secondString;
                }
            } else {
                // Without a variant, a name shorter than the row prints as is. A longer name is
                // cut at characterLine and the two parts are rejoined with nothing between them,
                // so the string still holds the full name.
                if(checkId[0].length() < characterLine){
                    product = ""+checkId[0];
                } else {
                    String firstString = checkId[0].substring(0, characterLine);
                    String secondString = checkId[0].substring(characterLine);
                    product = firstString+""+secondString;
                }
            }

            // Pads the last row of the name to exactly characterLine so the price row below starts on a fresh row.
            int productSpace = characterLine - (product.length() - product.lastIndexOf("\n") - 1);
            // For example, "   Large" has no newline, so lastIndexOf gives -1 and its last row is
            // 8 characters long; 24 spaces follow on 32 columns. A last row already at or past the
            // width gets no spaces.
            for(int a=0; a<productSpace; a++) {
                product += " ";
            }
            printLine(bprinter, product, printerName);

            // Notes print underlined, prefixed by "- ", with a leading newline that puts them
            // below the padded name row.
            if (notes != null && !notes.isEmpty()) {
                bprinter.SetUnderline((byte)1);
                printLine(bprinter, "\n- "+notes+"\n", printerName);
                bprinter.SetUnderline((byte)0);
            }

            // Non-inner printers get an extra newline here; the inner printer relies only on the
            // newline from printLine.
            if(!printerName.contains("InnerPrinter")){
                bprinter.BT_Write("\n");
            }

            // The price row holds quantity, "x ", unit price, spaces and subtotal. For example, 2
            // at 15000 on 32 columns: "2", "x ", "15,000" and "30,000" take 1+2+6+6 = 15
            // characters, leaving 17 spaces.
            int totalProductDot = characterLine - (formatRupiah.format(qty).length() + 2 + formatRupiah.format(orderItems.getCheckouts().get(i).getItem_price()).length()  + formatRupiah.format(subttl).length());

            String productDot = formatRupiah.format(qty)+"x "+formatRupiah.format(orderItems.getCheckouts().get(i).getItem_price());
            for(int h=0; h<totalProductDot; h++) {
                productDot += " ";
            }
            printLine(bprinter, productDot+formatRupiah.format(subttl), printerName);
            if(!printerName.contains("InnerPrinter")){
                bprinter.BT_Write("\n");
            }

            // Each item discount is subtracted from totalAmount and printed as an indented "Disc
            // n%" row with the amount right-aligned and prefixed "-". The amount is parsed from
            // its text form, so it must read as a number.
            for(int d=0; d<orderItems.getCheckouts().get(i).getDiscounts().size(); d++) {
                totalAmount -= Double.parseDouble(String.valueOf(orderItems.getCheckouts().get(i).getDiscounts().get(d).getAmount()));
                int discDot = characterLine - (("     Disc "+orderItems.getCheckouts().get(i).getDiscounts().get(d).getPercentage()+"%").length() + ("-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getCheckouts().get(i).getDiscounts().get(d).getAmount())))).length());
                String discToShow = "     Disc "+orderItems.getCheckouts().get(i).getDiscounts().get(d).getPercentage()+"%";
                for(int g=0; g<discDot; g++) {
                    discToShow += " ";
                }
                bprinter.BT_Write(discToShow+"-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getCheckouts().get(i).getDiscounts().get(d).getAmount())))+"\n");
            }
            // A blank row separates items, but none follows the last item, so the next dashed row
            // sits directly under it.
            if(i != orderItems.getCheckouts().size()-1){
                bprinter.BT_Write("\n");
            }
        }

        // This block prints only when there is a tenant, cashier, event or extra discount, or a
        // tax. A reward redemption alone does not open it, so the Redeem Reward row inside appears
        // only alongside one of those.
        if(orderItems.getDiscount_tenant() > 0 || orderItems.getDiscount_cashier() > 0 ||
                orderItems.getTaxes() > 0 || orderItems.getDiscount_event() > 0 || orderItems.getDiscount_extra() > 0){


            for(int i=0; i<characterLine; i++) {
                bprinter.BT_Write("-");
            }

            printLine(bprinter, "", printerName);

            String subtotal = "Subtotal";
            // Subtotal shows totalAmount with item discounts already taken off. For example, two
            // items of 30,000 and one item discount of 3,000 show 57,000.
            int totalSubTotal = formatRupiah.format(totalAmount).length() + (subtotal).length();

            int total = characterLine - totalSubTotal;
            for(int h=0; h<total; h++) {
                subtotal += " ";
            }
            printLine(bprinter, subtotal+formatRupiah.format(totalAmount), printerName);

            // In each adjustment row the label, the spaces, "-" and the formatted amount add up to
            // exactly characterLine.
            if(orderItems.getDiscount_tenant() > 0){
                int discountIndex = characterLine - (("-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getDiscount_tenant())))).length() + ("Disc. Tenant").length());
                String discount = "Disc. Tenant";
                for(int a=0; a<discountIndex; a++) {
                    discount += " ";
                }
                printLine(bprinter, discount+"-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getDiscount_tenant()))), printerName);
            }

            if(orderItems.getDiscount_cashier() > 0){
                int discount = characterLine - (("-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getDiscount_cashier())))).length() + ("Discount").length());
                String discountCashier = "Discount";
                for(int e=0; e<discount; e++) {
                    discountCashier += " ";
                }
                printLine(bprinter, discountCashier+"-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getDiscount_cashier()))), printerName);
            }

            if(orderItems.getDiscount_event() > 0){
                int discount = characterLine - (("-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getDiscount_event())))).length() + ("Disc. Event").length());
                String discountCashier = "Disc. Event";
                for(int e=0; e<discount; e++) {
                    discountCashier += " ";
                }
                printLine(bprinter, discountCashier+"-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getDiscount_event()))), printerName);
            }

            if(orderItems.getDiscount_extra() > 0){
                int discount = characterLine - (("-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getDiscount_extra())))).length() + ("Disc. Extra").length());
                String discountExtra = "Disc. Extra";
                for(int e=0; e<discount; e++) {
                    discountExtra += " ";
                }
                printLine(bprinter, discountExtra+"-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getDiscount_extra()))), printerName);
            }

            if(orderItems.getReward_redeem() > 0){
                int discount = characterLine - (("-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getReward_redeem())))).length() + ("Redeem Reward").length());
                String discountExtra = "Redeem Reward";
                for(int e=0; e<discount; e++) {
                    discountExtra += " ";
                }
                printLine(bprinter, discountExtra+"-"+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getReward_redeem()))), printerName);
            }

            // The tax label comes from the session's tax name and rate; for example, name "Tax"
            // and value 10 give "Tax (10%)". The amount carries no minus sign.
            if(orderItems.getTaxes() > 0){
                int tax = characterLine - ((formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getTaxes())))).length() + (sessionManagement.getKeyTaxSettingName()+" ("+sessionManagement.getKeyTaxSettingValue()+"%)").length());
                String taxs = sessionManagement.getKeyTaxSettingName()+" ("+sessionManagement.getKeyTaxSettingValue()+"%)";
                for(int w=0; w<tax; w++) {
                    taxs += " ";
                }

                printLine(bprinter, taxs+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getTaxes()))), printerName);
            }

        }

        for(int i=0; i<characterLine; i++) {
            bprinter.BT_Write("-");
        }

        printLine(bprinter, "", printerName);

        // Total always prints from orderItems.getTotal with an "Rp. " prefix that is counted into
        // the width, so it is not computed from Subtotal and the rows above.
        int discountTotal = "Rp. ".length() + formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getTotal()))).length();
        String fmt1 = "";
        fmt1 = "Total";
        int indexSpace = characterLine - (fmt1.length() + discountTotal);
        for(int d=0; d<indexSpace; d++) {
            fmt1 += " ";
        }
        printLine(bprinter, fmt1+"Rp. "+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getTotal()))), printerName);

        for(int i=0; i<characterLine; i++) {
            bprinter.BT_Write("-");
        }

        printLine(bprinter, "", printerName);

        int totalChange = 0;
        // Drafts end with a bold centred notice in place of the payment, quantity, reference,
        // customer and refund rows.
        if(printerType == Constant.PRINT_DRAFT){
            bprinter.SetBold((byte) 1);
            bprinter.SetAlignMode((byte)1); // center
            bprinter.BT_Write("**DRAFT, NOT FINAL RECEIPT**\n\n");
        }else{
            // A single payment prints its type and tendered amount. Only a type equal to "Cash",
            // ignoring case, adds a Change row.
            if(!orderItems.getPayment_type().equalsIgnoreCase("split")) {
                totalChange = (""+orderItems.getPayment_type()).length() + (("Rp. "+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getTendered())))).length());
                String payment = "";
                payment += orderItems.getPayment_type();
                int paymentIndex = characterLine - totalChange;

                for(int d=0; d<paymentIndex; d++) {
                    payment += " ";
                }
                printLine(bprinter, payment+"Rp. "+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getTendered()))), printerName);
                if(orderItems.getPayment_type().equalsIgnoreCase("Cash")){
                    totalChange = ("Rp. "+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getChange())))).length() + ("Change").length();
                    payment = "Change";
                    int changeIndex = characterLine - totalChange;
                    for(int d=0; d<changeIndex; d++) {
                        payment += " ";
                    }
                    printLine(bprinter, payment+"Rp. "+formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getChange()))),printerName);
                }
            } else {
                // Split payments arrive as "name#amount" entries joined by "&". Entries are
                // numbered "#1", "#2" and so on in order, except names containing "change" or
                // "ref", which print bare. Entries whose name contains "ref" print their second
                // part as text instead of a formatted amount.
                totalChange = 0;
                // A one-element array holds the running payment number, which increases only for
                // numbered entries.
                final int[] index = {1};
                String[] split = orderItems.getPaymentSplit().split("&");

                for(int a=0;a<split.length; a++){
                    final String[] pay = split[a].split("#");
                    double amount = 0;
                    int indexName;
                    if(!pay[0].toLowerCase().contains("ref")){
                        amount = Double.parseDouble(pay[1]);
                        indexName = formatRupiah.format(amount).length();
                    } else {
                        indexName = pay[1].trim().length();
                    }

                    int totalChangeSplit = 0;
                    String paymentLine = "";
                    if(pay[0].toLowerCase().contains("change") || pay[0].toLowerCase().contains("ref")){
                        totalChangeSplit = (pay[0]).length();
                        paymentLine += pay[0];
                    } else {
                        totalChangeSplit = ("#"+index[0]+" "+pay[0]).length();
                        paymentLine += "#"+index[0]+" "+pay[0];
                        index[0]++;
                    }

                    // For example, "#1 Cash" (7 characters) with 50,000 (6 characters) on 32
                    // columns leaves 19 spaces.
                    int totalpayment = characterLine - (totalChangeSplit + indexName);

                    for(int d=0; d<totalpayment; d++) {
                        paymentLine += " ";
                    }
                    if(pay[0].toLowerCase().contains("ref")){
                        printLine(bprinter, paymentLine+pay[1].trim(), printerName);
                    } else {
                        printLine(bprinter, paymentLine+formatRupiah.format(amount), printerName);
                    }

                }
            }

            String qtyReceipt = "";
            qtyReceipt += "Qty";
            // Qty comes from orderItems.getQty, not from a sum of the item quantities above.
            int total = characterLine - (qtyReceipt.length() + ("" + orderItems.getQty()).length());
            for (int j = 0; j < total; j++) {
                qtyReceipt += " ";
            }
            qtyReceipt += orderItems.getQty();
            printLine(bprinter, qtyReceipt+"\n", printerName);

            // Ref. No prints for single payments whose type does not contain "cash" in any case.
            // This check uses contains, while the Change row above needs an exact "Cash".
            if (!orderItems.getPayment_type().equalsIgnoreCase("split") && !orderItems.getPayment_type().toLowerCase().contains("cash")) {
                String refNo = "";
                refNo += "Ref. No";
                total = characterLine - (refNo.length() + ("" + orderItems.getRefReceipt()).length());
                for (int j = 0; j < total; j++) {
                    refNo += " ";
                }
                refNo += orderItems.getRefReceipt();
                printLine(bprinter, refNo+"\n", printerName);
            }

            // A positive customer merchant id switches to the points block, which prints the
            // customer row without the empty-name check. The plain customer row prints only for a
            // non-empty name when that id is absent.
            boolean isPointMerchantActive = orderItems.getCustMerchantID() > 0;

            if(orderItems.getCustomerName() != null && !orderItems.getCustomerName().equals("") && !isPointMerchantActive){

                for(int i=0; i<characterLine; i++) {
                    bprinter.BT_Write("-");
                }

                printLine(bprinter, "", printerName);
                String cust = "Customer";
                String custname = orderItems.getCustomerName();
                int totalCustomer = characterLine - (cust.length() + (custname).length());
                for(int a=0; a<totalCustomer; a++) {
                    cust += " ";
                }
                cust += custname;
                printLine(bprinter, cust+"\n", printerName);
            }

            if(isPointMerchantActive){
                for(int i=0; i<characterLine; i++) {
                    bprinter.BT_Write("-");
                }

                printLine(bprinter, "", printerName);
                String cust = "Customer";
                String custname = orderItems.getCustomerName();
                int totalCustomer = characterLine - (cust.length() + (custname).length());
                for(int a=0; a<totalCustomer; a++) {
                    cust += " ";
                }
                cust += custname;
                printLine(bprinter, cust+"\n", printerName);

                // Earned, redeemed and balance rows each print only for a positive value, with the
                // points formatted like money and right-aligned.
                if(orderItems.getPointEarn() > 0) {

                    String fmt2 = formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getPointEarn())));
                    int totalpointEarn = fmt2.length();

                    String pointEarn = "Earned Point";

                    int index = characterLine - (pointEarn.length() + (totalpointEarn));

                    for (int a = 0; a < index; a++) {
                        pointEarn += " ";
                    }

                    pointEarn += fmt2;
                    printLine(bprinter, pointEarn + "\n", printerName);
                }

                if(orderItems.getPointUsed() > 0) {

                    String fmt2 = formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getPointUsed())));
                    int totalpointEarn = fmt2.length();

                    String pointEarn = "Redeemed Point";

                    int index = characterLine - (pointEarn.length() + (totalpointEarn));

                    for (int a = 0; a < index; a++) {
                        pointEarn += " ";
                    }

                    pointEarn += fmt2;
                    printLine(bprinter, pointEarn + "\n", printerName);
                }

                if(orderItems.getEndingBalance() > 0) {

                    String fmt2 = formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getEndingBalance())));
                    int totalpointEarn = fmt2.length();

                    String pointEarn = "Point Balance";

                    int index = characterLine - (pointEarn.length() + (totalpointEarn));

                    for (int a = 0; a < index; a++) {
                        pointEarn += " ";
                    }

                    pointEarn += fmt2;
                    printLine(bprinter, pointEarn + "\n", printerName);
                }

            }

            // If Refunded Receipt
            if (orderItems.getRefundReceipt() != null && !orderItems.getRefundReceipt().equals("")) {
                for(int i=0; i<characterLine; i++) {
                    bprinter.BT_Write("-");
                }

                printLine(bprinter, "", printerName);

                // The refund number is formatted like the receipt number, and the +1 reserves the
                // "#" before it. The rows that follow are the amount with "Rp. ", the reason and,
                // when not zero, a point correction.
                String refundReceiptFormat = Tools.formatReceiptNumber(orderItems.getRefundReceipt());

                String txtRefund = "Refund";
                int idxRefund = characterLine - (txtRefund.length() + (refundReceiptFormat.length()) + 1);
                for(int a=0; a<idxRefund; a++){
                    txtRefund += " ";
                }
                txtRefund += "#"+refundReceiptFormat;

                printLine(bprinter, txtRefund, printerName);

                String refundAmountFormat = "Rp. " + formatRupiah.format(Double.parseDouble(String.valueOf(orderItems.getTotal_refund())));
                String refundAmount = "Refund Amount";
                int idxRefundAmount = characterLine - (refundAmount.length() + (refundAmountFormat.length()));
                for(int a=0; a<idxRefundAmount; a++){
                    refundAmount += " ";
                }
                refundAmount += refundAmountFormat;
                printLine(bprinter, refundAmount+"\n", printerName);

                String refundReason = orderItems.getReason();
                String txtReason = "Reason";
                // The reason is measured directly, so getReason must return a non-null value on
                // refunded receipts.
                int idxReason = characterLine - (txtReason.length() + refundReason.length());
                for(int a=0; a<idxReason; a++){
                    txtReason += " ";
                }
                txtReason += refundReason;

                printLine(bprinter, txtReason, printerName);

                if(orderItems.getPointCorrection()!=0){
                    // The correction may be negative; DecimalFormat keeps the minus sign and it
                    // counts toward the width.
                    String refundPointCorrection = formatRupiah.format(orderItems.getPointCorrection());
                    String refundPoint = "Point Correction";
                    int idxRefundAPoint = characterLine - (refundPoint.length() + (refundPointCorrection.length()));
                    for(int a=0; a<idxRefundAPoint; a++){
                        refundPoint += " ";
                    }
                    refundPoint += refundPointCorrection;
                    printLine(bprinter, refundPoint+"\n", printerName);
                }

            }
        }

        Log.d("apakah masuk", "masuk");
        // The Realm instance opened at the start is closed after every Configuration read is done;
        // the isClosed check keeps it from being closed twice.
        if (realm != null && !realm.isClosed())
            realm.close();

        // Non-inner printers get a blank feed: three newlines for the matched name and two
        // otherwise. The inner printer gets two line feeds and a paper cut from ESCUtil.
        if(!printerName.contains("InnerPrinter")){
            if(printerName.contains("bellav")){
                bprinter.BT_Write("\n\n\n");
            } else {
                bprinter.BT_Write("\n\n");
            }
        } else {
            bprinter.printByteData(ESCUtil.nextLine(2));
            bprinter.printByteData(ESCUtil.cutPaper());
            Log.d("masuk", "masuk");

        }

    }

    /**
     * Turns a bitmap into one printer command: a fixed prefix, the width in bytes, the height in
     * rows, then one bit per pixel, row by row. A pixel prints as 1 unless red, green and blue all
     * exceed 160, so white and light grey stay blank. Alpha is not checked.
     */
    public static byte[] decodeBitmap(Bitmap bmp) {
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        List<String> list = new ArrayList<String>();
        StringBuffer sb;
        // Rows are padded with zeros up to a multiple of 8 bits. For example, width 200 needs
        // none, while width 13 gets 3 zeros to make 16 bits.
        int zeroCount = bmpWidth % 8;
        // 每行需要补齐的0
        String zeroStr = "";
        if (zeroCount > 0) {
            for (int i = 0; i < (8 - zeroCount); i++) {
                zeroStr = zeroStr + "0";
            }
        }

        for (int i = 0; i < bmpHeight; i++) {
            sb = new StringBuffer();
            for (int j = 0; j < bmpWidth; j++) {
                int color = bmp.getPixel(j, i);

                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                if (r > 160 && g > 160 && b > 160)
                    sb.append("0");
                else
                    sb.append("1");
            }
            if (zeroCount > 0) {
                sb.append(zeroStr);
            }
            list.add(sb.toString());
        }

        // Width is stored in bytes; for example, 200 pixels give 25, written "19". Width and
        // height are each two hex digits followed by "00". A width over 255 bytes or a height over
        // 255 rows needs a third digit, and the method returns null.
        List<String> bmpHexList = binaryListToHexStringList(list);
        String commandHexString = "1D763000";
        String widthHexString = Integer
                .toHexString(bmpWidth % 8 == 0 ? bmpWidth / 8 : (bmpWidth / 8 + 1));
        if (widthHexString.length() > 2) {
            Log.e("decodeBitmap error", " width is too large");
            return null;
        } else if (widthHexString.length() == 1) {
            widthHexString = "0" + widthHexString;
        }
        widthHexString = widthHexString + "00";

        String heightHexString = Integer.toHexString(bmpHeight);
        if (heightHexString.length() > 2) {
            Log.e("decodeBitmap error", " height is too large");
            return null;
        } else if (heightHexString.length() == 1) {
            heightHexString = "0" + heightHexString;
        }
        heightHexString = heightHexString + "00";

        List<String> commandList = new ArrayList<String>();
        commandList.add(commandHexString+widthHexString+heightHexString);
        commandList.addAll(bmpHexList);

        return hexList2Byte(commandList);
    }

    /**
     * Cuts each binary row into 8-character groups and turns each group into two hex digits. Row
     * lengths must be multiples of 8, which the padding in decodeBitmap ensures.
     */
    public static List<String> binaryListToHexStringList(List<String> list) {
        List<String> hexList = new ArrayList<String>();
        for (String binaryStr : list) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < binaryStr.length(); i += 8) {
                String str = binaryStr.substring(i, i + 8);
                String hexString = myBinaryStrToHexString(str);
                sb.append(hexString);
            }
            hexList.add(sb.toString());
        }
        return hexList;

    }


    /**
     * Converts each hex string to bytes and joins the results into one array in list order, with
     * the header first.
     */
    public static byte[] hexList2Byte(List<String> list) {
        List<byte[]> commandList = new ArrayList<byte[]>();

        for (String hexStr : list) {
            commandList.add(hexStringToBytes(hexStr));
        }
        byte[] bytes = sysCopy(commandList);
        return bytes;
    }

    /**
     * Reads pairs of hex digits as bytes, high digit first. An odd trailing digit is dropped, and
     * null or empty input returns null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Uses two passes: the first sums the lengths to size the result, and the second copies each
     * array directly after the previous one.
     */
    public static byte[] sysCopy(List<byte[]> srcArrays) {
        int len = 0;
        for (byte[] srcArray : srcArrays) {
            len += srcArray.length;
        }
        byte[] destArray = new byte[len];
        int destLen = 0;
        for (byte[] srcArray : srcArrays) {
            System.arraycopy(srcArray, 0, destArray, destLen, srcArray.length);
            destLen += srcArray.length;
        }
        return destArray;
    }

    /**
     * Returns a digit's value as its position in the digit string, so callers must pass upper-case
     * input.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Expects exactly 8 binary characters. Each 4-character half is looked up in binaryArray and
     * its index picks the hex digit, so "00011010" gives "1A".
     */
    public static String myBinaryStrToHexString(String binaryStr) {
        String hex = "";
        String f4 = binaryStr.substring(0, 4);
        String b4 = binaryStr.substring(4, 8);
        for (int i = 0; i < binaryArray.length; i++) {
            if (f4.equals(binaryArray[i]))
                hex += hexStr.substring(i, i + 1);
        }
        for (int i = 0; i < binaryArray.length; i++) {
            if (b4.equals(binaryArray[i]))
                hex += hexStr.substring(i, i + 1);
        }

        return hex;
    }

    /**
     * Returns null when bmp is null, when decodeBitmap rejects the size, or when it throws.
     * createReceipt checks for null before sending.
     */
    public static byte[] printPhoto(Bitmap bmp) {
        byte[] bmpByteArray = null;

        try {
            if (bmp != null) {
                bmpByteArray = decodeBitmap(bmp);
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
        return bmpByteArray;
    }

    /**
     * Stretches the width to 8 times (w/8 + 1) and keeps the height, so 100 becomes 104 and 96
     * also becomes 104. The result is drawn centred on a white canvas 400 pixels wide, and
     * anything wider than 400 is clipped at both sides.
     */
    private static Bitmap scaleImage (Bitmap bitmap) {
        Bitmap sourceBitmap = bitmap;
        int w = sourceBitmap.getWidth();
        int h = sourceBitmap.getHeight();
        float f = (float) (((w / 8 + 1) * 8)) / w;
        Matrix matrix = new Matrix();
        matrix.postScale(f, 1);

        Bitmap scaledBitmap2 = Bitmap.createBitmap(sourceBitmap, 0, 0, w, h, matrix,
                true);

        Bitmap newBitmap = null;
        if (scaledBitmap2 != null) {
            try {
                newBitmap = Bitmap.createBitmap(
                        400,
                        scaledBitmap2.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas cv = new Canvas(newBitmap);
                cv.drawColor(Color.WHITE);
                Matrix matrix2 = new Matrix();
                // The offset is half the width difference; a 104-pixel image starts at x = 200 -
                // 52 = 148. The vertical offset is zero because the canvas has the image's height.
                matrix2.postTranslate((cv.getWidth() / 2 - scaledBitmap2.getWidth() / 2), (cv.getHeight() / 2 - scaledBitmap2.getHeight() / 2));
                cv.drawBitmap(scaledBitmap2, matrix2, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return newBitmap;
    }

    /**
     * Writes one text row. For printer names matched below, the text goes out as is, so those rows
     * rely on their own newlines or a full row width; every other printer gets a newline appended.
     */
    public static void printLine(HsBluetoothPrintDriver bprinter, String stringLine, String printerName){
        if(printerName.contains("bellav")){
            bprinter.BT_Write(stringLine);
        } else {
            bprinter.BT_Write(stringLine+"\n");
        }
    }

}
