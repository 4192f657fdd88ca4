/*
 * Renders one billing line item per RecyclerView row from a list of BillingDetailModel passed in
 * at construction. onCreateViewHolder inflates the row layout, and BillingDetailViewHolder looks
 * up its views once. onBindViewHolder then builds every label from the model: a quantity, price
 * and duration formula, the discount and prorate percentages and amounts, the duration text and
 * the end date. Rupiah formatting and date parsing go through Tools, and the Context supplies the
 * string resources.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.BillingDetailModel;

import java.util.ArrayList;

public class BillingDetailAdapter extends RecyclerView.Adapter<BillingDetailAdapter.BillingDetailViewHolder> {
    /**
     * Held by reference, not copied, so changes to the caller's list appear only after the caller
     * notifies the adapter.
     */
    private ArrayList<BillingDetailModel> dataList;
    private Context context;
    public BillingDetailAdapter(ArrayList<BillingDetailModel> dataList, Context context){
        this.dataList = dataList;
        this.context = context;
    }
    @Override
    public BillingDetailAdapter.BillingDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billing_detail, parent, false);
        return new BillingDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillingDetailAdapter.BillingDetailViewHolder holder, int position) {
        BillingDetailModel model = dataList.get(position);


        String Name;
        String spaceX = "";
        // quantity prefix, only shown when more than one item
        if (model.getQty()==1){
            spaceX = "";
        }else {
            // Any qty other than 1, including 0, gets the prefix, so qty 3 makes labels read "3 x
            // <price> x ...".
            spaceX = model.getQty()+ " x ";
        }
        // Three candidate labels are built up front, each starting with the quantity prefix and
        // the formatted unit price, and only one is kept below.
        String priceCalculation = spaceX+ Tools.formatRp(context,model.getItem_price())+ " x "+model.getProrate_duration()+ " "+
                context.getResources().getString(R.string.ss_days)+
                " x " + model.getDuration() + " "+
                context.getResources().getString(R.string.ss_months);
        String priceCalculationWithOutDay = spaceX+ Tools.formatRp(context,model.getItem_price())+ " x " +model.getDuration() + " "+
                context.getResources().getString(R.string.ss_months);
        String priceCalculationWithOutMonth = spaceX+ Tools.formatRp(context,model.getItem_price())+ " x " +model.getProrate_duration()+ " "+
                context.getResources().getString(R.string.ss_days);

        int totalAmount;
        // Which durations are non-zero picks the label: 10 prorate days and 3 months give the full
        // "price x 10 days x 3 months" form, 10 days with 0 months drops the months part, 0 days
        // with 3 months drops the days part, and both zero leave it empty.
        if (model.getProrate_duration()!=0 && model.getDuration()!=0){
            Name = priceCalculation;
        }else if (model.getProrate_duration()!=0){
            Name = priceCalculationWithOutMonth;
        }else if (model.getDuration()!=0){
            Name = priceCalculationWithOutDay;
        }else {
            Name = "";
        }
        // Integer arithmetic that truncates at each division: qty 2, price 10000, rate_bill 40 and
        // no discount give 20000 * 60 / 100 = 12000, and with rate_discount 10 the same row gives
        // 20000 * 10 / 100 = 2000, then 2000 * 60 / 100 = 1200.
        if (model.getRate_discount()==0) {
            totalAmount = (model.getQty() * model.getItem_price()) * (100 - model.getRate_bill()) / 100;
        }else {
            totalAmount = ((model.getQty() * model.getItem_price()) * model.getRate_discount() / 100)
                    * (100 - model.getRate_bill()) / 100;
        }
        // The discount nominal scales by the month duration but not by rate_bill: qty 2, price
        // 10000, duration 3 and discount 10 give 60000 * 10 / 100 = 6000.
        int discValueNominal = (model.getQty() * model.getItem_price())* model.getDuration()*model.getRate_discount()/100;
        String disAmount = ""+ Tools.formatRp(context,discValueNominal);
        String disPer = context.getResources().getString(R.string.ss_get_discount)+ " "+model.getRate_discount()+"%";
        String discAmount = "- "+ disAmount;
        // The prorate label shows the complement of rate_bill, so rate_bill 40 is displayed as
        // 60%.
        String disPerTxt = context.getResources().getString(R.string.ss_get_prorate)+ " "+(100 - model.getRate_bill())+"%";
        String totalAmountTxt = "- "+ Tools.formatRp(context,totalAmount);

        String durprice = "";
            // Same three-way split as the label above, but without quantity or price, e.g. "10
            // <days> 3 <months>"; when both are zero the text stays empty.
            if (model.getProrate_duration()!=0&&model.getDuration()!=0){
                durprice = model.getProrate_duration()+ " "+context.getResources().getString(R.string.ss_days)+" " +
                        model.getDuration() + " "+context.getResources().getString(R.string.ss_months);
            } else if (model.getProrate_duration()!=0){
                durprice = model.getProrate_duration()+ " "+context.getResources().getString(R.string.ss_days);
            } else if (model.getDuration()!=0){
                durprice = model.getDuration() + " "+context.getResources().getString(R.string.ss_months);
            }
        // The stored end date is parsed by Tools.getDateFromDetailBilling and then reformatted for
        // display.
        String endDate = Tools.formatDateActivePayment(Tools.getDateFromDetailBilling(model.getDuration_end()));
        // The prorate block is hidden when rate_bill is 0 or 100.
        if (model.getRate_bill()==0||model.getRate_bill()==100){
            holder.llProrate.setVisibility(View.GONE);
        }
        // The discount block is hidden when duration or rate_discount is zero, which are exactly
        // the cases where discValueNominal is 0.
        if (model.getDuration()==0||model.getRate_discount()==0){
            holder.llDiscount.setVisibility(View.GONE);
        }
        // The first row hides the dotted separator image.
        if (position==0){
            holder.ivDotted.setVisibility(View.GONE);
        }

        // The headline price is the model's own price field, not the totalAmount computed above.
        holder.tvPrice.setText(Tools.formatRp(context,model.getPrice()));
        holder.tvName.setText(model.getDescription());
        holder.tvDurPrice.setText(Name);
        holder.tvDiscPer.setText(disPer);
        holder.tvDiscAmount.setText(discAmount);
        holder.tvProPer.setText(disPerTxt);
        holder.tvProAmount.setText(totalAmountTxt);
        holder.tvEndDate.setText(endDate);
        holder.tvDur.setText(durprice);
        Log.d("printLogRV","inside adapter");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Looks up every view once per holder, so binding only sets text and visibility.
     */
    public class BillingDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPrice, tvDurPrice, tvName, tvDiscPer, tvDiscAmount, tvProPer, tvProAmount, tvEndDate, tvDur;
        private ImageView ivDotted;
        private LinearLayout llProrate, llDiscount;
        public BillingDetailViewHolder(View itemView) {
            super(itemView);

            tvPrice = (TextView) itemView.findViewById(R.id.tv_price_fix);
            tvDurPrice = (TextView) itemView.findViewById(R.id.tv_dur_price);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDiscPer = (TextView) itemView.findViewById(R.id.tv_disc_per);
            tvDiscAmount = (TextView) itemView.findViewById(R.id.tv_disc_amount);
            tvProPer = (TextView) itemView.findViewById(R.id.tv_pro_per);
            tvProAmount = (TextView) itemView.findViewById(R.id.tv_pro_amount);
            tvEndDate = (TextView) itemView.findViewById(R.id.tv_end_date);
            tvDur = (TextView) itemView.findViewById(R.id.tv_duration);
            ivDotted = (ImageView) itemView.findViewById(R.id.iv_dotted);
            llProrate = (LinearLayout) itemView.findViewById(R.id.ll_prorate);
            llDiscount = (LinearLayout) itemView.findViewById(R.id.ll_discount);
        }
    }
}
