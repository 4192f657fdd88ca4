/*
 * Lists transaction headers, each with a checkbox that marks whether the header belongs to a
 * settlement detail set kept in Realm. On binding, each row's checkbox is checked when any
 * SettlementDetail row has the same header id. In mode 2, tapping the checkbox adds or removes
 * that SettlementDetail inside a Realm transaction. The adapter keeps one Realm instance: the
 * constructor opens it, onDetachedFromRecyclerView closes it and onAttachedToRecyclerView reopens
 * it, and binding and checkbox taps both use it. Row taps go to the OnItemClickListener together
 * with the adapter position.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.HeaderModel;
import id.co.torretro.metapos.models.realm.Header;
import id.co.torretro.metapos.models.realm.SettlementDetail;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class SettlementDetailAdapter extends RecyclerView.Adapter<SettlementDetailAdapter.ViewHolder> {

    Context mContext;
    private final OnItemClickListener listener;
    /**
     * The list actually displayed: getItemCount, binding and getItem all read this list.
     */
    private List<HeaderModel> header;
    /**
     * A separate copy of the constructor list, so later changes to it do not touch the displayed
     * list.
     */
    private List<HeaderModel> headerOri;
    /**
     * Read only when tabletSize is true, to mark a row's llHistory as selected. Positions that are
     * missing count as not selected.
     */
    private SparseBooleanArray selectedItems;
    boolean tabletSize = false;
    SessionManagement session;
    Realm realm;

    /**
     * Only the value 2 enables saving and removing SettlementDetail rows from the checkbox.
     */
    int mode;

    public interface OnItemClickListener {
        void onClick(HeaderModel headerModel, int index);

        void onCheckboxClick(HeaderModel headerModel, int index, boolean isChecked);
    }

    public SettlementDetailAdapter(Context context, int mode, List<HeaderModel> dataHeader, OnItemClickListener listener) {
        this.header = dataHeader;
        this.listener = listener;
        this.headerOri = new ArrayList<>(dataHeader);

        this.selectedItems = new SparseBooleanArray(1);

        this.mContext = context;
        // Taken from a boolean resource, so its value follows the resource qualifiers of the
        // device configuration.
        this.tabletSize = mContext.getResources().getBoolean(R.bool.isTablet);

        // One Realm instance is held while the adapter is attached and is used by both binding and
        // checkbox clicks.
        realm = Realm.getDefaultInstance();

        session = CoreApplication.getInstance().getSession();

        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_choose_header, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Gives the row its tap listener, which refreshes this item and then reports it to the
        // listener.
        holder.click(header.get(position), listener);


        // recycled holders may still carry a previous row's checked state
        holder.cbSingle.setChecked(false);
        // Reads all SettlementDetail rows on each bind and compares them with this row's header
        // id, so the cost of binding grows with the number of saved details.
        RealmResults<SettlementDetail> resultSettlement = realm.where(SettlementDetail.class).findAll();
        for (int i = 0; i < resultSettlement.size(); i++) {
            if (resultSettlement.get(i).getHeader_id() == header.get(position).getHeader_id()) {
                holder.cbSingle.setChecked(true);
            }
        }

        holder.trxNo.setText("Receipt : " + Tools.formatReceiptNumber(header.get(position).getReceiptNumber()));

        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);
        // The pattern groups digits in threes and has no decimals, with the grouping character
        // taken from the device locale: 1500000 shows as "1,500,000" with comma grouping or
        // "1.500.000" with dot grouping.
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", decimalFormatSymbols);

        holder.total.setText("Rp. " + decimalFormat.format(header.get(position).getTotal()));

        // This branch runs only when a reference receipt is present and the pay type is not "C".
        // Otherwise the reference line is hidden and the item count is shown.
        if (!header.get(position).getRefReceipt().equals("") && (!header.get(position).getPayType().equals("C"))) {


            holder.txtRef.setVisibility(View.GONE);
            holder.txtRef.setText("Ref. : " + header.get(position).getRefReceipt());

            // A receipt number starting with "R" gets the full-refund line, but only if the header
            // with id linkJournalId exists. The item count stays hidden either way.
            if (header.get(position).getReceiptNumber().startsWith("R")) {
                Header header_ref = realm.where(Header.class).equalTo("header_id", header.get(position).getLinkJournalId()).findFirst();
                if (header_ref != null) {
                    holder.txtRef.setVisibility(View.VISIBLE);
                    holder.txtRef.setText("Full Refund for : #" + Tools.formatReceiptNumber(header_ref.getReceiptNumber()));
                }

                holder.totalItem.setVisibility(View.GONE);
            } else {
                holder.totalItem.setVisibility(View.VISIBLE);
            }

        } else {
            holder.txtRef.setVisibility(View.GONE);
            holder.totalItem.setVisibility(View.VISIBLE);
        }

        holder.totalItem.setText("Total Item : " + header.get(position).getRowcount());
        // Keeps the first five characters of the trimmed time, e.g. "13:45:20" becomes "13:45".
        // The trimmed value must have at least five characters, or substring throws.
        holder.txtTime.setText(header.get(position).getVRTime().trim().substring(0, 5));


        if (tabletSize) {
            holder.llHistory.setSelected(selectedItems.get(position, false));
        }


        holder.llHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // position is captured at bind time, so a tap acts on the header that was at this position
        // when the row was last bound.
        holder.cbSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In any other mode the CheckBox still toggles itself on screen, but nothing is
                // stored, and the next bind resets it from Realm.
                if (mode == 2) {
                    RealmResults<SettlementDetail> resultSettlement = realm.where(SettlementDetail.class).equalTo("header_id", header.get(position).getHeader_id()).findAll();

                    realm.beginTransaction();

                    // A toggle: the first matching detail is deleted if one exists; otherwise a
                    // new one is written whose detail id and header id both take the header id
                    // cast to int, and whose amount is the header total.
                    if (resultSettlement.size() > 0) {
                        resultSettlement.first().deleteFromRealm();
                    } else {

                        SettlementDetail settlementDetail = new SettlementDetail();
                        settlementDetail.setSettlement_detail_id((int) header.get(position).getHeader_id());
                        settlementDetail.setHeader_id((int) header.get(position).getHeader_id());
                        settlementDetail.setAmount(header.get(position).getTotal());

                        realm.copyToRealmOrUpdate(settlementDetail);
                    }

                    realm.commitTransaction();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return header.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Restores the instance closed on detach, so binding works again when the adapter is
        // reattached.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After this the field is null until the next attach, and both binding and checkbox taps
        // need it.
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbSingle;
        CardView cardRow;
        LinearLayout llHistory;
        TextView trxNo, total, totalItem, txtTime, txtRef;
        ImageView imgPayType, imgIndicator;

        public ViewHolder(View v) {
            super(v);

            trxNo = v.findViewById(R.id.txtTrxNo);
            total = v.findViewById(R.id.txtTotal);
            totalItem = v.findViewById(R.id.txtTotalItem);
            txtTime = v.findViewById(R.id.txtTime);
            imgPayType = v.findViewById(R.id.imgPayType);
            llHistory = v.findViewById(R.id.llHistory);

            txtRef = v.findViewById(R.id.txtOVORef);
            cardRow = v.findViewById(R.id.cardRow);
            imgIndicator = v.findViewById(R.id.indicator);
            cbSingle = v.findViewById(R.id.cbSingle);
        }

        public void click(final HeaderModel dataModel, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The item is refreshed first, then the listener receives the model captured
                    // at bind time along with the current adapter position.
                    notifyItemChanged(getAdapterPosition());
                    listener.onClick(dataModel, getAdapterPosition());
                }
            });
        }

    }


    /**
     * Replaces only the contents of headerOri. The displayed list and the view stay unchanged, and
     * no notify call is made.
     */
    public void updateData(List<HeaderModel> viewModels) {
        headerOri.clear();
        headerOri.addAll(viewModels);
    }

    public HeaderModel getItem(int position) {

        // Returns null when the displayed list is empty. Otherwise position must be in range, or
        // get throws.
        HeaderModel item = null;

        if (header.size() > 0) {
            item = header.get(position);
        }

        return item;
    }
}
