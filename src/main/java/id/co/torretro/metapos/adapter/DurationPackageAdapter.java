/*
 * Lists rate-map rows as duration choices for one package. Each row is priced as the package price
 * times the row's month count, and gets a discounted price and a discount label when its
 * percentage is nonzero. The chosen duration is tracked only in the field dur; a row is shown
 * checked when dur matches its months or is one below them. A radio-button tap passes the row's
 * discount and months to the PackageDurationActivity, saves the months into dur and refreshes the
 * whole list so every check mark is recomputed.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.PackageDurationActivity;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.RateMapModel;

import java.util.ArrayList;

public class DurationPackageAdapter extends RecyclerView.Adapter<DurationPackageAdapter.DurationViewHolder> {
    private ArrayList<RateMapModel> dataList;
    private Context context;
    /**
     * Selected month count, supplied at construction and replaced whenever a row's radio button is
     * tapped.
     */
    private int dur;
    private int lastCheckedPosition = 0;
    private PackageDurationActivity myActivity;
    /**
     * Package whose getPackage_price() is the per-month base for every row's totals.
     */
    private id.co.torretro.metapos.models.realm.Package pm;

    public class DurationViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llDurationList;
        private RadioButton rbDuration;
        private TextView tvDiscount;
        private TextView tvPriceDisc;
        private TextView tvPriceOri;
        private TextView txtTitle;
        private View vLine;



        public DurationViewHolder(View view) {
            super(view);
            this.txtTitle = (TextView) view.findViewById(R.id.tv_duration_title);
            this.llDurationList = (LinearLayout) view.findViewById(R.id.ll_duration_list);
            this.rbDuration = (RadioButton) view.findViewById(R.id.rb_duration);
            this.tvDiscount = (TextView) view.findViewById(R.id.tv_duration_discount);
            this.tvPriceOri = (TextView) view.findViewById(R.id.tv_duration_price_ori);
            this.tvPriceDisc = (TextView) view.findViewById(R.id.tv_duration_price_disc);
            this.vLine = view.findViewById(R.id.v_line_bottom);
        }
    }

    public DurationPackageAdapter(ArrayList<RateMapModel> dataList, id.co.torretro.metapos.models.realm.Package pm, Context ctx, PackageDurationActivity myActivity, int dur) {
        this.dataList = dataList;
        this.pm = pm;
        this.context = ctx;
        this.myActivity = myActivity;
        this.dur = dur;
    }

    @Override
    public DurationPackageAdapter.DurationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_durationlist, parent, false);
        return new DurationViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final DurationViewHolder holder, final int position) {
        final int tv_color = ContextCompat.getColor(context, R.color.material_red_500);
        Paint paint = new Paint();
        paint.setColor(tv_color);

        String amount = Tools.formatWithoutRp(context, pm.getPackage_price() * dataList.get(position).getParameter_start() -
                (pm.getPackage_price() * dataList.get(position).getParameter_start()) *
                        dataList.get(position).getMap_value() / 100);
        // With base = package price × months, the shown price is base - base × discount / 100; for
        // a price of 20000, 12 months and 25%, that is 240000 - 60000 = 180000.
        String priceFinal = "Rp. " + Tools.formatWithoutRp(context, pm.getPackage_price() * dataList.get(position).getParameter_start() -
                (pm.getPackage_price() * dataList.get(position).getParameter_start()) *
                        dataList.get(position).getMap_value() / 100);
        String priceOri = "Rp. " + Tools.formatWithoutRp(context, pm.getPackage_price() * dataList.get(position).getParameter_start());
        String txtDuration = dataList.get(position).getParameter_start() + " " + context.getResources().getString(R.string.ss_months);
        String textDiscount = context.getResources().getString(R.string.ss_discount) + " - " + dataList.get(position).getMap_value() + "%";
        // Both branches write all three views so a recycled holder never shows a discount that
        // belonged to an earlier row.
        if (dataList.get(position).getMap_value() == 0) {
            holder.tvPriceDisc.setText("");
            holder.tvDiscount.setText("");
            holder.tvPriceOri.setBackground(null);
        } else {
            holder.tvPriceDisc.setText(priceFinal);
            holder.tvDiscount.setText(textDiscount);
            holder.tvPriceOri.setBackground(context.getResources().getDrawable(R.drawable.ss_red_line));
        }
        // hide the bottom divider on the last item
        if (position == dataList.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        holder.tvPriceOri.setText(priceOri);
        holder.txtTitle.setText(txtDuration);
        // Because of the one-below match, dur 11 would also check a 12-month row.
        holder.rbDuration.setChecked(this.dur == this.dataList.get(position).getParameter_start() || this.dur == this.dataList.get(position).getParameter_start() - 1);
        // The listener reads the position captured at bind time; that position stays valid because
        // every tap triggers a full rebind that installs fresh listeners.
        holder.rbDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myActivity.setPriceDisc(dataList.get(position).getMap_value(), dataList.get(position).getParameter_start());
                // Updated before notifyDataSetChanged so the refreshed rows read the new
                // selection.
                dur = dataList.get(position).getParameter_start();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero when no list was supplied.
        return this.dataList != null ? this.dataList.size() : 0;
    }
}
