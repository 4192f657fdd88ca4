/*
 * Renders the journal of a split payment. Entries with a resa code are companion rows: their own
 * views are hidden, and they hold the change or reference number for the payment entry just before
 * them. Each payment row reads the following entry to fill its change or ref-no line. Tapping the
 * detail icon passes the same pairing to PaymentViewDetailActivity.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.PaymentViewDetailActivity;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.SplitReceiptModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

public class ReceiptSplitPaymentAdapter extends RecyclerView.Adapter<ReceiptSplitPaymentAdapter.MyViewHolder> {
    private List<SplitReceiptModel> journalList;
    Context mContext;

    public ReceiptSplitPaymentAdapter(Context mContext, List<SplitReceiptModel> journalList) {
        this.journalList = journalList;
        this.mContext = mContext;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPayWith, txtPayAmount, title, value;
        public LinearLayout llItem, llPay;
        private ImageView ivViewDetail;

        public MyViewHolder(View view) {
            super(view);
            txtPayWith = (TextView) view.findViewById(R.id.txtPayWith);
            txtPayAmount = (TextView) view.findViewById(R.id.txtPayAmount);
            llItem = (LinearLayout) view.findViewById(R.id.llItem);
            llPay = (LinearLayout) view.findViewById(R.id.llPay);
            title = (TextView) view.findViewById(R.id.title);
            value = (TextView) view.findViewById(R.id.value);
            ivViewDetail = (ImageView) view.findViewById(R.id.ivViewDetail);
        }
    }


    @Override
    public ReceiptSplitPaymentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt_split_payment, parent, false);

        return new ReceiptSplitPaymentAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReceiptSplitPaymentAdapter.MyViewHolder holder, final int position) {
        final SplitReceiptModel journal = journalList.get(position);

        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(mContext.getResources().getConfiguration().locale);

        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", otherSymbols);

        // A companion entry hides its payment chip, amount and pay line, since its data appears on
        // the preceding payment row.
        if (journal.getResaCode() != null) {
            holder.llPay.setVisibility(View.GONE);
            holder.txtPayAmount.setVisibility(View.GONE);
            holder.txtPayWith.setVisibility(View.GONE);
        } else {
            // A payment entry with no amount is hidden the same way.
            if (journal.getPaymentAmount() == null) {
                holder.txtPayAmount.setVisibility(View.GONE);
                holder.txtPayWith.setVisibility(View.GONE);
                holder.llPay.setVisibility(View.GONE);
            } else {
                holder.txtPayAmount.setVisibility(View.VISIBLE);
                holder.txtPayWith.setText(journal.getPaymentName());

                // Orange is the default chip; "Cash" becomes blue and "OVO" gets its own
                // background, compared by exact, case-sensitive name.
                holder.txtPayWith.setBackgroundResource(R.drawable.ss_background_orange_tv);

                if (journal.getPaymentName().equals("Cash"))
                    holder.txtPayWith.setBackgroundResource(R.drawable.ss_background_blue_tv);
                else if (journal.getPaymentName().equals("OVO"))
                    holder.txtPayWith.setBackgroundResource(R.drawable.ss_background_ovo_tv);

                holder.txtPayWith.setVisibility(View.VISIBLE);
                holder.llPay.setVisibility(View.VISIBLE);
                holder.txtPayAmount.setText(Tools.formatRp(mContext, journal.getPaymentAmount() == null ? 0.0 : journal.getPaymentAmount().doubleValue()));

                Log.d("cekPosition", journalList.size() + " " + (position + 1));
                // the entry after a payment may hold its change or reference number
                if (journalList.size() != position + 1) {
                    // For [Cash 100000, companion with excess 20000], row 0 shows a change of
                    // 20000. A non-cash payment shows the companion's reference number instead.
                    if (journalList.get(position + 1).getResaCode() != null) {
                        if (journal.getPaymentName().equals("Cash")) {
                            holder.value.setText(Tools.formatRp(mContext, journalList.get(position + 1).getPaymentExcess().doubleValue()));
                            holder.title.setText(R.string.change_a);
                        } else {
                            holder.value.setText(journalList.get(position + 1).getRefNo());
                            holder.title.setText(R.string.ref_no);
                        }
                    } else {
                        // When the next entry is another payment or none exists, the change shows
                        // as zero.
                        holder.value.setText(Tools.formatRp(mContext, 0.0));
                        holder.title.setText(R.string.change_a);
                    }
                } else {
                    holder.value.setText(Tools.formatRp(mContext, 0.0));
                    holder.title.setText(R.string.change_a);
                }

            }
        }

        holder.ivViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PaymentViewDetailActivity.class);
                intent.putExtra("paidAmount", journal.getPaymentAmount());
                // The entry's own excess is the default; a following companion whose resa code
                // contains "change" overrides it, and one containing "refno" adds a refNo extra
                // instead.
                intent.putExtra("cashChange", journal.getPaymentExcess());

                // The bounds check comes first, so the last entry never reads past the list.
                if (position + 1 < journalList.size() && journalList.get(position + 1).getResaCode() != null) {
                    if (journalList.get(position + 1).getResaCode().toLowerCase().contains("change"))
                        intent.putExtra("cashChange", journalList.get(position + 1).getPaymentExcess());
                    else if (journalList.get(position + 1).getResaCode().toLowerCase().contains("refno"))
                        intent.putExtra("refNo", journalList.get(position + 1).getRefNo());
                }

                intent.putExtra("paymentType", journal.getPaymentName());
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return journalList.size();
    }

}
