/*
 * Shows each rate-map row as a selectable subscription duration for one feature. Each row shows
 * the full price, which is the feature price times the row's months, and, when the row has a
 * discount percentage, also the discounted price and a discount label. The selection is kept in
 * the single field dur rather than in the rows: a row's radio button is checked when dur equals
 * its months or is one less. Tapping a radio button reports that row's discount and months to the
 * hosting activity, stores the months in dur, and rebinds every row so the check marks follow the
 * new value.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.activity.FeatureDurationActivity;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.FeatureModel;
import id.co.torretro.metapos.models.RateMapModel;

import java.util.ArrayList;

/**
 * Binds RateMapModel rows against one FeatureModel; getParameter_start() is used as the month
 * count and getMap_value() as a percentage discount.
 */
public class DurationAdapter extends RecyclerView.Adapter<DurationAdapter.DurationViewHolder> {
    private ArrayList<RateMapModel> dataList;
    private Context context;
    /**
     * Currently selected month count, seeded by the caller and overwritten on each radio-button
     * tap.
     */
    private int dur;
    private FeatureModel fm;
    private int lastCheckedPosition = 0;
    private FeatureDurationActivity myActivity;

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

    public DurationAdapter(ArrayList<RateMapModel> dataList, FeatureModel fm, Context ctx, FeatureDurationActivity myActivity, int dur) {
        this.dataList = dataList;
        this.fm = fm;
        this.context = ctx;
        this.myActivity = myActivity;
        this.dur = dur;
    }

    @Override
    public DurationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_durationlist, parent, false);
        return new DurationViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final DurationViewHolder holder, final int position) {
        final int tv_color = ContextCompat.getColor(context, R.color.material_red_500);
        Paint paint = new Paint();
        paint.setColor(tv_color);

        String amount = Tools.formatWithoutRp(context, fm.getFeature_price() * dataList.get(position).getParameter_start() -
                (fm.getFeature_price() * dataList.get(position).getParameter_start()) *
                        dataList.get(position).getMap_value() / 100);
        // Discounted total is base - base × discount / 100, where base is the feature price ×
        // months; for example, price 50000, 3 months and 10% give 150000 - 15000 = 135000.
        String priceFinal = "Rp. " + Tools.formatWithoutRp(context, fm.getFeature_price() * dataList.get(position).getParameter_start() -
                (fm.getFeature_price() * dataList.get(position).getParameter_start()) *
                        dataList.get(position).getMap_value() / 100);
        String priceOri = "Rp. " + Tools.formatWithoutRp(context, fm.getFeature_price() * dataList.get(position).getParameter_start());
        String txtDuration = dataList.get(position).getParameter_start() + " " + context.getResources().getString(R.string.ss_months);
        String textDiscount = context.getResources().getString(R.string.ss_discount) + " - " + dataList.get(position).getMap_value() + "%";
        // A zero discount clears the discounted price, the label and the strike-through
        // background; both branches set all three views because a recycled holder would otherwise
        // keep a previous row's values.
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
        holder.tvDiscount.setTypeface(null, Typeface.ITALIC);
        holder.txtTitle.setText(txtDuration);
        // Because of the "minus one" case, dur 5 also checks a row whose months are 6, so two rows
        // can appear checked when their months differ by one.
        holder.rbDuration.setChecked(this.dur == this.dataList.get(position).getParameter_start() || this.dur == this.dataList.get(position).getParameter_start() - 1);
        // The position is captured when the row is bound; it stays correct because each tap calls
        // notifyDataSetChanged, which rebinds all rows and replaces their listeners.
        holder.rbDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myActivity.setPriceDisc(dataList.get(position).getMap_value(), dataList.get(position).getParameter_start());
                // dur must be updated before notifyDataSetChanged so the rebind computes each
                // row's checked state from the new selection.
                dur = dataList.get(position).getParameter_start();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return this.dataList != null ? this.dataList.size() : 0;
    }
}
