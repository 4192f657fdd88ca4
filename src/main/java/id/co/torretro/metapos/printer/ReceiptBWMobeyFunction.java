/*
 * Prints a receipt that arrives as ready-made text on the terminal's built-in printer, reached
 * through the Neptune service, and also turns strings into barcode bitmaps with ZXing.
 * createReceipt reads store details from the first Realm Configuration row and closes Realm on the
 * calling thread. It then starts a worker thread that loads a logo file, calls init on the
 * printer, queues each receipt line as text or as a decoded image, and calls start. The barcode
 * path runs getBitmap, then convertToZXingFormat, then encodeAsBitmap, which asks
 * guessAppropriateEncoding for a charset hint.
 */
package id.co.torretro.metapos.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;
import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.printer.Pic;
import com.pax.ippi.dal.interfaces.IPrinter;
import com.pax.ippi.impl.Neptune;
import com.pax.ippi.impl.NeptuneUser;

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
import java.util.EnumMap;
import java.util.Map;

public class ReceiptBWMobeyFunction {
    /**
     * Opaque ARGB colours for barcode pixels: black for set modules and white for unset ones.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    static String receiptNo = "";
    private static Context mcontext;

    /**
     * Returns as soon as the worker thread is started, so printing finishes after the caller
     * continues. If the Neptune service is unavailable, the only effect is a toast.
     */
    public static void createReceipt(BluetoothDevice device, final int storeType,
                                     Context context, HsBluetoothPrintDriver mHsDriver,
                                     final int printType,
                                     Receipt.Details trxn, SessionManagement session,
                                     final String mot, final boolean retail, final String receipt) {

        // A null service means no built-in printer can be reached, and the else branch at the end
        // is taken.
        Neptune mNeptune = NeptuneUser.getInstance(context).getService();
        if (mNeptune != null) {
            final IPrinter mIPrinter = mNeptune.getDal().getPrinter();

            String line = "";
            String phoneLine = "";
            // Realm instances are confined to the thread that opened them. This one is read and
            // closed here, before the worker thread starts.
            Realm realm = Realm.getDefaultInstance();
            Configuration conf = realm.where(Configuration.class)
                    .findFirst();

            String receiptPhone = "";
            String receiptAddress;
            if (conf != null) {
                // With storeType 0, the address comes from the configuration and the name line
                // comes from the session key "NewStoreName". Any other storeType swaps those two
                // sources.
                if (storeType == 0) {
                    receiptAddress = conf.getReceiptAddr();
                } else {
                    receiptAddress = CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
                }
                if (storeType == 0) {
                    line = CoreApplication.getInstance().getSession().getData("NewStoreName").toString() +
                            "\n";
                } else {
                    line = conf.getSite_name() +
                            "\n";
                }
                receiptPhone = conf.getReceiptPhone();
            }

            if (realm != null && !realm.isClosed()) {
                realm.close();
            }

            // With no Configuration row, receiptPhone stays empty and phoneLine becomes just "P.
            // ".
            phoneLine += "P. " + receiptPhone;

            final String finalPhoneLine = phoneLine;
            // Printer failures of type Exceptions are logged and shown as a toast here; they never reach the caller.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        String strFixLength = "";
                        // Builds a 32-character dash rule by appending one character per pass.
                        for (int i = 0; i < 32; i++) {
                            strFixLength += "-";
                        }

                        // The logo is read from the app-specific external pictures directory under
                        // the fixed name logo.png.
                        final File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/logo.png");

                        Bitmap bm = null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888; // important
                        FileInputStream fis = null;
                        // A missing logo file is only logged and printing continues without it.
                        try {
                            fis = new FileInputStream(file);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        bm = BitmapFactory.decodeStream(fis, null, options);
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bm != null) {
                            scaleImage(bm);
                        }

                        // Order matters here: init starts a fresh printer job, the printStr and
                        // printBitmap calls queue content, and start at the end prints what was
                        // queued.
                        mIPrinter.init();
                        if (receipt != null && !receipt.equals("")) {
                            // The first split breaks on "\r" or "\r\n". If that yields one
                            // element, the text is split on "\n" instead. So "a\r\nb" and "a\nb"
                            // both give ["a", "b"].
                            String[] s = receipt.split("\r\n?");
                            if(s.length == 1){
                                s = receipt.split("\n");
                            }
                            for (String recpt : s) {
                                // Each line has the form tag;content. Since String.split drops
                                // trailing empty fields, a line such as "1;" has only one field,
                                // and its tag "1" is printed as text.
                                String[] split = recpt.split(";");
                                if (split.length >= 2) {
                                    String s1 = split[1];
                                    String pattern = "2";
                                    // lines tagged with "2" carry a base64 encoded image after the comma
                                    if (split[0].contains(pattern)) {
                                        Bitmap recptBmp = null;
                                        // The image data is everything after the first comma of
                                        // the second field. For example, "2;png,<base64>" yields
                                        // "<base64>".
                                        String base64 = split[1].split(",")[1];
                                        byte[] decodedString =
                                                Base64.decode(base64, Base64.NO_WRAP);
                                        Bitmap decodedByte = BitmapFactory.decodeByteArray
                                                (decodedString, 0, decodedString.length);
                                        if(decodedByte != null)
                                        {
                                            try {
                                                // Makes a copy of the decoded bitmap and then
                                                // rescales it to the same width and height. An
                                                // exception here is only logged, and recptBmp keeps
                                                // whatever value it had reached.
                                                recptBmp = Bitmap.createBitmap(decodedByte, 0, 0, decodedByte.getWidth(), decodedByte.getHeight());
                                                recptBmp = Bitmap.createScaledBitmap(recptBmp, decodedByte.getWidth(),
                                                        decodedByte.getHeight(), false);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        mIPrinter.printBitmap(new Pic(recptBmp));

                                    } else {
                                        // Plain lines print only their content field, so the tag
                                        // is never printed.
                                        mIPrinter.printStr(s1 + "\n", null);
                                    }
                                } else
                                    mIPrinter.printStr(split[0] + "\n", null);
                            }
                        }

                        // Two blank lines are queued after the content and before start prints the
                        // job.
                        mIPrinter.printStr("\n\n", null);
                        mIPrinter.start();


                    } catch (Exceptions e) {
                        e.printStackTrace();
                        ShowMsg.showMsg(context.getString(R.string.punknown), context, Toast.LENGTH_SHORT);
                    }
                }
            }).start();
        } else {
            Toast.makeText(context, "Please Use A920 Device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Widens the bitmap to the next multiple of 8 strictly above its width and leaves the height
     * unchanged. A width of 380 becomes (47 + 1) * 8 = 384, and a width of 384 becomes 392. The
     * result is a new bitmap, and the input is not modified.
     */
    private static Bitmap scaleImage(Bitmap bm) {

        int widthInitial = bm.getWidth();
        int heightInitial = bm.getHeight();
        int width = (widthInitial / 8 + 1) * 8;
        float widthTransfer = (float) width / widthInitial;
        Matrix matrix = new Matrix();
        matrix.postScale(widthTransfer, 1);
        Bitmap desBm = Bitmap
                .createBitmap(bm, 0, 0, widthInitial, heightInitial,
                        matrix, true);
        return desBm;
    }

    /**
     * Creates a bit matrix of the supplied 1D/2D barcode.
     *
     * @param content_data 1D/2D barcode image data
     * @return bitmap image
     */
    public static Bitmap getBitmap(String content_data, int format_flag, int warpnum, int set_margin) {
        // warpnum and set_margin are passed on as the requested width and height of the barcode. A
        // WriterException is logged and results in null, as does a null return from
        // encodeAsBitmap.
        BarcodeFormat zxingFormat = convertToZXingFormat(format_flag);
        Bitmap bitmap_barcode = null;

        try {
            bitmap_barcode = encodeAsBitmap(content_data, zxingFormat, warpnum, set_margin);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap_barcode;
    }

    private static BarcodeFormat convertToZXingFormat(int format_flag) {
        // Flags are single powers of two. Any value not listed, such as 16 or 256, falls back to
        // CODE_128.
        switch (format_flag) {
            case 1:
                return BarcodeFormat.CODE_128;
            case 2:
                return BarcodeFormat.CODE_39;
            case 4:
                return BarcodeFormat.CODE_93;
            case 8:
                return BarcodeFormat.CODABAR;
            case 32:
                return BarcodeFormat.EAN_13;
            case 64:
                return BarcodeFormat.EAN_8;
            case 128:
                return BarcodeFormat.ITF;
            case 512:
                return BarcodeFormat.UPC_A;
            case 1024:
                return BarcodeFormat.UPC_E;
            default:
                return BarcodeFormat.CODE_128;
        }
    }

    private static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int img_width, int img_height) throws WriterException {

        // Null contents produce a null bitmap without calling the writer.
        if (contents == null) {
            return null;
        }

        Map<EncodeHintType, Object> hints = null;
        // A CHARACTER_SET hint is passed only when the text needs one. Otherwise hints stays null
        // and the writer's default charset applies.
        String encoding = guessAppropriateEncoding(contents);

        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;


        try {
            // Contents that the chosen format rejects raise IllegalArgumentException, which gives
            // null instead of an exception.
            result = writer.encode(contents, format, img_width, img_height, hints);
        } catch (IllegalArgumentException iae) {
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        // Pixels are stored row by row, so (x, y) sits at y * width + x. With width 100, the point
        // (3, 2) goes to index 203.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Only characters above 0xFF trigger "UTF-8". "Café" returns null because é is 0xE9, inside
     * the single-byte range.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }
}
