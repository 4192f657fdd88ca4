/*
 * Text view that draws its text in one of three Aller typefaces loaded from the app's font assets.
 * Each constructor takes the mode from the XML attributes, or uses the regular mode, and applies
 * it through the static getAller. getAller creates each typeface once and keeps it in a static
 * field shared by every instance and by outside callers.
 */
package id.co.torretro.metapos.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import id.co.torretro.metapos.R;

public class AllerTextView extends AppCompatTextView {

    /**
     * Mode values for getAller. Any value other than ALLER_BOLD or ALLER_ITALIC, including
     * ALLER_REGULAR, selects the regular face. The three fields hold loaded typefaces for the life
     * of the process.
     */
    public static class Aller {
        public static final int ALLER_REGULAR = 8;
        public static final int ALLER_BOLD = 2;
        public static final int ALLER_ITALIC = 3;

        private static Typeface sAllerReguler;
        private static Typeface sAllerBold;
        private static Typeface sAllerItalic;
    }

    /**
     * Constructor for inflation
     *
     * @param context
     * @param attrs
     */
    public AllerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Returning here means the layout preview keeps the default typeface and no asset is read.
        if (isInEditMode())
            return;

        parseAttributes(attrs);
    }

    public AllerTextView(Context context) {
        super(context);

        if (isInEditMode())
            return;

        parseAttributes(null);
    }

    public AllerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode())
            return;

        parseAttributes(attrs);
    }

    private Typeface getAller(int mode) {
        Context context = getContext();
        return getAller(context, mode);
    }

    public static Typeface getAller(Context context, int mode) {

        // Example: mode 2 loads Aller-Bold.ttf on the first call and returns that same object on
        // later calls, while mode 5 falls to default and gets the regular face.
        switch (mode) {
            default:
                if (Aller.sAllerReguler == null)
                    Aller.sAllerReguler = Typeface.createFromAsset(context.getAssets(), "fonts/Aller-Reg.ttf");
                return Aller.sAllerReguler;
            case Aller.ALLER_BOLD:
                if (Aller.sAllerBold == null)
                    Aller.sAllerBold = Typeface.createFromAsset(context.getAssets(), "fonts/Aller-Bold.ttf");
                return Aller.sAllerBold;
            case Aller.ALLER_ITALIC:
                if (Aller.sAllerItalic == null)
                    Aller.sAllerItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Aller-Italic.ttf");
                return Aller.sAllerItalic;
        }
    }

    /**
     * Parse the attributes.
     *
     * @param attrs The attributes to parse.
     */
    private void parseAttributes(AttributeSet attrs) {
        int mode = Aller.ALLER_REGULAR;
        // Null only from the code-only constructor, which therefore always gets the regular face.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AllerTextView);
            // first attribute of the AllerTextView styleable holds the font mode
            mode = ta.getInt(R.styleable.AllerTextView_allerFont, Aller.ALLER_REGULAR);
            ta.recycle();
        }
        setTypeface(getAller(mode));
    }

    /**
     * Switches the face after creation, taking the same mode values as the XML attribute.
     */
    public void setTexGyreTypeface(int mode) {
        setTypeface(getAller(mode));
    }
}
