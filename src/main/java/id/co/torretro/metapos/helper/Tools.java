/*
 * Static helpers used independently: they build form-encoded strings, HMAC, MD5 and salted SHA-1
 * digests, Code 128 barcode print commands with a computed check character, and Dates to and from
 * fixed string patterns. Others format amounts with locale grouping, read device settings,
 * connectivity and MediaStore rows, show dialogs, and send a synchronous HTTP request with one
 * retry. String-to-Date parsers fall back to the current time on null, empty or unparseable input,
 * while string-to-string converters return null. The only shared state is two static fields: the
 * last alert dialog and the Picasso target kept by downloadImage.
 */
package id.co.torretro.metapos.helper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.EditAccountActivity;
import id.co.torretro.metapos.core.CoreApplication;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.RequestBody;

import okio.Buffer;

import org.apache.commons.codec.binary.Hex;

public class Tools
{
    /**
     * Most recent dialog built by alert; each call replaces it, so it refers only to the latest
     * alert, and nothing here clears it.
     */
    public static AlertDialog dialog;

    /**
     * Strong reference to the Picasso target of the latest downloadImage call. Picasso holds
     * targets only weakly, so without this field the anonymous target could be garbage-collected
     * and onBitmapLoaded would never run. A new call replaces the previous target.
     */
    private static Target logoTarget;

    /**
     * Joins the map into key=value pairs separated by '&'. Only values go through Uri.encode; keys
     * are appended as given, so keys must already be URL-safe. Pair order follows the HashMap's
     * iteration order, not insertion order. An empty map yields an empty string. Example: {q: "a
     * b"} gives q=a%20b.
     */
    public static String encodeParamHttp(HashMap<String, String> params)
    {
        // Copying the key set to a list lets the loop index it and know whether a separator
        // belongs before each pair.
        List<String> keys = new ArrayList<String>(params.keySet());
        StringBuffer out = new StringBuffer();

        for (int i = 0; i < keys.size(); i++)
        {
            if (i != 0)
            {
                out.append("&");
            }

            out.append(keys.get(i) + "=" + Uri.encode(params.get(keys.get(i))));
        }

        return out.toString();
    }

    /**
     * Computes HMAC-SHA256 over context followed by the decimal timestamp and returns the 32-byte
     * digest as 64 lowercase hex characters. Any exception, such as a null key, prints a bare
     * message and yields an empty string, so callers can detect failure only by that empty result.
     */
    public static String getHmac(String context, String key_secretKeySpec, long timestamp)
    {
        String encriptmetapos = "";
        try
        {
            // String concatenation appends the long in decimal, e.g. context "abc" and timestamp
            // 1500 give the message "abc1500".
            String timemillis = (context + timestamp);

            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            // Key and message bytes come from String.getBytes() in the platform default charset,
            // so non-ASCII text hashes differently wherever that charset differs.
            SecretKeySpec secret_key = new SecretKeySpec(key_secretKeySpec.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);

            encriptmetapos = new String(Hex.encodeHex(sha256_HMAC.doFinal(timemillis.getBytes())));
            System.out.println(encriptmetapos);
        } catch (Exception e)
        {
            System.out.println("Error");
        }

        return encriptmetapos;
    }

    /**
     * Builds a Code 128 print command in a 1024-byte buffer: three header bytes, a length byte at
     * index 3, the two selector bytes at 4 and 5, then the data from index 6 followed by the check
     * character. Returns null if any character is outside 32..127. Strings longer than 30
     * characters pass validation but skip the data step, leaving header and selector with a zero
     * length byte. Bytes after the check character stay zero.
     */
    public static byte[] Code128_B(String _str)
    {
        int nCheckNum = 0;
        int nDigit = 0;
        int nWeight = 0;
        int nIndex = 0;
        int m = 0;

        int i = _str.length();
        byte[] nCheckCode = new byte[1024];
        nWeight = 1;
        // GS k CODE128 print command; data starts with the code set B selector "{B"
        nCheckCode[0] = 29;
        nCheckCode[1] = 107;
        nCheckCode[2] = 73;
        nCheckCode[4] = 123;
        nCheckCode[5] = 66;
        for (int l = 0; l < i; l++) {
            if ((_str.charAt(l) > 127) || (_str.charAt(l) < ' ')) {
                return null;
            }
        }
        if (i <= 30) {
            int l = 6;
            for (nIndex = 0; nIndex < i; nIndex++) {
                nCheckCode[(l++)] = ((byte)_str.charAt(nIndex));
                // Each '{' is emitted twice; m counts the extra bytes so the length byte includes
                // them, while the checksum below still sees each character once.
                if (_str.charAt(nIndex) == '{') {
                    nCheckCode[(l++)] = ((byte)_str.charAt(nIndex));
                    m++;
                }
            }
            // The checksum starts at 104 and adds each character's value minus 32 times its
            // 1-based position, modulo 103. Example "12": 104 + 1*17 + 2*18 = 157, 157 % 103 = 54,
            // so the check byte is 54 + 32 = 86 and the length byte is 3 + 2 + 0 = 5.
            nCheckNum = 104;
            for (nIndex = 0; nIndex < i; nIndex++) {
                nCheckNum += nWeight * (_str.charAt(nIndex) - ' ');
                nWeight++;
            }
            nDigit = nCheckNum % 103;
            // The remainder is 0..102 and every character is at least 32, so exactly one branch
            // runs. Values 0..95 map to the single byte value + 32, written at l without advancing
            // it; the length byte 3 + i + m counts two selector bytes, the data and one check
            // byte.
            if ((nDigit >= 0) && (nDigit <= 95)) {
                nCheckCode[l] = ((byte)(nDigit + 32));
                nCheckCode[3] = ((byte)(3 + i + m));
            } else if (nDigit == 96) {
                nCheckCode[(l++)] = 123;
                nCheckCode[l] = 51;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 97) {
                nCheckCode[(l++)] = 123;
                nCheckCode[l] = 50;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 98) {
                nCheckCode[(l++)] = 123;
                nCheckCode[l] = 83;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 99) {
                nCheckCode[(l++)] = 123;
                nCheckCode[l] = 67;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 100) {
                nCheckCode[(l++)] = 123;
                nCheckCode[l] = 52;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 101) {
                nCheckCode[(l++)] = 123;
                nCheckCode[l] = 65;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 102) {
                nCheckCode[(l++)] = 123;
                nCheckCode[l] = 49;
                nCheckCode[3] = ((byte)(4 + i + m));
            }
        }
        // The array length is always 1024; only the length byte at index 3 tells how many bytes
        // after it are used.
        return nCheckCode;
    }

    /**
     * Builds the same header and data layout as Code128_B, also returning null on characters
     * outside 32..127 and skipping data beyond 30 characters, but computes the check value over
     * pairs of characters. Each pair becomes a decimal string: two non-letters are taken as
     * written, while a letter is replaced by its character code, so "A1" reads as 651. Pair values
     * are weighted by their 1-based pair position, summed, and added to 105 before % 103. With an
     * odd length the last character is not weighted.
     */
    public static byte[] Code128_C(String _str)
    {
        int i = _str.length();
        byte[] nCheckCode = new byte[1024];
        nCheckCode[0] = 29;
        nCheckCode[1] = 107;
        nCheckCode[2] = 73;
        nCheckCode[4] = 123;
        nCheckCode[5] = 66;
        for (int l = 0; l < i; l++) {
            if ((_str.charAt(l) > 127) || (_str.charAt(l) < ' ')) {
                return null;
            }
        }
        int l = 6;int m = 0; int nIndex;
        if (i <= 30) {
            for (nIndex = 0; nIndex < i; nIndex++) {
                nCheckCode[(l++)] = ((byte)_str.charAt(nIndex));
                if (_str.charAt(nIndex) == '{') {
                    nCheckCode[(l++)] = ((byte)_str.charAt(nIndex));
                    m++;
                }
            }
            Integer nWeight = Integer.valueOf(0);
            String s = "";
            for (nIndex = 0; nIndex < i / 2; nIndex++) {
                // A pair with no letters is used verbatim, so Integer.valueOf below must be able
                // to parse it; pairs such as "1-" or " 1" throw NumberFormatException out of this
                // method.
                if (((_str.charAt(nIndex * 2) < 'A') || (_str.charAt(nIndex * 2) > 'Z')) && ((_str.charAt(nIndex * 2) < 'a') || (_str.charAt(nIndex * 2) > 'z')) && ((_str.charAt(nIndex * 2 + 1) < 'A') || (_str.charAt(nIndex * 2 + 1) > 'Z')) && ((_str.charAt(nIndex * 2 + 1) < 'a') || (_str.charAt(nIndex * 2 + 1) > 'z'))) {
                    s = String.valueOf(_str.charAt(nIndex * 2)) + String.valueOf(_str.charAt(nIndex * 2 + 1));
                } else {
                    if (((_str.charAt(nIndex * 2) >= 'A') && (_str.charAt(nIndex * 2) <= 'Z')) || ((_str.charAt(nIndex * 2) >= 'a') && (_str.charAt(nIndex * 2) <= 'z'))) {
                        s = "" + (int)_str.charAt(nIndex * 2);
                    } else {
                        s = "" + _str.charAt(nIndex * 2);
                    }
                    if (((_str.charAt(nIndex * 2 + 1) >= 'A') && (_str.charAt(nIndex * 2 + 1) <= 'Z')) || ((_str.charAt(nIndex * 2 + 1) >= 'a') && (_str.charAt(nIndex * 2 + 1) <= 'z'))) {
                        s = s + Integer.valueOf(_str.charAt(nIndex * 2 + 1));
                    } else {
                        s = s + _str.charAt(nIndex * 2 + 1);
                    }
                }
                // Example "1234": pairs 12 and 34 give 12*1 + 34*2 = 80.
                nWeight = Integer.valueOf(nWeight.intValue() + Integer.valueOf(s).intValue() * (nIndex + 1));
            }
            // Continuing the example, (105 + 80) % 103 = 82, so byte 114 is written at index 10
            // and the length byte is 3 + 4 + 0 = 7.
            int nDigit = (105 + nWeight.intValue()) % 103;
            if ((nDigit >= 0) && (nDigit <= 95)) {
                nCheckCode[l] = ((byte)(nDigit + 32));
                nCheckCode[3] = ((byte)(3 + i + m));
            } else if (nDigit == 96) {
                // Here values 96..102 write a single code byte and advance l, while the length
                // byte is 4 + i + m.
                nCheckCode[(l++)] = 51;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 97) {
                nCheckCode[(l++)] = 50;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 98) {
                nCheckCode[(l++)] = 83;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 99) {
                nCheckCode[(l++)] = 67;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 100) {
                nCheckCode[(l++)] = 52;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 101) {
                nCheckCode[(l++)] = 65;
                nCheckCode[3] = ((byte)(4 + i + m));
            } else if (nDigit == 102) {
                nCheckCode[(l++)] = 49;
                nCheckCode[3] = ((byte)(4 + i + m));
            }
        }
        // replace the last non-zero byte with a space
        for (nIndex = 0; nIndex < nCheckCode.length; nIndex++) {
            // The scan stops at the first byte whose next byte is zero and sets it to 32. In the
            // "1234" example that is index 10, so the check byte 114 becomes 32; for input longer
            // than 30 the length byte at index 3 is zero, so index 2 changes instead. Reading
            // nIndex + 1 stays in bounds because the 30-character limit leaves zeros well before
            // index 1023.
            if (nCheckCode[(nIndex + 1)] == 0) {
                nCheckCode[nIndex] = 32;
                break;
            }
        }
        return nCheckCode;
    }

    /**
     * Returns the model alone when it already begins with the manufacturer, so the brand is not
     * prefixed twice; the check is case-sensitive, so a difference in case yields both parts
     * joined by a space.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Multiplies dp by the display density and rounds to the nearest integer; at density 2.0, 16
     * dp gives 32 px.
     */
    public static int dpToPx(Context mContext, int dp)
    {
        Resources r = mContext.getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Cancels every notification this app has posted.
     */
    public static void clearNotifications(Context mContext)
    {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    public static void onCreateSwipeToRefresh(SwipeRefreshLayout swipeLayout)
    {
        // Configure the refreshing colors
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * Strips both comma and dot so either grouping style yields bare digits: "1.250.000" and
     * "1,250,000" both give "1250000". A decimal part is not kept apart, so "12.50" becomes
     * "1250".
     */
    public static String processMoney(String amount)
    {
        amount = amount.replace(",", "");
        amount = amount.replace(".", "");
        return amount;
    }

    /**
     * Serializes an OkHttp request body into an okio Buffer and reads it back as UTF-8. A null
     * body gives an empty string, and an IOException while writing gives the literal text "did not
     * work" instead of throwing.
     */
    public static String bodyToString(final RequestBody request){
        try {
            final Buffer buffer = new Buffer();
            if(request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        }
        catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Formats with the grouping separator of the configured locale and no fraction digits, then
     * inserts the text into the R.string.rp resource format. DecimalFormat rounds half-even, so
     * 2.5 becomes 2 and 3.5 becomes 4; with a locale whose grouping separator is a dot, 1500000
     * renders as 1.500.000.
     */
    public static String formatRp(Context mContext, double totalAmount)
    {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", symbols);
        String text = decimalFormat.format(totalAmount);

        return mContext.getResources().getString(R.string.rp, text);
    }

    /**
     * Same grouping and rounding as formatRp, returning the number without the resource wrapper.
     */
    public static String formatWithoutRp(Context mContext, double totalAmount)
    {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", symbols);
        return decimalFormat.format(totalAmount);
    }

    /**
     * From API 17 the automatic-time flag is read from Settings.Global, before that from
     * Settings.System; a missing value defaults to 0, which reads as false.
     */
    public static boolean isTimeAutomatic(Context c) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getInt(c.getContentResolver(),
                    Settings.Global.AUTO_TIME, 0) == 1;
        } else {
            return Settings.System.getInt(c.getContentResolver(),
                    Settings.System.AUTO_TIME, 0) == 1;
        }
    }

    /**
     * Same lookup as isTimeAutomatic, for the automatic time-zone flag.
     */
    public static boolean isTimeZoneAutomatic(Context c) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.Global.getInt(c.getContentResolver(),
                    Settings.Global.AUTO_TIME_ZONE, 0) == 1;
        } else {
            return Settings.System.getInt(c.getContentResolver(),
                    Settings.System.AUTO_TIME_ZONE, 0) == 1;
        }
    }

    /**
     * Loads filename through Picasso asynchronously and, when the bitmap arrives, replaces the
     * contents of the app's external Pictures directory with a single logo.png. Null or empty
     * names do nothing. Both cache policies are NO_CACHE, so each call bypasses the disk and
     * memory caches and picks up a changed image at the same address.
     */
    public static void downloadImage(final Context context, String filename)
    {
        if (filename != null && !filename.isEmpty())
        {
            Picasso.with(context).load(filename).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(logoTarget = new Target()
            {
                @Override

                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from)
                {
                    try
                    {
                        File file = null;

                        // If the directory cannot be obtained or written, the exception lands in
                        // the catch, is printed, and no logo file is written.
                        file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                        // Every existing file in the directory is deleted first, so after a
                        // successful save logo.png is the only file left there.
                        if (file.isDirectory())
                        {
                            String[] children = file.list();
                            for (int i = 0; i < children.length; i++)
                            {
                                new File(file, children[i]).delete();
                            }
                        }

                        File dest = new File(file, "logo.png");
                        FileOutputStream fos = new FileOutputStream(dest);
                        bitmap.setHasAlpha(true);
                        // PNG is lossless, so the quality value 90 has no effect;
                        // setHasAlpha(true) keeps transparency in the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

                        fos.flush();
                        fos.close();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                // Deletion happens only on success, so a failed download leaves the previous logo
                // file in place.
                @Override
                public void onBitmapFailed(Drawable errorDrawable)
                {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable)
                {

                }
            });
        }
    }

    /**
     * Parses "dd-MMM-yyyy HH:mm" with English month abbreviations. Null or empty input and parse
     * failures all return the current time rather than null, so a bad value cannot be told apart
     * from now. Parsing is lenient by default, so an out-of-range day such as 32 rolls into the
     * next month instead of failing.
     */
    public static Date getDateFromStringFull(String date)
    {
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date dateTransformed = null;
        try
        {
            if (date != null && !date.equals(""))
            {
                dateTransformed = formatter.parse(date);
            }
            else
            {
                dateTransformed = new Date();
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
            dateTransformed = new Date();
        }
        return dateTransformed;
    }

    /**
     * Same parsing and fallback as getDateFromStringFull, but month names are read in English only
     * when the session language setting is "en", and otherwise in the locale LocaleManager returns
     * for the resources, so abbreviations must match that language.
     */
    public static Date getDateFromStringPromo(Context context, String date)
    {
        DateFormat formatter = null;

        if (CoreApplication.getInstance().getSession().getKeyLanguageSetting().equals("en"))
        {
            formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        }
        else
        {
            formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", LocaleManager.getLocale(context.getResources()));
        }

        Date dateTransformed = null;
        try
        {
            if (date != null && !date.equals(""))
            {
                dateTransformed = formatter.parse(date);
            }
            else
            {
                dateTransformed = new Date();
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
            dateTransformed = new Date();
        }
        return dateTransformed;
    }

    /**
     * Date-only variant in English with the same fallback to the current time; a parsed value is
     * midnight in the default time zone.
     */
    public static Date getDateFromString2(String date)
    {
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Date dateTransformed = null;
        try
        {
            if (date != null && !date.equals(""))
            {
                dateTransformed = formatter.parse(date);
            }
            else
            {
                dateTransformed = new Date();
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
            dateTransformed = new Date();
        }
        return dateTransformed;
    }

    /**
     * Parses numeric "yyyy-MM-dd", the pattern formatDateServer writes, so the two round-trip;
     * falls back to now like the other parsers.
     */
    public static Date getDateFromString(String date)
    {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date dateTransformed = null;
        try
        {
            if (date != null && !date.equals(""))
            {
                dateTransformed = formatter.parse(date);
            }
            else
            {
                dateTransformed = new Date();
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
            dateTransformed = new Date();
        }
        return dateTransformed;
    }

    /**
     * Converts "dd/MM/yyyy" input to the "yyyy-MM-dd" form of formatDateServer. Unlike the Date
     * parsers, null, empty and unparseable input return null rather than today.
     */
    public static String getBirthDateToServer(String birthDate)
    {
        String string = null;
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date dateTransformed = null;
        try
        {
            if (birthDate != null && !birthDate.equals(""))
            {
                dateTransformed = formatter.parse(birthDate);
                string = formatDateServer(dateTransformed);
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * Converts "dd-MMM-yyyy" with an English month abbreviation into formatDateComplete's "dd MMMM
     * yyyy" with the full month name; returns null on empty or unparseable input.
     */
    public static String getDateFormatSimple(String birthDate)
    {
        String string = null;
        DateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Date dateTransformed = null;
        try
        {
            if (birthDate != null && !birthDate.equals(""))
            {
                dateTransformed = formatter.parse(birthDate);
                string = formatDateComplete(dateTransformed);
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return string;
    }

    public static String formatDateServer(Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Converts a "HH:mm:ss" time string to "HH:mm" by parsing and reformatting, dropping the
     * seconds; uses the default locale and returns null if parsing fails.
     */
    public static String parseDateToddMMyyyy(String time)
    {
        String inputPattern = "HH:mm:ss";
        String outputPattern = "HH:mm";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try
        {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * Formats as "dd-MMM-yyyy", with English month abbreviations when the session language is "en"
     * and otherwise the LocaleManager locale, the same rule getDateFromStringPromo uses for
     * reading.
     */
    public static String formatDate(Context context, Date date)
    {
        SimpleDateFormat formatter = null;

        if (CoreApplication.getInstance().getSession().getKeyLanguageSetting().equals("en"))
        {
            formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        }
        else
        {
            formatter = new SimpleDateFormat("dd-MMM-yyyy", LocaleManager.getLocale(context.getResources()));
        }

        return formatter.format(date);
    }

    /**
     * English "dd-MMM-yyyy HH:mm", the exact pattern getDateFromStringFull parses back.
     */
    public static String formatDateTime(Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Locale-dependent counterpart of formatDateTime, choosing the locale as formatDate does; its
     * output parses back with getDateFromStringPromo under the same language setting.
     */
    public static String formatDateTimePromo(Context context, Date date)
    {
        SimpleDateFormat formatter = null;

        if (CoreApplication.getInstance().getSession().getKeyLanguageSetting().equals("en"))
        {
            formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        }
        else
        {
            formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", LocaleManager.getLocale(context.getResources()));
        }

        return formatter.format(date);
    }

    /**
     * Millisecond-precision "yyyy-MM-dd HH:mm:ss.SSS" in the default time zone.
     */
    public static String formatDateOVO(Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Writes the "dd/MM/yyyy" form that getBirthDateToServer reads.
     */
    public static String formatBirthDate(Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Uses the full English month name, so month 3 renders as March.
     */
    public static String formatDateComplete(Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * This and the next three checks compare the URI authority with a fixed provider authority;
     * calling equals on the constant makes a null authority simply return false.
     */
    public static boolean isExternalStorageDocument(Uri uri)
    {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri)
    {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri)
    {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri)
    {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Queries the MediaStore DATA column with an optional selection and returns the first row's
     * value, or null when the query gives no cursor or no rows. The finally block closes the
     * cursor on every path, including the early return. getColumnIndexOrThrow throws
     * IllegalArgumentException if the result lacks that column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs)
    {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};

        try
        {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst())
            {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally
        {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view there is
     * no token, so nothing is done.
     */
    public static void dismissKeyboard(Activity activity)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (activity.getCurrentFocus() != null)
        {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
        }
    }

    /**
     * From KITKAT (API 19) on, the image id is looked up in the shared external images table;
     * before that, the given URI itself is queried.
     */
    public static int getOrientationFromURI(Context context, Uri photoUri)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            return getOrientationForV19AndUp(context, photoUri);
        }
        else
        {
            return getOrientationForPreV19(context, photoUri);
        }
    }

    /**
     * Takes the last '/' segment of the URI as the image id, so a URI ending in /42 gives "42",
     * and queries the URI for that _ID's orientation in degrees. Returns 0 when there is no cursor
     * or no matching row.
     */
    public static int getOrientationForPreV19(Context context, Uri photoUri)
    {
        String uri = photoUri.toString();
        String[] paths = uri.split("/");
        String imageId = paths[paths.length - 1];

        Cursor cursor = context.getContentResolver().query(photoUri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, MediaStore.Images.Media._ID + "=?", new String[]{imageId}, null);
        int rotation = 0;
        if (cursor != null && cursor.moveToFirst())
        {
            rotation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION));
        }
        if (cursor != null)
        {
            cursor.close();
        }
        return rotation;
    }

    /**
     * Same id extraction, but the query runs against MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
     * so only images in that table are found; an id that matches no row yields 0.
     */
    public static int getOrientationForV19AndUp(Context context, Uri photoUri)
    {
        String uri = photoUri.toString();
        String[] paths = uri.split("/");
        String imageId = paths[paths.length - 1];

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, MediaStore.Images.Media._ID + "=?", new String[]{imageId}, null);
        int rotation = 0;
        if (cursor != null && cursor.moveToFirst())
        {
            rotation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION));
        }
        if (cursor != null)
        {
            cursor.close();
        }
        return rotation;
    }

    /**
     * Hashes the salt bytes followed by the password bytes, both in UTF-16LE, with SHA-1 and
     * returns the 20-byte digest as unwrapped Base64 of 28 characters. Each ASCII character takes
     * two bytes, so salt "ab" and password "x" form a 6-byte input. Order matters: swapping salt
     * and password changes the hash.
     */
    public static String encodePassword(String password, String salt)
    {
        byte[] hashedPassword = null;
        try
        {
            byte[] passwordBytes = password.getBytes("UTF-16LE");

            byte[] saltBytes = salt.getBytes("UTF-16LE");

            byte[] hashBytes = new byte[saltBytes.length + passwordBytes.length];

            System.arraycopy(saltBytes, 0, hashBytes, 0, saltBytes.length);

            System.arraycopy(passwordBytes, 0, hashBytes, saltBytes.length, passwordBytes.length);

            MessageDigest digester = null;
            try
            {
                digester = MessageDigest.getInstance("SHA-1");
                digester.update(hashBytes);
                hashedPassword = digester.digest();
            } catch (NoSuchAlgorithmException e)
            {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return Base64.encodeToString(hashedPassword, Base64.NO_WRAP);
    }

    /**
     * Returns the MD5 of the string's default-charset bytes as 32 lowercase hex characters. High
     * and low nibbles of each byte are written separately so leading zeros are kept, e.g. byte
     * 0x0f becomes "0f". Returns null only if MD5 is unavailable.
     */
    public static String md5(final String s)
    {
        try
        {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.reset();
            digest.update(s.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte aByte : bytes)
            {
                sb.append(Character.forDigit((aByte & 0xf0) >> 4, 16));
                sb.append(Character.forDigit((aByte & 0x0f), 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows a non-cancelable dialog whose single OK button closes it, storing it in the static
     * dialog field; nothing is shown while the activity is finishing.
     */
    public static void alert(Activity activity, String title, String message)
    {
        if (!activity.isFinishing()) {
            dialog = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(activity.getString(R.string.OK), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create();

            // A dialog just returned by create() is not showing, so this shows it unless the
            // activity began finishing after the first check, in which case it is dismissed.
            if (dialog.isShowing() || activity.isFinishing()) {
                dialog.dismiss();
            } else {
                dialog.show();
            }
        }
    }

    /**
     * Builds a dialog whose only button opens EditAccountActivity with the identifier as the
     * "identifier" extra; touches outside do not close it. The context must be an Activity,
     * because the back handler and the finishing check cast it.
     */
    public static AlertDialog forceChangePassword(final Context context, final String identifier)
    {
        //Creating dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        //Setting message manually and performing action on button click
        builder.setTitle(context.getString(R.string.app_locked));
        builder.setMessage(context.getString(R.string.change_default_pass));
        builder.setPositiveButton(context.getString(R.string.change), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                Intent intent = new Intent(context, EditAccountActivity.class);
                intent.putExtra("identifier", identifier);
                context.startActivity(intent);
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event)
            {

                // Back dismisses the dialog and finishes the hosting activity.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    dialog.dismiss();
                    ((Activity) context).finish();
                }

                // Returning true for every key consumes all key events, so no key other than the
                // handling above affects the dialog.
                return true;
            }
        });
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rounded_white));
        // The dialog is returned whether or not it was shown.
        if (!((Activity) context).isFinishing())
        {
            //show dialog
            dialog.show();
        }

        return dialog;
    }

    /**
     * Shows a locked-app dialog with a single Log out button; an empty message is replaced by the
     * reinitialize string, and message must not be null. kode picks the action: NEWSUBSCRIBE logs
     * out, SELF_STORE and EDIT_MERCHANT close the day, and any other value only dismisses. Back
     * dismisses and finishes the Activity that context must be; unlike forceChangePassword, it
     * shows without checking whether that activity is finishing.
     */
    public static AlertDialog forceLogout(final Context context, String message, final int kode)
    {
        //Creating dialog box

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        //Setting message manually and performing action on button click
        builder.setTitle(context.getString(R.string.app_locked));

        if (message.equals(""))
        {
            message = context.getString(R.string.reinitialize);
        }

        builder.setMessage(message);
        builder.setPositiveButton("Log out", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                if (kode == Constant.NEWSUBSCRIBE)
                {
                    CoreApplication.getInstance().logout();
                } else if ((kode == Constant.SELF_STORE) || (kode == Constant.EDIT_MERCHANT))
                {
                    CoreApplication.getInstance().closeDay("konfig baru");
                }
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event)
            {

                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    dialog.dismiss();
                    ((Activity) context).finish();
                }

                return true;
            }
        });
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.rounded_white));
        //show dialog
        dialog.show();

        return dialog;
    }

    /**
     * Sends a blocking HTTP request and returns the body with line breaks removed, or null if both
     * attempts fail. GET appends urlParameters to the URL after "?"; any other mode enables
     * output, and only POST, matched case-insensitively, writes urlParameters as a fixed-length
     * form-encoded body. It must run off the main thread, since Android rejects network calls
     * there.
     */
    public static String doPush(String serviceUrl, String urlParameters, String mode)
    {
        URL url;

        HttpURLConnection connection = null;
        String result = null;
        // try the request up to two times
        for (int i = 0; i < 2; i++)
        {
            // An exception ends the attempt in a catch, finally disconnects, and the loop tries
            // once more; the break after a successful read stops the loop, so at most two requests
            // are sent.
            try
            {
                //Create connection
                if (mode.equalsIgnoreCase("GET")) {
                    url = new URL(serviceUrl + "?" + urlParameters);
                }
                else{
                    url = new URL(serviceUrl);
                }

                //Create connection
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(!mode.equalsIgnoreCase("GET"));
                connection.setUseCaches(false);
                connection.setRequestMethod(mode);

                if (mode.equalsIgnoreCase("post")) {
                    connection.setFixedLengthStreamingMode(urlParameters.getBytes().length);
                }

                // Timeouts are in milliseconds, so each attempt may wait up to 50 s to connect and
                // 60 s per read.
                connection.setConnectTimeout(50000);
                connection.setReadTimeout(60000);

                connection.setRequestProperty("Connection", "keep-Alive");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                //Send request
                if (mode.equalsIgnoreCase("post")) {
                    DataOutputStream wr = new DataOutputStream(connection.getOutputStream ());
                    wr.writeBytes(urlParameters);
                    wr.flush();
                    wr.close();
                }

                // getResponseCode forces the request; getInputStream then throws IOException for
                // error statuses such as 404 or 500, which counts as a failed attempt and triggers
                // the retry.
                connection.getResponseCode();
                //Get Response
                BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                StringBuffer response = new StringBuffer();
                // readLine strips line terminators and the lines are appended directly, so a
                // two-line response "a" and "b" returns "ab".
                while ((line = rd.readLine()) != null)
                {
                    response.append(line);
                }

                result = response.toString();

                break;
            } catch (MalformedURLException e)
            {
                e.printStackTrace();
            } catch (ProtocolException e)
            {
                e.printStackTrace();
            } catch (IOException ex)
            {
                ex.printStackTrace();
            } finally
            {
                if (connection != null)
                {
                    connection.disconnect();
                }
            }
        }

        return result;
    }


    /**
     * Builds the same command layout as Code128_B into a buffer of max(16, 8 + 2n) bytes, enough
     * for six leading bytes, every character doubled and a two-byte check. Invalid characters or
     * more than 42 characters return that buffer with only header and selector set and a zero
     * length byte, never null.
     */
    public static byte[] barcodetobyte(String _str)
    {
        int i = _str.length();
        byte[] nCheckCode = new byte[Math.max(16, 8 + 2 * i)];
        nCheckCode[0] = 29;
        nCheckCode[1] = 107;
        nCheckCode[2] = 73;

        nCheckCode[4] = 123;
        nCheckCode[5] = 66;
        for (int nIndex = 0; nIndex < i; nIndex++) {
            if ((_str.charAt(nIndex) > 127) || (_str.charAt(nIndex) < ' ')) {
                return nCheckCode;
            }
        }
        if (i > 42) {
            return nCheckCode;
        }
        int l = 6;int m = 0; int nIndex;
        for (nIndex = 0; nIndex < i; nIndex++) {
            nCheckCode[(l++)] = ((byte)_str.charAt(nIndex));
            if (_str.charAt(nIndex) == '{') {
                nCheckCode[(l++)] = ((byte)_str.charAt(nIndex));
                m++;
            }
        }
        // Same start value and 1-based weights as Code128_B, so "12" again yields check byte 86
        // and length byte 5; the long accumulator leaves ample room for 42 characters.
        long nCheckNum = 104L;
        for (nIndex = 0; nIndex < i; nIndex++) {
            nCheckNum += (_str.charAt(nIndex) - ' ') * (nIndex + 1);
        }
        int nDigit = (int)(nCheckNum % 103L);
        if ((nDigit >= 0) && (nDigit <= 95)) {
            nCheckCode[l] = ((byte)(nDigit + 32));
            nCheckCode[3] = ((byte)(3 + i + m));
        } else if (nDigit == 96) {
            nCheckCode[(l++)] = 123;
            nCheckCode[l] = 51;
            nCheckCode[3] = ((byte)(4 + i + m));
        } else if (nDigit == 97) {
            nCheckCode[(l++)] = 123;
            nCheckCode[l] = 50;
            nCheckCode[3] = ((byte)(4 + i + m));
        } else if (nDigit == 98) {
            nCheckCode[(l++)] = 123;
            nCheckCode[l] = 83;
            nCheckCode[3] = ((byte)(4 + i + m));
        } else if (nDigit == 99) {
            nCheckCode[(l++)] = 123;
            nCheckCode[l] = 67;
            nCheckCode[3] = ((byte)(4 + i + m));
        } else if (nDigit == 100) {
            nCheckCode[(l++)] = 123;
            nCheckCode[l] = 52;
            nCheckCode[3] = ((byte)(4 + i + m));
        } else if (nDigit == 101) {
            nCheckCode[(l++)] = 123;
            nCheckCode[l] = 65;
            nCheckCode[3] = ((byte)(4 + i + m));
        } else if (nDigit == 102) {
            nCheckCode[(l++)] = 123;
            nCheckCode[l] = 49;
            nCheckCode[3] = ((byte)(4 + i + m));
        }
        return nCheckCode;
    }


    /**
     * Shows a short toast; it must be called on a thread with a Looper, normally the main thread.
     */
    public static void toast(Context mContext, String message)
    {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses "yyyy-MMM-dd HH:mm", year first with an English month abbreviation, falling back to
     * now like the other parsers.
     */
    public static Date getDateFromActivePayment(String date)
    {
        DateFormat formatter = new SimpleDateFormat("yyyy-MMM-dd HH:mm", Locale.ENGLISH);
        Date dateTransformed = null;
        try
        {
            if (date != null && !date.equals(""))
            {
                dateTransformed = formatter.parse(date);
            }
            else
            {
                dateTransformed = new Date();
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
            dateTransformed = new Date();
        }
        return dateTransformed;
    }

    /**
     * Parses "M/d/yyyy HH:mm:ss a": month and day may have one or two digits and an English AM/PM
     * marker follows the seconds; empty or bad input gives now.
     */
    public static Date getDateFromDetailBilling(String date)
    {
        DateFormat formatter = null;

        formatter = new SimpleDateFormat("M/d/yyyy HH:mm:ss a", Locale.ENGLISH);

        Date dateTransformed = null;
        try
        {
            if (date != null && !date.equals(""))
            {
                dateTransformed = formatter.parse(date);
            }
            else
            {
                dateTransformed = new Date();
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
            dateTransformed = new Date();
        }
        return dateTransformed;
    }

    /**
     * Renders an unpadded day, English month abbreviation and year, then "/" and the time with a
     * dot between hour and minute.
     */
    public static String formatDateActivePayment(Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("d MMM yyyy/HH.mm", Locale.ENGLISH);
        return formatter.format(date);

    }


    /**
     * Unpadded day with the full English month name.
     */
    public static String formatDateFeature(Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH);
        return formatter.format(date);

    }


    /**
     * Same "yyyy-MM-dd" parse and current-time fallback as getDateFromString.
     */
    public static Date getDateFromListFeature(String date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date dateTransformed = null;
        try
        {
            if (date != null && !date.equals(""))
            {
                dateTransformed = formatter.parse(date);
            }
            else
            {
                dateTransformed = new Date();
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
            dateTransformed = new Date();
        }
        return dateTransformed;
    }

    /**
     * Parses numeric "M/d/yyyy" with one- or two-digit month and day; empty or bad input gives
     * now.
     */
    public static Date getDateFromListPackage(String date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("M/d/yyyy", Locale.ENGLISH);
        Date dateTransformed = null;
        try
        {
            if (date != null && !date.equals(""))
            {
                dateTransformed = formatter.parse(date);
            }
            else
            {
                dateTransformed = new Date();
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
            dateTransformed = new Date();
        }
        return dateTransformed;
    }


    /**
     * Parses "dd-MMM-yyyy hh:mm:ss"; hh is the 1..12 hour field and the pattern has no AM/PM
     * marker. Empty or bad input gives now.
     */
    public static Date getDateInbox(String date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss", Locale.ENGLISH);
        Date dateTransformed = null;
        try
        {
            if (date != null && !date.equals(""))
            {
                dateTransformed = formatter.parse(date);
            }
            else
            {
                dateTransformed = new Date();
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
            dateTransformed = new Date();
        }
        return dateTransformed;
    }

    /**
     * Unpadded numeric day/month/year separated by slashes.
     */
    public static String formatDateListActive(Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Produces the same text as formatDateServer.
     */
    public static String formatDateyMd1(Date date)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return formatter.format(date);
    }

    /**
     * Reads "merchantVA" from the private "MetaPOSG" preferences file, returning "000000" when the
     * key was never stored.
     */
    public static String getMerchantVA(Context context)
    {
        SharedPreferences mPrefs = context.getSharedPreferences("MetaPOSG", Context.MODE_PRIVATE);
        return mPrefs.getString("merchantVA", "000000");
    }

    /**
     * True only when the mobile or Wi-Fi network is CONNECTED; other transports, states such as
     * CONNECTING, and a missing ConnectivityManager all give false.
     */
    public static boolean checkConnection(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
        }
        return false;
    }

    /**
     * Builds a number from the current time of day as HHmmssSSS, e.g. 14:05:09.123 becomes
     * 140509123. Values range from 0 to 235959999, repeat every day and coincide for calls in the
     * same millisecond; leading zeros vanish, so 00:00:01.000 gives 1000.
     */
    public static long dapatkanId()
    {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time =&gt; " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("HHmmssSSS");
        return Long.parseLong(df.format(c.getTime()));
    }

    /**
     * Returns a uniformly random color as "#" plus six lowercase hex digits; nextInt(16777216)
     * covers every 24-bit value and %06x zero-pads, so 255 becomes "#0000ff".
     */
    public static String generateDarkerColor()
    {
        Random rand = new Random();
        return String.format("#%06x", rand.nextInt(256 * 256 * 256));
    }

    /**
     * Returns the receipt number unchanged, including null.
     */
    public static String formatReceiptNumber(String receiptNumber){
        return receiptNumber;
    }

}
