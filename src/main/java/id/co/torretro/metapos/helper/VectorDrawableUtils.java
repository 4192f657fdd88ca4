package id.co.torretro.metapos.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;

/**
 * Loads a (vector) drawable and tints it with a colour resource, e.g. a timeline marker.
 */
public class VectorDrawableUtils {

    public static Drawable getDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        // Wrapped and mutated so the tint does not change other users of the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}
