package id.co.torretro.metapos.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * A MaterialEditText that cannot be typed in: it shows a value that is set in code or picked
 * through its click listener (a date picker, a list), keeping the floating label look of the
 * other fields.
 */
public class MaterialEditTextCust extends MaterialEditText {

    public MaterialEditTextCust(Context context) {
        super(context);
        init();
    }

    public MaterialEditTextCust(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialEditTextCust(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init();
    }

    // Not focusable, so the first tap goes to the click listener and no keyboard opens.
    private void init() {
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
        setClickable(true);
    }
}
