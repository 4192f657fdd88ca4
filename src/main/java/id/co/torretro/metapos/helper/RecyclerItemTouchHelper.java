/*
 * Hands the swipe animation to ItemTouchHelper's default UI helpers, but gives them only a row's
 * inner foreground view. The foreground is llItem of the matching card adapter's holder, or the
 * whole itemView otherwise. Selection, drawing and clearing all go through that one lookup, so the
 * same view is moved and later reset. A finished swipe is passed to the listener.
 */
package id.co.torretro.metapos.helper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import id.co.torretro.metapos.adapter.TableOrderCardAdapter;
import id.co.torretro.metapos.adapter.TableOrderRsvpCardAdapter;

/**
 * Swipe-to-delete for the order and reservation card lists. Only the card's foreground row
 * (llItem) moves, so the delete background behind it shows through. The swipe is passed on to the
 * listener with the row's adapter position; the listener confirms and deletes or redraws the row.
 * type 1 is a TableOrderCardAdapter list, type 2 a TableOrderRsvpCardAdapter list.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private final RecyclerItemTouchHelperListener listener;
    /**
     * Chooses which holder class foreground checks first; any value other than 2 checks only
     * TableOrderCardAdapter holders.
     */
    private final int type;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener, int type) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null here when the selection ends, so there is no view to mark.
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(foreground(viewHolder));
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Resets the foreground's translation when the gesture ends, so a row the listener keeps
        // snaps back over its background.
        getDefaultUIUtil().clearView(foreground(viewHolder));
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only the foreground is translated by dX; the row's other views stay put and are revealed
        // as it slides.
        getDefaultUIUtil().onDraw(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no longer
        // bound to an item.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    private View foreground(RecyclerView.ViewHolder viewHolder) {
        View row = null;
        // With type 2 a reservation holder gives its llItem. A TableOrderCardAdapter holder still
        // gives its llItem through the next branch, whatever the type.
        if (type == 2 && viewHolder instanceof TableOrderRsvpCardAdapter.ViewHolder) {
            row = ((TableOrderRsvpCardAdapter.ViewHolder) viewHolder).llItem;
        } else if (viewHolder instanceof TableOrderCardAdapter.ViewHolder) {
            row = ((TableOrderCardAdapter.ViewHolder) viewHolder).llItem;
        }
        // A holder of another class, or a null llItem, falls back to moving the whole item view.
        return row != null ? row : viewHolder.itemView;
    }
}
