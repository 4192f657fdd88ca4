// Stand-in for com.github.angads25:toggle (LabeledSwitch), which no registry serves.
// A pill-shaped switch: drawn in colorOn when on and colorOff when off, with a white knob on the
// right (on) or left (off). A click flips it and tells the listener; setOn does not.
package com.github.angads25.toggle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public class LabeledSwitch extends View {

    private boolean on;
    private int colorOn = Color.parseColor("#4CAF50");
    private int colorOff = Color.LTGRAY;
    private OnToggledListener onToggledListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    /**
     * Custom XML attributes are ignored here, so the switch starts off in the default colours; the
     * library's LabeledSwitch reads attributes such as its on state, colours and labels from the
     * layout.
     */
    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        on = !on;
        invalidate();
        if (onToggledListener != null) {
            onToggledListener.onSwitched(this, on);
        }
        return super.performClick();
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setColorOn(int colorOn) {
        this.colorOn = colorOn;
        invalidate();
    }

    public void setColorOff(int colorOff) {
        this.colorOff = colorOff;
        invalidate();
    }

    public void setOnToggledListener(OnToggledListener onToggledListener) {
        this.onToggledListener = onToggledListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (56 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    /**
     * No label text is drawn, only the track and the knob; the library's LabeledSwitch also draws
     * its on or off label.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = h / 2f;
        bounds.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        paint.setColor(on ? colorOn : colorOff);
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(bounds, radius, radius, paint);

        float knobRadius = radius * 0.8f;
        float cx = on ? bounds.right - radius : bounds.left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, bounds.centerY(), knobRadius, paint);
    }
}
