package id.co.torretro.metapos.helper;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared helpers for dates, ids, receipt numbers, grid layout and Rupiah input fields. Dates sent
 * to the server are "yyyy-MM-dd" and times "HH:mm:ss"; receipts show dates as "dd-MMM-yyyy".
 */
public class Util {

    private static long lastId = 0;

    /** Grid columns for tiles about 180 dp wide, at least one. */
    public static int calculateNoOfColumns(Context context) {
        return columns(context, 180);
    }

    /** Grid columns for table tiles about 120 dp wide, at least one. */
    public static int calculateNoOfColumnsTable(Context context) {
        return columns(context, 120);
    }

    private static int columns(Context context, int itemDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        return Math.max(1, (int) (widthDp / itemDp));
    }

    /** True when now lies between start and end, both included. A missing date gives false. */
    public static boolean compareDate(Date start, Date end) {
        if (start == null || end == null) return false;
        Date now = new Date();
        return !now.before(start) && !now.after(end);
    }

    /** "yyyy-MM-dd", e.g. 2019-03-07. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    /** "dd-MMM-yyyy" for receipts, e.g. 07-Mar-2019. A null date gives "". */
    public static String formatDateReceipt(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(date);
    }

    /**
     * A receipt number unique to this device: the register number followed by the current time to
     * the millisecond, e.g. "A1B2" + "190307142501123".
     */
    public static String generateReceiptNo(SessionManagement session) {
        Object regnum = session.getData("regnum");
        String prefix = regnum == null ? "" : regnum.toString();
        return prefix + new SimpleDateFormat("yyMMddHHmmssSSS", Locale.ENGLISH).format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDate() {
        return formatDate(new Date());
    }

    /** Today as "yyyy-MM-dd", the date of a transaction header. */
    public static String getDateHeader() {
        return formatDate(new Date());
    }

    /** Parses "yyyy-MM-dd"; text after the date is ignored. Returns null when it does not parse. */
    public static Date getDateFromString(String date) {
        return parse("yyyy-MM-dd", date);
    }

    /** Parses "dd/MM/yyyy" (day and month may have one digit). Returns null when it does not parse. */
    public static Date getSimpleFormatDate(String date) {
        return parse("dd/MM/yyyy", date);
    }

    /** The current time as "HH:mm:ss". */
    public static String getTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Parses "HH:mm:ss" (or "HH:mm") into a time of day on 1 January 1970. Null when it does not parse. */
    public static Date getTimeFromString(String time) {
        Date d = parse("HH:mm:ss", time);
        return d != null ? d : parse("HH:mm", time);
    }

    private static Date parse(String pattern, String text) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** A shift opened on an earlier day than today must be settled before selling goes on. */
    public static boolean needSettlement(Date openShift) {
        if (openShift == null) return false;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return openShift.before(today.getTime());
    }

    public static void setButtonEnabled(Context context, boolean enabled, Button button) {
        setViewEnabled(enabled, button);
    }

    public static void setTextViewEnabled(Context context, boolean enabled, View view) {
        setViewEnabled(enabled, view);
    }

    // A disabled control is dimmed to half opacity.
    private static void setViewEnabled(boolean enabled, View view) {
        view.setEnabled(enabled);
        view.setClickable(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * A new local id from the clock in milliseconds, always at least 2 above the previous one, so
     * that callers may also use id + 1 for a companion row.
     */
    public static synchronized long setId() {
        lastId = Math.max(lastId + 2, System.currentTimeMillis());
        return lastId;
    }

    /** Equal gaps between the cells of a grid; with includeEdge also along the outer edges. */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) return;
            int column = position % spanCount;
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) outRect.top = spacing;
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) outRect.top = spacing;
            }
        }
    }

    /**
     * Regroups the digits of an amount field as it is typed, with the grouping separator of the
     * device locale, e.g. 1500000 becomes "1,500,000" (English) or "1.500.000" (Indonesian).
     * Up to two fraction digits are kept once a decimal separator is typed.
     * Tools.processMoney turns the text back into digits.
     */
    public static class NumberTextWatcher implements TextWatcher {

        private final DecimalFormat df;
        private final DecimalFormat dfnd;
        private final EditText et;
        private boolean hasFractionalPart;

        public NumberTextWatcher(EditText et, Context context) {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
            df = new DecimalFormat("#,###.##", symbols);
            df.setDecimalSeparatorAlwaysShown(true);
            dfnd = new DecimalFormat("#,###", symbols);
            this.et = et;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Detached while its own setText runs, so it does not re-enter itself.
            et.removeTextChangedListener(this);
            try {
                int before = et.getText().length();
                String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");
                if (!v.isEmpty()) {
                    Number n = df.parse(v);
                    int dot = v.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator());
                    df.setMinimumFractionDigits(dot < 0 ? 0 : Math.min(2, v.length() - dot - 1));
                    int cp = et.getSelectionStart();
                    et.setText(hasFractionalPart ? df.format(n) : dfnd.format(n));
                    int sel = cp + (et.getText().length() - before);
                    et.setSelection(sel > 0 && sel <= et.getText().length() ? sel : et.getText().length());
                }
            } catch (ParseException | NumberFormatException e) {
                // text that is not a number is left as typed
            }
            et.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasFractionalPart = s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
        }
    }

    /** Groups the digits of a whole amount shown in a TextView, e.g. a numpad display. */
    public static class NumberTextWatcherTV implements TextWatcher {

        private final DecimalFormat dfnd;
        private final TextView tv;

        public NumberTextWatcherTV(TextView tv, Context context) {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);
            dfnd = new DecimalFormat("#,###", symbols);
            this.tv = tv;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String digits = Tools.processMoney(s.toString());
            if (digits.isEmpty()) return;
            tv.removeTextChangedListener(this);
            try {
                tv.setText(dfnd.format(Long.parseLong(digits)));
            } catch (NumberFormatException e) {
                // text that is not a number is left as typed
            }
            tv.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
