package id.co.torretro.metapos.printer;

import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import id.co.torretro.metapos.helper.ESCUtil;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Prints a table order slip on a Bluetooth (Rongta or built-in Sunmi) printer: the header lines,
 * a dashed separator, then one entry per cart item. The Bluetooth counterpart of
 * TableReceiptStarFunction.
 */
public class TableReceiptBPFunction {

    /**
     * The line is 32 characters wide, 48 when the printer setting names sunmi. A positive
     * additionalCount marks the slip as an addition to an earlier order; tableNum -1 is take-away.
     */
    public static void createReceipt(int additionalCount, int tableNum, int pax, int orderNum, String orderDate,
                                     String orderTime, String checkerName, HsBluetoothPrintDriver driver,
                                     SessionManagement session, String printerName, ArrayList<CartModel> cartList) {
        int width = session.getKeyPrinterSetting().toLowerCase().contains("sunmi") ? 48 : 32;

        driver.Begin();
        driver.LF();
        if (additionalCount > 0) {
            if (printerName.contains("InnerPrinter")) {
                driver.printByteData(ESCUtil.alignCenter());
            } else {
                driver.SetAlignMode((byte) 1);
            }
            driver.SetBold((byte) 1);
            driver.BT_Write("**TAMBAHAN**\n\n");
            driver.SetBold((byte) 0);
        }
        driver.SetAlignMode((byte) 0);

        ReceiptBPFunctionOrder.printLine(driver, row("CHECKER", checkerName, width), printerName);
        ReceiptBPFunctionOrder.printLine(driver, row(orderDate, orderTime, width), printerName);
        String tableText = tableNum == -1 ? "TAKE AWAY" : "TBL " + tableNum;
        ReceiptBPFunctionOrder.printLine(driver, row(tableText, "#" + orderNum, width), printerName);
        ReceiptBPFunctionOrder.printLine(driver, "PAX " + pax, printerName);
        StringBuilder separator = new StringBuilder();
        for (int k = 0; k < width; k++) {
            separator.append("-");
        }
        ReceiptBPFunctionOrder.printLine(driver, separator.toString(), printerName);

        Realm realm = Realm.getDefaultInstance();
        for (CartModel cart : cartList) {
            // The description is "product|variant", and the product name may itself contain '|'.
            // The shortest prefix naming a stored product is the product; the rest is printed.
            String desc = cart.getItem_desc();
            String[] parts = desc.split("\\|");
            String candidate = "";
            ProductGeneralModel product = null;
            for (String part : parts) {
                candidate = candidate.isEmpty() ? part : candidate + "|" + part;
                product = realm.where(ProductGeneralModel.class).equalTo("product_name", candidate).findFirst();
                if (product != null) {
                    break;
                }
            }
            String itemText;
            if (product == null) {
                itemText = parts[0];
            } else {
                String name = product.getProduct_name();
                itemText = desc.length() > name.length() ? desc.substring(name.length() + 1) : name;
            }
            driver.SetBold((byte) 1);
            ReceiptBPFunctionOrder.printLine(driver, cart.item_qty + "x " + itemText, printerName);
            driver.SetBold((byte) 0);
            if (cart.getNotes() != null && !cart.getNotes().isEmpty()) {
                ReceiptBPFunctionOrder.printLine(driver, "Notes: " + cart.getNotes() + "\n", printerName);
            } else {
                ReceiptBPFunctionOrder.printLine(driver, "", printerName);
            }
        }
        realm.close();

        // Final feed as for the other Bluetooth slips.
        if (printerName.contains("InnerPrinter")) {
            driver.printByteData(ESCUtil.nextLine(3));
        } else if (printerName.contains("bellav")) {
            driver.BT_Write("\n\n\n");
        } else {
            driver.BT_Write("\n\n");
        }
    }

    /** The left text, spaces, and the right text ending at the line width. */
    private static String row(String left, String right, int width) {
        String l = left == null ? "" : left;
        String r = right == null ? "" : right;
        StringBuilder sb = new StringBuilder(l);
        for (int i = l.length() + r.length(); i < width; i++) {
            sb.append(" ");
        }
        return sb.append(r).toString();
    }
}
