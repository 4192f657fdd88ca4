/*
 * Lists report names and reports a tap to the caller with the tapped model and its adapter
 * position. Before calling the listener, the click handler records a single selected position in a
 * SparseBooleanArray and refreshes the old and new rows. Only on tablets does binding turn that
 * record into the row's selected state.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.models.ReportMobileModel;

import java.util.ArrayList;
import java.util.List;

public class ReportMobileAdapter extends RecyclerView.Adapter<ReportMobileAdapter.ViewHolder> {
    private List<ReportMobileModel> header;
    private final OnItemClickListener listener;
    private List<ReportMobileModel> headerOri;

    Context mContext;

    public interface OnItemClickListener {
        void onClick(ReportMobileModel dataModel, int position);
    }

    boolean tabletSize = false;
    /**
     * Keyed by adapter position; the click handler keeps at most one true entry.
     */
    private SparseBooleanArray selectedItems;

    public ReportMobileAdapter(Context context, List<ReportMobileModel> headers, OnItemClickListener listener) {
        this.header = headers;
        this.listener = listener;

        this.headerOri = new ArrayList<>(headers);

        this.selectedItems = new SparseBooleanArray(1);

        this.mContext = context;

        tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.click(header.get(position), listener);

        holder.txtName.setText(header.get(position).getReport_Nama());

        // Selection is recorded on every device but drawn only when the isTablet resource is true.
        if (tabletSize)
            holder.llReport.setSelected(selectedItems.get(position, false));

    }


    @Override
    public int getItemCount() {
        return header.size();
    }

    public void updateData(List<ReportMobileModel> list) {
        // Refills the kept copy in place; the displayed header list and the selection are left
        // unchanged.
        headerOri.clear();
        headerOri.addAll(list);
    }

    public ReportMobileModel getItem(int pos) {
        // An empty list yields null instead of an exception.
        if (header.size() > 0)
            return header.get(pos);

        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        LinearLayout llReport;
        CardView cardRow;

        public ViewHolder(View itemView) {
            super(itemView);

            txtName = (TextView) itemView.findViewById(R.id.txtName);
            llReport = (LinearLayout) itemView.findViewById(R.id.llReport);
            cardRow = (CardView) itemView.findViewById(R.id.cardRow);
        }

        public void click(final ReportMobileModel dataModel, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // keep a single selected row: clear the previous one first
                    int old_pos = selectedItems.indexOfValue(true);
                    // indexOfValue gives an array index, so keyAt converts it to the stored
                    // adapter position.
                    if (old_pos != -1) {
                        old_pos = selectedItems.keyAt(old_pos);
                    }

                    // If row 2 was selected and row 5 is tapped, key 2 is set false, redrawn and
                    // deleted. Tapping the already selected row skips this step.
                    if (old_pos != -1 && old_pos != getAdapterPosition()) {
                        selectedItems.put(old_pos, false);
                        notifyItemChanged(old_pos);

                        selectedItems.delete(old_pos);
                    }

                    // getAdapterPosition is read at click time, so the position stays current even
                    // if rows moved since binding.
                    selectedItems.put(getAdapterPosition(), true);
                    notifyItemChanged(getAdapterPosition());

                    listener.onClick(dataModel, getAdapterPosition());
                }
            });

        }
    }


}
