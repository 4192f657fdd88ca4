/*
 * Shows payment methods as cards with a name and an icon and forwards taps to a listener supplied
 * by the caller. The icon comes from the method's image URL through Picasso, falling back to a
 * bundled drawable when the URL is null or empty. Rows whose payment code is "PACC" hide the icon
 * and center the name. All other rows restore the icon and the text gravity the holder recorded
 * when it was created, which matters because holders are reused across rows.
 */
package id.co.torretro.metapos.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import id.co.torretro.metapos.R;
import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.models.realm.PaymentMethod;

import java.util.List;

public class DynamicPaymentAdapter extends RecyclerView.Adapter<DynamicPaymentAdapter.ViewHolder> {
    Context context;
    SessionManagement session;

    public static interface onItemClickListener {
        public void onClick(View v,PaymentMethod data, int position);
    }

    private List<PaymentMethod> paymentsMthd = null;
    onItemClickListener listener;

    public DynamicPaymentAdapter(Context context, List<PaymentMethod> paymentsMthd, onItemClickListener listener) {
        this.context = context;
        this.paymentsMthd = paymentsMthd;
        this.session = CoreApplication.getInstance().getSession();
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_payment, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.click(paymentsMthd.get(position), position, listener);
        holder.txtPaymentName.setText(paymentsMthd.get(position).getPayment_name());
        final PaymentMethod dataF = paymentsMthd.get(position);

        // Calls equals on the code, so every payment method needs a non-null payment code.
        if (dataF.getPayment_code().equals("PACC")) {
            holder.ivImage.setVisibility(View.GONE);
            holder.txtPaymentName.setGravity(Gravity.CENTER);
        } else {
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.txtPaymentName.setGravity(holder.defaultGravity);
        }

        // The fallback drawable is set explicitly so a reused holder does not keep an image loaded
        // for another row.
        if (dataF.getImage_url()!=null && !dataF.getImage_url().equals("")){
            Picasso.with(context).load(dataF.getImage_url()).into(holder.ivImage);
        }else {
            holder.ivImage.setImageResource(R.drawable.ic_cashflow_tunai);
        }

        // The whole item view is the tap target; the listener receives the tapped view, the
        // payment method and the position at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view,dataF, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return paymentsMthd.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable @BindView(R.id.txtPaymentName) TextView txtPaymentName;
        @Nullable @BindView(R.id.iv_image) ImageView ivImage;
        @Nullable @BindView(R.id.llPayment) CardView llPayment;
        /**
         * The layout's original gravity, read once in the constructor and used to undo the
         * centering applied for a "PACC" row.
         */
        int defaultGravity = Gravity.NO_GRAVITY;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            if (txtPaymentName != null) {
                defaultGravity = txtPaymentName.getGravity();
            }
        }

        public void click(PaymentMethod pm, int position, onItemClickListener listener) {
        }

    }
}
