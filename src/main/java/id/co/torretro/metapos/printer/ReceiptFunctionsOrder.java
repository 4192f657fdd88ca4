package id.co.torretro.metapos.printer;

import android.content.Context;

import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Builds the Star printer command bytes of a kitchen order slip: store header, date and time,
 * table number (or the receipt number for PRINT_ITEM), who printed it, then each item as
 * quantity and name with its notes, ending with a partial cut.
 */
public class ReceiptFunctionsOrder {

    /**
     * The row is 32 characters wide for the 56 mm format and 48 otherwise. name is the person
     * printing the slip.
     */
    public static byte[] createReceipt2Inch(Context context, ReceiptOrder.Details details, boolean is56Format,
                                            StarIoExt.Emulation emulation, boolean isUtf8, int printType, String name) {
        int width = is56Format ? 32 : 48;

        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();

        // The charset must match the code page sent to the printer.
        Charset charset;
        if (isUtf8) {
            charset = Charset.forName("UTF-8");
            builder.appendCodePage(ICommandBuilder.CodePageType.UTF8);
        } else {
            charset = Charset.forName("US-ASCII");
            builder.appendCodePage(ICommandBuilder.CodePageType.CP998);
        }

        builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
        String header = context.getString(R.string.app_name);
        String phone = "";
        Realm realm = Realm.getDefaultInstance();
        Configuration config = realm.where(Configuration.class).findFirst();
        if (config != null && config.isValid()) {
            header = config.getSite_name();
            phone = config.getReceiptPhone();
        }
        realm.close();
        builder.append((header + "\n").getBytes(charset));
        if (phone != null && !phone.equals("")) {
            builder.append(("P. " + phone + "\r\n").getBytes(charset));
        }
        if (printType == Constant.REPRINT_TRANSACTION) {
            builder.append("**COPY**\n".getBytes(charset));
        }
        builder.append("\n".getBytes(charset));
        builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);

        String date = Util.formatDateReceipt(Util.getDateFromString(details.getTransaction_date()));
        builder.append(row(date, details.getTransaction_time(), width).getBytes(charset));
        if (printType == Constant.PRINT_ITEM) {
            builder.append(row("Receipt No.", "#" + Tools.formatReceiptNumber(details.getOrderNumber()), width).getBytes(charset));
        } else {
            builder.append(row("Table No.", "#" + details.getTableNumber(), width).getBytes(charset));
        }
        builder.append(row("Print By", name, width).getBytes(charset));

        StringBuilder rule = new StringBuilder();
        for (int i = 0; i < width; i++) {
            rule.append("-");
        }
        builder.append((rule + "\r\n").getBytes(charset));
        builder.appendEmphasis("ORDER\n".getBytes(charset));
        builder.append((rule + "\r\n").getBytes(charset));

        DecimalFormat df = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale));
        if (details.getCheckouts() != null) {
            for (Receipt.Checkouts item : details.getCheckouts()) {
                // Item names are "product|variant"; a differing variant goes on an indented line.
                String[] names = item.getItem_name().split("\\|");
                String qty = df.format(item.getQuantity());
                builder.appendEmphasis((qty + "  " + names[0] + "\n").getBytes(charset));
                if (names.length > 1 && !names[0].equals(names[1])) {
                    builder.append((indent(qty.length() + 2) + names[1] + "\n").getBytes(charset));
                }
                if (item.getNotes() != null && !item.getNotes().trim().isEmpty()) {
                    builder.append((indent(qty.length() + 2) + "- " + item.getNotes().trim() + "\n").getBytes(charset));
                }
                // A blank line separates the items.
                builder.append("\n".getBytes(charset));
            }
        }

        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);
        builder.endDocument();
        return builder.getCommands();
    }

    /** The label on the left and the value ending at the row width, then CR LF. */
    private static String row(String left, String right, int width) {
        String r = right == null ? "" : right;
        StringBuilder sb = new StringBuilder(left);
        for (int i = left.length() + r.length(); i < width; i++) {
            sb.append(" ");
        }
        return sb.append(r).append("\r\n").toString();
    }

    private static String indent(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(" ");
        }
        return sb.toString();
    }
}
