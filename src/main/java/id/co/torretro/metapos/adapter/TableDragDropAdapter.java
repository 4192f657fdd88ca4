/*
 * Lays out TableDragModel items for the advrecyclerview drag-and-drop library: viewType 1 items
 * show a table name and pax, any other item is bound invisible and acts as an empty slot. Only
 * viewType 1 items can start a drag, every position accepts a drop, and each move swaps the two
 * entries in the backing list. Stable ids from getId let the library keep track of items while
 * they change places. The swipe callbacks return 0 and a null action and do nothing else.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.TableDragModel;

import java.util.ArrayList;
import java.util.Collections;

public class TableDragDropAdapter extends RecyclerView.Adapter<TableDragDropAdapter.MyViewHolder>
        implements DraggableItemAdapter<TableDragDropAdapter.MyViewHolder>, SwipeableItemAdapter {
    private static final String TAG = "MyDraggableItemAdapter";

    private Context context;
    /**
     * The caller's list is reordered in place by onMoveItem, so the caller sees the new order
     * without a copy being handed back.
     */
    private ArrayList<TableDragModel> mProvider;

    private int mItemMoveMode = 1;

    /**
     * Gives a drawable a zero-length state set, clearing states such as pressed; a null drawable
     * is ignored.
     */
    public static void clearState(Drawable drawable) {


        if (drawable != null) {
            drawable.setState(EMPTY_STATE);
        }
    }



    public TableDragDropAdapter(Context context, ArrayList<TableDragModel> items) {
        this.mProvider = items;
        this.context = context;
        // RecyclerView only accepts setHasStableIds before the adapter has observers, which is why
        // it is set in the constructor.
        setHasStableIds(true);
    }
    public void setItemMoveMode(int itemMoveMode) {
        mItemMoveMode = itemMoveMode;
    }

    @Override
    public long getItemId(int position) {
        return mProvider.get(position).getId(); // need to return stable (= not change even after reordered) value
    }

    @Override
    public int getItemViewType(int position) {
        // Every view type inflates the same layout; the types differ only in how onBindViewHolder
        // treats them.
        return mProvider.get(position).getViewType();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View V = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_detail, parent, false);
        return new MyViewHolder(V);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TableDragModel item = mProvider.get(position);
        // Reads the viewType field directly rather than through getViewType.
        if (item.viewType == 1){
            holder.mTextView.setText(item.getTableName());
            holder.tvPax.setText(""+item.getPax());

        }else{
            // INVISIBLE keeps the slot's space in the grid. Since getItemViewType returns the same
            // viewType, holders are pooled per type, so a holder hidden here is not reused for a
            // viewType 1 item and needs no reset.
            holder.itemView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mProvider.size();
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }


        // Exchanges only the two entries: dragging position 0 to 3 over [A, B, C, D] gives [D, B,
        // C, A], leaving B and C in place.
        Collections.swap(mProvider, toPosition, fromPosition);
    }

    @Override
    public boolean onCheckCanStartDrag(MyViewHolder holder, int position, int x, int y) {
         // Empty slots cannot be dragged; only real tables can.
         return (mProvider.get(position).viewType == 1);
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(MyViewHolder holder, int position) {
        // Returning null leaves the drag unrestricted to any range.
        return null;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every position accepts a drop, including empty slots, which is how a table can be moved
        // into a gap through the swap.
        return true;
    }

    @Override
    public int onGetSwipeReactionType(RecyclerView.ViewHolder holder, int position, int x, int y) {
        return 0;
    }

    @Override
    public void onSetSwipeBackground(RecyclerView.ViewHolder holder, int position, int type) {
    }

    @Override
    public SwipeResultAction onSwipeItem(RecyclerView.ViewHolder holder, final int position, int result) {

        final SwipeResultAction resultAction = null;
        return resultAction;
    }

    @Override
    public void onSwipeItemStarted(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Extends the library's draggable holder so the library can keep drag state on each holder.
     */
    public static class MyViewHolder extends AbstractDraggableItemViewHolder {
        public RelativeLayout mContainer;
        public TextView mTextView, tvPax;

        public MyViewHolder(View v) {
            super(v);

            mContainer = (RelativeLayout) v.findViewById(R.id.m_container);
            mTextView = (TextView) v.findViewById(R.id.txtInitial);
            tvPax = (TextView) v.findViewById(R.id.paxTable);

        }

    }

    /**
     * Shared zero-length state array that clearState applies.
     */
    private static final int[] EMPTY_STATE = new int[]{};

    private interface Draggable extends DraggableItemConstants {
    }
}
