// Stand-in for DynamicCalendar's ImageGenerator, which has no Maven coordinates.
// Draws a calendar icon: the given drawable at the icon size, with the month's short name and the
// day of the month written over it, each centred across the icon with its baseline at its
// position. Sizes and positions are in dp.
package com.kd.dynamic.calendar.generator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ImageGenerator {

    private final Context context;
    private final float density;
    private int iconWidth = 50;
    private int iconHeight = 50;
    private int dateSize = 30;
    private int monthSize = 10;
    private int datePosition = 42;
    private int monthPosition = 14;
    private int dateColor = Color.BLACK;
    private int monthColor = Color.WHITE;

    public ImageGenerator(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public void setIconSize(int width, int height) {
        iconWidth = width;
        iconHeight = height;
    }

    public void setDateSize(int size) {
        dateSize = size;
    }

    public void setMonthSize(int size) {
        monthSize = size;
    }

    public void setDatePosition(int position) {
        datePosition = position;
    }

    public void setMonthPosition(int position) {
        monthPosition = position;
    }

    public void setDateColor(int color) {
        dateColor = color;
    }

    public void setMonthColor(int color) {
        monthColor = color;
    }

    public Bitmap generateDateImage(Calendar calendar, int drawableResId) {
        int width = Math.max(1, Math.round(iconWidth * density));
        int height = Math.max(1, Math.round(iconHeight * density));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Drawable background = ContextCompat.getDrawable(context, drawableResId);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        String month = new SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.getTime());
        paint.setColor(monthColor);
        paint.setTextSize(monthSize * density);
        canvas.drawText(month.toUpperCase(Locale.getDefault()), width / 2f, monthPosition * density, paint);

        paint.setColor(dateColor);
        paint.setTextSize(dateSize * density);
        canvas.drawText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), width / 2f, datePosition * density, paint);
        return bitmap;
    }
}
