/*
 * Builds the Star printer command bytes for an order ticket. The ticket has an optional centred
 * TAMBAHAN banner, four header lines that each fill the printer width, a dashed separator, then
 * one entry per cart item with its quantity, description and notes, and ends with a partial cut.
 * Product names are resolved against the default Realm, which is opened before the header lines
 * and closed in a finally block before the commands are returned.
 */
package id.co.torretro.metapos.printer;

import android.util.Log;

import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import id.co.torretro.metapos.models.CartModel;
import id.co.torretro.metapos.models.realm.ProductGeneralModel;

import io.realm.Realm;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class TableReceiptStarFunction {

    /**
     * is2Inch sets the line width: 32 columns when true, 48 otherwise. additionalCount only
     * matters when it is above zero, and a tableNum of -1 prints TAKE AWAY instead of a number.
     */
    public static byte[] createReceipt2Inch(int additionalCount, int tableNum, int pax, int orderNum, String checkerName,
                                            String tableLabel, String orderTime, ArrayList<CartModel> cartList,
                                            boolean is2Inch, StarIoExt.Emulation emulation, boolean printerHasJapaneseFonts) {

        int MAX_WIDTH;
        if (!is2Inch) {
            MAX_WIDTH = 48;
        } else {
            MAX_WIDTH = 32;
        }

        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);

        builder.beginDocument();
        Charset encoding;

        // Printers with Japanese fonts get UTF-8 text and the UTF-8 code page. Others get US-ASCII
        // bytes, where getBytes turns any character outside ASCII into '?'.
        if (printerHasJapaneseFonts) {
            encoding = Charset.forName("UTF-8");
            builder.appendCodePage(ICommandBuilder.CodePageType.UTF8);
        } else {
            encoding = Charset.forName("US-ASCII");
            builder.appendCodePage(ICommandBuilder.CodePageType.CP998);
        }

        if (additionalCount > 0) {
            Log.d("isTambahan", "true");
            builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
            builder.append("**TAMBAHAN**\n\n".getBytes(encoding));
        }

        // Opened after the optional banner, so an exception anywhere below still reaches the
        // finally block that closes it.
        Realm realm = Realm.getDefaultInstance();
        try {

        builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);

        // each header line: left label, spaces up to the line width, right value
        StringBuilder sbl = new StringBuilder();
        // The filler is the width minus both texts, so label and value together fill exactly one
        // line: at width 32 with a five-character checker value, 32 - (7 + 5) = 20 spaces. A
        // negative count adds no spaces, and the value then follows the label directly.
        int fillerCount = MAX_WIDTH - (7 + checkerName.length());
        sbl.append("CHECKER");
        for (int k = 0; k < fillerCount; k++) {
            sbl.append(" ");
        }
        builder.append((sbl.append(checkerName).toString() + "\r\n").getBytes(encoding));

        StringBuilder sbl2 = new StringBuilder();
        fillerCount = MAX_WIDTH - (3 + tableLabel.length());
        sbl2.append("TBL");
        for (int k = 0; k < fillerCount; k++) {
            sbl2.append(" ");
        }
        builder.append((sbl2.append(tableLabel).toString() + "\r\n").getBytes(encoding));

        String orderText = "#" + orderNum;
        String tableText;
        // Table number -1 marks a take-away order.
        if (tableNum == -1) {
            tableText = "TAKE AWAY";
        } else {
            tableText = String.valueOf(tableNum);
        }
        StringBuilder sbl3 = new StringBuilder();
        fillerCount = MAX_WIDTH - (tableText.length() + orderText.length());
        sbl3.append(tableText);
        for (int k = 0; k < fillerCount; k++) {
            sbl3.append(" ");
        }
        builder.append((sbl3.append(orderText).toString() + "\r\n").getBytes(encoding));

        String paxText = "PAX " + pax;
        StringBuilder sbl4 = new StringBuilder();
        fillerCount = MAX_WIDTH - (paxText.length() + orderTime.length());
        sbl4.append(paxText);
        for (int k = 0; k < fillerCount; k++) {
            sbl4.append(" ");
        }
        builder.append((sbl4.append(orderTime).toString() + "\r\n").getBytes(encoding));

        StringBuilder separator = new StringBuilder();
        for (int k = 0; k < MAX_WIDTH; k++) {
            separator.append("-");
        }
        builder.append((separator.toString() + "\r\n").getBytes(encoding));

        for (int i = 0; i < cartList.size(); i++) {
            String[] descParts = cartList.get(i).getItem_desc().split("\\|");
            String productName = "";
            ProductGeneralModel productDetail = null;
            String candidateName = "";
            // the product name may itself contain '|', so grow the candidate until a product matches
            for (String part : descParts) {
                if (candidateName.length() != 0) {
                    candidateName = candidateName + "|" + part;
                } else {
                    candidateName = part;
                }
                productDetail = realm.where(ProductGeneralModel.class)
                        .equalTo("product_name", candidateName).findFirst();
                if (productDetail != null) {
                    break;
                }
            }
            if (productDetail != null) {
                productName = productDetail.getProduct_name();
            }
            // Example: for desc "Tea|Less Sugar" with a stored product "Tea" and quantity 2,
            // nameLength 3 < 13, so itemDesc is the text after the '|' (the +1 skips it), "Less
            // Sugar", and the printed line is "2x Less Sugar". A desc equal to the product name
            // leaves itemDesc as the name.
            int nameLength = productName.length();
            int descLength = cartList.get(i).getItem_desc().length();
            String itemDesc = nameLength < descLength
                    ? cartList.get(i).getItem_desc().substring(nameLength + 1, descLength) : productName;
            // When no candidate matches, productName stays empty and only the text before the
            // first '|' is printed.
            if (productDetail == null) {
                itemDesc = cartList.get(i).getItem_desc().split("\\|")[0];
            }
            if (!itemDesc.equals(productName)) {
                builder.append((cartList.get(i).item_qty.toString() + "x " + itemDesc + "\n").getBytes(encoding));
            } else {
                builder.append((cartList.get(i).item_qty.toString() + "x " + productName + "\n").getBytes(encoding));
            }
            // An item with notes gets a Notes line plus a blank line; an item without notes gets a
            // single newline.
            if (cartList.get(i).getNotes() != null && !cartList.get(i).getNotes().isEmpty()) {
                builder.append(("Notes: " + cartList.get(i).getNotes() + "\n\n").getBytes(encoding));
            } else {
                builder.append("\n".getBytes(encoding));
            }
        }

        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

        builder.endDocument();

        } finally {
            // Closed after the loop on every path, because productDetail is read from this Realm inside it.
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return builder.getCommands();
    }
}
