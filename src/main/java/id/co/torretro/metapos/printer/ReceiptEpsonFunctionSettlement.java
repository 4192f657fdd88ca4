/*
 * Builds a shift settlement slip as Epson ePOS commands on the given printer. It returns false if
 * the printer is null or an exception is thrown while adding commands, and true otherwise. A logo
 * from the app's external pictures folder is cropped and scaled, and the header comes from the
 * first Realm Configuration record. The body is assembled in one StringBuilder as a 30-column
 * layout, with fields padded by spaces to end at columns 11, 16 and 30. The finished text goes to
 * the printer in a single addText call followed by a feed cut, and formatWithoutRp supplies the
 * formatted totals and amounts.
 */
package id.co.torretro.metapos.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.epson.epos2.printer.Printer;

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
import java.text.SimpleDateFormat;

public class ReceiptEpsonFunctionSettlement {

    /** Create settlement data to print using ePOS API.
     * @param context - context for resources and the logo file
     * @param printer - target printer
     * @param d - settlement details
     * @param type - 0 prints the receipt address, otherwise the store name
     * @param sm - session holding the cashier name
     */
    public static boolean createReceiptData(Context context, Printer printer, ReceiptSettlement.Details d, int type, SessionManagement sm) {

        // The logo is optional: a missing file only prints a stack trace and leaves the stream
        // null, so decoding gives no bitmap and the slip is printed without an image.
        File files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File filename = new File(files+ "/logo.png");

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        FileInputStream f_input_stream = null;
        try {
            f_input_stream = new FileInputStream(filename);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap b = BitmapFactory.decodeStream(f_input_stream, null, options);
        if (f_input_stream != null) {
            try {
                f_input_stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Bitmap receiptLogo = null;

        // The image is cut to its top 210 pixels. If it was shorter than 210 it is stretched to a
        // fixed 200 by 200 square; otherwise the crop is halved. A 600x400 logo becomes 600x210
        // and then 300x105, while a 150x120 logo becomes 200x200. A height of exactly 210 takes
        // the halving branch. Failures here only print a stack trace.
        if (b != null) {
            try {
                Bitmap bitmap = b;
                int MaxLengthHeight = 210;
                int bitmapHeight = bitmap.getHeight();
                if ( MaxLengthHeight <= bitmapHeight ) {
                    bitmapHeight = MaxLengthHeight;
                }
                receiptLogo = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmapHeight);
                if ( bitmapHeight < MaxLengthHeight ) {
                    receiptLogo = Bitmap.createScaledBitmap(receiptLogo, 200, 200, false);
                } else {
                    receiptLogo = Bitmap.createScaledBitmap(receiptLogo, receiptLogo.getWidth()*50/100, receiptLogo.getHeight()*50/100, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder textData = new StringBuilder();

        // The printer check comes after the logo work, so a null printer still costs a decode but
        // returns false before any command is added.
        if (printer == null) {
            return false;
        }
        // errCausedBy names the printer call reported to ShowMsg if anything in the try throws. It
        // is only updated before addImage and addCut, so a failure while building the text is
        // reported as addImage when a logo was added, and as addTextAlign otherwise.
        String errCausedBy = "addTextAlign";
        try {
            printer.addTextAlign(Printer.ALIGN_CENTER);
            if (receiptLogo != null) {
                errCausedBy = "addImage";
                printer.addImage(receiptLogo, 0, 0, receiptLogo.getWidth(), receiptLogo.getHeight(), 1, 0, 0, -2.0, 2);
            }

            // get text config
            String config_site_name = "Meta POS";
            String config_site_addr = "";
            String config_site_phone = "";
            // The configuration values are copied into local strings before the Realm instance is
            // closed, so nothing later reads the managed object. With no Configuration record, the
            // header keeps the default name and an empty address and phone. Type 0 takes the
            // receipt address from the record; any other type prints the store name kept in the
            // application session instead.
            Realm realm2 = Realm.getDefaultInstance();
            Configuration configuration = realm2.where(Configuration.class).findFirst();
            if(configuration!=null){
                if (type == 0) {
                    config_site_addr = configuration.getReceiptAddr();
                } else {
                    config_site_addr = CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
                }
                config_site_name = configuration.getSite_name();
                config_site_phone = configuration.getReceiptPhone();
            }
            if (realm2 != null && !realm2.isClosed()) realm2.close();

            textData.append("\n");
            textData.append(config_site_name + "\n");
            // An empty address line is skipped. The phone line is skipped when the phone is null
            // or empty, and is otherwise prefixed with "P. ".
            if(!config_site_addr.equals("")) textData.append( config_site_addr + "\n");
            if (config_site_phone != null){
                if(!config_site_phone.equals("")) textData.append( "P. "+ config_site_phone + "\n");
            }
            textData.append("\n");


            String dateStart = "";
            String timeStart = "";
            String myFormat = "yyyy-MM-dd";
            String myFormatOutput = "dd-MMM-yyyy";

            SimpleDateFormat sdfInput1 = new SimpleDateFormat(myFormat);
            SimpleDateFormat sdfOutput1 = new SimpleDateFormat(myFormatOutput);

            // The start date must hold a date and a time separated by a space, and the time gets
            // ":00" appended, so "08:30" prints as "08:30:00". A value without a space makes index
            // 1 fail, which ends the method with false through the catch below.
            String[] splitDateStart = d.getStart_date().split(" ");

            timeStart = splitDateStart[1]+":00";
            dateStart = splitDateStart[0];

            String success = dateStart;
            int batasnya = 30;
            int lengthSuccess = "".length() + dateStart.length();
            int lengthTimeVal = "".length() + timeStart.length();
            // Pads the date so the time ends at column 30: a 10-character date and an 8-character
            // time give 12 spaces. If the two together exceed 30, the count is negative, the loop
            // adds nothing and the line simply runs longer.
            int spasi = batasnya - (lengthSuccess + lengthTimeVal);

            for(int i = 0; i < spasi; i++){ success += " ";}

            textData.append(success + timeStart + "\n");

            String dateTrx = "";
            String timeTrx = "";
            SimpleDateFormat sdfInput2 = new SimpleDateFormat(myFormat);
            SimpleDateFormat sdfOutput2 = new SimpleDateFormat(myFormatOutput);

            String[] splitDateTrx = d.getTransaction_date().split(" ");

            // A transaction date without a time falls back to the separate transaction time field,
            // which is used as-is with no ":00" added.
            if(splitDateTrx.length > 1){
                timeTrx = splitDateTrx[1]+":00";
                dateTrx = splitDateTrx[0];
            } else {
                timeTrx = d.getTransaction_time();
                dateTrx = d.getTransaction_date();
            }

            String success2 = dateTrx;
            int batasnya2 = 30;
            int lengthSuccess2 = "".length() + dateTrx.length();
            int lengthTimeVal2 = ("" + timeTrx).length();
            int spasi2 = batasnya2 - (lengthSuccess2 + lengthTimeVal2);

            for(int i = 0; i < spasi2; i++){ success2 += " ";}

            textData.append(success2 + timeTrx + "\n");

            // The cashier label sits at the left, and the full name stored in the session under
            // "NewFullName" is padded to end at column 30, by the same rule as the date lines.
            String success4 = context.getString(R.string.settlement_cashier);
            int batasnya3 = 30;
            int lengthSuccess3 = "".length() + context.getString(R.string.settlement_cashier).length();
            int lengthTimeVal3 = "".length() + sm.getData("NewFullName").toString().length();
            int spasi3 = batasnya3 - (lengthSuccess3 + lengthTimeVal3);

            for(int i = 0; i < spasi3; i++){ success4 += " ";}

            textData.append(success4 + sm.getData("NewFullName").toString() + "\n");

            textData.append("------------------------------\n");

            String success3 = context.getString(R.string.settlement_COUNT);
            String success4a = context.getString(R.string.settlement_AMOUNT);
            // In the column header, "TRX" plus 8 spaces fills 11 characters, the count label is
            // padded to end at column 16 and the amount label to end at column 30. A label too
            // long for its column gets no padding and follows the previous text directly, which
            // shifts the rest of the row.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("TRX");
            for(int n = 0; n < 8; n++){
                stringBuilder.append(" ");
            }
            if((stringBuilder.length() + success3.length()) <= 16){
                int spasi4 = 16 - (stringBuilder.length() + success3.length());
                for(int i = 0; i < spasi4; i++){ stringBuilder.append(" "); }
            }
            stringBuilder.append(success3);
            if((stringBuilder.length() + success4a.length()) <= 30){
                int spasi4a = 30 - (stringBuilder.length() + success4a.length());
                for(int i = 0; i < spasi4a; i++){ stringBuilder.append(" "); }
            }
            stringBuilder.append(success4a);

            String finalInsert1 = stringBuilder.toString();
            textData.append(finalInsert1+ "\n");

            String success5 = context.getString(R.string.settlement_SALE);
            // The transaction count also goes through formatWithoutRp, so large counts are grouped
            // the same way as amounts.
            String success5a = formatWithoutRp(context, d.getTotal_trx());
            String success5b = formatWithoutRp(context, d.getTotal_amount());
            StringBuilder valueInsert1 = new StringBuilder();
            valueInsert1.append(success5);
            // Sale, refund and payment rows share one layout: the label is padded to 11, the count
            // ends at column 16 and the amount ends at column 30. For example, a 4-character label
            // gets 7 spaces, a count "12" gets 3 more to reach column 16, and an amount
            // "1.500.000" gets 30 - (16 + 9) = 5 spaces before it. Labels longer than 11 are not
            // cut here.
            int spasi5 = 11-success5.length();
            for(int i = 0; i < spasi5; i++){
                valueInsert1.append(" ");
            }

            if((valueInsert1.length() + success5a.length()) <= 16){
                int spasi5a = 16 - (valueInsert1.length() + success5a.length());
                for(int i = 0; i < spasi5a; i++){ valueInsert1.append(" ");}
            }

            valueInsert1.append(success5a);

            if((valueInsert1.length() + success5b.length()) <= 30){
                int spasi5b = 30 - (valueInsert1.length() + success5b.length());
                for(int i = 0; i < spasi5b; i++){ valueInsert1.append(" ");}
            }
            valueInsert1.append(success5b);

            String finalInsert2 = valueInsert1.toString();

            textData.append(finalInsert2 + "\n");
            // The refund total row appears only when at least one refund was counted.
            if(d.getTotal_refund_count() > 0){
                textData.append(new StringBuilder().toString());
                String success5c = context.getString(R.string.settlement_REFUND);
                String success5d = formatWithoutRp(context, d.getTotal_refund_count());
                String success5e = formatWithoutRp(context, d.getTotal_refund());
                StringBuilder valueInsert2 = new StringBuilder();
                valueInsert2.append(success5c);
                int spasi5c = 11-success5c.length();
                for(int i = 0; i < spasi5c; i++){ valueInsert2.append(" ");}

                if((valueInsert2.length() + success5d.length()) <= 16){
                    int spasi5d = 16 - (valueInsert2.length() + success5d.length());
                    for(int i = 0; i < spasi5d; i++){ valueInsert2.append(" ");}
                }
                valueInsert2.append(success5d);

                if((valueInsert2.length() + success5e.length()) <= 30){
                    int spasi5e = 30 - (valueInsert2.length() + success5e.length());
                    for(int i = 0; i < spasi5e; i++){ valueInsert2.append(" ");}
                }
                valueInsert2.append(success5e);

                String finalInsert3 = valueInsert2.toString();

                textData.append(finalInsert3+ "\n");
            }

            textData.append("------------------------------\n");
            String data = context.getString(R.string.settlement_sales);
            textData.append((data + "\n"));
            // One row per checkout payment type, in list order, using the row layout above. The
            // count string is printed exactly as the checkout supplies it, without number
            // formatting.
            for(int o = 0; o < d.getCheckouts().size(); o++){
                StringBuilder valueInsert6 = new StringBuilder();
                ReceiptSettlement.Checkouts checkoutData = d.getCheckouts().get(o);

                String vCounts = checkoutData.getPaymentType();
                String vPaymentCount = checkoutData.getCount();
                String vPaymentSum = formatWithoutRp(context, checkoutData.getAmount());

                // long payment names are cut to 9 characters plus ".."
                if (vCounts.length() >= 11){
                    // Worked example: a 14-character name gives 14 - 11 = 3, plus 2 = 5 characters
                    // removed, leaving 9 before ".." in an 11-character field that needs no
                    // padding. Names shorter than 11 are padded to 11 instead.
                    int kekuranganVal = vCounts.length() - 11;
                    int pemotongVal = kekuranganVal+2;

                    if(vCounts.length() > pemotongVal){
                        vCounts = vCounts.substring(0, vCounts.length() - pemotongVal)+"..";
                    }
                    valueInsert6.append(vCounts);
                } else {
                    valueInsert6.append(vCounts);
                    int spasi6a = 11-vCounts.length();
                    for(int p = 0; p < spasi6a; p++){ valueInsert6.append(" ");}
                }

                if((valueInsert6.length() + vPaymentCount.length()) <= 16){
                    int spasi6b = 16 - (valueInsert6.length() + vPaymentCount.length());
                    for(int z = 0; z < spasi6b; z++){ valueInsert6.append(" ");}
                }

                valueInsert6.append(vPaymentCount);

                if((valueInsert6.length() + vPaymentSum.length()) <= 30){
                    int spasi6c = 30 - (valueInsert6.length() + vPaymentSum.length());
                    for(int y = 0; y < spasi6c; y++){ valueInsert6.append(" ");}
                }
                valueInsert6.append(vPaymentSum);

                String finalInsert6 = valueInsert6.toString();

                textData.append(finalInsert6 + "\n");
            }


            // The refund block, with its own separator and title, repeats the payment row layout
            // for each refund entry. It is skipped entirely when the refund count is zero.
            if(d.getTotal_refund_count() > 0){
                textData.append("------------------------------\n");
                String data2 = context.getString(R.string.settlement_refund);
                textData.append((data2 + "\n"));

                for(int o = 0; o < d.getCheckoutRefund().size(); o++){
                    StringBuilder valueInsert6 = new StringBuilder();
                    ReceiptSettlement.CheckoutRefund checkoutData = d.getCheckoutRefund().get(o);

                    String vCounts = checkoutData.getPaymentRefundType();
                    String vPaymentCount = checkoutData.getCountRefund();
                    String vPaymentSum = formatWithoutRp(context, checkoutData.getAmountRefund());

                    if (vCounts.length() >= 11){
                        int kekuranganVal = vCounts.length() - 11;
                        int pemotongVal = kekuranganVal+2;

                        if(vCounts.length() > pemotongVal){
                            vCounts = vCounts.substring(0, vCounts.length() - pemotongVal)+"..";
                        }
                        valueInsert6.append(vCounts);
                    } else {
                        valueInsert6.append(vCounts);
                        int spasi6a = 11-vCounts.length();
                        for(int p = 0; p < spasi6a; p++){ valueInsert6.append(" ");}
                    }

                    if((valueInsert6.length() + vPaymentCount.length()) <= 16){
                        int spasi6b = 16 - (valueInsert6.length() + vPaymentCount.length());
                        for(int z = 0; z < spasi6b; z++){ valueInsert6.append(" ");}
                    }

                    valueInsert6.append(vPaymentCount);

                    if((valueInsert6.length() + vPaymentSum.length()) <= 30){
                        int spasi6c = 30 - (valueInsert6.length() + vPaymentSum.length());
                        for(int y = 0; y < spasi6c; y++){ valueInsert6.append(" ");}
                    }
                    valueInsert6.append(vPaymentSum);

                    String finalInsert6 = valueInsert6.toString();

                    textData.append(finalInsert6 + "\n");
                }
            }


            // Each summary line puts a label at the left and a formatted amount ending at column
            // 30, using the same padding rule as the date lines. Net sales is always printed.
            textData.append("------------------------------\n");
            String valHeader1 = context.getString(R.string.settlement_net_sales);
            int lengthValHeader1 = valHeader1.length();
            String countAmounts = formatWithoutRp(context, d.getNet_sales());
            int lengthCountAmounts = countAmounts.length();
            String calValHeader1 = "";
            int calSpace1 = 30 - (lengthValHeader1 + lengthCountAmounts);

            calValHeader1 = valHeader1;
            for(int q = 0; q < calSpace1; q++){ calValHeader1 += " ";}

            calValHeader1 += formatWithoutRp(context,d.getNet_sales());
            textData.append(calValHeader1 + "\n");

            // Cash in is printed, with its own separator, only when positive. Cash out below is
            // also printed only when positive, but without a separator.
            if(d.getCash_in() > 0){
                textData.append("------------------------------\n");
                String valHeader2 = context.getString(R.string.settlement_cash_in);
                int lengthValHeader2 = valHeader2.length();
                String countAmounts2 = formatWithoutRp(context, d.getCash_in());
                int lengthCountAmounts2 = countAmounts2.length();
                String calValHeader2 = "";
                int calSpace2 = 30 - (lengthValHeader2 + lengthCountAmounts2);

                calValHeader2 = valHeader2;
                for(int q = 0; q < calSpace2; q++){ calValHeader2 += " ";}

                calValHeader2 += formatWithoutRp(context, d.getCash_in());
                textData.append(calValHeader2 + "\n");
            }


            if(d.getCash_out() > 0){

                String valHeader3 = context.getString(R.string.settlement_cash_out);
                int lengthValHeader3 = valHeader3.length();
                String countAmounts3 = formatWithoutRp(context, d.getCash_out());
                int lengthCountAmounts3 = countAmounts3.length();
                String calValHeader3 = "";
                int calSpace3 = 30 - (lengthValHeader3 + lengthCountAmounts3);

                calValHeader3 = valHeader3;
                for(int q = 0; q < calSpace3; q++){ calValHeader3 += " ";}

                calValHeader3 += formatWithoutRp(context, d.getCash_out());
                textData.append(calValHeader3 + "\n");
            }

            // The system received, cash count and deviation lines are always printed, in that
            // order.
            String valHeader4 = context.getString(R.string.settlement_system);
            int lengthValHeader4 = valHeader4.length();
            String countAmounts4 = formatWithoutRp(context, d.getSystem_received());
            int lengthCountAmounts4 = countAmounts4.length();
            String calValHeader4 = "";
            int calSpace4 = 30 - (lengthValHeader4 + lengthCountAmounts4);

            calValHeader4 = valHeader4;
            for(int q = 0; q < calSpace4; q++){ calValHeader4 += " ";}

            calValHeader4 += formatWithoutRp(context, d.getSystem_received());
            textData.append(calValHeader4 + "\n");


            String valHeader5 = context.getString(R.string.settlement_cash_count);
            int lengthValHeader5 = valHeader5.length();
            String countAmounts5 = formatWithoutRp(context, d.getTotal_cash_count());
            int lengthCountAmounts5 = countAmounts5.length();
            String calValHeader5 = "";
            int calSpace5 = 30 - (lengthValHeader5 + lengthCountAmounts5);

            calValHeader5 = valHeader5;
            for(int q = 0; q < calSpace5; q++){ calValHeader5 += " ";}

            calValHeader5 += formatWithoutRp(context, d.getTotal_cash_count());
            textData.append(calValHeader5 + "\n");

            String valHeader6 = context.getString(R.string.settlement_deviation);
            int lengthValHeader6 = valHeader6.length();
            String countAmounts6 = formatWithoutRp(context, d.getDeviation());
            int lengthCountAmounts6 = countAmounts6.length();
            String calValHeader6 = "";
            int calSpace6 = 30 - (lengthValHeader6 + lengthCountAmounts6);

            calValHeader6 = valHeader6;
            for(int q = 0; q < calSpace6; q++){ calValHeader6 += " ";}

            calValHeader6 += formatWithoutRp(context, d.getDeviation());
            textData.append(calValHeader6 + "\n");

            // The whole text block is added with one call, under the centre alignment set before
            // the logo.
            printer.addText(textData.toString());

            errCausedBy = "addCut";
            // The feed cut ends the slip. The method only adds commands to the printer object;
            // nothing here calls sendData.
            printer.addCut(Printer.CUT_FEED);
        }
        catch (Exception e) {
            // Any exception inside the block is passed to ShowMsg with the last recorded call
            // name, and the method returns false. Commands added before the failure are not
            // removed.
            ShowMsg.showException(e, errCausedBy, context);
            return false;
        }

        return true;
    }


    public static  String formatWithoutRp(Context context, double amount){
        String formattedValue = NumberFormat.getNumberInstance()
                .format(amount)
                .replace(",",".");

        return formattedValue;
    }
}
