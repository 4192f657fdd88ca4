/*
 * Builds a shift settlement receipt and sends it to a Bluetooth printer through
 * HsBluetoothPrintDriver. createReceipt reads store details from the first Realm Configuration and
 * from the session, and prepares an optional logo bitmap. It then writes the header, dates,
 * cashier, a TRX/count/amount summary, sales and refund rows per payment type, and the cash totals
 * as fixed-width text lines. Line width depends on the printer setting (32 or 48 characters), and
 * many steps branch on the device name. For devices other than InnerPrinter the logo goes through
 * printPhoto, decodeBitmap, binaryListToHexStringList and hexList2Byte to become one raster
 * command byte array, while formatWithoutRp formats amounts and printLine ends lines.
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

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.ESCUtil;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, and the two tables below are the only shared state; the shown code only
 * reads them, during bit-to-hex conversion.
 */
public class ReceiptBPFunctionSettlement {

    /**
     * The hex digit at index i pairs with binaryArray[i], so myBinaryStrToHexString depends on
     * both tables keeping the same order.
     */
    static private String hexStr =  "0123456789ABCDEF";
    /**
     * Entry i is the four-bit binary spelling of i, so a nibble string found at index i converts
     * to hex digit i.
     */
    static private String[] binaryArray = {"0000","0001","0010","0011",
            "0100","0101","0110","0111",
            "1000","1001","1010","1011",
            "1100","1101","1110","1111"};


    /**
     * Writes the whole receipt in one pass and closes the Realm it opens. type picks the
     * store-name source, device.getName() picks logo handling, line endings and the final feed,
     * and the session's printer setting picks the line width.
     */
    public static void createReceipt(BluetoothDevice device, int type, Context context,
                                     HsBluetoothPrintDriver printTools, ReceiptSettlement.Details checkoutData,
                                     SessionManagement session) {
        // total is the line width in characters and labelLength the width of the first column;
        // counts are right-aligned to end at labelLength + divLabel, which is column 18 of 32 with
        // these defaults.
        int total = 32;
        int labelLength = 13;
        int divLabel = 5;
        String storeName;
        String storeAddr = "";
        String storePhone = "";
        // Only the first Configuration row is used; without one the header falls back to the fixed
        // address text, an empty name and an empty phone.
        Realm realm = Realm.getDefaultInstance();
        Configuration configuration = realm.where(Configuration.class).findFirst();
        if (configuration != null) {
            // type selects where the store name comes from: 0 uses the configured receipt address,
            // any other value uses the session's "NewStoreName". storeAddr prints first, then
            // storeName.
            if (type == 0)
                storeName = configuration.getReceiptAddr();
            else
                storeName = CoreApplication.getInstance().getSession().getData("NewStoreName").toString();

            storeAddr = configuration.getSite_name();
            storePhone = configuration.getReceiptPhone();

        } else {
            storeName = "";
            storeAddr = "Meta POS";
        }

        // A printer setting containing "sunmi" in any case widens lines to 48 characters and the
        // label column to 29, so counts then end at column 34.
        if (session.getKeyPrinterSetting().toLowerCase().contains("sunmi")) {
            total = 48;
            labelLength = 29;
        }


        // The logo is optional and is read from logo.png in the app's external Pictures directory.
        File externalAppDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String m_filePath = externalAppDir + "/logo.png";

        FileInputStream fis;
        File file;
        Bitmap itemBitmap;
        Bitmap maps = null;

        file = new File(m_filePath);

        BitmapFactory.Options options;
        // For InnerPrinter, source and target density are set equal so decoding applies no density
        // scaling; other devices decode as ARGB_8888.
        if (device.getName().contains("InnerPrinter")) {
            options = new BitmapFactory.Options();
            options.inTargetDensity = 160;
            options.inDensity = 160;
        } else {
            options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        fis = null;
        // A missing file only prints a stack trace and leaves fis null; the logo is printed only
        // when decoding yields a bitmap.
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        itemBitmap = BitmapFactory.decodeStream(fis, null, options);
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (itemBitmap != null) {
            if (!device.getName().contains("InnerPrinter")) {
                try {
                    // Logos for other devices are copied and forced to 200x150 without filtering,
                    // which keeps the raster header within decodeBitmap's one-byte limits (25
                    // bytes per row, 150 rows).
                    maps = Bitmap.createBitmap(itemBitmap, 0, 0,
                            itemBitmap.getWidth(), itemBitmap.getHeight());
                    maps = Bitmap.createScaledBitmap(maps, 200, 150, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // InnerPrinter logos are widened to a multiple of 8 pixels and centred on a
                // 400-pixel-wide white canvas, then encoded by ESCUtil.
                maps = scaleImage(itemBitmap);
            }
        }

        byte[] _center = {0x1B, 0x21, 0x00};
        byte[] cmd1 = {0x1B, 0x61, 0x01};
        byte[] cmd2 = {0x1B, 0x61, 0x31};

        printTools.Begin();
        printTools.LF();

        printTools.SetAlignMode((byte) 1);

        if (maps != null) {
            if (device.getName().contains("InnerPrinter")) {
                byte[] buff = ESCUtil.printBitmap(maps);

                if (buff != null)
                    printTools.printByteData(buff);
            } else {
                // printPhoto returns null when encoding fails or the bitmap is too large, and the
                // logo is then skipped.
                byte[] buff = printPhoto(maps);

                if (buff != null)
                    printTools.printByteData(buff);
            }
        }

        printTools.SetFontEnlarge((byte) 0);
        // _center is sent as raw bytes before the store header, and again before the sales
        // heading.
        printTools.BT_Write(_center);
        // A nonempty name adds the name and a blank line, otherwise only one blank line follows
        // the address; the phone line works the same way, prefixed with "P. ".
        printTools.BT_Write(storeAddr + "\n");
        if (!storeName.equals(""))
            printTools.BT_Write(storeName + "\n\n");
        else
            printTools.BT_Write("\n");

        if (storePhone != null && !storePhone.equals(""))
            printTools.BT_Write("P. " + storePhone + "\n\n");
        else
            printTools.BT_Write("\n");
        printTools.SetBold((byte) 0);

        printTools.SetAlignMode((byte) 1);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFmt = new SimpleDateFormat("dd-MMM-yyyy");


        String createDate = "";
        // start_date must hold a date and a time separated by a space, or parts[1] does not exist.
        // The time gains ":00" seconds, so 08:30 becomes 08:30:00.
        String[] parts = checkoutData.getStart_date().split(" ");
        String txDate2 = parts[0];      //tx_date month number
        String txTime2 = parts[1];

        String txDate2Day = txDate2;
        txTime2 = txTime2 + ":00";

        createDate += txTime2;
        int count = createDate.length();

        count = count + txDate2Day.length();

        // Pads between date and time so the time ends at column total: a 10-character date and an
        // 8-character time leave 32 - 18 = 14 spaces. If the two together exceed total, no space
        // is inserted.
        int lengthSpace = total - count;
        for (int x = 0; x < lengthSpace; x++) {
            txDate2Day = txDate2Day + " ";
        }
        txDate2Day += txTime2;
        printLine(printTools, txDate2Day, device.getName());

        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat date1 = new SimpleDateFormat("dd-MMM-yyyy");

        // transaction_date is reparsed from yyyy-MM-dd into dd-MMM-yyyy; on a ParseException
        // txDate2 keeps the date part of start_date, and that is printed instead.
        try {
            txDate2 = date1.format(date.parse(checkoutData.getTransaction_date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        String transactionDate = "";
        transactionDate += txDate2;
        count = transactionDate.length();
        count = count + ("" + checkoutData.getTransaction_time()).length();
        lengthSpace = total - count;
        for (int x = 0; x < lengthSpace; x++) {
            transactionDate = transactionDate + " ";
        }
        transactionDate += checkoutData.getTransaction_time();
        printLine(printTools, transactionDate, device.getName());

        // The cashier label is left-aligned and the session's full name is right-aligned to the
        // line width, using the same padding rule as the date lines.
        int x = context.getString(R.string.settlement_cashier).length();
        int y = session.getData("NewFullName").toString().length();
        String cashier = "";
        cashier += context.getString(R.string.settlement_cashier);

        lengthSpace = total - (x + y);
        for (int j = 0; j < lengthSpace; j++) {
            cashier = cashier + " ";
        }
        cashier += session.getData("NewFullName").toString();
        printLine(printTools, cashier, device.getName());
        // The divider is always 32 dashes, also on 48-column printers.
        printLine(printTools, "--------------------------------", device.getName());

        //TRX, count, amount
        String label = "TRX";
        String count_string = context.getString(R.string.settlement_COUNT);
        String amount_string = context.getString(R.string.settlement_AMOUNT);
        StringBuilder receipt_name = new StringBuilder();

        // The header row uses the same three-column layout as the data rows below, so the titles
        // line up with their values.
        if (label.length() < labelLength) {
            receipt_name.append(label);
            for (int j = 0; j < labelLength - label.length(); j++) {
                receipt_name.append(" ");
            }
        } else {

            // A label of labelLength characters or more is cut to labelLength - 2 characters plus
            // "..", so the column stays exactly labelLength wide. With 13, a 15-character label
            // keeps its first 11 characters. The condition reduces to labelLength > 2.
            if (label.length() > ((label.length() - labelLength) + 2))
                label = label.substring(0, (label.length() - ((label.length() - labelLength) + 2))) + "..";
            receipt_name.append(label);
        }
        // Right-aligns the count so it ends at labelLength + divLabel; a count too long to fit
        // gets no padding and pushes the amount to the right.
        if (receipt_name.length() + count_string.length() <= (labelLength + divLabel)) {
            int k = (labelLength + divLabel) - (receipt_name.length() + count_string.length());
            for (int j = 0; j < k; j++) {
                receipt_name.append(" ");
            }
        }
        receipt_name.append(count_string);

        // Right-aligns the amount to end at total. Example on 32 columns: the label is padded to
        // 13, count "12" gets 3 spaces to end at 18, and amount "1.500.000" gets 5 spaces to end
        // at 32.
        if (receipt_name.length() + amount_string.length() <= total) {
            int k = total - (receipt_name.length() + amount_string.length());
            for (int j = 0; j < k; j++) {
                receipt_name.append(" ");
            }
        }
        receipt_name.append(amount_string);
        printLine(printTools, receipt_name.toString(), device.getName());

        //sale
        label = context.getString(R.string.settlement_SALE);
        // Counts go through formatWithoutRp too, so large counts get grouping dots. Unlike the
        // header row, this label is padded but not truncated, so a label longer than labelLength
        // shifts the later columns.
        count_string = formatWithoutRp(context, checkoutData.getTotal_trx());
        amount_string = formatWithoutRp(context, checkoutData.getTotal_amount());
        receipt_name = new StringBuilder();
        receipt_name.append(label);

        for (int j = 0; j < labelLength - label.length(); j++) {
            receipt_name.append(" ");
        }

        if (receipt_name.length() + count_string.length() <= (labelLength + divLabel)) {
            int k = (labelLength + divLabel) - (receipt_name.length() + count_string.length());
            for (int j = 0; j < k; j++) {
                receipt_name.append(" ");
            }
        }
        receipt_name.append(count_string);

        if (receipt_name.length() + amount_string.length() <= total) {
            int k = total - (receipt_name.length() + amount_string.length());
            for (int j = 0; j < k; j++) {
                receipt_name.append(" ");
            }
        }
        receipt_name.append(amount_string);


        printLine(printTools, receipt_name.toString(), device.getName());

        //refund
        if (checkoutData.getTotal_refund_count() > 0) {
            label = context.getString(R.string.settlement_REFUND);
            count_string = formatWithoutRp(context, checkoutData.getTotal_refund_count());
            amount_string = formatWithoutRp(context, checkoutData.getTotal_refund());
            receipt_name = new StringBuilder();
            receipt_name.append(label);

            for (int j = 0; j < labelLength - label.length(); j++) {
                receipt_name.append(" ");
            }

            if (receipt_name.length() + count_string.length() <= (labelLength + divLabel)) {
                int k = (labelLength + divLabel) - (receipt_name.length() + count_string.length());
                for (int j = 0; j < k; j++) {
                    receipt_name.append(" ");
                }
            }
            receipt_name.append(count_string);

            if (receipt_name.length() + amount_string.length() <= total) {
                int k = total - (receipt_name.length() + amount_string.length());
                for (int j = 0; j < k; j++) {
                    receipt_name.append(" ");
                }
            }
            receipt_name.append(amount_string);
            printLine(printTools, receipt_name.toString(), device.getName());
        }
        printLine(printTools, "--------------------------------", device.getName());

        StringBuilder price_string;
        // Device names containing "RPP" get an extra blank line before the sales section.
        if (device.getName().contains("RPP"))
            printTools.BT_Write("\n");

        printTools.SetAlignMode((byte) 1);
        printTools.SetFontEnlarge((byte) 0);
        printTools.BT_Write(_center);

        printLine(printTools, context.getString(R.string.settlement_sales) + "\n", device.getName());

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
        DecimalFormat formatter;
        formatter = new DecimalFormat("#,###,###", symbols);


        // One row per payment type. The count string is printed as given, while the amount is
        // formatted.
        for (int i = 0; i < checkoutData.getCheckouts().size(); i++) {

            price_string = new StringBuilder();
            ReceiptSettlement.Checkouts item = checkoutData.getCheckouts().get(i);
            String payment_type_name = item.getPaymentType();
            String count_detail_checkout = item.getCount();
            String amount_detail_checkout = formatWithoutRp(context, item.getAmount());

            // Names of labelLength characters or more are shortened to labelLength - 2 characters
            // plus "..", the same rule used for the header label.
            if (payment_type_name.length() >= labelLength) {
                int x_detail = payment_type_name.length() - labelLength;
                if (payment_type_name.length() > (x_detail + 2))
                    payment_type_name = payment_type_name.substring(0, payment_type_name.length() - (x_detail + 2)) + "..";
                price_string.append(payment_type_name);
            } else {
                price_string.append(payment_type_name);
                int x_detail = payment_type_name.length();
                for (int j = 0; j < labelLength - x_detail; j++) {
                    price_string.append(" ");
                }
            }

            if (price_string.length() + count_detail_checkout.length() <= (labelLength + divLabel)) {
                int k = (labelLength + divLabel) - (price_string.length() + count_detail_checkout.length());
                for (int j = 0; j < k; j++) {
                    price_string.append(" ");
                }
            }
            price_string.append(count_detail_checkout);

            if (price_string.length() + amount_detail_checkout.length() <= total) {
                int k = total - (price_string.length() + amount_detail_checkout.length());
                for (int j = 0; j < k; j++) {
                    price_string.append(" ");
                }
            }
            price_string.append(amount_detail_checkout);

            // These rows are written directly with BT_Write rather than printLine, so this step
            // supplies the only newline, and only for InnerPrinter.
            if (device.getName().contains("InnerPrinter")) {
                price_string.append("\n");
            }


            printTools.BT_Write(price_string.toString());

        }


        // Refund detail rows use the same three-column layout as the sales rows.
        if (checkoutData.getTotal_refund_count() > 0) {

            printLine(printTools, "--------------------------------", device.getName());
            if (device.getName().contains("RPP"))
                printTools.BT_Write("\n");


            printTools.SetAlignMode((byte) 1);
            printTools.SetFontEnlarge((byte) 0);
            printTools.BT_Write(_center);
            printLine(printTools, context.getString(R.string.settlement_refund) + "\n", device.getName());

            // Refund rows are sent with left alignment, while the sales rows keep the centred mode
            // set above.
            printTools.SetAlignMode((byte) 0);
            DecimalFormatSymbols symbolsRefund = DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
            DecimalFormat formatterRefund;
            formatterRefund = new DecimalFormat("#,###,###", symbolsRefund);


            for (int i = 0; i < checkoutData.getCheckoutRefund().size(); i++) {
                price_string = new StringBuilder();
                ReceiptSettlement.CheckoutRefund itemRefund = checkoutData.getCheckoutRefund().get(i);
                String payment_type_name = itemRefund.getPaymentRefundType();
                String count_detail_checkout = itemRefund.getCountRefund();
                String amount_detail_checkout = formatWithoutRp(context, itemRefund.getAmountRefund());


                if (payment_type_name.length() >= labelLength) {
                    int x_detail = payment_type_name.length() - labelLength;
                    if (payment_type_name.length() > (x_detail + 2))
                        payment_type_name = payment_type_name.substring(0, payment_type_name.length() - (x_detail + 2)) + "..";
                    price_string.append(payment_type_name);
                } else {
                    price_string.append(payment_type_name);
                    int x_detail = payment_type_name.length();
                    for (int j = 0; j < labelLength - x_detail; j++) {
                        price_string.append(" ");
                    }
                }

                if (price_string.length() + count_detail_checkout.length() <= (labelLength + divLabel)) {
                    int k = (labelLength + divLabel) - (price_string.length() + count_detail_checkout.length());
                    for (int j = 0; j < k; j++) {
                        price_string.append(" ");
                    }
                }
                price_string.append(count_detail_checkout);

                if (price_string.length() + amount_detail_checkout.length() <= total) {
                    int k = total - (price_string.length() + amount_detail_checkout.length());
                    for (int j = 0; j < k; j++) {
                        price_string.append(" ");
                    }
                }
                // Every refund row ends with a newline, whatever the device.
                price_string.append(amount_detail_checkout).append("\n");
                printTools.BT_Write(price_string.toString());
            }
        }

        // printLine adds its own newline except on bellav devices, so the leading "\n" places a
        // blank line before the divider.
        printLine(printTools, "\n--------------------------------", device.getName());

        // Net sales, system, cash count and deviation each put the label on the left and the
        // formatted value on the right, with total - (label + value) spaces between; a negative
        // gap inserts nothing.
        x = context.getString(R.string.settlement_net_sales).length();
        String net_sales = formatWithoutRp(context, checkoutData.getNet_sales());
        y = net_sales.length();

        String netSales = "";
        netSales += context.getString(R.string.settlement_net_sales);

        lengthSpace = total - (x + y);
        for (int j = 0; j < lengthSpace; j++) {
            netSales = netSales + " ";
        }
        netSales += formatWithoutRp(context, checkoutData.getNet_sales());
        printLine(printTools, netSales, device.getName());
        printLine(printTools, "\n--------------------------------", device.getName());


        // The cash-in line is printed only when the value is positive.
        if (checkoutData.getCash_in() > 0) {
            x = context.getString(R.string.settlement_cash_in).length();
            double cash_in = checkoutData.getCash_in();
            y = formatWithoutRp(context, cash_in).length();

            String cash_in_label = "";
            cash_in_label += context.getString(R.string.settlement_cash_in);

            lengthSpace = total - (x + y);
            for (int k = 0; k < lengthSpace; k++) {
                cash_in_label = cash_in_label + " ";
            }
            cash_in_label += formatWithoutRp(context, checkoutData.getCash_in());
            printLine(printTools, cash_in_label, device.getName());
        }

        if (checkoutData.getCash_out() > 0) {
            x = context.getString(R.string.settlement_cash_out).length();
            // Cash out is negated by prefixing "-" to its string form and parsing it back, so a
            // cash out of 5000 prints as -5.000 in a comma-grouping locale; the minus sign counts
            // toward the padding.
            String cash_out_f = "-" + checkoutData.getCash_out();
            double cash_out = Double.parseDouble(cash_out_f);
            y = formatWithoutRp(context, cash_out).length();

            String cash_out_label = "";
            cash_out_label += context.getString(R.string.settlement_cash_out);

            lengthSpace = total - (x + y);
            for (int k = 0; k < lengthSpace; k++) {
                cash_out_label = cash_out_label + " ";
            }

            cash_out_f = "-" + checkoutData.getCash_out();
            cash_out = Double.parseDouble(cash_out_f);
            cash_out_label += formatWithoutRp(context, cash_out);
            printLine(printTools, cash_out_label, device.getName());
        }

        x = context.getString(R.string.settlement_system).length();
        y = formatWithoutRp(context, checkoutData.getSystem_received()).length();

        String system = "";
        system += context.getString(R.string.settlement_system);

        lengthSpace = total - (x + y);
        for (int k = 0; k < lengthSpace; k++) {
            system = system + " ";
        }
        system += formatWithoutRp(context, checkoutData.getSystem_received());
        printLine(printTools, system, device.getName());

        x = context.getString(R.string.settlement_cash_count).length();
        y = formatWithoutRp(context, checkoutData.getTotal_cash_count()).length();

        String cashCount = "";
        cashCount += context.getString(R.string.settlement_cash_count);

        lengthSpace = total - (x + y);
        for (int k = 0; k < lengthSpace; k++) {
            cashCount = cashCount + " ";
        }
        cashCount += formatWithoutRp(context, checkoutData.getTotal_cash_count());
        printLine(printTools, cashCount, device.getName());

        x = context.getString(R.string.settlement_deviation).length();
        y = formatWithoutRp(context, checkoutData.getDeviation()).length();

        String deviation = "";
        deviation += context.getString(R.string.settlement_deviation);

        lengthSpace = total - (x + y);
        for (int k = 0; k < lengthSpace; k++) {
            deviation = deviation + " ";
        }
        deviation += formatWithoutRp(context, checkoutData.getDeviation());
        printLine(printTools, deviation, device.getName());

        // The final feed depends on the device: ESCUtil.nextLine(3) for InnerPrinter, three
        // newlines for bellav, and two otherwise.
        if (device.getName().contains("InnerPrinter")){
            printTools.printByteData(ESCUtil.nextLine(3));
        } else if (device.getName().contains("bellav")) {
            printTools.BT_Write("\n\n\n");
        } else {
            printTools.BT_Write("\n\n");
        }

        // Closes the Realm instance opened at the start, before the last feed commands.
        if (realm != null && !realm.isClosed())
            realm.close();

        printTools.LF();
        printTools.CR();
    }

    /**
     * Turns a bitmap into one raster command: a fixed four-byte prefix, then width in bytes and
     * height, each written as one byte followed by a zero byte, then the packed rows at one bit
     * per pixel, leftmost pixel in the highest bit. Returns null when either value needs more than
     * two hex digits, meaning more than 255 bytes per row or more than 255 rows.
     */
    public static byte[] decodeBitmap(Bitmap bmp) {
        //先获取原图片的宽与高
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();

        List<String> list = new ArrayList<String>(); //binaryString list
        StringBuffer sb;

        // Rows are padded with '0' bits to whole bytes: a 200-pixel row is 25 bytes with no
        // padding, while a 203-pixel row gets 5 zero bits and becomes 26 bytes.
        int bitLen = bmpWidth / 8;
        int zeroCount = bmpWidth % 8;

        String zeroStr = "";
        if (zeroCount > 0) {
            bitLen = bmpWidth / 8 + 1;
            for (int i = 0; i < (8 - zeroCount); i++) {
                zeroStr = zeroStr + "0";
            }
        }

        for (int i = 0; i < bmpHeight; i++) {
            sb = new StringBuffer();
            for (int j = 0; j < bmpWidth; j++) {
                int color = bmp.getPixel(j, i);

                // Only the RGB channels are tested and alpha is ignored. A pixel is white (0) only
                // when all three channels exceed 160, so (200, 200, 150) prints as ink.
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;

                // if color close to white，bit='0', else bit='1'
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

        List<String> bmpHexList = binaryListToHexStringList(list);
        String commandHexString = "1D763000";
        // Width in bytes as hex: 25 bytes gives "19", which is zero-padded to two digits when
        // needed and then followed by "00".
        String widthHexString = Integer
                .toHexString(bmpWidth % 8 == 0 ? bmpWidth / 8
                        : (bmpWidth / 8 + 1));
        if (widthHexString.length() > 2) {
            Log.e("decodeBitmap error", " width is too large");
            return null;
        } else if (widthHexString.length() == 1) {
            widthHexString = "0" + widthHexString;
        }
        widthHexString = widthHexString + "00";

        // Height in rows uses the same format: 150 rows gives "96" and then "00".
        String heightHexString = Integer.toHexString(bmpHeight);
        if (heightHexString.length() > 2) {
            Log.e("decodeBitmap error", " height is too large");
            return null;
        } else if (heightHexString.length() == 1) {
            heightHexString = "0" + heightHexString;
        }
        heightHexString = heightHexString + "00";

        List<String> commandList = new ArrayList<>();
        commandList.add(commandHexString + widthHexString + heightHexString);
        commandList.addAll(bmpHexList);

        return hexList2Byte(commandList);

    }

    /**
     * Splits each row into 8-bit groups and converts each group to two hex digits. Row length must
     * be a multiple of 8, which decodeBitmap's padding provides; otherwise substring throws.
     */
    public static List<String> binaryListToHexStringList(List<String> list) {
        List<String> hexList = new ArrayList<>();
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
     * Converts each hex string to bytes and joins them in list order, so the header bytes come
     * before the pixel rows.
     */
    public static byte[] hexList2Byte(List<String> list) {
        List<byte[]> commandList = new ArrayList<>();

        for (String hexStr : list) {
            commandList.add(hexStringToBytes(hexStr));
        }
        byte[] bytes = sysCopy(commandList);
        return bytes;
    }

    /**
     * Each pair of hex digits becomes one byte, high digit first, so "1F" gives 0x1F. Null or
     * empty input returns null, and an odd trailing digit is dropped because the length is halved
     * with integer division.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Upper-casing lets the lowercase letters from Integer.toHexString match charToByte's
        // table.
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
     * Sums the lengths first so the result is allocated once, then copies each array directly
     * after the previous one.
     */
    public static byte[]  sysCopy(List<byte[]> srcArrays) {
        int len = 0;
        for (byte[] srcArray:srcArrays) {
            len += srcArray.length;
        }
        byte[] destArray = new byte[len];
        int destLen = 0;
        for (byte[] srcArray:srcArrays) {
            System.arraycopy(srcArray, 0, destArray, destLen, srcArray.length);
            destLen += srcArray.length;
        }
        return destArray;
    }

    /**
     * Any character outside 0-9 and A-F gives -1.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * binaryStr to hexString
     */
    public static String myBinaryStrToHexString(String bString) {
        // Reads the first 8 characters as two nibbles and looks each one up in binaryArray, so
        // "10100011" yields "A3". A nibble that is not four 0/1 characters matches nothing and
        // adds no digit.
        String result = "";
        String high = bString.substring(0, 4);
        String low = bString.substring(4, 8);
        for (int i = 0; i < binaryArray.length; i++) {
            if (high.equals(binaryArray[i])) {
                result += hexStr.substring(i, i + 1);
            }
        }
        for (int i = 0; i < binaryArray.length; i++) {
            if (low.equals(binaryArray[i])) {
                result += hexStr.substring(i, i + 1);
            }
        }
        return result;
    }

    /**
     * Wraps decodeBitmap: a null bitmap or any exception while encoding is logged and gives null,
     * which createReceipt treats as no logo.
     */
    public static byte[] printPhoto(Bitmap bmp) {
        byte[] buff = null;
        try {
            if (bmp != null) {
                buff = decodeBitmap(bmp);
            } else
                Log.e("Print Photo error", "the file isn't exists");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
        return buff;
    }

    /**
     * Formats with the default locale's number format and turns commas into dots; in a
     * comma-grouping locale, 1500000 prints as 1.500.000.
     */
    public static String formatWithoutRp(Context context, double value) {
        NumberFormat format = NumberFormat.getNumberInstance();
        return format.format(value).replace(",", ".");
    }

    /**
     * Stretches the image horizontally to the next multiple of 8 strictly above its width (300
     * becomes 304, and 384 becomes 392) and leaves the height unchanged. It then centres the
     * result on a white canvas 400 pixels wide, so images wider than that after scaling are
     * cropped equally on both sides.
     */
    private static Bitmap scaleImage(Bitmap image) {

        int width = image.getWidth();
        int height = image.getHeight();
        int nWidth = width / 8 + 1;
        nWidth *= 8;
        float percent = (float) nWidth / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(percent, 1);

        Bitmap bitMap = Bitmap.createBitmap(image, 0, 0, width, height, matrix,
                true);
        Bitmap bgimage = null;

        if (bitMap != null) {
            try {
                // bgimage stays null if creating the canvas bitmap throws, and that null is
                // returned.
                bgimage = Bitmap.createBitmap(400, bitMap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas cs = new Canvas(bgimage);
                cs.drawColor(Color.WHITE);
                Matrix matrix1 = new Matrix();
                // The offsets centre the image: for a 304-wide image the x offset is 200 - 152 =
                // 48. The integer division happens before conversion to float.
                matrix1.postTranslate(cs.getWidth() / 2 - bitMap.getWidth() / 2, cs.getHeight() / 2 - bitMap.getHeight() / 2);
                cs.drawBitmap(bitMap, matrix1, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bgimage;
    }

    /**
     * Writes one text line. bellav devices get no newline appended, so the newlines embedded by
     * callers are their only line breaks.
     */
    public static void printLine(HsBluetoothPrintDriver printDriver, String value, String deviceName) {
        if (deviceName.contains("bellav")) {
            printDriver.BT_Write(value);
        } else {
            printDriver.BT_Write(value + "\n");
        }
    }
}
