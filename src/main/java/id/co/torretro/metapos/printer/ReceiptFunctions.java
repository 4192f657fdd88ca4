/*
 * Turns one Receipt.Details record into a byte array of printer commands built with an
 * ICommandBuilder. Every text row is laid out at a fixed character width, with spaces between a
 * left label and a right-aligned value. createReceipt2Inch drives the flow: an optional logo from
 * getBitmapLogo, the store header from the first Realm Configuration, transaction and table rows,
 * items decoded from JSON with Gson, discount and tax rows, and the total. It then adds either a
 * draft notice or the payment, customer, loyalty and refund rows, and ends with a partial cut.
 * formatRp and formatWithoutRp supply the grouped number strings.
 */
package id.co.torretro.metapos.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.helper.Util;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.List;

/**
 * Holds only static methods and keeps no state between calls, so each receipt is built from its
 * arguments and from what the session, Realm and the logo file hold at call time.
 */
public class ReceiptFunctions {

    /**
     * Builds the whole command stream in one pass; the order of appends is the printed order, and
     * an alignment command stays in effect until the next one. is56Format picks the narrow layout,
     * isUtf8 the encoding, printType the draft, reprint or normal path, and isCopy forces the copy
     * marker. name is the cashier shown in the header, and the same variable is later reused for
     * item names. details itself is changed when its payment type carries a pickup name.
     */
    public static byte[] createReceipt2Inch(Context context, Receipt.Details details, boolean is56Format,
                                            StarIoExt.Emulation emulation, boolean isUtf8, int printType, String name, boolean isCopy) {
        // POSISI_HARGA is the character width every padded row is filled to: 32 in the narrow
        // layout and 48 otherwise. INDEX_ITEM is always two less, and the discount truncation
        // below relies on that gap to fit its two-dot marker.
        int POSISI_HARGA = 32;
        int INDEX_ITEM = 30;
        if (!is56Format) {
            POSISI_HARGA = 48;
            INDEX_ITEM = 46;
        }

        // The role decides how items are grouped further down: cashiers get one header per order
        // id, and every other role gets a separator before each item.
        String userRole = CoreApplication.getInstance().getSession().getData("NewUserRole").toString();

        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();

        // The Java charset used for getBytes must match the code page selected on the printer, so
        // both are chosen together from isUtf8; text rows below are encoded with this charset.
        Charset charset;
        if (isUtf8) {
            charset = Charset.forName("UTF-8");
            builder.appendCodePage(ICommandBuilder.CodePageType.UTF8);
        } else {
            charset = Charset.forName("US-ASCII");
            builder.appendCodePage(ICommandBuilder.CodePageType.CP998);
        }

        // The logo is optional: when getBitmapLogo returns null, nothing is printed and no space
        // is reserved for it.
        Bitmap bitmapLogo = getBitmapLogo(context);
        if (bitmapLogo != null) {
            final int MaxPixelWidth = 210;

            int targetWidth = MaxPixelWidth;

            // targetWidth actually limits the height: the logo keeps its full width and at most
            // 210 rows. For a 400x300 logo the crop is 400x210, and it is kept at that size. For a
            // 200x100 logo targetWidth becomes 100, so the whole image is kept and then stretched
            // to 150x150 by the step below, without keeping its aspect ratio.
            if (MaxPixelWidth > bitmapLogo.getHeight()) {
                targetWidth = bitmapLogo.getHeight();
            }

            Bitmap resizedBitmap = Bitmap.createBitmap(bitmapLogo, 0, 0, bitmapLogo.getWidth(), targetWidth);

            // Only logos with fewer than 210 rows are rescaled; taller ones are printed at their
            // cropped size.
            if (targetWidth < MaxPixelWidth) {
                resizedBitmap = Bitmap.createScaledBitmap(resizedBitmap, 150, 150, false);
            }
            // Drawing onto an opaque white ARGB canvas first flattens any transparency, so
            // transparent pixels of the PNG come out white in the printed image.
            Bitmap printBitmap = Bitmap.createBitmap(resizedBitmap.getWidth(), resizedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(printBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(resizedBitmap, 0f, 0f, null);
            // The flattened bitmap is sent at its own pixel width and centered.
            builder.appendBitmapWithAlignment(printBitmap, false, printBitmap.getWidth(), true, ICommandBuilder.AlignmentPosition.Center);

        }


        // Center alignment stays active for the store name, address, phone and the copy and refund
        // markers, until the switch back to left alignment.
        builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);

        // The app name is only the fallback title. It is replaced by the site name whenever a
        // valid Configuration row exists, even if that site name is empty.
        String Data = context.getString(R.string.app_name) + "\n";
        // Reads the first Configuration row from the default Realm. Its fields are copied into
        // local strings before the instance is closed, so no managed object is touched after
        // close.
        Realm realm = Realm.getDefaultInstance();
        Configuration config = realm.where(Configuration.class).findFirst();
        String address1 = "";
        String address2 = "";
        String phone = "";
        String nama = "";
        // A missing row, or one that fails isValid, leaves the empty defaults in place and the app
        // name as the title.
        if (config != null) {
            if (config.isValid()) {
                address1 = config.getReceiptAddr();
                address2 = config.getReceiptCity();
                nama = config.getSite_name();
                Data = nama + "\n";
                phone = config.getReceiptPhone();

            }

        }
        if (realm != null && !realm.isClosed())
            realm.close();
        Data += "\n";
        builder.append(Data.getBytes(charset));
        // The address is built as "addr1, city". The comma is added only when the first part is
        // non-empty, while the city part is always appended, so with no configuration the row is
        // just a line break.
        String address = "";
        if (address1 != null && !address1.equals(""))
            address += address1 + ", ";
        address += address2 + "\r\n";
        builder.append(address.getBytes(charset));

        // The phone row is skipped entirely when no phone is configured.
        if (phone != null && !phone.equals("")) {
            phone = "P. " + phone + "\r\n";
            builder.append(phone.getBytes(charset));
        }

        // Reprints and explicit copies share the same copy marker. A refunded receipt also gets
        // its own marker, so both can appear on one receipt.
        if (printType == Constant.REPRINT_TRANSACTION || isCopy) {
            builder.append("**COPY**\n\n".getBytes(charset));
        }
        if (details.getRefundReceipt() != null && !details.getRefundReceipt().equals("")) {
            builder.append("**REFUNDED**\n\n".getBytes(charset));
        }
        // From here on rows are left-aligned, apart from the draft notice and the centered blank
        // row near the end.
        builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);
        String enter = "\n";
        builder.append(enter.getBytes());
//        RECEIPT ORDER/DRAFT RECEIPT
        if (printType != Constant.PRINT_DRAFT) {
//            IF NOT SAVED AS DRAFT

            long currentTime = System.currentTimeMillis();
            // Beyond the transaction date and time, this non-draft branch also prints the receipt
            // number, cashier and pickup rows. The table rows further down are printed for drafts
            // as well.
            String dateTrans = Util.formatDateReceipt(Util.getDateFromString(details.getTransaction_date()));
            String timeTrans = details.getTransaction_time();
            if (currentTime >= 9223372036853775807L) {
                dateTrans = Util.formatDateReceipt(Util.getDateFromString(details.getTransaction_date()));
                timeTrans = details.getTransaction_time().trim();
            }

            int spaceRcItem = 0;
            String strHeader;
            StringBuilder myStrBuilder = new StringBuilder();

            // A 5-character time is prefixed with three spaces, giving it 8 characters, so the
            // time column has the same length either way.
            if (timeTrans.length() == 5) {
                timeTrans = "   " + timeTrans;
            }

            // The date goes left and the time right, with the gap filling the row. In the 32
            // layout, an 11-character date and an 8-character time leave 13 spaces. If the two
            // together are longer than the width, the loop does not run and they are joined
            // directly.
            spaceRcItem = POSISI_HARGA - (dateTrans.length() + timeTrans.length());
            myStrBuilder.append(dateTrans);

            for (int i = 0; i < spaceRcItem; i++) {

                myStrBuilder.append(" ");
            }

            myStrBuilder.append(timeTrans);
            strHeader = myStrBuilder.toString();
            strHeader += "\r\n";
            builder.append(strHeader.getBytes(charset));

            //REcept no
            spaceRcItem = 0;
            myStrBuilder = new StringBuilder();
            String receipNo = "Receipt No.";
            myStrBuilder.append(receipNo);

            String rcNo = "#" + Tools.formatReceiptNumber(details.getReceiptNumber());
            // The padding is computed from the receipt number without its "#", and the loop below
            // runs one time fewer to make room for it. In the 32 layout, "Receipt No." is 11
            // characters and a 6-character number gives 15, so 14 spaces are added. "#" plus the
            // number then fill the last 7 columns, ending exactly at column 32.
            spaceRcItem = POSISI_HARGA - (receipNo.length() + Tools.formatReceiptNumber(details.getReceiptNumber()).length());
            for (int i = 0; i < spaceRcItem - 1; i++) {
                myStrBuilder.append(" ");
            }


            myStrBuilder.append(rcNo);
            receipNo = myStrBuilder.toString();
            receipNo += "\r\n";

            builder.append(receipNo.getBytes(charset));
            //Cashier
            spaceRcItem = 0;
            myStrBuilder = new StringBuilder();

            // The cashier label includes its trailing space, so it counts as 8 characters in the
            // width arithmetic.
            String servedBy = "Cashier ";
            myStrBuilder.append(servedBy);

            String mServer = name;
            int bb = servedBy.length() + mServer.length();
            int text = 0;
            // A name that would reach or pass the width is cut so that label, name and "..." total
            // exactly POSISI_HARGA. text always works out to POSISI_HARGA minus 11, so it never
            // goes negative. In the 32 layout a 30-character name gives bb = 38 and text = 30 - 6
            // - 3 = 21, so 21 characters plus "..." follow the label with no padding. A name that
            // makes bb exactly 32 is still shortened and given the dots.
            if (bb >= POSISI_HARGA) {
                text = mServer.length() - (bb - POSISI_HARGA) - 3;
                mServer = mServer.substring(0, text) + "...";
            }
            spaceRcItem = POSISI_HARGA - (servedBy.length() + mServer.length());
            for (int i = 0; i < spaceRcItem; i++) {
                myStrBuilder.append(" ");
            }

            myStrBuilder.append(mServer);
            servedBy = myStrBuilder.toString();
            servedBy += "\r\n";
            builder.append(servedBy.getBytes(charset));

            // A transaction with id 0 whose payment type contains "*" carries a pickup name before
            // the asterisk and the real payment type after it. The type stored in details is
            // overwritten with the part after the asterisk. The payment rows further down read the
            // type again, so they see only that part.
            if (details.getId() == 0 && details.getPayment_type().contains("*")) {

                servedBy = "Pickup ";
                myStrBuilder = new StringBuilder();
                myStrBuilder.append(servedBy);

                String[] detailPayment;

                detailPayment = details.getPayment_type().split("\\*");
                details.setPayment_type(detailPayment[1]);
                mServer = detailPayment[0];
                bb = servedBy.length() + mServer.length();
                text = 0;
                // This uses the same truncation rule as the cashier row, measured against the
                // 7-character "Pickup " label.
                if (bb >= POSISI_HARGA) {
                    text = mServer.length() - (bb - POSISI_HARGA) - 3;
                    mServer = mServer.substring(0, text) + "...";
                }

                spaceRcItem = POSISI_HARGA - (servedBy.length() + mServer.length());
                for (int i = 0; i < spaceRcItem; i++) {
                    myStrBuilder.append(" ");
                }

                myStrBuilder.append(mServer);
                servedBy = myStrBuilder.toString();
                servedBy += "\r\n";
                builder.append(servedBy.getBytes(charset));
            }
        }
//        FOUR TABLE PRINT TABLE INFO
        if (details.getTableNum() != null && !details.getTableNum().isEmpty()) {
            // Table rows are printed for every print type whenever a table number is set, and they
            // open with their own separator of POSISI_HARGA dashes.
            StringBuilder builder1 = new StringBuilder();
            for (int i = 0; i < POSISI_HARGA; i++)
                builder1.append("-");
            String lines = builder1.toString();
            lines += "\r\n";
            builder.append(lines.getBytes(charset));

            int spaceRcItem = 0;
            StringBuilder myStrBuilder = new StringBuilder();
            String rows = "Table No.";
            myStrBuilder.append(rows);

            String mServer = "#" + details.getTableNum();
            // This uses the same one-fewer-space trick as the receipt number row, so "#" plus the
            // table number ends exactly at the right edge.
            spaceRcItem = POSISI_HARGA - (rows.length() + details.getTableNum().length());
            for (int i = 0; i < spaceRcItem - 1; i++) {
                myStrBuilder.append(" ");
            }
            myStrBuilder.append(mServer);
            String tableInfo = myStrBuilder.toString();
            tableInfo += "\r\n";

            builder.append(tableInfo.getBytes(charset));


            long currentTime = System.currentTimeMillis();
            // The order row uses the order date and time fields rather than the transaction ones.
            // It gets the same 8-character time padding and right alignment.
            String dateOrder = Util.formatDateReceipt(Util.getDateFromString(details.getOrderDate()));
            String timeOrder = details.getOrderTime();
            if (currentTime >= 9223372036853775807L) {
                dateOrder = Util.formatDateReceipt(Util.getDateFromString(details.getOrderDate()));
                timeOrder = details.getOrderTime().trim();
            }

            spaceRcItem = 0;
            myStrBuilder = new StringBuilder();

            if (timeOrder.length() == 5) {
                timeOrder = "   " + timeOrder;
            }

            spaceRcItem = POSISI_HARGA - (dateOrder.length() + timeOrder.length());
            myStrBuilder.append(dateOrder);

            for (int i = 0; i < spaceRcItem; i++) {

                myStrBuilder.append(" ");
            }

            myStrBuilder.append(timeOrder);
            dateOrder = myStrBuilder.toString();
            dateOrder += "\r\n";
            builder.append(dateOrder.getBytes(charset));

            spaceRcItem = 0;
            myStrBuilder = new StringBuilder();
            String servedBy = "Served By";
            myStrBuilder.append(servedBy);

            mServer = details.getServer();
            int bb = servedBy.length() + mServer.length();
            int text = 0;
            // "Served By" has no trailing space, so a truncated server name is joined to the label
            // with no gap. text works out to POSISI_HARGA minus 12, and the label, name and "..."
            // together fill the row exactly.
            if (bb >= POSISI_HARGA) {
                text = mServer.length() - (bb - POSISI_HARGA) - 3;
                mServer = mServer.substring(0, text) + "...";
            }
            spaceRcItem = POSISI_HARGA - (servedBy.length() + mServer.length());
            for (int i = 0; i < spaceRcItem; i++) {
                myStrBuilder.append(" ");
            }

            myStrBuilder.append(mServer);
            servedBy = myStrBuilder.toString();
            servedBy += "\r\n";
            builder.append(servedBy.getBytes(charset));


        }
//        END FOUR TABLE

        StringBuilder stringBuilder = new StringBuilder();
        // This dash row is built once and reused as the separator for every later section through
        // toString, so it must never be appended to afterwards.
        for (int i = 0; i < POSISI_HARGA; i++)
            stringBuilder.append("-");
        String line = stringBuilder.toString();
        line += "\r\n";
        builder.append(line.getBytes(charset));

        // Besides this heading, the order headers, item quantity rows and the Total row are also
        // printed emphasized.
        builder.appendEmphasis("SALE\n".getBytes(charset));
// ITEM START
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds Receipt.Checkouts objects rather than untyped maps.
        Type type = new TypeToken<List<Receipt.Checkouts>>() {
        }.getType();
        List<Receipt.Checkouts> currentCheckouts = gson.fromJson(details.getJsonCheckout(), type);

        // A null or empty checkout JSON leaves the list null and skips the whole item section, so
        // the SALE heading is followed directly by the summary rows.
        if (currentCheckouts != null) {
            String begOrder = "0";
            for (int i = 0; i < currentCheckouts.size(); i++) {
                Receipt.Checkouts sampleCheckOut = currentCheckouts.get(i);


                // The role string is compared with the cashier constant turned into text, so only
                // an exact text match counts as a cashier.
                if (userRole.equals("" + Constant.ROLE_CASHIER)) {
                    // begOrder starts at "0", so the first item never gets a leading blank row. It
                    // still gets an order header unless its own order id is "0". Each later change
                    // of order id adds a blank row, an emphasized "Order #id" row and a separator,
                    // so an id that returns after another one gets a second header.
                    if (!begOrder.equals("0") && !begOrder.equals(sampleCheckOut.getOrder_id())) {
                        String lineBlank = "\r\n";
                        builder.append(lineBlank.getBytes(charset));
                    }

                    if (!begOrder.equals(sampleCheckOut.getOrder_id())) {
                        String orderNO = "Order #" + sampleCheckOut.getOrder_id() + "\n";
                        builder.appendEmphasis(orderNO.getBytes(charset));

                        line = stringBuilder.toString();
                        line += "\r\n";
                        builder.append(line.getBytes(charset));

                        begOrder = sampleCheckOut.getOrder_id();
                    }
                } else {
                    // For other roles every item is preceded by a separator and no order header is
                    // shown. begOrder is still updated, but it is read only in the cashier branch.
                    line = stringBuilder.toString();
                    line += "\r\n";
                    builder.append(line.getBytes(charset));
                    begOrder = sampleCheckOut.getOrder_id();
                }

                // Notes and the item name are trimmed before layout. The name is expected in the
                // form "first|second", and the code below reads element 1 of the split.
                String catatan = sampleCheckOut.getNotes().trim();
                String itemName = sampleCheckOut.getItem_name().trim();
                String ttl = sampleCheckOut.getQuantity() + "x ";

                String itemPrice = formatWithoutRp(context, sampleCheckOut.getItem_price());
                String grossSales = formatWithoutRp(context, sampleCheckOut.getGross_sales());


                String[] nameList = itemName.split("\\|");

                StringBuilder orderLine = new StringBuilder();
                String ascii;

                // When the two name parts differ, the first is printed as its own row and the
                // second follows, indented by three spaces. Both branches split a second part
                // longer than 27 characters at index 27, so the INDEX_ITEM check does not change
                // the result. When the parts are equal, the name is printed once, and split at
                // POSISI_HARGA when it is that long or longer.
                if (!nameList[0].equals(nameList[1])) {

                    // This overwrites the cashier name parameter, which is no longer read after
                    // the header rows.
                    name = nameList[0];
                    name += "\r\n";
                    builder.append(name.getBytes(charset));

                    name = nameList[1];
                    if (name.length() < INDEX_ITEM) {
                        if (name.length() > 27) {
                            orderLine.append("   " + nameList[1].substring(0, 27) + "\n");
                            orderLine.append("   " + nameList[1].substring(27));
                        } else {
                            orderLine.append("   " + nameList[1]);
                        }

                    } else {
                        orderLine.append("   " + nameList[1].substring(0, 27) + "\n");
                        orderLine.append("   " + nameList[1].substring(27));
                    }

                } else {
                    if (nameList[0].length() < POSISI_HARGA) {
                        orderLine.append(nameList[1]);
                    } else {
                        orderLine.append(nameList[0].substring(0, POSISI_HARGA) + "\n");
                        orderLine.append(nameList[0].substring(POSISI_HARGA));
                    }
                }

                // Padding here is measured as if the gross amount were going on this row, but only
                // a single space follows it. The amount itself is printed on the quantity row
                // below. The measured length includes any line break inserted by the wrapping
                // above.
                int already = grossSales.length() + orderLine.length();
                if (already <= POSISI_HARGA) {
                    int spaceRL = POSISI_HARGA - (already);
                    for (int a = 0; a < spaceRL; a++) {
                        orderLine.append(" ");
                    }
                }

                orderLine.append(" ");

                // Notes are appended after that padding as "- note", followed by their own line
                // break.
                if (catatan != null && !catatan.isEmpty()) {
                    orderLine.append("- " + catatan + "\n");
                }

                ascii = orderLine.toString();
                ascii += "\r\n";
                builder.append(ascii.getBytes(charset));

                // The quantity row reuses the same builder. A 9-character "2x price" text with a
                // 6-character gross amount gets 17 spaces in the 32 layout, so the amount ends at
                // column 32. The row is emphasized.
                ascii = ttl + itemPrice;
                orderLine.setLength(0);
                orderLine.append(ascii);
                already = grossSales.length() + orderLine.length();
                if (already <= POSISI_HARGA) {
                    int spaceRL = POSISI_HARGA - (already);
                    for (int a = 0; a < spaceRL; a++) {
                        orderLine.append(" ");
                    }
                }
                orderLine.append(grossSales);
                ascii = orderLine.toString();
                ascii += "\r\n";
                builder.appendEmphasis(ascii.getBytes(charset));


                List<Receipt.Discount> discounts = sampleCheckOut.getDiscounts();//kalau ini tidak ada discounts brati di order itu tidak ada discount
                if (discounts != null && discounts.size() > 0) {
                    for (int a = 0; a < discounts.size(); a++) {
                        Receipt.Discount discount = discounts.get(a);
                        Double amt = discount.getAmount();
                        Double prc = discount.getPercentage();
                        // Only discounts with a positive amount are printed. A discount with a
                        // zero amount prints nothing, even if it has a percentage.
                        if (amt > 0.00) {
                            StringBuilder itemLine = new StringBuilder();
                            Double percent = prc;
                            String persen;
                            // Whole percentages drop the decimal part, and fractional ones keep it
                            // with a comma as separator: 10.0 prints as "10" and 12.5 as "12,5".
                            // The affected item is left-padded to three characters by %3s.
                            if (percent % 1 != 0) {
                                persen = String.valueOf(percent);
                            } else {
                                persen = String.valueOf((int) (percent + 0.0));
                            }

                            itemLine.append("    Disc " + persen.replace('.', ',') + "% (" + String.format("%3s", discount.getAffectedItem()) + ")");
                            ascii = "-" + formatWithoutRp(context, amt);
                            // When the label and the negative amount fit, they are padded apart as
                            // usual. Otherwise the label is cut so the row is exactly POSISI_HARGA
                            // long. In the 32 layout, a 28-character label with a 7-character
                            // amount gives 35 and lenghtOver = 35 - 30 = 5. The label keeps 23
                            // characters plus "..", so 23 + 2 + 7 = 32. A label no longer than the
                            // overflow is left whole.
                            if ((itemLine.length() + ascii.length()) <= POSISI_HARGA) {
                                int spaceRL = POSISI_HARGA - (itemLine.length() + ascii.length());
                                for (int b = 0; b < spaceRL; b++) {
                                    itemLine.append(" ");
                                }
                            } else {
                                String finalItemLine = itemLine.toString();
                                int curLength = finalItemLine.length() + ascii.length();
                                int lenghtOver = curLength - INDEX_ITEM;
                                if (finalItemLine.length() > lenghtOver) {
                                    itemLine.delete(0, itemLine.length()); // bersihkan dulu itemLine StringBuilder object nya
                                    finalItemLine = finalItemLine.substring(0, finalItemLine.length() - lenghtOver) + "..";
                                    itemLine.append(finalItemLine);
                                }
                            }
                            itemLine.append(ascii);
                            ascii = itemLine.toString();
                            ascii += "\r\n";
                            builder.append(ascii.getBytes(charset));
                        }
                    }
                }
            }
        }

        // The separator before the summary is printed when any cashier, tenant or extra discount
        // or any tax is present. An event discount or reward redemption alone does not trigger it.
        if (details.getDiscount_cashier() > 0 || details.getDiscount_tenant() > 0 || details.getTaxes() > 0 || details.getDiscount_extra() > 0) {
            line = stringBuilder.toString();
            line += "\r\n";
            builder.append(line.getBytes(charset));
        }

        // The Subtotal row appears only with a cashier or tenant discount or with tax. An extra or
        // event discount alone lists the discount with no subtotal above it.
        if (details.getDiscount_cashier() > 0 || details.getDiscount_tenant() > 0 || details.getTaxes() > 0) {
            StringBuilder itemLine = new StringBuilder();

            String rp = formatWithoutRp(context, details.getSubtotal());
            itemLine.append("Subtotal");

            // Each summary row follows the same rule: label left, value right, with padding only
            // when both fit in POSISI_HARGA. When they do not fit, the value is appended straight
            // after the label with no space.
            int already = rp.length() + itemLine.length();
            if (already <= POSISI_HARGA) {
                int spaceRL = POSISI_HARGA - (already);
                for (int i = 0; i < spaceRL; i++) {
                    itemLine.append(" ");
                }
            }

            itemLine.append(rp);
            String ascii = itemLine.toString();
            ascii += "\r\n";
            builder.append(ascii.getBytes(charset));
        }

        if (details.getDiscount_tenant() > 0) {
            StringBuilder itemLine = new StringBuilder();
            // This choice sits inside the positive check, so the amount always gets a leading
            // minus. The same holds for the cashier, event and extra discount rows below.
            String rp = (details.getDiscount_tenant() > 0 ? "-" : "") + formatWithoutRp(context, details.getDiscount_tenant());
            itemLine.append("Disc. Tenant");

            int already = rp.length() + itemLine.length();
            if (already <= POSISI_HARGA) {
                int spaceRL = POSISI_HARGA - (already);
                for (int i = 0; i < spaceRL; i++) {
                    itemLine.append(" ");
                }
            }

            itemLine.append(rp);
            String ascii = itemLine.toString();
            ascii += "\r\n";
            builder.append(ascii.getBytes(charset));
        }

        if (details.getDiscount_cashier() > 0) {
            StringBuilder itemLine = new StringBuilder();
            String rp = (details.getDiscount_cashier() > 0 ? "-" : "") + formatWithoutRp(context, details.getDiscount_cashier());
            itemLine.append("Discount");

            int already = rp.length() + itemLine.length();
            if (already <= POSISI_HARGA) {
                int spaceRL = POSISI_HARGA - (already);
                for (int i = 0; i < spaceRL; i++) {
                    itemLine.append(" ");
                }
            }

            itemLine.append(rp);
            String ascii = itemLine.toString();
            ascii += "\r\n";
            builder.append(ascii.getBytes(charset));
        }

        if (details.getDiscount_event() > 0) {
            StringBuilder itemLine = new StringBuilder();
            String rp = (details.getDiscount_event() > 0 ? "-" : "") + formatWithoutRp(context, details.getDiscount_event());
            itemLine.append("Disc. Event");

            int already = rp.length() + itemLine.length();
            if (already <= POSISI_HARGA) {
                int spaceRL = POSISI_HARGA - (already);
                for (int i = 0; i < spaceRL; i++) {
                    itemLine.append(" ");
                }
            }

            itemLine.append(rp);
            String ascii = itemLine.toString();
            ascii += "\r\n";
            builder.append(ascii.getBytes(charset));
        }

        if (details.getDiscount_extra() > 0) {
            StringBuilder itemLine = new StringBuilder();
            String rp = (details.getDiscount_extra() > 0 ? "-" : "") + formatWithoutRp(context, details.getDiscount_extra());
            itemLine.append("Disc. Extra");

            int already = rp.length() + itemLine.length();
            if (already <= POSISI_HARGA) {
                int spaceRL = POSISI_HARGA - (already);
                for (int i = 0; i < spaceRL; i++) {
                    itemLine.append(" ");
                }
            }

            itemLine.append(rp);
            String ascii = itemLine.toString();
            ascii += "\r\n";
            builder.append(ascii.getBytes(charset));
        }

        // The reward row always gets a minus, and unlike the other deductions it is counted in
        // neither the separator nor the subtotal condition above.
        if (details.getReward_redeem() > 0) {
            StringBuilder itemLine = new StringBuilder();
            String rp = "-" + formatWithoutRp(context, details.getReward_redeem());
            itemLine.append("Redeem Reward");

            int already = rp.length() + itemLine.length();
            if (already <= POSISI_HARGA) {
                int spaceRL = POSISI_HARGA - (already);
                for (int i = 0; i < spaceRL; i++) {
                    itemLine.append(" ");
                }
            }

            itemLine.append(rp);
            String ascii = itemLine.toString();
            ascii += "\r\n";
            builder.append(ascii.getBytes(charset));
        }

        if (details.getTaxes() > 0) {
            // The tax label comes from the stored tax setting name and percentage in
            // SessionManagement. The amount uses formatRp, so it carries the currency text from
            // the rp resource, unlike the discount rows.
            SessionManagement session = new SessionManagement(context);
            StringBuilder itemLine = new StringBuilder();
            String rp = formatRp(context, details.getTaxes());
            itemLine.append(session.getKeyTaxSettingName() + " (" + session.getKeyTaxSettingValue() + "%)");

            int already = rp.length() + itemLine.length();
            if (already <= POSISI_HARGA) {
                int spaceRL = POSISI_HARGA - (already);
                for (int i = 0; i < spaceRL; i++) {
                    itemLine.append(" ");
                }
            }

            itemLine.append(rp);
            String ascii = itemLine.toString();
            ascii += "\r\n";
            builder.append(ascii.getBytes(charset));
        }

        // One more separator precedes the Total row, which is emphasized and formatted with the
        // currency text.
        line = stringBuilder.toString();
        line += "\r\n";
        builder.append(line.getBytes(charset));
        StringBuilder subTotal = new StringBuilder();
        String total = "Total";
        subTotal.append(total);
        String formatNumberItem = formatRp(context, details.getTotal());
        int spacingTotal = 0;

        int contOver = total.length() + formatNumberItem.length();
        if (contOver <= POSISI_HARGA) {
            spacingTotal = POSISI_HARGA - (contOver);
            for (int i = 0; i < spacingTotal; i++) {
                subTotal.append(" ");
            }
        }

        subTotal.append(formatNumberItem);
        String strting = subTotal.toString();
        strting += "\r\n";
        builder.appendEmphasis(strting.getBytes(charset));

        // Order and draft prints stop at the total with a centered draft notice. Payment,
        // quantity, customer, loyalty and refund rows are printed only for other print types. The
        // paper cut at the end is applied in both cases.
        if ((printType == Constant.PRINT_ORDER) || (printType == Constant.PRINT_DRAFT)) {
            String data;
            builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);
            data = "\n" + "**DRAFT, NOT FINAL RECEIPT" + "**\n" + "\n";
            builder.append(data.getBytes(charset));
        } else {
            //DRAWING PAYMENT LINE

            if (details.getPayment_type().equalsIgnoreCase("split")) {
                int count = 1;
                // Split payments are stored as "&"-separated entries, each in the form
                // "label#value". Entries are numbered "#1", "#2" and so on, except labels
                // containing "change" or "ref" (case-insensitive), which are printed bare and do
                // not advance the count. Unlike the single-payment branches, no separator precedes
                // these rows.
                String[] split = details.getPaymentSplit().split("&");

                for (int i = 0; i < split.length; i++) {
                    String payment = "";
                    String[] pays = split[i].split("#");
                    String valCurrency = pays[0];
                    int cashChange = 0;
                    Double balancing = 0.0;

                    // A label containing "ref" carries a reference text rather than an amount, so
                    // its value is printed trimmed and unchanged. Any other value must parse as a
                    // double and is formatted through Tools.formatWithoutRp.
                    if (valCurrency.toLowerCase().contains("ref")) {
                        String totalRef = pays[1].trim();
                        cashChange = totalRef.length();
                    } else {
                        balancing = Double.parseDouble(pays[1]);
                        formatNumberItem = Tools.formatWithoutRp(context, balancing);
                        cashChange = formatNumberItem.length();
                    }

                    int paymentBuilder;
                    if (!valCurrency.toLowerCase().contains("change") && !valCurrency.toLowerCase().contains("ref")) {
                        paymentBuilder = ("#" + count + " " + valCurrency).length();
                        payment = "#" + count + " " + valCurrency;
                        count++;
                    } else {
                        paymentBuilder = valCurrency.length();
                        payment = "" + valCurrency;
                    }

                    int differnt = 0;
                    int contOvers = paymentBuilder + cashChange;
                    // differnt goes negative for long labels or values, and then no spaces are
                    // added. In the 32 layout, "#1 " plus a 4-character label makes 7 characters,
                    // so a 6-character amount leaves 19 spaces.
                    differnt = POSISI_HARGA - (contOvers);
                    for (int aa = 0; aa < differnt; aa++) {
                        payment += " ";
                    }

                    if (valCurrency.toLowerCase().contains("ref")) {
                        payment += pays[1].trim();
                        strting = payment + "\r\n";
                        builder.append(strting.getBytes(charset));
                    } else {
                        payment += Tools.formatWithoutRp(context, balancing);
                        strting = payment + "\r\n";
                        builder.append(strting.getBytes(charset));
                    }
                }
            } else if (details.getPayment_type().equalsIgnoreCase("Cash")) {
                // A cash payment prints a separator, then the tendered amount and the change, both
                // with the currency text from formatRp.
                line = stringBuilder.toString();
                line += "\r\n";
                builder.append(line.getBytes(charset));

                subTotal = new StringBuilder();
                total = "Cash";
                subTotal.append(total);
                formatNumberItem = formatRp(context, details.getTendered());
                spacingTotal = 0;

                contOver = total.length() + formatNumberItem.length();
                if (contOver <= POSISI_HARGA) {
                    spacingTotal = POSISI_HARGA - (contOver);
                    for (int i = 0; i < spacingTotal; i++) {
                        subTotal.append(" ");
                    }
                }

                subTotal.append(formatNumberItem);
                strting = subTotal.toString();
                strting += "\r\n";
                builder.append(strting.getBytes(charset));

                subTotal = new StringBuilder();
                total = "Change";
                subTotal.append(total);
                formatNumberItem = formatRp(context, details.getChange());
                spacingTotal = 0;

                contOver = total.length() + formatNumberItem.length();
                if (contOver <= POSISI_HARGA) {
                    spacingTotal = POSISI_HARGA - (contOver);
                    for (int i = 0; i < spacingTotal; i++) {
                        subTotal.append(" ");
                    }
                }

                subTotal.append(formatNumberItem);
                strting = subTotal.toString();
                strting += "\r\n";
                builder.append(strting.getBytes(charset));
            } else {
                line = stringBuilder.toString();
                line += "\r\n";
                builder.append(line.getBytes(charset));

                subTotal = new StringBuilder();
                // Other single payment types print their display label and the tendered amount,
                // with no change row.
                total = details.getPayment_type_label();
                subTotal.append(total);
                formatNumberItem = formatRp(context, details.getTendered());
                spacingTotal = 0;

                contOver = subTotal.length() + formatNumberItem.length();
                if (contOver <= POSISI_HARGA) {
                    spacingTotal = POSISI_HARGA - (contOver);
                    for (int i = 0; i < spacingTotal; i++) {
                        subTotal.append(" ");
                    }
                }

                subTotal.append(formatNumberItem);
                strting = subTotal.toString();
                strting += "\r\n";
                builder.append(strting.getBytes(charset));
            }

            // The quantity row is printed for every non-draft receipt, whatever the payment type.
            subTotal = new StringBuilder();
            total = "Qty";
            subTotal.append(total);
            formatNumberItem = String.valueOf(details.getQty());
            spacingTotal = 0;

            contOver = total.length() + formatNumberItem.length();
            if (contOver <= POSISI_HARGA) {
                spacingTotal = POSISI_HARGA - (contOver);
                for (int i = 0; i < spacingTotal; i++) {
                    subTotal.append(" ");
                }
            }

            subTotal.append(formatNumberItem);
            strting = subTotal.toString();
            strting += "\r\n";
            builder.append(strting.getBytes(charset));

            // The reference number row is skipped for split payments and for any type whose name
            // contains "cash" in any letter case.
            if (!details.getPayment_type().equalsIgnoreCase("split") && !details.getPayment_type().toLowerCase().contains("cash")) {
                subTotal = new StringBuilder();
                total = "Ref. No";
                subTotal.append(total);
                formatNumberItem = String.valueOf(details.getRefReceipt());
                spacingTotal = 0;

                contOver = total.length() + formatNumberItem.length();
                if (contOver <= POSISI_HARGA) {
                    spacingTotal = POSISI_HARGA - (contOver);
                    for (int i = 0; i < spacingTotal; i++) {
                        subTotal.append(" ");
                    }
                }

                subTotal.append(formatNumberItem);
                strting = subTotal.toString();
                strting += "\r\n";
                builder.append(strting.getBytes(charset));
            }
//        Inquiry isi Customer
            boolean isLoyalty = (details.getCustMerchantID() > 0);
            // Customers are split by merchant id. With an id above 0, the loyalty branch below
            // prints the name, even when it is empty, plus the point rows. Otherwise the name is
            // printed only when it is non-empty.
            if (details.getCustomerName() != null && !details.getCustomerName().equals("") && !isLoyalty) {
                line = stringBuilder.toString();
                line += "\r\n";
                builder.append(line.getBytes(charset));

                subTotal = new StringBuilder();
                total = "Customer";
                subTotal.append(total);
                formatNumberItem = details.getCustomerName();
                spacingTotal = 0;
                contOver = total.length() + formatNumberItem.length();
                if (contOver <= POSISI_HARGA) {
                    spacingTotal = POSISI_HARGA - (contOver);
                    for (int i = 0; i < spacingTotal; i++) {
                        subTotal.append(" ");
                    }
                }

                subTotal.append(formatNumberItem);
                strting = subTotal.toString();
                strting += "\r\n";
                builder.append(strting.getBytes(charset));
            }

            if (isLoyalty) {
                line = stringBuilder.toString();
                line += "\r\n";
                builder.append(line.getBytes(charset));

                subTotal = new StringBuilder();
                total = "Customer";
                subTotal.append(total);
                formatNumberItem = details.getCustomerName();
                spacingTotal = 0;
                contOver = total.length() + formatNumberItem.length();
                if (contOver <= POSISI_HARGA) {
                    spacingTotal = POSISI_HARGA - (contOver);
                    for (int i = 0; i < spacingTotal; i++) {
                        subTotal.append(" ");
                    }
                }

                subTotal.append(formatNumberItem);
                strting = subTotal.toString();
                strting += "\r\n";
                builder.append(strting.getBytes(charset));

                //kalau ada poin nambah/earn
                if (details.getPointEarn() > 0) {
                    subTotal = new StringBuilder();
                    total = "Earned Point";
                    subTotal.append(total);
                    // Point values go through String.valueOf and Double.parseDouble so that
                    // formatWithoutRp can group them like amounts. Each point row is printed only
                    // when its value is above zero.
                    formatNumberItem = formatWithoutRp(context, Double.parseDouble(String.valueOf(details.getPointEarn())));
                    spacingTotal = 0;
                    contOver = total.length() + formatNumberItem.length();
                    if (contOver <= POSISI_HARGA) {
                        spacingTotal = POSISI_HARGA - (contOver);
                        for (int i = 0; i < spacingTotal; i++) {
                            subTotal.append(" ");
                        }
                    }

                    subTotal.append(formatNumberItem);
                    strting = subTotal.toString();
                    strting += "\r\n";
                    builder.append(strting.getBytes(charset));
                }

                //kalau ada poin yang di redeem
                if (details.getPointUsed() > 0) {
                    subTotal = new StringBuilder();
                    total = "Redeemed Point";
                    subTotal.append(total);
                    formatNumberItem = formatWithoutRp(context, Double.parseDouble(String.valueOf(details.getPointUsed())));
                    spacingTotal = 0;
                    contOver = total.length() + formatNumberItem.length();
                    if (contOver <= POSISI_HARGA) {
                        spacingTotal = POSISI_HARGA - (contOver);
                        for (int i = 0; i < spacingTotal; i++) {
                            subTotal.append(" ");
                        }
                    }

                    subTotal.append(formatNumberItem);
                    strting = subTotal.toString();
                    strting += "\r\n";
                    builder.append(strting.getBytes(charset));
                }

                //kalau ada sisa poin yang masih dimiliki customer
                if (details.getEndingBalance() > 0) {
                    subTotal = new StringBuilder();
                    total = "Point Balance";
                    subTotal.append(total);
                    formatNumberItem = formatWithoutRp(context, Double.parseDouble(String.valueOf(details.getEndingBalance())));
                    spacingTotal = 0;
                    contOver = total.length() + formatNumberItem.length();
                    if (contOver <= POSISI_HARGA) {
                        spacingTotal = POSISI_HARGA - (contOver);
                        for (int i = 0; i < spacingTotal; i++) {
                            subTotal.append(" ");
                        }
                    }

                    subTotal.append(formatNumberItem);
                    strting = subTotal.toString();
                    strting += "\r\n";
                    builder.append(strting.getBytes(charset));
                }

            }

            // Two blank rows close the payment block, and the alignment switches to center and
            // back to left between them.
            enter = "\r\n";
            builder.append(enter.getBytes(charset));

            builder.appendAlignment(ICommandBuilder.AlignmentPosition.Center);

            enter = "\r\n";
            builder.append(enter.getBytes(charset));

//            Footer KONT
            builder.appendAlignment(ICommandBuilder.AlignmentPosition.Left);

            String Kont = "";
            byte[] ret = null;
            if (!TextUtils.isEmpty(Kont)) {

                enter = "\r\n" + "Notes" + "\r\n";
                ret = enter.getBytes();
                builder.appendEmphasis(ret);

                String isiKONT = "";
                isiKONT += Kont;

                isiKONT += "\r\n";
                ret = isiKONT.getBytes();
                builder.append(ret);

            }

            // The refund block matches the refunded marker at the top. It prints the refund
            // reference, the refunded amount with currency text and the reason, plus a point
            // correction row for any non-zero value.
            if (details.getRefundReceipt() != null && !details.getRefundReceipt().equals("")) {
                line = stringBuilder.toString();
                line += "\r\n";
                builder.append(line.getBytes(charset));

                subTotal = new StringBuilder();
                total = "Refund";
                subTotal.append(total);
                formatNumberItem = String.valueOf(details.getRefundReceipt());
                spacingTotal = 0;

                contOver = total.length() + formatNumberItem.length();
                if (contOver <= POSISI_HARGA) {
                    spacingTotal = POSISI_HARGA - (contOver);
                    for (int i = 0; i < spacingTotal; i++) {
                        subTotal.append(" ");
                    }
                }

                subTotal.append(formatNumberItem);
                strting = subTotal.toString();
                strting += "\r\n";
                builder.append(strting.getBytes(charset));

                subTotal = new StringBuilder();
                total = "Refund Amount";
                subTotal.append(total);
                formatNumberItem = formatRp(context, details.getTotal_refund());
                spacingTotal = 0;

                contOver = total.length() + formatNumberItem.length();
                if (contOver <= POSISI_HARGA) {
                    spacingTotal = POSISI_HARGA - (contOver);
                    for (int i = 0; i < spacingTotal; i++) {
                        subTotal.append(" ");
                    }
                }

                subTotal.append(formatNumberItem);
                strting = subTotal.toString();
                strting += "\r\n";
                builder.append(strting.getBytes(charset));

                subTotal = new StringBuilder();
                total = "Reason";
                subTotal.append(total);
                formatNumberItem = details.getReason();
                spacingTotal = 0;

                contOver = total.length() + formatNumberItem.length();
                if (contOver <= POSISI_HARGA) {
                    spacingTotal = POSISI_HARGA - (contOver);
                    for (int i = 0; i < spacingTotal; i++) {
                        subTotal.append(" ");
                    }
                }

                subTotal.append(formatNumberItem);
                strting = subTotal.toString();
                strting += "\r\n";
                builder.append(strting.getBytes(charset));

                if (details.getPointCorrection() != 0) {
                    subTotal = new StringBuilder();
                    total = "Point Correction";
                    subTotal.append(total);
                    formatNumberItem = formatWithoutRp(context, details.getPointCorrection());
                    spacingTotal = 0;

                    contOver = total.length() + formatNumberItem.length();
                    if (contOver <= POSISI_HARGA) {
                        spacingTotal = POSISI_HARGA - (contOver);
                        for (int i = 0; i < spacingTotal; i++) {
                            subTotal.append(" ");
                        }
                    }

                    subTotal.append(formatNumberItem);
                    strting = subTotal.toString();
                    strting += "\r\n";
                    builder.append(strting.getBytes(charset));
                }

            }


        }

        // The partial cut with feed is appended for every print type. endDocument then closes the
        // command document before its bytes are collected and returned.
        builder.appendCutPaper(ICommandBuilder.CutPaperAction.PartialCutWithFeed);

        builder.endDocument();

        return builder.getCommands();
    }

    /**
     * Loads logo.png from the app's external Pictures directory and returns null whenever the file
     * is missing or cannot be decoded. Every failure is printed as a stack trace and swallowed, so
     * the caller only has to check for null.
     */
    private static Bitmap getBitmapLogo(Context context) {
        String filename = "logo.png";
        Bitmap bitmap = null;

        File storageDir = context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
        );

        // If getExternalFilesDir returns null, string concatenation makes the path
        // "null/logo.png". Opening that path fails with FileNotFoundException, which ends in a
        // null return.
        String pa = storageDir + "/" + filename;

        File imgFile = new File(pa);


        // Decoding straight to a mutable ARGB_8888 bitmap keeps the alpha channel, which the
        // receipt code later flattens onto white.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imgFile);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            // decodeStream returns null for data it cannot decode. This call then throws, and the
            // general catch turns that into a null result.
            bitmap.setHasAlpha(true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released whether decoding succeeded or
            // failed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    /**
     * Formats the number with the default locale's NumberFormat, replaces every comma with a dot
     * and inserts the result into the rp string resource. In a locale that groups with commas,
     * 15000 becomes "15,000" and then "15.000" before the resource adds its currency text.
     */
    public static String formatRp(Context context, double price) {
        NumberFormat f = NumberFormat.getNumberInstance();
        String ddata = f.format(price);
        ddata = ddata.replace(",", ".");
        return context.getResources().getString(R.string.rp, ddata);
    }

    /**
     * Does the same conversion as formatRp but without the currency resource. It is used for item
     * prices, gross amounts, discounts, subtotal and point values.
     */
    public static String formatWithoutRp(Context context, double price) {
        NumberFormat f = NumberFormat.getNumberInstance();
        String ddata = f.format(price);
        ddata = ddata.replace(",", ".");
        return ddata;
    }

}
