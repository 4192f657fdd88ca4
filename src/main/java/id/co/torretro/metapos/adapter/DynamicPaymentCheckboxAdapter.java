/*
 * Shows payment methods as cards with a checkbox and marks as selected those whose ids appear in
 * storePaymentType, a semicolon-separated id list fixed at construction. Each bind first resets
 * the checkbox, card color and text colors to the defaults the holder captured from the layout,
 * then highlights matches with the primary color and white text. Taps on a card go to the caller's
 * listener together with that row's text view, checkbox and card, so the caller changes the
 * appearance itself. Any later rebind recomputes the state from storePaymentType alone.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.PaymentMethod;

import java.util.List;

public class DynamicPaymentCheckboxAdapter extends RecyclerView.Adapter<DynamicPaymentCheckboxAdapter.ViewHolder> {
    Context context;
    SessionManagement session;
    /**
     * Semicolon-separated payment ids to preselect; when it is null, no row starts selected.
     */
    String storePaymentType;

    public static interface onItemClickListener {
        public void onClick(View v, PaymentMethod payment, int position, TextView textView, CheckBox checkBox, CardView cardView);
    }

    private List<PaymentMethod> paymentsMthd = null;
    onItemClickListener listener;

    public DynamicPaymentCheckboxAdapter(Context context, List<PaymentMethod> paymentsMthd,String storePaymentType, onItemClickListener listener) {
        this.context = context;
        this.paymentsMthd = paymentsMthd;
        this.session = CoreApplication.getInstance().getSession();
        this.storePaymentType = storePaymentType;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_payment_checkbox, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        holder.click(paymentsMthd.get(i), i, listener);
        holder.tvPayment.setText(paymentsMthd.get(i).getPayment_name());
        final PaymentMethod payments = paymentsMthd.get(i);
        if (payments.getImage_url()!=null && !payments.getImage_url().equals("")){
            Picasso.with(context).load(payments.getImage_url()).into(holder.ivImage);

        }else {
            holder.ivImage.setImageResource(R.drawable.ic_cashflow_tunai);

        }
        // setTextSize(float) takes scaled pixels, so the name is shown at 15sp.
        holder.tvPayment.setTextSize(15);
        // Tagging the checkbox with the payment id lets code that holds only the checkbox find the
        // row's payment method.
        holder.cbPayment.setTag(payments.getPayment_id());
        // Resets to the unselected look before matching, since a reused holder may still show a
        // previous row's selection.
        holder.cbPayment.setChecked(false);
        holder.cvPayment.setCardBackgroundColor(holder.defaultCardColor);
        holder.tvPayment.setTextColor(holder.defaultTextColors);

        if (storePaymentType != null) {
            // Matching compares strings, ignoring case: with "3;7;12", a method with id 7 matches
            // the "7" entry, while an entry "07" would not match id 7.
            String paymentData[] = storePaymentType.split(";");
            for (String payment : paymentData) {
                if (payment.equalsIgnoreCase(String.valueOf(payments.getPayment_id()))) {
                    holder.cbPayment.setChecked(true);
                    holder.cvPayment.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.tvPayment.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return paymentsMthd.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPayment;
        ImageView ivImage;
        CardView cvPayment;
        CheckBox cbPayment;
        /**
         * Card background and text colors read from the newly inflated layout and used to restore
         * the unselected look.
         */
        ColorStateList defaultCardColor;
        ColorStateList defaultTextColors;

        public ViewHolder(View v) {
            super(v);
            tvPayment = (TextView) v.findViewById(R.id.tv_payment);
            ivImage = (ImageView) v.findViewById(R.id.iv_image);
            cvPayment = (CardView) v.findViewById(R.id.cv_payment);
            cbPayment = (CheckBox) v.findViewById(R.id.cb_name);
            defaultCardColor = cvPayment.getCardBackgroundColor();
            defaultTextColors = tvPayment.getTextColors();
        }

        /**
         * Installs a new card listener on every bind, so taps report the current row's payment
         * method and position rather than those of an earlier row.
         */
        public void click(final PaymentMethod payment, final int position, final onItemClickListener listener) {
            cvPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view, payment, position, tvPayment, cbPayment, cvPayment);
                }
            });
        }

    }
}
