/*
 * Turns one Receipt.Details into queued text on an Epson Printer in three stages: a centered
 * header from the first Configuration row in Realm, a left-aligned body built as 40-column lines
 * by row and dashes, then a feed and a cut. The body runs through optional table details, each
 * item with its own discounts, a subtotal recomputed from the items, order-level discounts, tax,
 * total, and either payment rows or a draft notice. Once opened, the Realm instance is closed in
 * the finally block whatever the outcome; sending the queued data is left to the caller.
 */
package id.co.torretro.metapos.printer;

import android.content.Context;

import com.epson.epos2.printer.Printer;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.ShowMsg;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Queues a sale receipt, laid out in 40 columns, onto an Epson printer. A draft (PRINT_DRAFT) is
 * the bill of a table before payment: it has no receipt number or payment rows and ends with a
 * "not final" line.
 */
public class ReceiptEpsonFunction {

    /**
     * Character count per line, shared by row and dashes.
     */
    private static final int WIDTH = 40;

    /**
     * Returns false when printer is null or any step throws, true once the cut is queued. Text is
     * only queued here, not sent. storeType 0 prints the configured receipt address, any other
     * value the session's store name. A reprint or isCopy marks the receipt as a copy.
     */
    public static boolean createReceiptData(Context context, Printer printer, Receipt.Details details,
                                            int storeType, int printType, SessionManagement session, boolean isCopy) {
        // Returns before Realm is opened, so there is nothing to close on this path.
        if (printer == null) {
            return false;
        }
        // Step name passed with any exception to ShowMsg.showException; it only changes before the
        // first call and before the cut, so a failure anywhere in between is reported as
        // addTextAlign.
        String method = "";
        Realm realm = Realm.getDefaultInstance();
        try {
            method = "addTextAlign";
            printer.addTextAlign(Printer.ALIGN_CENTER);

            StringBuilder data = new StringBuilder();
            String line = "Meta POS";
            String receiptAddress = "";
            String receiptPhone = "";
            // With no usable configuration row the header stays Meta POS, and the empty address
            // and phone lines are skipped.
            Configuration conf = realm.where(Configuration.class).findFirst();
            if (conf != null && conf.isValid()) {
                receiptAddress = storeType == 0 ? conf.getReceiptAddr()
                        : CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
                line = conf.getSite_name();
                receiptPhone = conf.getReceiptPhone();
            }
            data.append("\n").append(line).append("\n");
            if (receiptAddress != null && !receiptAddress.equals("")) {
                data.append(receiptAddress).append("\n");
            }
            if (receiptPhone != null && !receiptPhone.equals("")) {
                data.append("P. ").append(receiptPhone).append("\n");
            }
            data.append("\n");
            if (printType == Constant.REPRINT_TRANSACTION || isCopy) {
                data.append("**COPY**\n\n");
            }
            if (details.getRefundReceipt() != null && !details.getRefundReceipt().equals("")) {
                data.append("**REFUNDED**\n\n");
            }
            // The header is queued while centered; the switch to left alignment must come after it
            // so that only the body is left-aligned.
            printer.addText(data.toString());
            printer.addTextAlign(Printer.ALIGN_LEFT);

            // Separators follow the device locale and the pattern has no fraction digits, so 15000
            // prints as 15,000 in an English locale and 1234.5 rounds half-even to 1,234.
            DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
            DecimalFormat df = new DecimalFormat("#,###,###", dfs);

            data = new StringBuilder();
            // A draft leaves out the date, receipt number and cashier rows.
            if (printType != Constant.PRINT_DRAFT) {
                data.append(row(Util.formatDateReceipt(Util.getDateFromString(details.getTransaction_date())), details.getTransaction_time()));
                data.append(row("Receipt No.", "#" + Tools.formatReceiptNumber(details.getReceiptNumber())));
                data.append(row("Cashier", session.getData("NewFullName").toString()));
            }
            if (details.getTableNum() != null && !details.getTableNum().isEmpty()) {
                data.append(dashes());
                data.append(row("Table No.", "#" + details.getTableNum()));
                data.append(row(Util.formatDateReceipt(Util.getDateFromString(details.getOrderDate())), details.getOrderTime()));
                data.append(row("Served By", details.getServer()));
            }
            data.append(dashes());
            data.append("SALE\n");

            // Recomputed rather than read from details.getSubtotal(): items with gross 20,000 and
            // 15,000 and one 2,000 discount give 33,000.
            double subtotal = 0;
            if (details.getCheckouts() != null) {
                for (Receipt.Checkouts item : details.getCheckouts()) {
                    // Item names are "product|variant"; the variant goes on its own indented line
                    // when it differs from the product.
                    String[] names = item.getItem_name().split("\\|");
                    // For Coffee|Large the product prints on its own line and Large on an indented
                    // row with the amount; Tea, or Tea|Tea, prints a single row. split drops
                    // trailing empty parts, so Tea| is treated as Tea.
                    String variant = names.length > 1 ? names[1] : names[0];
                    data.append(dashes());
                    if (!names[0].equals(variant)) {
                        data.append(names[0]).append("\n");
                        data.append(row("   " + variant, df.format(item.getGross_sales())));
                    } else {
                        data.append(row(names[0], df.format(item.getGross_sales())));
                    }
                    // Quantity and unit price, e.g. 2 at 10,000 prints as "   2x 10,000".
                    data.append("   ").append(item.getQuantity()).append("x ").append(df.format(item.getItem_price())).append("\n");
                    if (item.getNotes() != null && !item.getNotes().trim().isEmpty()) {
                        data.append("   - ").append(item.getNotes().trim()).append("\n");
                    }
                    subtotal += item.getGross_sales();
                    if (item.getDiscounts() != null) {
                        for (Receipt.Discount discount : item.getDiscounts()) {
                            // A discount with no amount, or one not above 0, neither prints nor
                            // lowers the subtotal.
                            if (discount.getAmount() != null && discount.getAmount() > 0) {
                                subtotal -= discount.getAmount();
                                // Whole percentages print without decimals: 10.0 as "10", 12.5 as "12.5".
                                double pct = discount.getPercentage() == null ? 0 : discount.getPercentage();
                                String percent = pct % 1 == 0 ? String.valueOf((int) pct) : String.valueOf(pct);
                                data.append(row("   Disc " + percent + "% (" + discount.getAffectedItem() + ")",
                                        "-" + df.format(discount.getAmount())));
                            }
                        }
                    }
                }
            }

            data.append(dashes());
            data.append(row("Subtotal", df.format(subtotal)));
            // Rows follow this fixed order, and the cashier discount is labelled plain Discount.
            appendDiscount(data, "Disc. Tenant", details.getDiscount_tenant(), df);
            appendDiscount(data, "Discount", details.getDiscount_cashier(), df);
            appendDiscount(data, "Disc. Event", details.getDiscount_event(), df);
            appendDiscount(data, "Disc. Extra", details.getDiscount_extra(), df);
            appendDiscount(data, "Redeem Reward", details.getReward_redeem(), df);
            if (details.getTaxes() > 0) {
                data.append(row(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)", df.format(details.getTaxes())));
            }
            data.append(dashes());
            data.append(row("Total", "Rp. " + df.format(details.getTotal())));
            data.append(dashes());

            // A draft gets the notice in place of the tendered and change rows; the Qty row prints
            // in both cases.
            if (printType == Constant.PRINT_DRAFT) {
                data.append("\n  **DRAFT, NOT FINAL RECEIPT**\n");
            } else {
                data.append(row(details.getPayment_type(), df.format(details.getTendered())));
                // Change prints only for a cash payment, matched ignoring case; a null payment
                // type still prints a tendered row, with an empty label.
                if (details.getPayment_type() != null && details.getPayment_type().equalsIgnoreCase("cash")) {
                    data.append(row("Change", df.format(details.getChange())));
                }
            }
            data.append(row("Qty", String.valueOf(details.getQty())));

            printer.addText(data.toString());
            // Three line feeds, then a cut that feeds first; method is updated so a failure of the
            // cut is reported as addCut.
            printer.addFeedLine(3);
            method = "addCut";
            printer.addCut(Printer.CUT_FEED);
        } catch (Exception e) {
            // Any failure goes to ShowMsg.showException with the step name and the method returns
            // false; text queued before the failure is not removed here.
            ShowMsg.showException(e, method, context);
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return true;
    }

    /**
     * Adds a row with a minus sign only for an amount above 0, so 0 or a negative value prints
     * nothing.
     */
    private static void appendDiscount(StringBuilder data, String label, double amount, DecimalFormat df) {
        if (amount > 0) {
            data.append(row(label, "-" + df.format(amount)));
        }
    }

    /**
     * The label on the left and the value ending at column 40, e.g. "Total" and "Rp. 15.000" get
     * 25 spaces between them. A row wider than 40 gets one space.
     */
    private static String row(String left, String right) {
        // Null sides print as empty text, so a null label still leaves the value ending at column
        // 40.
        StringBuilder sb = new StringBuilder(left == null ? "" : left);
        String r = right == null ? "" : right;
        int spaces = Math.max(1, WIDTH - (sb.length() + r.length()));
        for (int i = 0; i < spaces; i++) {
            sb.append(" ");
        }
        return sb.append(r).append("\n").toString();
    }

    /**
     * A line of 40 dashes plus a newline, used between sections.
     */
    private static String dashes() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < WIDTH; i++) {
            sb.append("-");
        }
        return sb.append("\n").toString();
    }
}
