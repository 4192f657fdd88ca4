// Stand-in for ca.barrenechea.header-decor (StickyHeaderDecoration), which no registry serves.
// Leaves room above the first item of each header group and draws that group's header there.
// The header of the top visible item sticks to the top of the list until the next group's
// header pushes it up. Header holders are created once per header id and cached; where each
// header was drawn last is kept, so a subclass can tell which header a touch hit.
package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter adapter;
    protected final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();
    /** Where each header was drawn last ({left, top} in list coordinates), by header id. */
    protected final Map<Long, int[]> drawnAt = new HashMap<>();
    private int headerWidth = -1;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /** Drops the cached header views, so they are created and bound again on the next draw. */
    public void clearHeaderCache() {
        headerCache.clear();
        drawnAt.clear();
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
            // Sticky: stay at the top, but move up when the next group's first item comes close.
            long headerId = adapter.getHeaderId(position);
            int count = parent.getChildCount();
            for (int i = layoutIndex + 1; i < count; i++) {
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
            // Headers were measured for another width.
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
