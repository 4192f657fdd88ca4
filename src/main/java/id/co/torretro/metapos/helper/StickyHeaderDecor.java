package id.co.torretro.metapos.helper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Sticky group headers for a RecyclerView whose headers also take taps. Room is left above the
 * first item of each group and the group's header is drawn there; the header of the top visible
 * group sticks to the top until the next header pushes it up. Headers are drawn, not laid out as
 * children, so the list asks isViewClicked/getTag whether a touch hit a view inside a header.
 */
public class StickyHeaderDecor extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();
    // Where each header was drawn last ({left, top} in list coordinates), by header id.
    private final Map<Long, int[]> drawnAt = new HashMap<>();
    private int headerWidth = -1;

    public StickyHeaderDecor(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /** Drops the cached header views, so they are created and bound again on the next draw. */
    public void clearHeaderCache() {
        headerCache.clear();
        drawnAt.clear();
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

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
            outRect.top = getHeader(parent, position).itemView.getHeight();
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        drawnAt.clear();
        int count = parent.getChildCount();
        long previousId = -1;
        boolean first = true;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = adapter.getHeaderId(position);
            if (!first && headerId == previousId) {
                continue;
            }
            if (first || startsGroup(position)) {
                View header = getHeader(parent, position).itemView;
                int top = headerTop(parent, child, header, position, i, first);
                canvas.save();
                canvas.translate(parent.getPaddingLeft(), top);
                header.draw(canvas);
                canvas.restore();
                drawnAt.put(headerId, new int[]{parent.getPaddingLeft(), top});
            }
            first = false;
            previousId = headerId;
        }
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    private int headerTop(RecyclerView parent, View child, View header, int position, int layoutIndex, boolean first) {
        int height = header.getHeight();
        int top = (int) child.getY() - height;
        if (first) {
            long headerId = adapter.getHeaderId(position);
            for (int i = layoutIndex + 1; i < parent.getChildCount(); i++) {
                View next = parent.getChildAt(i);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && adapter.getHeaderId(nextPosition) != headerId) {
                    int nextHeaderTop = (int) next.getY() - getHeader(parent, nextPosition).itemView.getHeight();
                    return Math.min(Math.max(0, top), nextHeaderTop - height);
                }
            }
            top = Math.max(0, top);
        }
        return top;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : parent.getMeasuredWidth();
        int width = Math.max(0, parentWidth - parent.getPaddingLeft() - parent.getPaddingRight());
        if (width != headerWidth) {
            headerCache.clear();
            headerWidth = width;
        }
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int widthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    0, lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    0, lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
        }
        return holder;
    }
}
