/*
 * Builds the printer command bytes for a settlement receipt on a Star printer, laid out as
 * fixed-width text columns. createReceipt2Inch drives everything: it picks a 32- or 48-column
 * width and a charset, prints an optional logo from getBitmapLogo and a header from the first
 * Realm Configuration row, then period, cashier, sales, refund and cash-reconciliation rows, and
 * cuts the paper. Amounts go through formatWithoutRp, and per-payment rows are decoded with Gson
 * from JSON strings in the details object. Each row is padded with spaces by hand so its columns
 * line up at fixed offsets.
 */
package id.co.torretro.metapos.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.List;

public class ReceiptFunctionsSettlement {
    /**
     * Returns the finished command bytes for one receipt. The emulation sets the command dialect
     * of the builder, utf8Enabled sets both the printer code page and the charset of every text
     * line, and siteName is printed only when no valid Configuration row exists.
     */
    public static byte[] createReceipt2Inch(Context context, ReceiptSettlement.Details details, boolean is2InchModel, StarIoExt.Emulation emulation, boolean utf8Enabled, String siteName) {
        // Line width in characters; every right-aligned value and the separator below are measured
        // against this count.
        int maxWidth = (is2InchModel ? 32 : 48);

        ICommandBuilder cB = StarIoExt.createCommandBuilder(emulation);

        Charset encoding = null;

        cB.beginDocument();

        // The printer code page and the Java charset used by the getBytes calls below are switched
        // together so the bytes match what the printer decodes; with US-ASCII, any non-ASCII
        // character in names or resources becomes '?'.
        if (utf8Enabled) {
            encoding = Charset.forName("UTF-8");
            cB.appendCodePage(ICommandBuilder.CodePageType.UTF8);
        } else {
            encoding = Charset.forName("US-ASCII");
            cB.appendCodePage(ICommandBuilder.CodePageType.CP998);
        }

        Bitmap bitmapLogo = getBitmapLogo(context);

        cB.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
        if (bitmapLogo != null) {
            int height = 210;

            // Keeps at most the top 210 pixel rows. A 300x400 image is cropped to 300x210 and not
            // scaled; a 200x100 image keeps height 100, so the branch below stretches it to
            // 150x150 whatever its aspect ratio.
            height = bitmapLogo.getHeight() >= height ? height : bitmapLogo.getHeight();
            Bitmap companyLogo = Bitmap.createBitmap(bitmapLogo,
                    0,
                    0,
                    bitmapLogo.getWidth(),
                    height);

            if (height < 210) {
                companyLogo = Bitmap.createScaledBitmap(companyLogo, 150, 150, false);
            }

            Bitmap printLogo = Bitmap.createBitmap(companyLogo.getWidth(), companyLogo.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(printLogo);
            // The canvas is filled white before the logo is drawn over it.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(companyLogo, 0.0F, 0.0F, null);

            cB.appendBitmapWithAlignment(printLogo, false, printLogo.getWidth(), true, ICommandBuilder.AlignmentPosition.Center);
        }

        // The Realm opened here is closed in the finally block even when a later step throws, and
        // the commands are read only after that.
        Realm realm = Realm.getDefaultInstance();
        try {
        // Only the first Configuration row is used; an empty or null address still prints a blank
        // line, so the header keeps the same height.
        Configuration cf = realm.where(Configuration.class).findFirst();
        String address = "";
        String telp = "";
        // Falls back to siteName as the header name when no valid Configuration row exists.
        String companyName = siteName + "\n";
        if (cf != null && cf.isValid()) {
            address = cf.getReceiptAddr();
            cf.getReceiptCity();
            telp = cf.getReceiptPhone();
            companyName = cf.getSite_name() + "\n";
        }

        cB.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
        cB.append(companyName.getBytes(encoding));
        if (address != null && !address.equals("")) {
            String line = address + "\n";
            cB.append(line.getBytes(encoding));
        } else {
            cB.append("\n".getBytes(encoding));
        }
        if (telp != null && !telp.equals("")) {
            cB.append(("P. " + telp + "\r\n").getBytes(encoding));
        }
        cB.appendAlignment(ICommandBuilder.AlignmentPosition.Left);
        cB.append("\n".getBytes());
        StringBuilder line = null;

        // start date and time
        String startDate = "";
        String startTime = "";

        // The start date must contain a space between date and time, otherwise split[1] throws.
        // The time gets ":00" appended, and a five-character result such as "09:00" is prefixed
        // with three spaces so it spans eight columns like "09:30:00".
        String[] split = details.getStart_date().split(" ");
        startDate = split[0];
        startTime = split[1] + ":00";

        line = new StringBuilder();

        if (startTime.length() == 5) {
            startTime = "   " + startTime;
        }

        // Puts the date at the left and ends the time at the last column; a 10-character date and
        // an 8-character time at width 32 get 14 spaces. A negative gap adds nothing and the line
        // runs over.
        int diff = maxWidth - (startDate.length() + startTime.length());
        line.append(startDate);
        for (int i = 0; i < diff; i++) {
            line.append(" ");
        }

        line.append(startTime);

        cB.append((line.toString() + "\r\n").getBytes(encoding));

        // transaction date and time
        line = new StringBuilder();

        String date = "";
        String time = "";

        String[] split2 = details.getTransaction_date().split(" ");
        // Without a space in the transaction date, the separate transaction time is used as is,
        // with no ":00" suffix.
        if (split2.length > 1) {
            date = split2[0];
            time = split2[1] + ":00";
        } else {
            date = details.getTransaction_date();
            time = details.getTransaction_time();
        }

        diff = maxWidth - (date.length() + time.length());
        // Adding one here and looping to diff - 1 pads with exactly maxWidth minus both lengths,
        // the same alignment as the start row.
        diff += 1;

        line.append(date);
        for (int i = 0; i < diff - 1; i++) {
            line.append(" ");
        }
        line.append(time);

        cB.append((line.toString() + "\r\n").getBytes(encoding));

        // cashier
        line = new StringBuilder();

        String cashier = context.getString(R.string.settlement_cashier);
        line.append(cashier);

        String cashierName = details.getCashier();
        // When label plus name reaches maxWidth, the name loses the overflow plus three characters
        // and gains "...", so the row is exactly maxWidth wide. A 10-character label and
        // 25-character name at width 32 give 35, so 6 characters go, leaving 19 plus "..." and no
        // padding.
        int _diff = line.length() + cashierName.length();

        if (_diff >= maxWidth) {
            cashierName = cashierName.substring(0, cashierName.length() - (_diff - maxWidth) - 3) + "...";
        }

        diff = maxWidth - (line.length() + cashierName.length());
        for (int i = 0; i < diff; i++) {
            line.append(" ");
        }
        line.append(cashierName);

        cB.append((line.toString() + "\r\n").getBytes(encoding));

        StringBuilder separator = new StringBuilder();
        for (int i = 0; i < maxWidth; i++) {
            separator.append("-");
        }
        cB.append((separator.toString() + "\r\n").getBytes(encoding));

        // Total TRX
        String title1 = context.getString(R.string.settlement_COUNT);
        String title2 = context.getString(R.string.settlement_AMOUNT);

        line = new StringBuilder();
        // Header of the three-column table shared by the totals and payment rows: a 13-column
        // label field, a count ending at column 18, and an amount ending at maxWidth. "TRX" plus
        // ten spaces fills the label field.
        line.append("TRX");
        for (int i = 0; i < 10; i++) {
            line.append(" ");
        }

        // A title that does not fit its column is appended with no padding and pushes the rest of
        // the row to the right.
        if (line.length() + title1.length() <= 18) {
            int diff2 = 18 - (line.length() + title1.length());
            for (int i = 0; i < diff2; i++) {
                line.append(" ");
            }
        }

        line.append(title1);

        if (line.length() + title2.length() <= maxWidth) {
            int diff2 = maxWidth - (line.length() + title2.length());
            for (int i = 0; i < diff2; i++) {
                line.append(" ");
            }
        }

        line.append(title2);

        cB.append((line.toString() + "\r\n").getBytes(encoding));

        String p1 = context.getString(R.string.settlement_SALE);
        String p2 = formatWithoutRp(context, details.getTotal_trx());
        String p3 = formatWithoutRp(context, details.getTotal_amount());

        line = new StringBuilder();

        line.append(p1);
        // Pads the label to 13 columns, then right-aligns count and amount as in the header. A
        // 4-character label, count "12" and amount "1.500.000" at width 32 get 9, 3 and 5 spaces,
        // ending the count at 18 and the amount at 32.
        int p1diff = 13 - p1.length();
        for (int i = 0; i < p1diff; i++) {
            line.append(" ");
        }

        if (line.length() + p2.length() <= 18) {
            int diff3 = 18 - (line.length() + p2.length());
            for (int i = 0; i < diff3; i++) {
                line.append(" ");
            }
        }

        line.append(p2);

        if (line.length() + p3.length() <= maxWidth) {
            int diff4 = maxWidth - (line.length() + p3.length());
            for (int i = 0; i < diff4; i++) {
                line.append(" ");
            }
        }

        line.append(p3);

        cB.append((line.toString() + "\r\n").getBytes(encoding));

        // The refund totals row appears only when there was at least one refund, and carries no
        // line ending of its own.
        if (details.getTotal_refund_count() > 0) {
            String chkOutP1 = context.getString(R.string.settlement_REFUND);
            String chkOutP2 = formatWithoutRp(context, details.getTotal_refund_count());
            String chkOutP3 = formatWithoutRp(context, details.getTotal_refund());

            line = new StringBuilder();

            line.append(chkOutP1);
            int p1diffChkOut = 13 - chkOutP1.length();

            for (int i = 0; i < p1diffChkOut; i++) {
                line.append(" ");
            }

            if (line.length() + chkOutP2.length() <= 18) {
                int diff3 = 18 - (line.length() + chkOutP2.length());
                for (int i = 0; i < diff3; i++) {
                    line.append(" ");
                }
            }

            line.append(chkOutP2);

            if (line.length() + chkOutP3.length() <= maxWidth) {
                int diff5 = maxWidth - (line.length() + chkOutP3.length());
                for (int i = 0; i < diff5; i++) {
                    line.append(" ");
                }
            }

            line.append(chkOutP3);

            cB.append((line.toString()).getBytes(encoding));
        }

        // Ends the refund totals row when it was printed, or leaves a blank line after the sale
        // row when it was not.
        cB.append("\r\n".getBytes(encoding));

        cB.appendAlignment(ICommandBuilder.AlignmentPosition.Center);

        cB.append((separator.toString() + "\r\n").getBytes(encoding));
        cB.append((context.getString(R.string.settlement_sales) + "\r\n").getBytes(encoding));

        // Sales
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic List element type for Gson at runtime; Gson
        // yields null for null or empty JSON, which the check below skips.
        java.lang.reflect.Type typeOrder = (new TypeToken<List<ReceiptSettlement.Checkouts>>() {
        }).getType();
        List<ReceiptSettlement.Checkouts> orders = gson.fromJson(details.getJsonCheckout(), typeOrder);
        if (orders != null) {
            for (int i = 0; i < orders.size(); i++) {
                line = new StringBuilder();

                ReceiptSettlement.Checkouts checkouts = orders.get(i);

                String paymentName = checkouts.getPaymentType();
                String count = checkouts.getCount();
                String total = formatWithoutRp(context, checkouts.getAmount());

                // Names of 13 or more characters keep their first 11 characters plus "..", filling
                // the label field exactly; a 20-character name has overflow 7, so 20 - 9 = 11
                // characters stay. Shorter names are padded to 13.
                if (paymentName.length() >= 13) {
                    int diff2 = paymentName.length() - 13;
                    if (paymentName.length() > (diff2 + 2)) {
                        paymentName = paymentName.substring(0, paymentName.length() - (diff2 + 2)) + "..";
                    }
                    line.append(paymentName);
                } else {
                    line.append(paymentName);

                    int diffX = 13 - paymentName.length();
                    for (int j = 0; j < diffX; j++) {
                        line.append(" ");
                    }
                }

                if (line.length() + count.length() <= 18) {
                    int diff3 = 18 - (line.length() + count.length());
                    for (int j = 0; j < diff3; j++) {
                        line.append(" ");
                    }
                }

                line.append(count);

                if (line.length() + total.length() <= maxWidth) {
                    int diff4 = maxWidth - (line.length() + total.length());
                    for (int j = 0; j < diff4; j++) {
                        line.append(" ");
                    }
                }

                line.append(total);

                cB.append((line.toString() + "\r\n").getBytes(encoding));
            }
        }

        // The refund breakdown uses the same three-column layout and truncation as the sales rows,
        // read from the refund JSON.
        if (details.getTotal_refund_count() > 0) {

            // Refund
            cB.appendAlignment(ICommandBuilder.AlignmentPosition.Center);

            cB.append((separator.toString() + "\r\n").getBytes(encoding));
            cB.append((context.getString(R.string.settlement_refund) + "\r\n").getBytes(encoding));

            gson = new Gson();
            typeOrder = (new TypeToken<List<ReceiptSettlement.CheckoutRefund>>() {
            }).getType();
            List<ReceiptSettlement.CheckoutRefund> refund = gson.fromJson(details.getJsonCheckoutRefund(), typeOrder);
            for (int i = 0; i < refund.size(); i++) {
                line = new StringBuilder();

                ReceiptSettlement.CheckoutRefund refundAmt = refund.get(i);

                String paymentRefundType = refundAmt.getPaymentRefundType();
                String countRefund = refundAmt.getCountRefund();
                String amountRefund = formatWithoutRp(context, refundAmt.getAmountRefund());

                if (paymentRefundType.length() >= 13) {
                    int diff2 = paymentRefundType.length() - 13;
                    if (paymentRefundType.length() > (diff2 + 2)) {
                        paymentRefundType = paymentRefundType.substring(0, paymentRefundType.length() - (diff2 + 2)) + "..";
                    }
                    line.append(paymentRefundType);
                } else {
                    line.append(paymentRefundType);

                    int diffX = 13 - paymentRefundType.length();
                    for (int j = 0; j < diffX; j++) {
                        line.append(" ");
                    }
                }

                if (line.length() + countRefund.length() <= 18) {
                    int diff3 = 18 - (line.length() + countRefund.length());
                    for (int j = 0; j < diff3; j++) {
                        line.append(" ");
                    }
                }

                line.append(countRefund);

                if (line.length() + amountRefund.length() <= maxWidth) {
                    int diff4 = maxWidth - (line.length() + amountRefund.length());
                    for (int j = 0; j < diff4; j++) {
                        line.append(" ");
                    }
                }

                line.append(amountRefund);

                cB.append((line.toString() + "\r\n").getBytes(encoding));
            }

        }

        // net sales
        cB.append((separator.toString() + "\r\n").getBytes(encoding));
        line = new StringBuilder();

        String netSales = context.getString(R.string.settlement_net_sales);
        String valNetSales = formatWithoutRp(context, details.getNet_sales());

        line.append(netSales);

        // Two-column rows from here on: label left, value right-aligned to maxWidth; a pair longer
        // than the width is written with no gap.
        if (line.length() + valNetSales.length() <= maxWidth) {
            int diff4 = maxWidth - (line.length() + valNetSales.length());
            for (int j = 0; j < diff4; j++) {
                line.append(" ");
            }
        }

        line.append(valNetSales);

        cB.append((line.toString() + "\r\n").getBytes(encoding));

        // Each of the cash-in and cash-out rows is shown only when positive; the separator is
        // printed only with cash in.
        if (details.getCash_in() > 0) {
            // cash in
            cB.append((separator.toString() + "\r\n").getBytes(encoding));
            line = new StringBuilder();

            String cashIn = context.getString(R.string.settlement_cash_in);
            String valCashIn = formatWithoutRp(context, details.getCash_in());

            line.append(cashIn);

            if (line.length() + valCashIn.length() <= maxWidth) {
                int diff4 = maxWidth - (line.length() + valCashIn.length());
                for (int j = 0; j < diff4; j++) {
                    line.append(" ");
                }
            }

            line.append(valCashIn);

            cB.append((line.toString() + "\r\n").getBytes(encoding));
        }

        if (details.getCash_out() > 0) {
            // cash out
            line = new StringBuilder();

            String cashOut = context.getString(R.string.settlement_cash_out);
            String valCashOut = formatWithoutRp(context, details.getCash_out());

            line.append(cashOut);

            if (line.length() + valCashOut.length() <= maxWidth) {
                int diff4 = maxWidth - (line.length() + valCashOut.length());
                for (int j = 0; j < diff4; j++) {
                    line.append(" ");
                }
            }

            line.append(valCashOut);

            cB.append((line.toString() + "\r\n").getBytes(encoding));
        }

        // system
        line = new StringBuilder();

        // The system and cash count rows always print, even at zero, unlike the cash-in and
        // cash-out rows.
        String system = context.getString(R.string.settlement_system);
        String valSystem = formatWithoutRp(context, details.getSystem_received());

        line.append(system);

        if (line.length() + valSystem.length() <= maxWidth) {
            int diff4 = maxWidth - (line.length() + valSystem.length());
            for (int j = 0; j < diff4; j++) {
                line.append(" ");
            }
        }

        line.append(valSystem);

        cB.append((line.toString() + "\r\n").getBytes(encoding));

        // total CASH
        line = new StringBuilder();

        String valCash = formatWithoutRp(context, details.getTotal_cash_count());

        line.append(context.getString(R.string.settlement_cash_count));

        if (line.length() + valCash.length() <= maxWidth) {
            int diff4 = maxWidth - (line.length() + valCash.length());
            for (int j = 0; j < diff4; j++) {
                line.append(" ");
            }
        }

        line.append(valCash);

        cB.append((line.toString() + "\r\n").getBytes(encoding));

        // deviation
        line = new StringBuilder();

        line.append(context.getString(R.string.settlement_deviation));
        String valDeviation = formatWithoutRp(context, details.getDeviation());

        if (line.length() + valDeviation.length() <= maxWidth) {
            int diff4 = maxWidth - (line.length() + valDeviation.length());
            for (int j = 0; j < diff4; j++) {
                line.append(" ");
            }
        }

        line.append(valDeviation);

        // Only the deviation row is emphasised, and it has no line ending; the two line breaks
        // that follow end it and feed paper before the partial cut.
        cB.appendEmphasis(line.toString().getBytes(encoding));

        cB.append(("\r\n" + "\r\n").getBytes(encoding));
        cB.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

        cB.endDocument();
        } finally {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        }
        return cB.getCommands();
    }

    /**
     * Loads logo.png from the app's external pictures folder as an ARGB_8888 bitmap marked as
     * having alpha. A missing file yields null; if decoding returns null, setHasAlpha throws and
     * the general catch also yields null, which the caller treats as no logo.
     */
    private static Bitmap getBitmapLogo(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(folder + "/logo.png");

        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
        bmpOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap extBitmap = null;
        try (FileInputStream in = new FileInputStream(file)) {
            extBitmap = BitmapFactory.decodeStream(in, null, bmpOptions);
            extBitmap.setHasAlpha(true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extBitmap;
    }

    /**
     * Formats with the default locale's grouping, turns commas into dots, and passes the result as
     * the format argument of the rp string resource.
     */
    public static String formatRp(Context context, double amount) {
        String total = NumberFormat.getNumberInstance().format(amount).replace(",", ".");
        return context.getResources().getString(R.string.rp, total);
    }

    /**
     * In a locale that groups with commas, 1500000 becomes "1,500,000" and then "1.500.000".
     */
    public static String formatWithoutRp(Context context, double amount) {
        return NumberFormat.getNumberInstance().format(amount).replace(",", ".");
    }
}
