/*
 * Turns a prepared receipt text into Epson ePOS commands on the given printer: each line becomes
 * either a text command or, for image-typed lines, a decoded base64 bitmap. The receipt ends with
 * two feed lines and a cut. The method returns false when the printer is null or a line or command
 * throws, and true otherwise. A default Realm instance is held during the call.
 */
package id.co.torretro.metapos.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import com.epson.epos2.printer.Printer;

import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.ShowMsg;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ReceiptEpsonMobeyFunction {
    /** Create data to print using ePOS API.
     * Lines of the text are split on "\r" (with any "\n" right after it), or on "\n" when there is no "\r".
     * A line is either plain text or "type;content"; a type containing "2" marks
     * a data URI whose base64 part is printed as an image.
     */
    public static boolean createReceiptData(Context context, Printer printer, Receipt.Details details, int status, int type, SessionManagement sm, boolean manualNoVersion, String text) {
        // The Realm instance is closed in two places: before the early null-printer return, which
        // sits outside the try, and in the finally block.
        Realm realm = Realm.getDefaultInstance();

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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same crop rule as the settlement logo: the top 210 pixels, then 200 by 200 when shorter,
        // otherwise halved.
        if (b != null) {
            try {
                Bitmap bitmap = b;
                int MaxLengthHeight = 210;
                int bitmapHeight = bitmap.getHeight();
                if ( MaxLengthHeight <= bitmapHeight ) {
                    bitmapHeight = MaxLengthHeight;
                }
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmapHeight);
                Bitmap bitmap3;
                if ( bitmapHeight < MaxLengthHeight ) {
                    bitmap3 = Bitmap.createScaledBitmap(bitmap2, 200, 200, false);
                } else {
                    bitmap3 = Bitmap.createScaledBitmap(bitmap2, bitmap2.getWidth()*50/100, bitmap2.getHeight()*50/100, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder textData = new StringBuilder();
        // last decoded image, reused for every image line
        Bitmap receiptLogo = null;

        if (printer == null) {
            if (realm != null && !realm.isClosed()) realm.close();
            return false;
        }
        String errCausedBy = "addTextAlign";
        try {
            printer.addTextAlign(Printer.ALIGN_CENTER);

            if (text != null && !text.equals("")) {
                String[] textSplit = text.split("\r\n?");
                if (textSplit.length == 1) {
                    textSplit = text.split("\n");
                }
                for (String split: textSplit) {
                    try {
                        // Everything after a second ";" is dropped, so "1;a;b" prints only "a". A
                        // line without ";" is printed whole, and an empty line still yields one
                        // empty element, so it adds a blank line. Each text gets a "\n" prefix so
                        // it starts on a fresh line.
                        String[] splits = split.split(";");
                        if (splits.length < 2) {
                            printer.addText("\n" + splits[0]);
                        }
                        else {
                            String content = splits[1];
                            if (splits[0].contains("2")) {
                                // The content is split on commas, and the piece after the first
                                // comma is base64-decoded. Content without a comma makes index 1
                                // fail and ends the method through the catch below.
                                String[] listData = splits[1].split(",");

                                byte[] decodedString = Base64.decode(listData[1], Base64.NO_WRAP);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                if (decodedByte != null) {
                                    try {
                                        // The copy is scaled to its own width and height, so the
                                        // printed image keeps the decoded size. When decoding
                                        // gives no bitmap, receiptLogo keeps the image from the
                                        // previous image line, or stays null.
                                        receiptLogo = Bitmap.createBitmap(decodedByte, 0, 0, decodedByte.getWidth(), decodedByte.getHeight());
                                        receiptLogo = Bitmap.createScaledBitmap(receiptLogo, decodedByte.getWidth(), decodedByte.getHeight(), false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                printer.addImage(receiptLogo, 0, 0, receiptLogo.getWidth(), receiptLogo.getHeight(), 1, 0, 0, -2.0, 2);
                            } else {
                                printer.addText("\n" + content);
                            }
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                        ShowMsg.showException(e, "addTextAlign", context);
                        return false;
                    }

                }
            }
            // Two blank lines are fed before the cut.
            printer.addFeedLine(2);
            errCausedBy = "addCut";
            printer.addCut(Printer.CUT_FEED);
        }
        catch (Exception e) {
            e.printStackTrace();
            ShowMsg.showException(e, errCausedBy, context);
            return false;
        } finally {
            if (realm != null && !realm.isClosed()) realm.close();
        }

        return true;
    }
}
