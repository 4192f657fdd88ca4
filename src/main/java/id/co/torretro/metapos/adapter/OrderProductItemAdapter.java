/*
 * Shows the detail items of a table order as rows with a product title, a note and a checkbox tied
 * to one order status given at construction. Each bind checks the box when the item's own status
 * equals that status and picks the checkbox drawable for statuses 1 to 3. Tapping the row or the
 * box goes through doUpdate, which flips the box and reports the item's detail id and new checked
 * state to the hosting OrderItemDetailActivity.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.OrderItemDetailActivity;
import id.co.torretro.metapos.models.TableOrderDetailItemModel;

import java.util.ArrayList;

public class OrderProductItemAdapter extends RecyclerView.Adapter<OrderProductItemAdapter.ViewHolder> {
    Context mContext;
    ArrayList<TableOrderDetailItemModel> dataList;
    int statusNow;

    public OrderProductItemAdapter(Context mContext, ArrayList<TableOrderDetailItemModel> dataList, int statusNow){
        this.mContext = mContext;
        this.dataList = dataList;
        this.statusNow = statusNow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_table_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TableOrderDetailItemModel od = dataList.get(position);

        // The title is expected to hold a "|" separator, and only the part before it is shown,
        // e.g. "Fried Rice|12" displays "Fried Rice"; with no "|" indexOf gives -1 and substring
        // throws.
        String product = od.getTitle().substring(0, od.getTitle().indexOf("|"));
        holder.tvTitle.setText(product);
        holder.tvNotes.setText(od.getNote());

        // Both selected and checked are set because doUpdate toggles on isSelected, so the two
        // must start in step.
        if(statusNow == od.getStatus()) {
            holder.cbItem.setSelected(true);
            holder.cbItem.setChecked(true);
        }else{
            holder.cbItem.setSelected(false);
            holder.cbItem.setChecked(false);
        }

        // Any other status value leaves the checkbox with whatever drawable the layout or an
        // earlier bind gave it.
        switch (statusNow){
            case 1:
                holder.cbItem.setButtonDrawable(R.drawable.checkbox_status_lihat);
                break;
            case 2:
                holder.cbItem.setButtonDrawable(R.drawable.checkbox_status_process);
                break;
            case 3:
                holder.cbItem.setButtonDrawable(R.drawable.checkbox_status_deliver);
                break;
        }

        // Row and checkbox share one handler, so a tap on either flips the box once.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doUpdate(holder.cbItem, od.getIdDetail());
            }
        });

        holder.cbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doUpdate(holder.cbItem, od.getIdDetail());
            }
        });
    }

    /**
     * Flips the box based on its selected state and passes true when it becomes checked, false
     * when unchecked; mContext must be an OrderItemDetailActivity or the cast throws.
     */
    public void doUpdate(CheckBox cbItem, int idDetail){
        boolean statusCheck = false;
        if (cbItem.isSelected()) {
            cbItem.setSelected(false);
            cbItem.setChecked(false);
        } else {
            cbItem.setSelected(true);
            cbItem.setChecked(true);
            statusCheck = true;
        }

        ((OrderItemDetailActivity)mContext).doUpdateStatus(idDetail, statusCheck);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvNotes;
        CheckBox cbItem;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.txtPLUDesc);
            tvNotes = itemView.findViewById(R.id.txtNotes);
            cbItem = itemView.findViewById(R.id.cb_item);
        }
    }
}
