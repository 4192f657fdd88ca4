package id.co.torretro.metapos.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import java.util.Map;

/**
 * Sticky group headers for a RecyclerView whose headers also take taps. Room is left above the
 * first item of each group and the group's header is drawn there; the header of the top visible
 * group sticks to the top until the next header pushes it up. Headers are drawn, not laid out as
 * children, so the list asks isViewClicked/getTag whether a touch hit a view inside a header.
 */
public class StickyHeaderDecor extends StickyHeaderDecoration {

    public StickyHeaderDecor(StickyHeaderAdapter adapter) {
        super(adapter);
    }

    /** True when (x, y) of a touch on the list falls on the view with viewId inside a drawn header. */
    public boolean isViewClicked(float x, float y, int viewId) {
        return findClickedView(x, y, viewId) != null;
    }

    /** The tag of the header view under (x, y), as text; null when no such view was hit. */
    public String getTag(float x, float y, int viewId) {
        View v = findClickedView(x, y, viewId);
        return v == null || v.getTag() == null ? null : v.getTag().toString();
    }

    private View findClickedView(float x, float y, int viewId) {
        for (Map.Entry<Long, int[]> e : drawnAt.entrySet()) {
            RecyclerView.ViewHolder holder = headerCache.get(e.getKey());
            if (holder == null) {
                continue;
            }
            View header = holder.itemView;
            float hx = x - e.getValue()[0];
            float hy = y - e.getValue()[1];
            if (hx < 0 || hy < 0 || hx > header.getWidth() || hy > header.getHeight()) {
                continue;
            }
            View target = header.findViewById(viewId);
            if (target == null || target.getVisibility() != View.VISIBLE) {
                return null;
            }
            Rect r = new Rect();
            target.getDrawingRect(r);
            if (header instanceof ViewGroup && target != header) {
                ((ViewGroup) header).offsetDescendantRectToMyCoords(target, r);
            }
            return r.contains((int) hx, (int) hy) ? target : null;
        }
        return null;
    }
}
