package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Divider line (the theme's android:listDivider) between the rows of a vertical list.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
